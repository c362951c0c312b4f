package com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;
import com.WeldeMex.GadgetsMenu.utils.suits.EnumArmorSlot;
import com.WeldeMex.GadgetsMenu.utils.suits.SuitMaterial;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;

/**
 * The registry of suit pieces, four per suit. Settings are read from the suits file under
 * "Suits.<group>.Types.<name>", and built-in defaults are written there when missing.
 */
public class EquipmentType {

	/**
	 * Declared above the constants, since every constructor adds its instance to these lists.
	 */
	private static final List<EquipmentType> VALUES = new ArrayList<>();
	private static final List<String> GROUPS = new ArrayList<>();

	/**
	 * Arguments: group, name, default display name, permission, default Mystery Dust, default
	 * rarity, lore, head texture (helmets only), material. The group is a string literal equal to
	 * the SuitType name, because Suit compares the two by reference. Each group lists its helmet,
	 * chestplate, leggings and boots in that order.
	 */
	public static final EquipmentType GHOSTLY_HELMET = new EquipmentType("Ghostly", "Ghostly Helmet", "&fGhostly Helmet", "gadgetsmenu.suits.ghostlyhelmet", 20, Rarity.RARE, null, "material-ghostly", new SuitMaterial(397, 0, null, EnumArmorSlot.HELMET));
	public static final EquipmentType GHOSTLY_CHESTPLATE = new EquipmentType("Ghostly", "Ghostly Chestplate", "&fGhostly Chestplate", "gadgetsmenu.suits.ghostlychestplate", 20, Rarity.RARE, null, null, new SuitMaterial(299, 0, Color.WHITE, EnumArmorSlot.CHESTPLATE));
	public static final EquipmentType GHOSTLY_LEGGINGS = new EquipmentType("Ghostly", "Ghostly Leggings", "&fGhostly Leggings", "gadgetsmenu.suits.ghostlyleggings", 20, Rarity.RARE, null, null, new SuitMaterial(300, 0, Color.WHITE, EnumArmorSlot.LEGGINGS));
	public static final EquipmentType GHOSTLY_BOOTS = new EquipmentType("Ghostly", "Ghostly Boots", "&fGhostly Boots", "gadgetsmenu.suits.ghostlyboots", 20, Rarity.RARE, null, null, new SuitMaterial(301, 0, Color.WHITE, EnumArmorSlot.BOOTS));

	public static final EquipmentType DISCO_HELMET = new EquipmentType("Disco", "Disco Helmet", "&dDisco Helmet", "gadgetsmenu.suits.discohelmet", 30, Rarity.EPIC, null, "material-disco", new SuitMaterial(298, 0, Color.RED, EnumArmorSlot.HELMET));
	public static final EquipmentType DISCO_CHESTPLATE = new EquipmentType("Disco", "Disco Chestplate", "&dDisco Chestplate", "gadgetsmenu.suits.discochestplate", 30, Rarity.EPIC, null, null, new SuitMaterial(299, 0, Color.RED, EnumArmorSlot.CHESTPLATE));
	public static final EquipmentType DISCO_LEGGINGS = new EquipmentType("Disco", "Disco Leggings", "&dDisco Leggings", "gadgetsmenu.suits.discoleggings", 30, Rarity.EPIC, null, null, new SuitMaterial(300, 0, Color.RED, EnumArmorSlot.LEGGINGS));
	public static final EquipmentType DISCO_BOOTS = new EquipmentType("Disco", "Disco Boots", "&dDisco Boots", "gadgetsmenu.suits.discoboots", 30, Rarity.EPIC, null, null, new SuitMaterial(301, 0, Color.RED, EnumArmorSlot.BOOTS));

	public static final EquipmentType SPEEDSTER_HELMET = new EquipmentType("Speedster", "Speedster Helmet", "&eSpeedster Helmet", "gadgetsmenu.suits.speedsterhelmet", 40, Rarity.LEGENDARY, null, "f937e1c45bb8da29b2c564dd9a7da780dd2fe54468a5dfb4113b4ff658f043e1", new SuitMaterial(397, 3, null, EnumArmorSlot.HELMET));
	public static final EquipmentType SPEEDSTER_CHESTPLATE = new EquipmentType("Speedster", "Speedster Chestplate", "&eSpeedster Chestplate", "gadgetsmenu.suits.speedsterchestplate", 40, Rarity.LEGENDARY, null, null, new SuitMaterial(299, 0, Color.YELLOW, EnumArmorSlot.CHESTPLATE));
	public static final EquipmentType SPEEDSTER_LEGGINGS = new EquipmentType("Speedster", "Speedster Leggings", "&eSpeedster Leggings", "gadgetsmenu.suits.speedsterleggings", 40, Rarity.LEGENDARY, null, null, new SuitMaterial(300, 0, Color.YELLOW, EnumArmorSlot.LEGGINGS));
	public static final EquipmentType SPEEDSTER_BOOTS = new EquipmentType("Speedster", "Speedster Boots", "&eSpeedster Boots", "gadgetsmenu.suits.speedsterboots", 40, Rarity.LEGENDARY, null, null, new SuitMaterial(301, 0, Color.YELLOW, EnumArmorSlot.BOOTS));

	public static final EquipmentType FROG_HELMET = new EquipmentType("Frog", "Frog Helmet", "&aFrog Helmet", "gadgetsmenu.suits.froghelmet", 20, Rarity.RARE, null, "16ad20fc2d579be250d3db659c832da2b478a73a698b7ea10d18c9162e4d9b5", new SuitMaterial(397, 3, null, EnumArmorSlot.HELMET));
	public static final EquipmentType FROG_CHESTPLATE = new EquipmentType("Frog", "Frog Chestplate", "&aFrog Chestplate", "gadgetsmenu.suits.frogchestplate", 20, Rarity.RARE, null, null, new SuitMaterial(299, 0, Color.GREEN, EnumArmorSlot.CHESTPLATE));
	public static final EquipmentType FROG_LEGGINGS = new EquipmentType("Frog", "Frog Leggings", "&aFrog Leggings", "gadgetsmenu.suits.frogleggings", 20, Rarity.RARE, null, null, new SuitMaterial(300, 0, Color.GREEN, EnumArmorSlot.LEGGINGS));
	public static final EquipmentType FROG_BOOTS = new EquipmentType("Frog", "Frog Boots", "&aFrog Boots", "gadgetsmenu.suits.frogboots", 20, Rarity.RARE, null, null, new SuitMaterial(301, 0, Color.GREEN, EnumArmorSlot.BOOTS));

	private String group;
	private String name;
	private String displayName;
	private String permission;
	private int mysteryDust;
	private Rarity rarity;
	private List<String> lore;
	private String headTexture;
	private SuitMaterial suitMaterial;

	/**
	 * A value already in the suits file wins over the argument; a missing key gets the argument
	 * written as its default. The suits file must be loaded before this class is first touched.
	 */
	private EquipmentType(String group, String name, String displayName, String permission, int mysteryDust, Rarity rarity, List<String> lore, String headTexture, SuitMaterial suitMaterial) {
		this.group = group;
		this.name = name;
		String path = "Suits." + this.group + ".Types." + this.name;

		if (FileManager.getSuitsFile().get(path + ".Name") == null) {
			this.displayName = displayName;
			FileManager.getSuitsFile().set(path + ".Name", this.displayName);
		} else {
			this.displayName = FileManager.getSuitsFile().getString(path + ".Name");
		}

		this.permission = permission;

		if (FileManager.getSuitsFile().get(path + ".Mystery Dust") == null) {
			this.mysteryDust = mysteryDust;
			FileManager.getSuitsFile().set(path + ".Mystery Dust", this.mysteryDust);
		} else {
			this.mysteryDust = FileManager.getSuitsFile().getInt(path + ".Mystery Dust");
		}

		if (FileManager.getSuitsFile().get(path + ".Rarity") == null) {
			this.rarity = rarity;
			FileManager.getSuitsFile().set(path + ".Rarity", this.rarity.getName());
		} else {
			this.rarity = Rarity.getName(FileManager.getSuitsFile().getString(path + ".Rarity"));
		}

		if (FileManager.getSuitsFile().get(path + ".CanBeFound") == null)
			FileManager.getSuitsFile().set(path + ".CanBeFound", true);

		if (FileManager.getSuitsFile().get(path + ".Purchasable") == null)
			FileManager.getSuitsFile().set(path + ".Purchasable", true);

		if (FileManager.getSuitsFile().get(path + ".Lore") == null) {
			this.lore = lore;
			FileManager.getSuitsFile().set(path + ".Lore", lore == null ? "" : this.lore);
		} else {
			this.lore = FileManager.getSuitsFile().getStringList(path + ".Lore");
		}

		this.headTexture = headTexture;
		this.suitMaterial = suitMaterial;

		VALUES.add(this);

		if (!GROUPS.contains(this.group))
			GROUPS.add(this.group);
	}

	public String getGroup() {
		return this.group;
	}

	public String getName() {
		return this.name;
	}

	public String getDisplayName() {
		return ChatUtil.format(this.displayName);
	}

	public String getDisplayNameStripColor() {
		return ChatUtil.stripColor(this.displayName);
	}

	public String getPermission() {
		return this.permission;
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

	/**
	 * A skin texture hash, or "material-ghostly" / "material-disco" for helmets drawn as items.
	 * Null for the other pieces.
	 */
	public String getHeadTexture() {
		return this.headTexture;
	}

	public SuitMaterial getSuitMaterial() {
		return this.suitMaterial;
	}

	public boolean canBeFound() {
		return FileManager.getSuitsFile().getBoolean("Suits." + this.group + ".Types." + this.name + ".CanBeFound");
	}

	public boolean isPurchasable() {
		return FileManager.getSuitsFile().getBoolean("Suits." + this.group + ".Types." + this.name + ".Purchasable");
	}

	public static List<EquipmentType> values() {
		return VALUES;
	}

	/**
	 * Each group once, in declaration order.
	 */
	public static List<String> groups() {
		return GROUPS;
	}

	/**
	 * The pieces of a group in declaration order: helmet, chestplate, leggings, boots.
	 */
	public static List<EquipmentType> getGroupFromName(String group) {
		List<EquipmentType> pieces = new ArrayList<>();
		for (EquipmentType type : values())
			if (type.getGroup().equalsIgnoreCase(group))
				pieces.add(type);
		return pieces;
	}

	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * Case-insensitive on the name; null when nothing matches.
	 */
	public static EquipmentType valueOf(String name) {
		for (EquipmentType type : values())
			if (type.getName().equalsIgnoreCase(name))
				return type;
		return null;
	}

	/**
	 * Matches the formatted display name, as the selection maps and the purchase string store it;
	 * null when nothing matches.
	 */
	public static EquipmentType valueOfDisplayName(String displayName) {
		for (EquipmentType type : values())
			if (type.getDisplayName().equals(displayName))
				return type;
		return null;
	}
}
