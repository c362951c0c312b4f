/*
 * Defines the fixed set of settings shown in the settings menu, as an enum-like class whose
 * constants register themselves in a static list. Each constructor takes the icon's name, material
 * and lore from the messages file under "GUI-Menus.Settings Menu.Items.<name>". When a key is
 * missing it writes the given default there, so values edited in the config override the code
 * defaults. values() and valueOf read the list in declaration order.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.settings;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.List;

public class SettingType {

	/**
	 * Must be declared above the constants, because static fields initialise in order and each
	 * constructor adds to this list.
	 */
	private static final List<SettingType> VALUES = new ArrayList<SettingType>();

	public static final SettingType IGNORE_COOLDOWN = new SettingType("Ignore Cooldown", "&aIgnore Cooldown", 161, 0,
			null);
	public static final SettingType MORPHS_SELF_VIEW = new SettingType("Morphs Self View", "&aMorphs Self View", 381, 0,
			null);

	private String displayName;
	private String name;
	private int materialID;
	private int materialData;
	private List<String> lore;

	private SettingType(String name, String displayName, int materialID, int materialData, List<String> lore) {
		this.name = name;

		// The raw name with & codes is stored; getDisplayName formats it on each call.
		if (FileManager.getMessagesFile()
				.get("GUI-Menus.Settings Menu.Items." + this.name + ".Name") == null) {
			this.displayName = displayName;

			FileManager.getMessagesFile()
					.set("GUI-Menus.Settings Menu.Items." + this.name + ".Name", this.displayName);
		} else {
			this.displayName = FileManager.getMessagesFile()
					.getString("GUI-Menus.Settings Menu.Items." + this.name + ".Name");
		}

		if (FileManager.getMessagesFile()
				.get("GUI-Menus.Settings Menu.Items." + this.name + ".Material") == null) {
			this.materialID = materialID;
			this.materialData = materialData;

			// Stored as "id:data", so IGNORE_COOLDOWN's defaults 161 and 0 become "161:0", the
			// form that the else branch splits back apart.
			FileManager.getMessagesFile()
					.set("GUI-Menus.Settings Menu.Items." + this.name + ".Material",
							this.materialID + ":" + this.materialData + "");
		} else {
			this.materialID = Integer.valueOf(FileManager.getMessagesFile()
					.getString("GUI-Menus.Settings Menu.Items." + this.name + ".Material").split("\\:")[0]).intValue();
			this.materialData = Integer
					.valueOf(FileManager.getMessagesFile()
							.getString("GUI-Menus.Settings Menu.Items." + this.name + ".Material").split("\\:")[1])
					.intValue();
		}

		if (FileManager.getMessagesFile()
				.get("GUI-Menus.Settings Menu.Items." + this.name + ".Lore") == null) {
			this.lore = lore;

			// A null default writes an empty string to the file but keeps this.lore null, so
			// getLore can return null.
			if (lore == null) {
				FileManager.getMessagesFile().set("GUI-Menus.Settings Menu.Items." + this.name + ".Lore", "");
			} else {
				FileManager.getMessagesFile().set("GUI-Menus.Settings Menu.Items." + this.name + ".Lore", this.lore);
			}
		} else {
			this.lore = FileManager.getMessagesFile()
					.getStringList("GUI-Menus.Settings Menu.Items." + this.name + ".Lore");
		}

		// Registration order is declaration order: IGNORE_COOLDOWN comes first, which
		// SettingManager places at slot 20.
		VALUES.add(this);
	}

	/**
	 * Internal name of Setting
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Display name of Setting (with color codes translated)
	 */
	public String getDisplayName() {
		return ChatUtil.format(displayName);
	}

	/**
	 * Display name of Setting (without color codes)
	 */
	public String getDisplayNameStripColor() {
		return ChatUtil.stripColor(displayName);
	}

	/**
	 * ID of Material Setting uses
	 */
	public int getMaterialID() {
		return materialID;
	}

	/**
	 * Data of Material Setting uses
	 */
	public int getMaterialData() {
		return materialData;
	}

	/**
	 * Lore of Setting (may be null)
	 */
	public List<String> getLore() {
		return lore;
	}

	/**
	 * List of Settings
	 */
	public static List<SettingType> values() {
		// Returns the registry list itself, not a copy.
		return VALUES;
	}

	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * Returns the Setting found using the given name, or null if none matches
	 */
	public static SettingType valueOf(String name) throws NullPointerException {

		for (SettingType settings : SettingType.values()) {
			// Case-insensitive on the internal name, so "ignore cooldown" finds IGNORE_COOLDOWN.
			if (settings.getName().equalsIgnoreCase(name))
				return settings;
		}
		return null;
	}
}
