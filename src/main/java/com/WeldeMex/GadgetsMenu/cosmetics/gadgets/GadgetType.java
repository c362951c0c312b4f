package com.WeldeMex.GadgetsMenu.cosmetics.gadgets;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetCATapult;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetCowboy;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetCryotube;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetDiamondShower;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetDracula;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetExplosiveBow;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetFireTrail;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetGoldFountain;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetKawarimiNoJutsu;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetLetItSnow;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetPaintTrail;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetPaintballGun;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetParachute;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetPoopBomb;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetRocket;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

/**
 * The registry of gadget cosmetics, in the manner of HatType and PetEntityType. Settings are read
 * from the gadgets file under "Gadgets.<name>"; the seven older gadgets, whose handlers read
 * "GadgetsMenu Gadgets.<name>" themselves, keep theirs there, so both read the same keys.
 */
public class GadgetType {

	/**
	 * Declared above the constants, which add themselves to VALUES while the class initialises.
	 */
	private static final List<GadgetType> ENABLED = new ArrayList<>();
	private static final List<GadgetType> VALUES = new ArrayList<>();

	/**
	 * Arguments: name, default display name, material ID and data of the item given out,
	 * permission, default cooldown (seconds), default Mystery Dust, default rarity, lore, and the
	 * gadget class (a types.Gadget with a (UUID) constructor, or a Gadget built once per type) or
	 * the active list of an older gadget's handler (cosmetics.gadgets.type).
	 */
	public static final GadgetType PAINTBALL_GUN = new GadgetType("Paintball Gun", "&ePaintball Gun Gadget", 419, 0, "gadgetsmenu.gadgets.paintballgun", 1, 20, Rarity.COMMON, null, GadgetPaintballGun.class);
	public static final GadgetType PARACHUTE = new GadgetType("Parachute", "&eParachute Gadget", 288, 0, "gadgetsmenu.gadgets.parachute", 30, 40, Rarity.RARE, null, GadgetParachute.class);
	public static final GadgetType COWBOY = new GadgetType("Cowboy", "&eCowboy Gadget", 329, 0, "gadgetsmenu.gadgets.cowboy", 5, 30, Rarity.RARE, null, GadgetCowboy.class);
	public static final GadgetType GOLD_FOUNTAIN = new GadgetType("Gold Fountain", "&eGold Fountain Gadget", 266, 0, "gadgetsmenu.gadgets.goldfountain", 20, 30, Rarity.COMMON, null, GadgetGoldFountain.class);
	public static final GadgetType KAWARIMI_NO_JUTSU = new GadgetType("Kawarimi No Jutsu", "&eKawarimi No Jutsu Gadget", 17, 0, "gadgetsmenu.gadgets.kawariminojutsu", 10, 60, Rarity.EPIC, null, GadgetKawarimiNoJutsu.class);
	public static final GadgetType EXPLOSIVE_BOW = new GadgetType("Explosive Bow", "&eExplosive Bow Gadget", 261, 0, "gadgetsmenu.gadgets.explosivebow", 8, 30, Rarity.COMMON, null, GadgetExplosiveBow.class);
	public static final GadgetType FIRE_TRAIL = new GadgetType("Fire Trail", "&eFire Trail Gadget", 377, 0, "gadgetsmenu.gadgets.firetrail", 30, 40, Rarity.RARE, null, GadgetFireTrail.class);
	public static final GadgetType LET_IT_SNOW = new GadgetType("Let It Snow", "&eLet It Snow Gadget", 80, 0, "gadgetsmenu.gadgets.letitsnow", 60, 40, Rarity.RARE, null, GadgetLetItSnow.class);
	public static final GadgetType PAINT_TRAIL = new GadgetType("Paint Trail", "&ePaint Trail Gadget", 351, 11, "gadgetsmenu.gadgets.painttrail", 30, 30, Rarity.COMMON, null, GadgetPaintTrail.class);
	public static final GadgetType POOP_BOMB = new GadgetType("Poop Bomb", "&ePoop Bomb Gadget", 351, 3, "gadgetsmenu.gadgets.poopbomb", 20, 30, Rarity.COMMON, null, GadgetPoopBomb.class);
	public static final GadgetType ROCKET = new GadgetType("Rocket", "&eRocket Gadget", 401, 0, "gadgetsmenu.gadgets.rocket", 40, 90, Rarity.LEGENDARY, null, GadgetRocket.class);
	public static final GadgetType CATAPULT = new GadgetType("CATapult", "&eCATapult Gadget", 383, 98, "gadgetsmenu.gadgets.catapult", 30, 60, Rarity.EPIC, null, GadgetCATapult.class);
	public static final GadgetType CRYOTUBE = new GadgetType("Cryotube", "&eCryotube Gadget", 79, 0, "gadgetsmenu.gadgets.cryotube", 20, 60, Rarity.EPIC, null, GadgetCryotube.class);
	public static final GadgetType DIAMOND_SHOWER = new GadgetType("Diamond Shower", "&eDiamond Shower Gadget", 264, 0, "gadgetsmenu.gadgets.diamondshower", 20, 90, Rarity.LEGENDARY, null, GadgetDiamondShower.class);
	public static final GadgetType DRACULA = new GadgetType("Dracula", "&eDracula Gadget", 383, 65, "gadgetsmenu.gadgets.dracula", 30, 60, Rarity.EPIC, null, GadgetDracula.class);

	public static final GadgetType GHOSTS = new GadgetType("Ghosts", "&eGhosts Gadget", 397, 1, "gadgetsmenu.gadgets.ghosts", 30, 60, Rarity.EPIC, null, GadgetAPI.ActiveGadgetGhosts);
	public static final GadgetType TNT_FOUNTAIN = new GadgetType("TNT Fountain", "&eTNT Fountain Gadget", 46, 0, "gadgetsmenu.gadgets.tntfountain", 60, 40, Rarity.RARE, null, GadgetAPI.ActiveGadgetTNTFountain);
	public static final GadgetType TELEPORT_STICK = new GadgetType("Teleport Stick", "&eTeleport Stick Gadget", 280, 0, "gadgetsmenu.gadgets.teleportstick", 5, 30, Rarity.COMMON, null, GadgetAPI.ActiveGadgetTeleportStick);
	public static final GadgetType PARTY_POPPER = new GadgetType("Party Popper", "&eParty Popper Gadget", 130, 0, "gadgetsmenu.gadgets.partypopper", 60, 30, Rarity.COMMON, null, GadgetAPI.ActiveGadgetPartyPopper);
	public static final GadgetType EXPLODING_SHEEP = new GadgetType("Exploding Sheep", "&eExploding Sheep Gadget", 359, 0, "gadgetsmenu.gadgets.explodingsheep", 20, 40, Rarity.RARE, null, GadgetAPI.ActiveGadgetExplodingSheep);
	public static final GadgetType CREEPER_ASTRONAUT = new GadgetType("Creeper Astronaut", "&eCreeper Astronaut Gadget", 383, 50, "gadgetsmenu.gadgets.creeperastronaut", 20, 40, Rarity.RARE, null, GadgetAPI.ActiveGadgetCreeperAstronaut);
	public static final GadgetType MELON_LAUNCHER = new GadgetType("Melon Launcher", "&eMelon Launcher Gadget", 103, 0, "gadgetsmenu.gadgets.melonlauncher", 3, 20, Rarity.COMMON, null, GadgetAPI.ActiveGadgetMelonLauncher);

	/**
	 * The messages the older handlers read beside their Name and Cooldown.
	 */
	static {
		String[][] messages = {
				{"Ghosts.Messages.Activated", "&cGhosts Gadget is already activated!"},
				{"TNT Fountain.Messages.Activated", "&cTNT Fountain Gadget is already activated!"},
				{"Teleport Stick.Messages.Target A Block", "&cYou must target a block!"},
				{"Teleport Stick.Messages.Not Enough Space", "&cYou can't teleport there!"},
				{"Party Popper.Messages.Activated", "&cParty Popper Gadget is already activated!"},
				{"Exploding Sheep.Messages.Activated", "&cExploding Sheep Gadget is already activated!"},
				{"Creeper Astronaut.Messages.Activated", "&cCreeper Astronaut Gadget is already activated!"},
				{"Creeper Astronaut.Messages.Target A Block", "&cYou must target a block!"}};
		for (String[] message : messages)
			if (FileManager.getGadgetsFile().get("GadgetsMenu Gadgets." + message[0]) == null)
				FileManager.getGadgetsFile().set("GadgetsMenu Gadgets." + message[0], message[1]);
	}

	private String name;
	private String path;
	private String displayName;
	private int materialID;
	private int materialData;
	private String permission;
	private int cooldown;
	private int mysteryDust;
	private Rarity rarity;
	private List<String> lore;
	private Class<?> gadgetClass;
	private List<String> activeGadgets;
	private Gadget gadget;

	private GadgetType(String name, String displayName, int materialID, int materialData, String permission, int cooldown, int mysteryDust, Rarity rarity, List<String> lore, Class<?> gadgetClass) {
		this(name, "Gadgets.", displayName, materialID, materialData, permission, cooldown, mysteryDust, rarity, lore, gadgetClass, null);
	}

	private GadgetType(String name, String displayName, int materialID, int materialData, String permission, int cooldown, int mysteryDust, Rarity rarity, List<String> lore, List<String> activeGadgets) {
		this(name, "GadgetsMenu Gadgets.", displayName, materialID, materialData, permission, cooldown, mysteryDust, rarity, lore, null, activeGadgets);
	}

	/**
	 * A value already in the gadgets file wins over the argument; a missing key gets the argument
	 * written as its default. The gadgets file must be loaded before this class is first used.
	 */
	private GadgetType(String name, String root, String displayName, int materialID, int materialData, String permission, int cooldown, int mysteryDust, Rarity rarity, List<String> lore, Class<?> gadgetClass, List<String> activeGadgets) {
		this.name = name;
		this.path = root + name;
		this.materialID = materialID;
		this.materialData = materialData;
		this.permission = permission;
		this.gadgetClass = gadgetClass;
		this.activeGadgets = activeGadgets;
		FileManager file = FileManager.getGadgetsFile();

		if (file.get(path + ".Name") == null) {
			this.displayName = displayName;
			file.set(path + ".Name", this.displayName);
		} else {
			this.displayName = file.getString(path + ".Name");
		}

		if (file.get(path + ".Cooldown") == null) {
			this.cooldown = cooldown;
			file.set(path + ".Cooldown", this.cooldown);
		} else {
			this.cooldown = file.getInt(path + ".Cooldown");
		}

		if (file.get(path + ".Mystery Dust") == null) {
			this.mysteryDust = mysteryDust;
			file.set(path + ".Mystery Dust", this.mysteryDust);
		} else {
			this.mysteryDust = file.getInt(path + ".Mystery Dust");
		}

		if (file.get(path + ".Rarity") == null) {
			this.rarity = rarity;
			file.set(path + ".Rarity", this.rarity.getName());
		} else {
			this.rarity = Rarity.getName(file.getString(path + ".Rarity"));
		}

		// Enabled, CanBeFound and Purchasable are read from the file on every call.
		if (file.get(path + ".Enabled") == null)
			file.set(path + ".Enabled", true);
		if (file.get(path + ".CanBeFound") == null)
			file.set(path + ".CanBeFound", true);
		if (file.get(path + ".Purchasable") == null)
			file.set(path + ".Purchasable", true);

		if (file.get(path + ".Lore") == null) {
			this.lore = lore;
			file.set(path + ".Lore", lore == null ? "" : lore);
		} else {
			this.lore = file.getStringList(path + ".Lore");
		}

		VALUES.add(this);
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Formatted on every call; the gadget item carries this name.
	 */
	public String getDisplayName() {
		return ChatUtil.format(this.displayName);
	}

	public String getDisplayNameStripColor() {
		return ChatUtil.stripColor(this.displayName);
	}

	public int getMaterialID() {
		return this.materialID;
	}

	public int getMaterialData() {
		return this.materialData;
	}

	public String getPermission() {
		return this.permission;
	}

	public int getCooldown() {
		return this.cooldown;
	}

	public int getMysteryDust() {
		return this.mysteryDust;
	}

	public Rarity getRarity() {
		return this.rarity;
	}

	public List<String> getLore() {
		return this.lore;
	}

	public boolean isEnabled() {
		return FileManager.getGadgetsFile().getBoolean(path + ".Enabled");
	}

	public boolean canBeFound() {
		return FileManager.getGadgetsFile().getBoolean(path + ".CanBeFound");
	}

	public boolean isPurchasable() {
		return FileManager.getGadgetsFile().getBoolean(path + ".Purchasable");
	}

	/**
	 * Makes the gadget for the player, whose gadget item GadgetAPI.equipGadget has given. A
	 * types.Gadget is built per player; a Gadget is built once per type and runs through a Bridge
	 * under the same checks; an older gadget's handler acts while the player's name is in its
	 * active list.
	 */
	public void equip(Player player) {
		if (!isEnabled()) return;
		try {
			if (activeGadgets != null) {
				if (!activeGadgets.contains(player.getName()))
					activeGadgets.add(player.getName());
			} else if (Gadget.class.isAssignableFrom(gadgetClass)) {
				if (gadget == null)
					gadget = (Gadget) gadgetClass.getConstructor().newInstance();
				new Bridge(player.getUniqueId(), this, gadget);
			} else {
				gadgetClass.getConstructor(UUID.class).newInstance(player.getUniqueId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes the player out of an older gadget's active list, so its handler no longer acts for
	 * them. What the gadget already set going ends on its own timer.
	 */
	public void unequip(Player player) {
		if (activeGadgets != null)
			activeGadgets.remove(player.getName());
	}

	public static List<GadgetType> enabled() {
		return ENABLED;
	}

	public static List<GadgetType> values() {
		return VALUES;
	}

	/**
	 * Appends without clearing, as in HatType; the main class calls it once at enable.
	 */
	public static void checkEnabled() {
		for (GadgetType type : values())
			if (type.isEnabled())
				enabled().add(type);
	}

	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * Case-insensitive on getName; null when nothing matches.
	 */
	public static GadgetType valueOf(String name) throws NullPointerException {
		for (GadgetType type : values())
			if (type.getName().equalsIgnoreCase(name))
				return type;

		return null;
	}

	/**
	 * Carries a Gadget, built once per type, as the player's current types.Gadget, so its click
	 * runs under the cooldown, permission and requirement checks of the per-player base.
	 */
	private static class Bridge extends com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.Gadget {

		private Gadget gadget;

		private Bridge(UUID uuid, GadgetType type, Gadget gadget) {
			super(uuid, type);
			this.gadget = gadget;
		}

		@Override
		protected boolean checkRequirements() {
			return gadget.checkRequirements(getPlayer());
		}

		@Override
		protected void onClick() {
			gadget.onClick(getPlayer());
		}

		@Override
		protected void onUpdate() {
		}

		/**
		 * What the gadget already set going ends on its own timer, which also handles a player
		 * who went offline.
		 */
		@Override
		public void onClear() {
			HandlerList.unregisterAll(this);
		}
	}
}
