package com.WeldeMex.GadgetsMenu.cosmetics.cloaks;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The registry of cloak cosmetics, in the shape of PetEntityType. A worn cloak is a small
 * invisible armour stand wearing the cloak's block, kept on the player's back every tick.
 * Settings are read from the cloaks file under "Cloaks.<name>", and built-in defaults are written
 * there when missing.
 */
public class CloakType {

	/**
	 * Declared above the constants, because every constant's constructor adds itself to VALUES.
	 */
	private static final List<CloakType> ENABLED = new ArrayList<>();
	private static final List<CloakType> VALUES = new ArrayList<>();

	/**
	 * Player UUID to the armour stand of the cloak that player wears.
	 */
	private static final HashMap<UUID, ArmorStand> WORN = new HashMap<>();

	/**
	 * Arguments: name (config path and valueOf key), default display name, material id and data
	 * (menu icon and worn block), permission, default Mystery Dust, default rarity.
	 */
	public static final CloakType RED_CLOAK = new CloakType("Red Cloak", "&aRed Cloak", 35, 14, "gadgetsmenu.cloaks.redcloak", 15, Rarity.COMMON);
	public static final CloakType BLUE_CLOAK = new CloakType("Blue Cloak", "&aBlue Cloak", 35, 11, "gadgetsmenu.cloaks.bluecloak", 15, Rarity.COMMON);
	public static final CloakType NIGHT_CLOAK = new CloakType("Night Cloak", "&9Night Cloak", 35, 15, "gadgetsmenu.cloaks.nightcloak", 30, Rarity.RARE);
	public static final CloakType EMERALD_CLOAK = new CloakType("Emerald Cloak", "&5Emerald Cloak", 133, 0, "gadgetsmenu.cloaks.emeraldcloak", 50, Rarity.EPIC);
	public static final CloakType GOLDEN_CLOAK = new CloakType("Golden Cloak", "&6Golden Cloak", 41, 0, "gadgetsmenu.cloaks.goldencloak", 90, Rarity.LEGENDARY);

	private String name;
	private String displayName;
	private int materialID;
	private int materialData;
	private String permission;
	private int mysteryDust;
	private Rarity rarity;
	private List<String> lore;

	/**
	 * A value already in the cloaks file wins over the argument; a missing key gets the argument
	 * written as its default. The cloaks file must be loadable when this class is first touched.
	 */
	private CloakType(String name, String displayName, int materialID, int materialData, String permission, int mysteryDust, Rarity rarity) {
		FileManager file = FileManager.getCloaksFile();
		String path = "Cloaks." + name + ".";

		this.name = name;
		this.materialID = materialID;
		this.materialData = materialData;
		this.permission = permission;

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

	/**
	 * Takes off a cloak the player already wears, then puts this one on: an armour stand that a
	 * task moves behind the player every tick, until the cloak is removed or the player leaves.
	 */
	@SuppressWarnings("deprecation")
	public void equip(final Player player) {
		remove(player);

		final ArmorStand stand = (ArmorStand) player.getWorld().spawnEntity(getBackLocation(player), EntityType.ARMOR_STAND);
		stand.setVisible(false);
		stand.setGravity(false);
		stand.setSmall(true);
		stand.setBasePlate(false);
		stand.setHelmet(new ItemStack(Material.getMaterial(this.materialID), 1, (short) this.materialData));
		WORN.put(player.getUniqueId(), stand);

		new BukkitRunnable() {
			@Override
			public void run() {
				if (!player.isOnline()) {
					remove(player);
				}
				if (WORN.get(player.getUniqueId()) != stand) {
					cancel();
					return;
				}
				stand.teleport(getBackLocation(player));
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 1L, 1L);
	}

	/**
	 * Takes off the cloak the player wears, if any.
	 */
	public static void remove(Player player) {
		ArmorStand stand = WORN.remove(player.getUniqueId());
		if (stand != null) {
			stand.remove();
		}
	}

	/**
	 * A little behind the player, facing the way the player faces, low enough for the small
	 * stand's head to sit on the player's back.
	 */
	private static Location getBackLocation(Player player) {
		Location location = player.getLocation().clone();
		double yaw = Math.toRadians(location.getYaw());
		return location.add(Math.sin(yaw) * 0.3, 0.5, -Math.cos(yaw) * 0.3);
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

	public boolean isEnabled() {
		return FileManager.getCloaksFile().getBoolean("Cloaks." + this.name + ".Enabled");
	}

	public boolean canBeFound() {
		return FileManager.getCloaksFile().getBoolean("Cloaks." + this.name + ".CanBeFound");
	}

	public boolean isPurchasable() {
		return FileManager.getCloaksFile().getBoolean("Cloaks." + this.name + ".Purchasable");
	}

	public static List<CloakType> enabled() {
		return ENABLED;
	}

	public static List<CloakType> values() {
		return VALUES;
	}

	/**
	 * Fills ENABLED from each type's Enabled flag, in declaration order. Called once at start-up.
	 */
	public static void checkEnabled() {
		for (CloakType type : values()) {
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
	public static CloakType valueOf(String name) {
		for (CloakType type : values()) {
			if (type.getName().equalsIgnoreCase(name)) {
				return type;
			}
		}

		return null;
	}
}
