/*
 * Reports which mystery dust backend is configured by comparing the setting from MainAPI with
 * fixed lowercase names.
 */
package com.WeldeMex.GadgetsMenu.mystery.dust;

import com.WeldeMex.GadgetsMenu.api.MainAPI;

public class MysteryDustStorage {

	public MysteryDustStorage() {}

	/**
	 * Each check uses case-sensitive equals, so a value such as "File", or any name not listed
	 * here, makes all four checks return false.
	 */
	public static boolean isUsingFileStorage() {
		if (MainAPI.getMysteryDustStorage().equals("file")) {
			return true;
		}
		return false;
	}

	public static boolean isUsingMySQLStorage() {
		if (MainAPI.getMysteryDustStorage().equals("mysql")) {
			return true;
		}
		return false;
	}

	public static boolean isUsingVaultStorage() {
		if (MainAPI.getMysteryDustStorage().equals("vault")) {
			return true;
		}
		return false;
	}

	public static boolean isUsingPlayerPointsStorage() {
		if (MainAPI.getMysteryDustStorage().equals("playerpoints")) {
			return true;
		}
		return false;
	}
}
