package com.WeldeMex.GadgetsMenu.cosmetics.mainmenu;

import com.WeldeMex.GadgetsMenu.api.BannerAPI;
import com.WeldeMex.GadgetsMenu.api.CloakAPI;
import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.api.SuitAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The categories of the main menu, built like an enum. Name, material ("id:data") and lore of each
 * can be overridden in the main menu file under "MainMenu.<name>". Material 1217:0 shows the
 * letter-B banner and 1217:1 the emote head.
 */
public class MainMenuType {

	/**
	 * Declared above the constants, which add themselves to VALUES while the class initialises.
	 */
	private static final List<MainMenuType> ENABLED = new ArrayList<>();
	private static final List<MainMenuType> VALUES = new ArrayList<>();

	/**
	 * Declaration order is the order of the categories in the main menu.
	 */
	public static final MainMenuType HATS = new MainMenuType("Hats", "&aHats", 397, 3, null);
	public static final MainMenuType PARTICLES = new MainMenuType("Particles", "&aParticles", 377, 0, null);
	public static final MainMenuType SUITS = new MainMenuType("Suits", "&aSuits", 299, 0, null);
	public static final MainMenuType GADGETS = new MainMenuType("Gadgets", "&aGadgets", 33, 0, null);
	public static final MainMenuType PETS = new MainMenuType("Pets", "&aPets", 352, 0, null);
	public static final MainMenuType MORPHS = new MainMenuType("Morphs", "&aMorphs", 397, 4, null);
	public static final MainMenuType BANNERS = new MainMenuType("Banners", "&aBanners", 1217, 0, null);
	public static final MainMenuType EMOTES = new MainMenuType("Emotes", "&aEmotes", 1217, 1, null);
	public static final MainMenuType CLOAKS = new MainMenuType("Cloaks", "&aCloaks", 443, 0, null);

	private String name;
	private String displayName;
	private int materialID;
	private int materialData;
	private List<String> lore;

	/**
	 * A value already in the main menu file wins over the argument; a missing key gets the
	 * argument written as its default.
	 */
	private MainMenuType(String name, String displayName, int materialID, int materialData, List<String> lore) {
		this.name = name;

		if (FileManager.getMainMenuFile().get("MainMenu." + this.name + ".Name") == null) {
			this.displayName = displayName;
			FileManager.getMainMenuFile().set("MainMenu." + this.name + ".Name", this.displayName);
		} else {
			this.displayName = FileManager.getMainMenuFile().getString("MainMenu." + this.name + ".Name");
		}

		if (FileManager.getMainMenuFile().get("MainMenu." + this.name + ".Material") == null) {
			this.materialID = materialID;
			this.materialData = materialData;
			FileManager.getMainMenuFile().set("MainMenu." + this.name + ".Material", this.materialID + ":" + this.materialData);
		} else {
			this.materialID = Integer.parseInt(FileManager.getMainMenuFile().getString("MainMenu." + this.name + ".Material").split("\\:")[0]);
			this.materialData = Integer.parseInt(FileManager.getMainMenuFile().getString("MainMenu." + this.name + ".Material").split("\\:")[1]);
		}

		if (FileManager.getMainMenuFile().get("MainMenu." + this.name + ".Lore") == null) {
			this.lore = lore;
			FileManager.getMainMenuFile().set("MainMenu." + this.name + ".Lore", lore == null ? "" : this.lore);
		} else {
			this.lore = FileManager.getMainMenuFile().getStringList("MainMenu." + this.name + ".Lore");
		}

		VALUES.add(this);
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Display name with its colour codes untranslated.
	 */
	public String getDisplayName() {
		return this.displayName;
	}

	public int getMaterialID() {
		return this.materialID;
	}

	public int getMaterialData() {
		return this.materialData;
	}

	/**
	 * May be null; see the constructor.
	 */
	public List<String> getLore() {
		return this.lore;
	}

	/**
	 * Whether the category's feature is switched on for the server. Morphs also need LibsDisguises
	 * and a 1.9 or newer server.
	 */
	public boolean isEnabled() {
		switch (this.name) {
		case "Hats":
			return HatAPI.isHatsEnabled();
		case "Particles":
			return ParticleAPI.isParticlesEnabled();
		case "Suits":
			return SuitAPI.isSuitsEnabled();
		case "Gadgets":
			return GadgetAPI.isGadgetsEnabled();
		case "Pets":
			return PetAPI.isPetsEnabled();
		case "Morphs":
			return MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked() && VersionManager.is1_9OrAbove();
		case "Banners":
			return BannerAPI.isBannersEnabled();
		case "Emotes":
			return EmoteAPI.isEmotesEnabled();
		case "Cloaks":
			return CloakAPI.isCloaksEnabled();
		}
		return false;
	}

	/**
	 * The live list of the categories checkEnabled found switched on, in declaration order.
	 */
	public static List<MainMenuType> enabled() {
		return ENABLED;
	}

	public static List<MainMenuType> values() {
		return VALUES;
	}

	/**
	 * Rebuilds the enabled list from the current settings.
	 */
	public static void checkEnabled() {
		enabled().clear();
		for (MainMenuType type : values())
			if (type.isEnabled())
				enabled().add(type);
	}
}
