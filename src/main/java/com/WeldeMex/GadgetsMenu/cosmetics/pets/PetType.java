/*
 * Defines a fixed set of pet categories as static constants, each holding a menu icon (material ID
 * and data value), permission nodes and lore. Each constructor reads its display name and lore
 * from the pets configuration file, or writes the defaults there when the keys are absent, then
 * adds the instance to VALUES. Because the constants are built during class initialization,
 * FileManager's pets file must already be available the first time this class is touched.
 * checkEnabled must then run to fill ENABLED, and valueOf finds a category by its name.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.pets;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PetType {
	
	/**
	 * Filled only by checkEnabled, so it stays empty until that runs; it holds a subset of VALUES
	 * in the same declaration order.
	 */
	private static final List<PetType> ENABLED = new ArrayList<>();
	/**
	 * Must be declared above the constants: static initializers run in textual order, and each
	 * constructor calls VALUES.add, which would hit a null list if this line came later.
	 */
	private static final List<PetType> VALUES = new ArrayList<>();
	
	/* DEFAULT PETS *************************************************************/
	
	public static final PetType COW = new PetType("Cow", "&eCow", 334, 0, new String[]{"gadgetsmenu.pets.cow", "gadgetsmenu.pets.babycow", "gadgetsmenu.pets.mushroomcow", "gadgetsmenu.pets.babymushroomcow"}, Arrays.asList("&7Click here to see all pets", "&7in the Cow category!"));
	public static final PetType CHICKEN = new PetType("Chicken", "&eChicken", 344, 0, new String[]{"gadgetsmenu.pets.chicken", "gadgetsmenu.pets.babychicken"}, Arrays.asList("&7Click here to see all pets", "&7in the Chicken category!"));
	public static final PetType WOLF = new PetType("Wolf", "&eWolf", 352, 0, new String[]{"gadgetsmenu.pets.wolf", "gadgetsmenu.pets.babywolf"}, Arrays.asList("&7Click here to see all pets", "&7in the Wolf category!"));
	public static final PetType PIG = new PetType("Pig", "&ePig", 319, 0, new String[]{"gadgetsmenu.pets.pig", "gadgetsmenu.pets.babypig", "gadgetsmenu.pets.pigzombie", "gadgetsmenu.pets.babypigzombie"}, Arrays.asList("&7Click here to see all pets", "&7in the Pig category!"));
	/**
	 * SILVERFISH and ENDERMITE share material ID 383 and differ only in data value, 60 versus 67.
	 */
	public static final PetType SILVERFISH = new PetType("Silverfish", "&eSilverfish", 383, 60, new String[]{"gadgetsmenu.pets.silverfish"}, Arrays.asList("&7Click here to see all pets", "&7in the Silverfish category!"));
	public static final PetType ENDERMITE = new PetType("Endermite", "&eEndermite", 383, 67, new String[]{"gadgetsmenu.pets.endermite"}, Arrays.asList("&7Click here to see all pets", "&7in the Endermite category!"));
	public static final PetType ZOMBIE = new PetType("Zombie", "&eZombie", 397, 2, new String[]{"gadgetsmenu.pets.zombie", "gadgetsmenu.pets.babyzombie", "gadgetsmenu.pets.redlittlehelper", "gadgetsmenu.pets.greenlittlehelper"}, Arrays.asList("&7Click here to see all pets", "&7in the Zombie category!"));
	public static final PetType CAT = new PetType("Cat", "&eCat", 349, 0, new String[]{"gadgetsmenu.pets.blackcat", "gadgetsmenu.pets.babyblackcat", "gadgetsmenu.pets.redcat", "gadgetsmenu.pets.babyredcat", "gadgetsmenu.pets.siamesecat", "gadgetsmenu.pets.babysiamesecat", "gadgetsmenu.pets.wildocelot", "gadgetsmenu.pets.babywildocelot"}, Arrays.asList("&7Click here to see all pets", "&7in the Cat category!"));
	public static final PetType RABBIT = new PetType("Rabbit", "&eRabbit", 391, 0, new String[]{"gadgetsmenu.pets.blackrabbit", "gadgetsmenu.pets.babyblackrabbit", "gadgetsmenu.pets.blackandwhiterabbit", "gadgetsmenu.pets.babyblackandwhiterabbit", "gadgetsmenu.pets.brownrabbit", "gadgetsmenu.pets.babybrownrabbit", "gadgetsmenu.pets.goldrabbit", "gadgetsmenu.pets.babygoldrabbit", "gadgetsmenu.pets.saltandpepperrabbit", "gadgetsmenu.pets.babysaltandpepperrabbit", "gadgetsmenu.pets.whiterabbit", "gadgetsmenu.pets.babywhiterabbit"}, Arrays.asList("&7Click here to see all pets", "&7in the Rabbit category!"));
	public static final PetType SHEEP = new PetType("Sheep", "&eSheep", 35, 0, new String[]{"gadgetsmenu.pets.blacksheep", "gadgetsmenu.pets.babyblacksheep", "gadgetsmenu.pets.bluesheep", "gadgetsmenu.pets.babybluesheep", "gadgetsmenu.pets.brownsheep", "gadgetsmenu.pets.babybrownsheep", "gadgetsmenu.pets.cyansheep", "gadgetsmenu.pets.babycyansheep", "gadgetsmenu.pets.graysheep", "gadgetsmenu.pets.babygraysheep", "gadgetsmenu.pets.greensheep", "gadgetsmenu.pets.babygreensheep", "gadgetsmenu.pets.lightbluesheep", "gadgetsmenu.pets.babylightbluesheep", "gadgetsmenu.pets.limesheep", "gadgetsmenu.pets.babylimesheep", "gadgetsmenu.pets.magentasheep", "gadgetsmenu.pets.babymagentasheep", "gadgetsmenu.pets.orangesheep", "gadgetsmenu.pets.babyorangesheep", "gadgetsmenu.pets.pinksheep", "gadgetsmenu.pets.babypinksheep", "gadgetsmenu.pets.purplesheep", "gadgetsmenu.pets.babypurplesheep", "gadgetsmenu.pets.redsheep", "gadgetsmenu.pets.babyredsheep", "gadgetsmenu.pets.silversheep", "gadgetsmenu.pets.babysilversheep", "gadgetsmenu.pets.whitesheep", "gadgetsmenu.pets.babywhitesheep", "gadgetsmenu.pets.yellowsheep", "gadgetsmenu.pets.babyyellowsheep"}, Arrays.asList("&7Click here to see all pets", "&7in the Sheep category!"));
	public static final PetType HORSE = new PetType("Horse", "&eHorse", 329, 0, new String[]{"gadgetsmenu.pets.blackhorse", "gadgetsmenu.pets.babyblackhorse", "gadgetsmenu.pets.brownhorse", "gadgetsmenu.pets.babybrownhorse", "gadgetsmenu.pets.chestnuthorse", "gadgetsmenu.pets.babychestnuthorse", "gadgetsmenu.pets.creamyhorse", "gadgetsmenu.pets.babycreamyhorse", "gadgetsmenu.pets.darkbrownhorse", "gadgetsmenu.pets.babydarkbrownhorse", "gadgetsmenu.pets.grayhorse", "gadgetsmenu.pets.babygrayhorse", "gadgetsmenu.pets.whitehorse", "gadgetsmenu.pets.babywhitehorse", "gadgetsmenu.pets.donkey", "gadgetsmenu.pets.babydonkey", "gadgetsmenu.pets.mule", "gadgetsmenu.pets.babymule", "gadgetsmenu.pets.skeletonhorse", "gadgetsmenu.pets.babyskeletonhorse", "gadgetsmenu.pets.undeadhorse", "gadgetsmenu.pets.babyundeadhorse"}, Arrays.asList("&7Click here to see all pets", "&7in the Horse category!"));
	public static final PetType VILLAGER = new PetType("Villager", "&eVillager", 388, 0, new String[]{"gadgetsmenu.pets.blacksmithvillager", "gadgetsmenu.pets.babyblacksmithvillager", "gadgetsmenu.pets.butchervillager", "gadgetsmenu.pets.babybutchervillager", "gadgetsmenu.pets.farmervillager", "gadgetsmenu.pets.babyfarmervillager", "gadgetsmenu.pets.librarianvillager", "gadgetsmenu.pets.babylibrarianvillager", "gadgetsmenu.pets.priestvillager", "gadgetsmenu.pets.babypriestvillager", "gadgetsmenu.pets.witch"}, Arrays.asList("&7Click here to see all pets", "&7in the Villager category!"));
	public static final PetType SPIDER = new PetType("Spider", "&eSpider", 287, 0, new String[]{"gadgetsmenu.pets.spider", "gadgetsmenu.pets.cavespider"}, Arrays.asList("&7Click here to see all pets", "&7in the Spider category!"));
	public static final PetType SKELETON = new PetType("Skeleton", "&eSkeleton", 261, 0, new String[]{"gadgetsmenu.pets.skeleton", "gadgetsmenu.pets.witherskeleton"}, Arrays.asList("&7Click here to see all pets", "&7in the Skeleton category!"));
	public static final PetType BLAZE = new PetType("Blaze", "&eBlaze", 369, 0, new String[]{"gadgetsmenu.pets.blaze"}, Arrays.asList("&7Click here to see all pets", "&7in the Blaze category!"));
	public static final PetType CREEPER = new PetType("Creeper", "&eCreeper", 397, 4, new String[]{"gadgetsmenu.pets.creeper", "gadgetsmenu.pets.poweredcreeper"}, Arrays.asList("&7Click here to see all pets", "&7in the Creeper category!"));
	public static final PetType GOLEM = new PetType("Golem", "&eGolem", 38, 0, new String[]{"gadgetsmenu.pets.golem"}, Arrays.asList("&7Click here to see all pets", "&7in the Golem category!"));
	
	/* DEFAULT PETS END *********************************************************/

	private String name, displayName;
	/**
	 * Unlike the display name and lore, these come only from the constructor arguments and are
	 * never read from or written to the configuration.
	 */
	private int materialID, materialData;
	private String[] permission;
	private List<String> lore;
	
	/**
	 * Private, so the constants below are the only instances; each one adds itself to VALUES.
	 */
	private PetType(String name, String displayName, int materialID, int materialData, String[] permission, List<String> lore) {
		this.name = name;
		// The configuration wins over the default. For example, if Pets.Cow.Name is missing,
		// "&eCow" is written and used; if a server owner has changed it, that stored value is used
		// instead.
		if (FileManager.getPetsFile().get("Pets." + this.name + ".Name") == null) {
			this.displayName = displayName;
            FileManager.getPetsFile().set("Pets." + this.name + ".Name", this.displayName);
		} else {
			this.displayName = FileManager.getPetsFile().getString("Pets." + this.name + ".Name");
		}
		this.materialID = materialID;
		this.materialData = materialData;
		this.permission = permission;
		// The enabled flag is only seeded here, not stored in a field; isEnabled reads it from the
		// file on every call.
		if (FileManager.getPetsFile().get("Pets." + this.name + ".Enabled") == null) {
			FileManager.getPetsFile().set("Pets." + this.name + ".Enabled", true);
		}
		if (FileManager.getPetsFile().get("Pets." + this.name + ".Lore") == null) {
            this.lore = lore;
			// A null lore default is written as an empty string, and this.lore stays null for this
			// run.
			if (lore == null) {
				FileManager.getPetsFile().set("Pets." + this.name + ".Lore", "");
			} else {
				FileManager.getPetsFile().set("Pets." + this.name + ".Lore", this.lore);
			}
		} else {
			// Once the key exists, the list is taken from the file, so edits to it replace the
			// coded default lore.
			this.lore = FileManager.getPetsFile().getStringList("Pets." + this.name + ".Lore");
		}
        // Registration happens last, so VALUES only ever holds instances whose fields are fully
        // set.
        VALUES.add(this);
	}
	
	public String getName() {
		return this.name;
	}
	
	public String getDisplayName() {
		// The stored value keeps its raw "&" codes, and formatting is applied on every call.
		// getDisplayNameStripColor works from the same raw value.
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
	
	public String[] getPermission() {
		return this.permission;
	}
	
	public List<String> getLore() {
		return this.lore;
	}
	
	/**
	 * Reads the file live, so the result can differ from membership in ENABLED if the
	 * configuration changes after checkEnabled has run.
	 */
	public boolean isEnabled() {
		return FileManager.getPetsFile().getBoolean("Pets." + this.name + ".Enabled");
	}
	
	/**
	 * Returns the shared list itself, which is empty until checkEnabled has been called.
	 */
	public static List<PetType> enabled() {
		return ENABLED;
	}
	
	public static List<PetType> values() {
		return VALUES;
	}
	
	/**
	 * Appends to ENABLED without clearing it first, so a second call adds every enabled type again
	 * as a duplicate.
	 */
	public static void checkEnabled() {
		for (PetType type : PetType.values()) {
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
	 * Compares names case-insensitively and returns the first match in declaration order, so "cow"
	 * or "COW" both give COW. An unknown name, or null, falls through the loop and returns null,
	 * since equalsIgnoreCase is false for null; callers must check for that.
	 */
	public static PetType valueOf(String name) throws NullPointerException {
        for (PetType p : PetType.values()) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
	}
}
