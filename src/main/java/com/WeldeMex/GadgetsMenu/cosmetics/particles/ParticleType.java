package com.WeldeMex.GadgetsMenu.cosmetics.particles;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The registry of particle cosmetics, in the shape of HatType: one constant per particle kind of
 * the older particles menu, each drawn as a ring over the player by ParticleAPI. Name, mystery
 * dust, rarity and lore can be overridden per particle through the particles file under
 * "Particles.<name>"; icon, permission and effect are fixed in code. ParticleManager shows one
 * page of 27, so the list stays at 27 or fewer.
 */
public class ParticleType {

	/**
	 * Declared above the constants, because every constant's constructor adds itself to VALUES.
	 */
	private static final List<ParticleType> ENABLED = new ArrayList<>();
	private static final List<ParticleType> VALUES = new ArrayList<>();

	/**
	 * Arguments: name (config path and valueOf key), default display name, icon material ID and
	 * data, permission, default mystery dust, default rarity, effect.
	 */
	public static final ParticleType WATER_SPLASH = new ParticleType("Water Splash", "&eWater Splash", 399, 0, "gadgetsmenu.particles.watersplash", 15, Rarity.COMMON, ParticleEffect.WATER_SPLASH);
	public static final ParticleType DRIP_WATER = new ParticleType("Drip Water", "&eDrip Water", 326, 0, "gadgetsmenu.particles.dripwater", 15, Rarity.COMMON, ParticleEffect.DRIP_WATER);
	public static final ParticleType DRIP_LAVA = new ParticleType("Drip Lava", "&eDrip Lava", 327, 0, "gadgetsmenu.particles.driplava", 15, Rarity.COMMON, ParticleEffect.DRIP_LAVA);
	public static final ParticleType CRIT = new ParticleType("Crit", "&eCrit", 272, 0, "gadgetsmenu.particles.crit", 15, Rarity.COMMON, ParticleEffect.CRIT);
	public static final ParticleType MAGIC_CRIT = new ParticleType("Magic Crit", "&eMagic Crit", 373, 8236, "gadgetsmenu.particles.magiccrit", 15, Rarity.COMMON, ParticleEffect.CRIT_MAGIC);
	public static final ParticleType SPELL = new ParticleType("Spell", "&eSpell", 130, 0, "gadgetsmenu.particles.spell", 15, Rarity.COMMON, ParticleEffect.SPELL);
	public static final ParticleType INSTANT_SPELL = new ParticleType("Instant Spell", "&eInstant Spell", 370, 0, "gadgetsmenu.particles.instantspell", 15, Rarity.COMMON, ParticleEffect.SPELL_INSTANT);
	public static final ParticleType MOB_SPELL = new ParticleType("Mob Spell", "&eMob Spell", 384, 0, "gadgetsmenu.particles.mobspell", 15, Rarity.COMMON, ParticleEffect.SPELL_MOB);
	public static final ParticleType WITCH_SPELL = new ParticleType("Witch Spell", "&eWitch Spell", 373, 8197, "gadgetsmenu.particles.witchspell", 15, Rarity.COMMON, ParticleEffect.SPELL_WITCH);
	public static final ParticleType ANGRY_VILLAGER = new ParticleType("Angry Villager", "&eAngry Villager", 385, 0, "gadgetsmenu.particles.angryvillager", 15, Rarity.COMMON, ParticleEffect.VILLAGER_ANGRY);
	public static final ParticleType HAPPY_VILLAGER = new ParticleType("Happy Villager", "&eHappy Villager", 388, 0, "gadgetsmenu.particles.happyvillager", 15, Rarity.COMMON, ParticleEffect.VILLAGER_HAPPY);
	public static final ParticleType TOWN_AURA = new ParticleType("Town Aura", "&eTown Aura", 110, 0, "gadgetsmenu.particles.townaura", 15, Rarity.COMMON, ParticleEffect.TOWN_AURA);
	public static final ParticleType NOTE = new ParticleType("Note", "&eNote", 25, 0, "gadgetsmenu.particles.note", 15, Rarity.COMMON, ParticleEffect.NOTE);
	public static final ParticleType PORTAL = new ParticleType("Portal", "&ePortal", 368, 0, "gadgetsmenu.particles.portal", 15, Rarity.COMMON, ParticleEffect.PORTAL);
	public static final ParticleType ENCHANTMENT_TABLE = new ParticleType("Enchantment Table", "&eEnchantment Table", 116, 0, "gadgetsmenu.particles.enchantment", 15, Rarity.COMMON, ParticleEffect.ENCHANTMENT_TABLE);
	public static final ParticleType FLAME = new ParticleType("Flame", "&eFlame", 371, 0, "gadgetsmenu.particles.flame", 15, Rarity.COMMON, ParticleEffect.FLAME);
	public static final ParticleType COLOUR_DUST = new ParticleType("Colour Dust", "&eColour Dust", 331, 0, "gadgetsmenu.particles.colourdust", 15, Rarity.COMMON, ParticleEffect.REDSTONE);
	public static final ParticleType HEART = new ParticleType("Heart", "&eHeart", 38, 0, "gadgetsmenu.particles.heart", 15, Rarity.COMMON, ParticleEffect.HEART);
	public static final ParticleType FIREWORKS_SPARK = new ParticleType("Fireworks Spark", "&eFireworks Spark", 401, 0, "gadgetsmenu.particles.fireworksspark", 15, Rarity.COMMON, ParticleEffect.FIREWORKS_SPARK);
	public static final ParticleType SMOKE = new ParticleType("Smoke", "&eSmoke", 402, 0, "gadgetsmenu.particles.smoke", 15, Rarity.COMMON, ParticleEffect.SMOKE_NORMAL);

	private String name;
	private String displayName;
	private int materialID;
	private int materialData;
	private String permission;
	private int mysteryDust;
	private Rarity rarity;
	private List<String> lore;
	private ParticleEffect particleEffect;

	/**
	 * A value already in the particles file wins over the argument; a missing key gets the argument
	 * written as its default. The particles file must be loadable when this class is first touched.
	 */
	private ParticleType(String name, String displayName, int materialID, int materialData, String permission, int mysteryDust, Rarity rarity, ParticleEffect particleEffect) {
		FileManager file = FileManager.getParticlesFile();
		String path = "Particles." + name + ".";

		this.name = name;
		this.materialID = materialID;
		this.materialData = materialData;
		this.permission = permission;
		this.particleEffect = particleEffect;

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

		// The lore the older particles menu gave every particle.
		if (file.get(path + "Lore") == null) {
			file.set(path + "Lore", Arrays.asList("&7Right-Click to select a", "&7custom " + name + " Particle."));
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

	public ParticleEffect getParticleEffect() {
		return this.particleEffect;
	}

	public boolean isEnabled() {
		return FileManager.getParticlesFile().getBoolean("Particles." + this.name + ".Enabled");
	}

	public boolean canBeFound() {
		return FileManager.getParticlesFile().getBoolean("Particles." + this.name + ".CanBeFound");
	}

	public boolean isPurchasable() {
		return FileManager.getParticlesFile().getBoolean("Particles." + this.name + ".Purchasable");
	}

	/**
	 * The live list; it stays empty until checkEnabled runs.
	 */
	public static List<ParticleType> enabled() {
		return ENABLED;
	}

	public static List<ParticleType> values() {
		return VALUES;
	}

	/**
	 * Appends every enabled particle to ENABLED, in declaration order.
	 */
	public static void checkEnabled() {
		for (ParticleType type : values())
			if (type.isEnabled())
				enabled().add(type);
	}

	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * Matches getName ignoring case, so "magic crit" finds MAGIC_CRIT; no match returns null.
	 */
	public static ParticleType valueOf(String name) {
		for (ParticleType type : values())
			if (type.getName().equalsIgnoreCase(name))
				return type;

		return null;
	}
}
