package com.WeldeMex.GadgetsMenu.cosmetics.morphs;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

import me.libraryaddict.disguise.disguisetypes.DisguiseType;

/**
 * The registry of morphs, one per mob disguise DisguiseManager handles. Settings are read from
 * the morphs file under "Morphs.<name>", and built-in defaults are written there when missing.
 */
public class MorphType {

	/**
	 * Declared above the constants, since every constructor adds its instance to VALUES.
	 */
	private static final List<MorphType> ENABLED = new ArrayList<>();
	private static final List<MorphType> VALUES = new ArrayList<>();

	/**
	 * Arguments: name, default display name, material ID and data (a spawn egg with the entity id
	 * where there is one), permission, default Mystery Dust, default rarity, lore, default skill
	 * cooldown in seconds. The name, upper-cased with '_' for spaces, is the disguise type's name.
	 */
	public static final MorphType BAT = new MorphType("Bat", "&9Bat Morph", 383, 65, "gadgetsmenu.morphs.bat", 30, Rarity.RARE, null, 3);
	public static final MorphType BLAZE = new MorphType("Blaze", "&6Blaze Morph", 383, 61, "gadgetsmenu.morphs.blaze", 60, Rarity.LEGENDARY, null, 5);
	public static final MorphType CHICKEN = new MorphType("Chicken", "&aChicken Morph", 383, 93, "gadgetsmenu.morphs.chicken", 15, Rarity.COMMON, null, 10);
	public static final MorphType COW = new MorphType("Cow", "&aCow Morph", 383, 92, "gadgetsmenu.morphs.cow", 15, Rarity.COMMON, null, 10);
	public static final MorphType CREEPER = new MorphType("Creeper", "&5Creeper Morph", 383, 50, "gadgetsmenu.morphs.creeper", 45, Rarity.EPIC, null, 10);
	public static final MorphType ENDERMAN = new MorphType("Enderman", "&5Enderman Morph", 383, 58, "gadgetsmenu.morphs.enderman", 45, Rarity.EPIC, null, 5);
	public static final MorphType IRON_GOLEM = new MorphType("Iron Golem", "&6Iron Golem Morph", 265, 0, "gadgetsmenu.morphs.irongolem", 60, Rarity.LEGENDARY, null, 5);
	public static final MorphType PIG = new MorphType("Pig", "&aPig Morph", 383, 90, "gadgetsmenu.morphs.pig", 15, Rarity.COMMON, null, 10);
	public static final MorphType SHEEP = new MorphType("Sheep", "&9Sheep Morph", 383, 91, "gadgetsmenu.morphs.sheep", 30, Rarity.RARE, null, 10);
	public static final MorphType SKELETON = new MorphType("Skeleton", "&9Skeleton Morph", 383, 51, "gadgetsmenu.morphs.skeleton", 30, Rarity.RARE, null, 3);
	public static final MorphType SLIME = new MorphType("Slime", "&9Slime Morph", 383, 55, "gadgetsmenu.morphs.slime", 30, Rarity.RARE, null, 3);
	public static final MorphType SNOWMAN = new MorphType("Snowman", "&9Snowman Morph", 332, 0, "gadgetsmenu.morphs.snowman", 30, Rarity.RARE, null, 3);
	public static final MorphType SPIDER = new MorphType("Spider", "&9Spider Morph", 383, 52, "gadgetsmenu.morphs.spider", 30, Rarity.RARE, null, 10);
	public static final MorphType WITCH = new MorphType("Witch", "&5Witch Morph", 383, 66, "gadgetsmenu.morphs.witch", 45, Rarity.EPIC, null, 5);
	public static final MorphType ZOMBIE = new MorphType("Zombie", "&5Zombie Morph", 383, 54, "gadgetsmenu.morphs.zombie", 45, Rarity.EPIC, null, 10);

	private String name;
	private String displayName;
	private int materialID;
	private int materialData;
	private String permission;
	private int mysteryDust;
	private Rarity rarity;
	private List<String> lore;
	private int cooldown;

	/**
	 * A value already in the morphs file wins over the argument; a missing key gets the argument
	 * written as its default. The morphs file must be loaded before this class is first touched.
	 */
	private MorphType(String name, String displayName, int materialID, int materialData, String permission, int mysteryDust, Rarity rarity, List<String> lore, int cooldown) {
		this.name = name;
		String path = "Morphs." + this.name;

		if (FileManager.getMorphsFile().get(path + ".Name") == null) {
			this.displayName = displayName;
			FileManager.getMorphsFile().set(path + ".Name", this.displayName);
		} else {
			this.displayName = FileManager.getMorphsFile().getString(path + ".Name");
		}

		this.materialID = materialID;
		this.materialData = materialData;
		this.permission = permission;

		if (FileManager.getMorphsFile().get(path + ".Mystery Dust") == null) {
			this.mysteryDust = mysteryDust;
			FileManager.getMorphsFile().set(path + ".Mystery Dust", this.mysteryDust);
		} else {
			this.mysteryDust = FileManager.getMorphsFile().getInt(path + ".Mystery Dust");
		}

		if (FileManager.getMorphsFile().get(path + ".Rarity") == null) {
			this.rarity = rarity;
			FileManager.getMorphsFile().set(path + ".Rarity", this.rarity.getName());
		} else {
			this.rarity = Rarity.getName(FileManager.getMorphsFile().getString(path + ".Rarity"));
		}

		if (FileManager.getMorphsFile().get(path + ".Cooldown") == null) {
			this.cooldown = cooldown;
			FileManager.getMorphsFile().set(path + ".Cooldown", this.cooldown);
		} else {
			this.cooldown = FileManager.getMorphsFile().getInt(path + ".Cooldown");
		}

		if (FileManager.getMorphsFile().get(path + ".Enabled") == null)
			FileManager.getMorphsFile().set(path + ".Enabled", true);

		if (FileManager.getMorphsFile().get(path + ".CanBeFound") == null)
			FileManager.getMorphsFile().set(path + ".CanBeFound", true);

		if (FileManager.getMorphsFile().get(path + ".Purchasable") == null)
			FileManager.getMorphsFile().set(path + ".Purchasable", true);

		if (FileManager.getMorphsFile().get(path + ".Lore") == null) {
			this.lore = lore;
			FileManager.getMorphsFile().set(path + ".Lore", lore == null ? "" : this.lore);
		} else {
			this.lore = FileManager.getMorphsFile().getStringList(path + ".Lore");
		}

		VALUES.add(this);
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

	public int getMaterialID() {
		return this.materialID;
	}

	public int getMaterialData() {
		return this.materialData;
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
	 * Seconds before the morph's skill can be used again.
	 */
	public int getCooldown() {
		return this.cooldown;
	}

	/**
	 * Resolved on call, so loading this class does not need the disguise plug-in.
	 */
	public DisguiseType getDisguiseType() {
		return DisguiseType.valueOf(this.name.toUpperCase().replace(" ", "_"));
	}

	public boolean isEnabled() {
		return FileManager.getMorphsFile().getBoolean("Morphs." + this.name + ".Enabled");
	}

	public boolean canBeFound() {
		return FileManager.getMorphsFile().getBoolean("Morphs." + this.name + ".CanBeFound");
	}

	public boolean isPurchasable() {
		return FileManager.getMorphsFile().getBoolean("Morphs." + this.name + ".Purchasable");
	}

	public static List<MorphType> enabled() {
		return ENABLED;
	}

	public static List<MorphType> values() {
		return VALUES;
	}

	public static void checkEnabled() {
		ENABLED.clear();
		for (MorphType type : values())
			if (type.isEnabled())
				enabled().add(type);
	}

	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * Case-insensitive on the name; null when nothing matches.
	 */
	public static MorphType valueOf(String name) {
		for (MorphType type : values())
			if (type.getName().equalsIgnoreCase(name))
				return type;
		return null;
	}
}
