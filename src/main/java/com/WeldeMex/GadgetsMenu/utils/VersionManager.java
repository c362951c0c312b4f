/*
 * Classifies the running server by prefix-matching the string from Bukkit.getBukkitVersion(),
 * which every check reads again on each call since nothing is cached. The major-version checks
 * test 1.8 to 1.11 and the range checks combine them. The R-suffixed checks split 1.8 and 1.9 by
 * patch number.
 */
package com.WeldeMex.GadgetsMenu.utils;

import org.bukkit.Bukkit;

public class VersionManager {

	/**
	 * True for 1.8 through 1.11, including 1.8 itself; any other prefix, such as 1.7 or 1.12,
	 * gives false.
	 */
	public static boolean isHigherThan1_8(){
		if (is1_8Version() || is1_9Version() || is1_10Version() || is1_11Version()){
			return true;
		} else{
			return false;
		}
	}

	public static boolean isHigherThan1_9(){
		if (is1_9Version() || is1_10Version() || is1_11Version()){
			return true;
		} else{
			return false;
		}
	}
	
	/**
	 * Gives the same result as isHigherThan1_9, so true for 1.9 through 1.11.
	 */
	public static boolean is1_9OrAbove(){
		return isHigherThan1_9();
	}
	
	public static boolean isHigherThan1_10(){
		if (is1_10Version() || is1_11Version()){
			return true;
		} else{
			return false;
		}
	}
		
	public static boolean is1_8Version(){ 
			if (Bukkit.getBukkitVersion().startsWith("1.8")){
				return true;
			} else{
				return false;
			}
				
	}
	
	public static boolean is1_9Version(){
		if (Bukkit.getBukkitVersion().startsWith("1.9")){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean is1_10Version(){
		if (Bukkit.getBukkitVersion().startsWith("1.10") || Bukkit.getBukkitVersion().startsWith("1.10.1") || Bukkit.getBukkitVersion().startsWith("1.10.2")){
			return true;
		}else{
			return false;
		}
	}
	public static boolean is1_11Version(){
		if (Bukkit.getBukkitVersion().startsWith("1.11")){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * True for 1.8 strings outside the 1.8.3 to 1.8.9 prefixes; for example, a string starting
	 * with 1.8.1 gives true and one starting with 1.8.8 gives false.
	 */
	public static boolean is1_8_R1Version(){
		if (Bukkit.getBukkitVersion().startsWith("1.8") && !is1_8_R2Version() && !is1_8_R3Version()){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean is1_8_R2Version(){
		if (Bukkit.getBukkitVersion().startsWith("1.8.3")){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean is1_8_R3Version(){
		if (Bukkit.getBukkitVersion().startsWith("1.8.4") || Bukkit.getBukkitVersion().startsWith("1.8.5") || Bukkit.getBukkitVersion().startsWith("1.8.6")||Bukkit.getBukkitVersion().startsWith("1.8.7")||Bukkit.getBukkitVersion().startsWith("1.8.8")|| Bukkit.getBukkitVersion().startsWith("1.8.9")){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Every 1.9 string passes the first prefix test, so the result is true for all of them except
	 * those starting with 1.9.4, such as 1.9.2.
	 */
	public static boolean is1_9_R1Version(){
		if ((Bukkit.getBukkitVersion().startsWith("1.9") || Bukkit.getBukkitVersion().startsWith("1.9.2") || Bukkit.getBukkitVersion().startsWith("1.9.3")) && !is1_9_R2Version()){
			return true;
		}else{
			return false;
		}
	}
	
	public static boolean is1_9_R2Version(){
		if (Bukkit.getBukkitVersion().startsWith("1.9.4")){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * The 1.10 prefix alone matches 1.10, 1.10.1 and 1.10.2, so each gives true.
	 */
	public static boolean is1_10_R1Version(){
		if (Bukkit.getBukkitVersion().startsWith("1.10") ||Bukkit.getBukkitVersion().startsWith("1.10.2")){
			return true;
		}else{
			return false;
		}
	}
	public static boolean is1_11_R1Version(){
		if (Bukkit.getBukkitVersion().startsWith("1.11")){
			return true;
		}else{
			return false;
		}
	}

}
