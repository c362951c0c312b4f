package com.WeldeMex.GadgetsMenu.cosmetics.emotes;

import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The registry of emote cosmetics, in the shape of PetEntityType. An emote is a series of head
 * textures shown on the player's head one after another. Settings are read from the emotes file
 * under "Emotes.<name>", and built-in defaults are written there when missing. The frames are
 * the face textures of the hats.
 */
public class EmoteType {

	/**
	 * Declared above the constants, because every constant's constructor adds itself to VALUES.
	 */
	private static final List<EmoteType> ENABLED = new ArrayList<>();
	private static final List<EmoteType> VALUES = new ArrayList<>();

	/**
	 * Arguments: name (config path and valueOf key), default display name, permission, default
	 * Mystery Dust, default rarity, cooldown in seconds, ticks between frames, icon texture, frame
	 * textures.
	 */
	public static final EmoteType WINK = new EmoteType("Wink", "&aWink Emote", "gadgetsmenu.emotes.wink", 15, Rarity.COMMON, 10, 10L, HatType.WINK.getUrl(),
			HatType.SMILE.getUrl(), HatType.WINK.getUrl(), HatType.SMILE.getUrl(), HatType.WINK.getUrl(), HatType.SMILE.getUrl());
	public static final EmoteType CRY = new EmoteType("Cry", "&9Cry Emote", "gadgetsmenu.emotes.cry", 30, Rarity.RARE, 10, 10L, HatType.CRY.getUrl(),
			HatType.SAD.getUrl(), HatType.CRY.getUrl(), HatType.SAD.getUrl(), HatType.CRY.getUrl(), HatType.SAD.getUrl());
	public static final EmoteType LAUGH = new EmoteType("Laugh", "&5Laugh Emote", "gadgetsmenu.emotes.laugh", 50, Rarity.EPIC, 10, 8L, HatType.GRIN.getUrl(),
			HatType.SMILE.getUrl(), HatType.BIG_SMILE.getUrl(), HatType.GRIN.getUrl(), HatType.BIG_SMILE.getUrl(), HatType.GRIN.getUrl());
	public static final EmoteType SHOCKED = new EmoteType("Shocked", "&6Shocked Emote", "gadgetsmenu.emotes.shocked", 90, Rarity.LEGENDARY, 10, 8L, HatType.SURPRISED.getUrl(),
			HatType.COOL.getUrl(), HatType.SURPRISED.getUrl(), HatType.SCARED.getUrl(), HatType.DEAD.getUrl(), HatType.DERP.getUrl());

	private String name;
	private String displayName;
	private String permission;
	private int mysteryDust;
	private Rarity rarity;
	private List<String> lore;
	private int cooldown;
	private Long repeatDelay;
	private String iconTexture;
	private ArrayList<String> textures;

	/**
	 * A value already in the emotes file wins over the argument; a missing key gets the argument
	 * written as its default. The emotes file must be loadable when this class is first touched.
	 */
	private EmoteType(String name, String displayName, String permission, int mysteryDust, Rarity rarity, int cooldown, Long repeatDelay, String iconTexture, String... textures) {
		FileManager file = FileManager.getEmotesFile();
		String path = "Emotes." + name + ".";

		this.name = name;
		this.permission = permission;
		this.cooldown = cooldown;
		this.repeatDelay = repeatDelay;
		this.iconTexture = iconTexture;
		this.textures = new ArrayList<>(Arrays.asList(textures));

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
	 * Seconds a player waits after playing this emote.
	 */
	public int getCooldown() {
		return this.cooldown;
	}

	/**
	 * Ticks between two frames.
	 */
	public Long getRepeatDelay() {
		return this.repeatDelay;
	}

	public String getIconTexture() {
		return this.iconTexture;
	}

	public ArrayList<String> getTextures() {
		return this.textures;
	}

	/**
	 * A head with the given texture, named with this emote's display name: the name by which the
	 * emote item in the gadget slot is recognised.
	 */
	public ItemStack getSkull(String texture) {
		ItemStack skull = EmoteAPI.getSkull(texture);
		ItemMeta meta = skull.getItemMeta();
		meta.setDisplayName(this.getDisplayName());
		skull.setItemMeta(meta);
		return skull;
	}

	public boolean isEnabled() {
		return FileManager.getEmotesFile().getBoolean("Emotes." + this.name + ".Enabled");
	}

	public boolean canBeFound() {
		return FileManager.getEmotesFile().getBoolean("Emotes." + this.name + ".CanBeFound");
	}

	public boolean isPurchasable() {
		return FileManager.getEmotesFile().getBoolean("Emotes." + this.name + ".Purchasable");
	}

	public static List<EmoteType> enabled() {
		return ENABLED;
	}

	public static List<EmoteType> values() {
		return VALUES;
	}

	/**
	 * Fills ENABLED from each type's Enabled flag, in declaration order. Called once at start-up.
	 */
	public static void checkEnabled() {
		for (EmoteType type : values()) {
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
	public static EmoteType valueOf(String name) {
		for (EmoteType type : values()) {
			if (type.getName().equalsIgnoreCase(name)) {
				return type;
			}
		}

		return null;
	}
}
