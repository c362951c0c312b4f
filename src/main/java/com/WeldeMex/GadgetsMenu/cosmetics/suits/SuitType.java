package com.WeldeMex.GadgetsMenu.cosmetics.suits;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.types.Suit;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.types.SuitDisco;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.types.SuitFrog;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.types.SuitGhostly;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.types.SuitSpeedster;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * The registry of suits. A suit's name is the group of its four EquipmentType pieces. Settings
 * are read from the suits file under "Suits.<name>", and built-in defaults are written there when
 * missing.
 */
public class SuitType {

	/**
	 * Declared above the constants, since every constructor adds its instance to VALUES.
	 */
	private static final List<SuitType> ENABLED = new ArrayList<>();
	private static final List<SuitType> VALUES = new ArrayList<>();

	/**
	 * The names are string literals equal to EquipmentType.getGroup(), because Suit compares the
	 * two by reference.
	 */
	public static final SuitType GHOSTLY = new SuitType("Ghostly", "&fGhostly Suit", Arrays.asList("&7Click here to see all pieces", "&7of the Ghostly suit!"), SuitGhostly.class);
	public static final SuitType DISCO = new SuitType("Disco", "&dDisco Suit", Arrays.asList("&7Click here to see all pieces", "&7of the Disco suit!"), SuitDisco.class);
	public static final SuitType SPEEDSTER = new SuitType("Speedster", "&eSpeedster Suit", Arrays.asList("&7Click here to see all pieces", "&7of the Speedster suit!"), SuitSpeedster.class);
	public static final SuitType FROG = new SuitType("Frog", "&aFrog Suit", Arrays.asList("&7Click here to see all pieces", "&7of the Frog suit!"), SuitFrog.class);

	private String name;
	private String displayName;
	private List<String> lore;
	private Class<? extends Suit> suitClass;

	private SuitType(String name, String displayName, List<String> lore, Class<? extends Suit> suitClass) {
		this.name = name;

		if (FileManager.getSuitsFile().get("Suits." + this.name + ".Name") == null) {
			this.displayName = displayName;
			FileManager.getSuitsFile().set("Suits." + this.name + ".Name", this.displayName);
		} else {
			this.displayName = FileManager.getSuitsFile().getString("Suits." + this.name + ".Name");
		}

		if (FileManager.getSuitsFile().get("Suits." + this.name + ".Enabled") == null)
			FileManager.getSuitsFile().set("Suits." + this.name + ".Enabled", true);

		if (FileManager.getSuitsFile().get("Suits." + this.name + ".Lore") == null) {
			this.lore = lore;
			FileManager.getSuitsFile().set("Suits." + this.name + ".Lore", this.lore);
		} else {
			this.lore = FileManager.getSuitsFile().getStringList("Suits." + this.name + ".Lore");
		}

		this.suitClass = suitClass;

		VALUES.add(this);
	}

	public String getName() {
		return this.name;
	}

	public String getDisplayName() {
		return ChatUtil.format(this.displayName);
	}

	/**
	 * Also the title of this suit's equipment menu.
	 */
	public String getDisplayNameStripColor() {
		return ChatUtil.stripColor(this.displayName);
	}

	public List<String> getLore() {
		return this.lore;
	}

	/**
	 * The helmet's head texture: a skin texture hash, or "material-ghostly" / "material-disco".
	 */
	public String getHeadTexture() {
		return EquipmentType.getGroupFromName(this.name).get(0).getHeadTexture();
	}

	/**
	 * The permissions of the suit's four pieces.
	 */
	public List<String> getPermission() {
		List<String> permissions = new ArrayList<>();
		for (EquipmentType type : EquipmentType.getGroupFromName(this.name))
			permissions.add(type.getPermission());
		return permissions;
	}

	/**
	 * Ticks between two runs of the suit's effect: every tick.
	 */
	public long getRepeatDelay() {
		return 1;
	}

	public boolean isEnabled() {
		return FileManager.getSuitsFile().getBoolean("Suits." + this.name + ".Enabled");
	}

	/**
	 * Builds the suit for the player. Its effect only starts when all four worn pieces are
	 * selected from this suit.
	 */
	public void equip(Player player) {
		if (!isEnabled())
			return;

		try {
			this.suitClass.getConstructor(UUID.class).newInstance(player.getUniqueId());
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}

	public static List<SuitType> enabled() {
		return ENABLED;
	}

	public static List<SuitType> values() {
		return VALUES;
	}

	public static void checkEnabled() {
		for (SuitType type : values())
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
	public static SuitType valueOf(String name) {
		for (SuitType type : values())
			if (type.getName().equalsIgnoreCase(name))
				return type;
		return null;
	}
}
