/*
 * Defines a fixed set of particle shape types (halo, random, feet, circle, star, helix, wings) as
 * static constants whose constructor reads each one's display name, material, enabled flag and
 * lore from the particles configuration, writing the hard-coded default for any key that is
 * absent. Each constructed instance appends itself to a shared list that values() returns and
 * valueOf searches by name. checkEnabled must run after the constants exist to fill the list
 * returned by enabled(); until then that list is empty.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.particles.types;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParticleTypesType {

	/*
	 * LIST THE PARTICLES TYPES CLASS
	 */

	private static final List<ParticleTypesType> ENABLED = new ArrayList<>();
	/**
	 * Both lists are declared above the constants because static fields initialize in textual
	 * order; the constructor adds to VALUES, so it must already exist when the constants are
	 * built.
	 */
	private static final List<ParticleTypesType> VALUES = new ArrayList<>();
	public static final ParticleTypesType HALO = new ParticleTypesType(
			377,
			0,
			"Halo",
			"&eHalo",
			"gadgetsmenu.particletypes.halo",
			Arrays.asList("&7Display a Halo {PARTICLE}", "&7particle effects around you", "&7in lobby."));

	public static final ParticleTypesType RANDOM = new ParticleTypesType(
			371,
			0,
			"Random",
			"&eRandom",
			"gadgetsmenu.particletypes.random",
			Arrays.asList("&7Display a Random {PARTICLE}", "&7particle effects around you", "&7in lobby."));

	public static final ParticleTypesType FEET = new ParticleTypesType(
			317,
			0,
			"Feet",
			"&eFeet",
			"gadgetsmenu.particletypes.feet",
			Arrays.asList("&7Display a Feet {PARTICLE}", "&7particle effects around you", "&7in lobby."));

	public static final ParticleTypesType CIRCLE = new ParticleTypesType(
			138,
			0,
			"Circle",
			"&eCircle",
			"gadgetsmenu.particletypes.circle",
			Arrays.asList("&7Display a Circle {PARTICLE}", "&7particle effects around you", "&7in lobby."));

	public static final ParticleTypesType STAR = new ParticleTypesType(
			384,
			0,
			"Star",
			"&eStar",
			"gadgetsmenu.particletypes.star",
			Arrays.asList("&7Display a Star {PARTICLE}", "&7particle effects around you", "&7in lobby. To activate them,", "&7stand still for 1 second."));

	public static final ParticleTypesType HELIX = new ParticleTypesType(
			378,
			0,
			"Helix",
			"&eHelix",
			"gadgetsmenu.particletypes.helix",
			Arrays.asList("&7Display a Helix {PARTICLE}", "&7particle effects around you", "&7in lobby. To activate them,", "&7stand still for 1 second."));

	public static final ParticleTypesType WINGS = new ParticleTypesType(
			288,
			0,
			"Wings",
			"&eWings",
			"gadgetsmenu.particletypes.wings",
			Arrays.asList("&7Display a Wings {PARTICLE}", "&7particle effects around you", "&7in lobby. To activate them,", "&7stand still for 1 second."));

	private int materialID;
	private int materialData;
	private String name;
	private String displayName;
	private String permission;
	private List<String> lore;

	private ParticleTypesType(int materialID, int materialData, String name, String displayName, String permission, List<String> lore) {

		this.name = name;

		// A null lookup means the key is missing; the default is used and stored at that path,
		// otherwise the configured value replaces the default.
		if (FileManager.getParticlesFile().get("Particles Types." + this.name + ".Name") == null) {
			this.displayName = displayName;
			FileManager.getParticlesFile().set("Particles Types." + this.name + ".Name", this.displayName);
		} else this.displayName = FileManager.getParticlesFile().getString("Particles Types." + this.name + ".Name");

		if (FileManager.getParticlesFile().get("Particles Types." + this.name + ".Material") == null) {
			this.materialID = materialID;
			this.materialData = materialData;
			FileManager.getParticlesFile().set("Particles Types." + this.name + ".Material", this.materialID + ":" + this.materialData);
		} else {
			// The Material value has the form "id:data", so "377:0" gives id 377 and data 0. A
			// value without a colon fails at index 1, and a non-numeric part throws
			// NumberFormatException.
			this.materialID = Integer.parseInt(FileManager.getParticlesFile().getString("Particles Types." + this.name + ".Material").split("\\:")[0]);
			this.materialData = Integer.parseInt(FileManager.getParticlesFile().getString("Particles Types." + this.name + ".Material").split("\\:")[1]);
		}

		this.permission = permission;

		// Only the default true is written here; no field holds the flag, since isEnabled reads it
		// from the file on each call.
		if (FileManager.getParticlesFile().get("Particles Types." + this.name + ".Enabled") == null)
			FileManager.getParticlesFile().set("Particles Types." + this.name + ".Enabled", true);

		if (FileManager.getParticlesFile().get("Particles Types." + this.name + ".Lore") == null) {
			this.lore = lore;
			// With a null lore the field stays null and an empty string is stored at the path
			// instead of a list.
			if (lore == null) FileManager.getParticlesFile().set("Particles Types." + this.name + ".Lore", "");
			else FileManager.getParticlesFile().set("Particles Types." + this.name + ".Lore", this.lore);
		} else this.lore = FileManager.getParticlesFile().getStringList("Particles Types." + this.name + ".Lore");

		// Registration happens last, so values() only ever holds fully initialized types, in
		// declaration order.
		ParticleTypesType.VALUES.add(this);

	}

	/*
	 * GET MATERIAL ID
	 */

	public int getMaterialID() {

		return materialID;

	}

	/*
	 * GET MATERIAL DATA
	 */

	public int getMaterialData() {

		return materialData;

	}

	/*
	 * GET NAME
	 */

	public String getName() {

		return name;

	}

	/*
	 * GET DISPLAY NAME
	 */

	public String getDisplayName() {

		return ChatUtil.format(displayName);

	}

	/*
	 * GET DISPLAY NAME STRIP COLOR
	 */

	public String getDisplayNameStripColor() {

		return ChatUtil.stripColor(displayName);

	}

	/*
	 * GET PERMISSION
	 */

	public String getPermission() {

		return permission;

	}

	/*
	 * GET LORE
	 */

	public List<String> getLore() {

		return lore;

	}

	/*
	 * IS ENABLED PARTICLE TYPE
	 */

	public boolean isEnabled() {

		// Reads the current file value, which can differ from membership in the enabled list,
		// fixed when checkEnabled ran.
		return FileManager.getParticlesFile().getBoolean("Particles Types." + name + ".Enabled");

	}

	/*
	 * GET ENABLED PARTICLES TYPES LIST
	 */

	public static List<ParticleTypesType> enabled() {

		// Returns the shared list itself, so changes made by a caller affect every later caller.
		return ParticleTypesType.ENABLED;

	}

	/*
	 * GET PARTICLES TYPES LIST
	 */

	public static List<ParticleTypesType> values() {

		return ParticleTypesType.VALUES;

	}

	/*
	 * CHECK ENABLED PARTICLES TYPES
	 */

	public static void checkEnabled() {

		// ENABLED is never cleared, so calling this twice adds every enabled type a second time.
		for (ParticleTypesType type : ParticleTypesType.values())
			if (type.isEnabled())
				ENABLED.add(type);

	}

	/*
	 * TO STRING
	 */

	@Override
	public String toString() {

		return name;

	}

	/*
	 * VALUE OF
	 */

	public static ParticleTypesType valueOf(String name) throws NullPointerException {

		// Matching ignores case, so "halo" finds HALO; an unknown or null name matches nothing
		// (equalsIgnoreCase returns false for null) and the method returns null rather than
		// throwing.
		for (ParticleTypesType type : ParticleTypesType.values())
			if (type.getName().equalsIgnoreCase(name))
				return type;
		return null;

	}

}
