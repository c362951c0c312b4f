package com.WeldeMex.GadgetsMenu.cosmetics.banners;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.banners.PatternManager;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

/**
 * The registry of banner cosmetics, in the shape of PetEntityType. Each constant registers itself
 * in VALUES; its settings are read from the banners file under "Banners.<name>", and built-in
 * defaults are written there when missing. The designs come from PatternManager.
 */
public class BannerType {

	/**
	 * Declared above the constants, because every constant's constructor adds itself to VALUES.
	 */
	private static final List<BannerType> ENABLED = new ArrayList<>();
	private static final List<BannerType> VALUES = new ArrayList<>();

	/**
	 * Arguments: name (config path and valueOf key), default display name, permission, default
	 * Mystery Dust, default rarity, design. The colour of each default name tracks its rarity.
	 */
	public static final BannerType SNOW_BUNNY = new BannerType("Snow Bunny", "&aSnow Bunny", "gadgetsmenu.banners.snowbunny", 15, Rarity.COMMON, PatternManager.bannerSnowBunny());
	public static final BannerType REINDEER = new BannerType("Reindeer", "&aReindeer", "gadgetsmenu.banners.reindeer", 15, Rarity.COMMON, PatternManager.bannerReindeer());
	public static final BannerType HOLIDAY_TREE = new BannerType("Holiday Tree", "&9Holiday Tree", "gadgetsmenu.banners.holidaytree", 30, Rarity.RARE, PatternManager.bannerHolidayTree());
	public static final BannerType SANTA = new BannerType("Santa", "&9Santa", "gadgetsmenu.banners.santa", 30, Rarity.RARE, PatternManager.bannerSanta());
	public static final BannerType HOLIDAY_WREATH = new BannerType("Holiday Wreath", "&aHoliday Wreath", "gadgetsmenu.banners.holidaywreath", 15, Rarity.COMMON, PatternManager.bannerHolidayWreath());
	public static final BannerType HEART = new BannerType("Heart", "&aHeart", "gadgetsmenu.banners.heart", 10, Rarity.COMMON, PatternManager.bannerHeart());
	public static final BannerType GUITAR = new BannerType("Guitar", "&9Guitar", "gadgetsmenu.banners.guitar", 30, Rarity.RARE, PatternManager.bannerGuitar());
	public static final BannerType DINO = new BannerType("Dino", "&5Dino", "gadgetsmenu.banners.dino", 50, Rarity.EPIC, PatternManager.bannerDino());
	public static final BannerType REDPOOL = new BannerType("Redpool", "&5Redpool", "gadgetsmenu.banners.redpool", 50, Rarity.EPIC, PatternManager.bannerRedpool());
	public static final BannerType PENGU = new BannerType("Pengu", "&9Pengu", "gadgetsmenu.banners.pengu", 30, Rarity.RARE, PatternManager.bannerPengu());
	public static final BannerType SKULL_KING = new BannerType("Skull King", "&6Skull King", "gadgetsmenu.banners.skullking", 90, Rarity.LEGENDARY, PatternManager.bannerSkullKing());
	public static final BannerType PUG = new BannerType("Pug", "&6Pug", "gadgetsmenu.banners.pug", 90, Rarity.LEGENDARY, PatternManager.bannerPug());

	private String name;
	private String displayName;
	private String permission;
	private int mysteryDust;
	private Rarity rarity;
	private List<String> lore;
	private ItemStack pattern;

	/**
	 * A value already in the banners file wins over the argument; a missing key gets the argument
	 * written as its default. The banners file must be loadable when this class is first touched.
	 */
	private BannerType(String name, String displayName, String permission, int mysteryDust, Rarity rarity, ItemStack pattern) {
		FileManager file = FileManager.getBannersFile();
		String path = "Banners." + name + ".";

		this.name = name;
		this.permission = permission;
		this.pattern = pattern;

		if (file.get(path + "Name") == null) {
			file.set(path + "Name", displayName);
		}
		this.displayName = file.getString(path + "Name");

		if (file.get(path + "Mystery Dust") == null) {
			file.set(path + "Mystery Dust", mysteryDust);
		}
		this.mysteryDust = file.getInt(path + "Mystery Dust");

		if (file.get(path + "Rarity") == null) {
			file.set(path + "Rarity", rarity.getName());
		}
		this.rarity = Rarity.getName(file.getString(path + "Rarity"));

		// Enabled, CanBeFound and Purchasable are read from the file on every call.
		if (file.get(path + "Enabled") == null) {
			file.set(path + "Enabled", true);
		}
		if (file.get(path + "CanBeFound") == null) {
			file.set(path + "CanBeFound", true);
		}
		if (file.get(path + "Purchasable") == null) {
			file.set(path + "Purchasable", true);
		}

		if (file.get(path + "Lore") == null) {
			file.set(path + "Lore", new ArrayList<String>());
		}
		this.lore = file.getStringList(path + "Lore");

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
	 * The banner template. Callers copy it before changing it.
	 */
	public ItemStack getPattern() {
		return this.pattern;
	}

	public boolean isEnabled() {
		return FileManager.getBannersFile().getBoolean("Banners." + this.name + ".Enabled");
	}

	public boolean canBeFound() {
		return FileManager.getBannersFile().getBoolean("Banners." + this.name + ".CanBeFound");
	}

	public boolean isPurchasable() {
		return FileManager.getBannersFile().getBoolean("Banners." + this.name + ".Purchasable");
	}

	public static List<BannerType> enabled() {
		return ENABLED;
	}

	public static List<BannerType> values() {
		return VALUES;
	}

	/**
	 * Fills ENABLED from each type's Enabled flag, in declaration order. Called once at start-up.
	 */
	public static void checkEnabled() {
		for (BannerType type : values()) {
			if (type.isEnabled()) {
				ENABLED.add(type);
			}
		}
	}

	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * Case-insensitive match on the name; null when nothing matches.
	 */
	public static BannerType valueOf(String name) {
		for (BannerType type : values()) {
			if (type.getName().equalsIgnoreCase(name)) {
				return type;
			}
		}

		return null;
	}
}
