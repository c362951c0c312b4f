/*
 * Defines a fixed registry of pet kinds. Each kind is created once as a public constant, and its
 * constructor merges hard-coded defaults with the pets configuration file. For each setting it
 * either adopts the stored value or writes the default back under the key
 * Pets.<group>.Types.<name>.<setting>. Construction also appends every instance to a shared
 * all-values list and records its group the first time that group appears. After class loading,
 * checkEnabled fills the overall enabled list and the seventeen per-group enabled lists from the
 * Enabled flags; until then those lists are empty, while the Enabled, CanBeFound and Purchasable
 * flags are read from the file on each call.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.pets.types;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.GEntityType;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PetEntityType {

	/**
	 * Every static list is declared above the constants so its initializer runs first. Java runs
	 * static initializers in text order, and a constant built before VALUES or GROUPS existed
	 * would reach a null list in the constructor. Within this class, ENABLED is filled only by
	 * checkEnabled.
	 */
	private static final List<PetEntityType> ENABLED = new ArrayList<>();
	/**
	 * Holds every constructed instance in declaration order; values(), valueOf and checkEnabled
	 * all scan it.
	 */
	private static final List<PetEntityType> VALUES = new ArrayList<>();
	/**
	 * Distinct group names in the order each first appears, so Cow comes first and Golem last.
	 */
	private static final List<String> GROUPS = new ArrayList<>();

	/**
	 * One list for each group literal the constants use, seventeen in all. Each stays empty until
	 * checkEnabled sorts enabled types into it.
	 */
	private static final List<PetEntityType> ENABLED_COW = new ArrayList<>();
	private static final List<PetEntityType> ENABLED_CHICKEN = new ArrayList<>();
	private static final List<PetEntityType> ENABLED_WOLF = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_PIG = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_SILVERFISH = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_ENDERMITE = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_ZOMBIE = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_CAT = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_RABBIT = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_SHEEP = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_HORSE = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_VILLAGER = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_SPIDER = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_SKELETON = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_BLAZE = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_CREEPER = new ArrayList<>();
    private static final List<PetEntityType> ENABLED_GOLEM = new ArrayList<>();

	/**
	 * Arguments run: group, name, default display name with & colour codes, material id, material
	 * data, permission string, default Mystery Dust amount, rarity, lore and entity type. Group
	 * and name together form the config key, so this entry lives under Pets.Cow.Types.Cow. Every
	 * constant here passes null for lore.
	 */
	public static final PetEntityType COW = new PetEntityType("Cow", "Cow", "&aCow", 334, 0, "gadgetsmenu.pets.cow", 10, Rarity.COMMON, null, GEntityType.COW);
	/**
	 * The name contains a space, so its settings sit under Pets.Cow.Types.Baby Cow, and valueOf
	 * must be given "Baby Cow" in any letter case to find it.
	 */
	public static final PetEntityType BABY_COW = new PetEntityType("Cow", "Baby Cow", "&9Cow (Baby)",
			296, 0, "gadgetsmenu.pets.babycow", 30, Rarity.RARE, null, GEntityType.BABY_COW);
	public static final PetEntityType MUSHROOM_COW = new PetEntityType("Cow", "Mushroom Cow", "&5Mushroom Cow",
            40, 0, "gadgetsmenu.pets.mushroomcow", 50, Rarity.EPIC, null, GEntityType.MUSHROOM_COW);
    public static final PetEntityType BABY_MUSHROOM_COW = new PetEntityType("Cow", "Baby Mushroom Cow", "&6Mushroom Cow (Baby)",
            282, 0, "gadgetsmenu.pets.babymushroomcow", 90, Rarity.LEGENDARY, null, GEntityType.BABY_MUSHROOM_COW);


    /**
     * Chicken is its own group, so enabledChicken can hold at most these two types.
     */
    public static final PetEntityType CHICKEN = new PetEntityType("Chicken", "Chicken", "&aChicken", 288, 0, "gadgetsmenu.pets.chicken", 10, Rarity.COMMON, null, GEntityType.CHICKEN);
	public static final PetEntityType BABY_CHICKEN = new PetEntityType("Chicken", "Baby Chicken", "&9Chicken (Baby)",
			295, 0, "gadgetsmenu.pets.babychicken", 30, Rarity.RARE, null, GEntityType.BABY_CHICKEN);


    public static final PetEntityType WOLF = new PetEntityType("Wolf", "Wolf", "&aWolf", 352, 0,
            "gadgetsmenu.pets.wolf", 10, Rarity.COMMON, null, GEntityType.WOLF);
    /**
     * BABY_WOLF passes a nonzero material data value of 15, while WOLF passes 0; both are stored
     * exactly as given.
     */
    public static final PetEntityType BABY_WOLF = new PetEntityType("Wolf", "Baby Wolf", "&9Wolf (Baby)",
            351, 15,
            "gadgetsmenu.pets.babywolf", 30, Rarity.RARE, null, GEntityType.BABY_WOLF);


    public static final PetEntityType PIG = new PetEntityType("Pig", "Pig", "&aPig", 320, 0,
            "gadgetsmenu.pets.pig", 10, Rarity.COMMON, null, GEntityType.PIG);
    public static final PetEntityType BABY_PIG = new PetEntityType("Pig", "Baby Pig", "&9Pig (Baby)",
            391, 0,
            "gadgetsmenu.pets.babypig", 30, Rarity.RARE, null, GEntityType.BABY_PIG);
    /**
     * Pig Zombie and its baby belong to the Pig group, so their keys are under Pets.Pig.Types and
     * checkEnabled puts them in enabledPig.
     */
    public static final PetEntityType PIG_ZOMBIE = new PetEntityType("Pig", "Pig Zombie", "&5Pig Zombie",
            266, 0, "gadgetsmenu.pets.pigzombie", 50, Rarity.EPIC, null, GEntityType.PIG_ZOMBIE);
    public static final PetEntityType BABY_PIG_ZOMBIE = new PetEntityType("Pig", "Baby Pig Zombie", "&6Pig Zombie (Baby)",
            371, 0, "gadgetsmenu.pets.babypigzombie", 85, Rarity.LEGENDARY, null, GEntityType.BABY_PIG_ZOMBIE);


    /**
     * SILVERFISH and ENDERMITE share material id 383 and differ only in material data, 60 versus
     * 67.
     */
    public static final PetEntityType SILVERFISH = new PetEntityType("Silverfish", "Silverfish", "&aSilverfish", 383, 60,
            "gadgetsmenu.pets.silverfish", 12, Rarity.COMMON, null, GEntityType.SILVERFISH);


    /**
     * Endermite is a group of its own, so enabledEndermite holds at most this one type.
     */
    public static final PetEntityType ENDERMITE = new PetEntityType("Endermite", "Endermite", "&6Endermite", 383, 67,
            "gadgetsmenu.pets.endermite", 55, Rarity.LEGENDARY, null, GEntityType.ENDERMITE);


    /**
     * The Zombie group has four members: this entry, the baby, and the two helpers below.
     */
    public static final PetEntityType ZOMBIE = new PetEntityType("Zombie", "Zombie", "&aZombie", 367, 0,
            "gadgetsmenu.pets.zombie", 12, Rarity.COMMON, null, GEntityType.ZOMBIE);
    public static final PetEntityType BABY_ZOMBIE = new PetEntityType("Zombie", "Baby Zombie", "&9Zombie (Baby)", 392, 0,
            "gadgetsmenu.pets.babyzombie", 50, Rarity.RARE, null, GEntityType.BABY_ZOMBIE);
    /**
     * The red and green helpers share material id 298 with data 0. They differ in name,
     * permission, default dust (50 vs 30) and entity type.
     */
    public static final PetEntityType RED_LITTLE_HELPER = new PetEntityType("Zombie", "Red Little Helper", "&5Red Little Helper",
            298, 0, "gadgetsmenu.pets.redlittlehelper", 50, Rarity.EPIC, null, GEntityType.RED_LITTLE_HELPER);
    public static final PetEntityType GREEN_LITTLE_HELPER = new PetEntityType("Zombie", "Green Little Helper", "&5Green Little Helper",
            298, 0, "gadgetsmenu.pets.greenlittlehelper", 30, Rarity.EPIC, null, GEntityType.GREEN_LITTLE_HELPER);


    /**
     * All eight Cat-group entries pass material 349 with data 0, so only their name, permission,
     * dust, rarity and entity type set them apart.
     */
    public static final PetEntityType BLACK_CAT = new PetEntityType("Cat", "Black Cat", "&aCat: Black", 349, 0,
            "gadgetsmenu.pets.blackcat", 12, Rarity.COMMON, null, GEntityType.BLACK_CAT);
    public static final PetEntityType BABY_BLACK_CAT = new PetEntityType("Cat", "Baby Black Cat", "&9Cat: Black (Baby)", 349,
            0, "gadgetsmenu.pets.babyblackcat", 30, Rarity.RARE, null, GEntityType.BABY_BLACK_CAT);
    public static final PetEntityType RED_CAT = new PetEntityType("Cat", "Red Cat", "&aCat: Red", 349, 0,
            "gadgetsmenu.pets.redcat", 12, Rarity.COMMON, null, GEntityType.RED_CAT);
    public static final PetEntityType BABY_RED_CAT = new PetEntityType("Cat", "Baby Red Cat", "&9Cat: Red (Baby)", 349,
            0, "gadgetsmenu.pets.babyredcat", 30, Rarity.RARE, null, GEntityType.BABY_RED_CAT);
    public static final PetEntityType SIAMESE_CAT = new PetEntityType("Cat", "Siamese Cat", "&aCat: Siamese", 349, 0,
            "gadgetsmenu.pets.siamesecat", 12, Rarity.COMMON, null, GEntityType.SIAMESE_CAT);
    public static final PetEntityType BABY_SIAMESE_CAT = new PetEntityType("Cat", "Baby Siamese Cat", "&9Cat: Siamese (Baby)",
            349, 0, "gadgetsmenu.pets.babysiamesecat", 30, Rarity.RARE, null, GEntityType.BABY_SIAMESE_CAT);
    /**
     * Wild Ocelot and its baby are in the Cat group, so they appear under Pets.Cat.Types and in
     * enabledCat.
     */
    public static final PetEntityType WILD_OCELOT = new PetEntityType("Cat", "Wild Ocelot", "&9Wild Ocelot",
            349, 0, "gadgetsmenu.pets.wildocelot", 15, Rarity.RARE, null, GEntityType.WILD_OCELOT);
    public static final PetEntityType BABY_WILD_OCELOT = new PetEntityType("Cat", "Baby Wild Ocelot", "&5Wild Ocelot (Baby)",
            349, 0, "gadgetsmenu.pets.babywildocelot", 35, Rarity.EPIC, null, GEntityType.BABY_WILD_OCELOT);


    /**
     * Every rabbit entry passes material 391 with data 0. BABY_PIG and BABY_DONKEY pass the same
     * pair.
     */
    public static final PetEntityType BLACK_RABBIT = new PetEntityType("Rabbit", "Black Rabbit", "&9Rabbit: Black", 391, 0,
            "gadgetsmenu.pets.blackrabbit", 22, Rarity.RARE, null, GEntityType.BLACK_RABBIT);
    public static final PetEntityType BABY_BLACK_RABBIT = new PetEntityType("Rabbit", "Baby Black Rabbit", "&5Rabbit: Black (Baby)",
            391, 0, "gadgetsmenu.pets.babyblackrabbit", 28, Rarity.EPIC, null, GEntityType.BABY_BLACK_RABBIT);
    public static final PetEntityType BLACK_AND_WHITE_RABBIT = new PetEntityType("Rabbit", "Black & White Rabbit", "&5Rabbit: Black & White",
            391, 0, "gadgetsmenu.pets.blackandwhiterabbit", 45, Rarity.EPIC, null, GEntityType.BLACK_AND_WHITE_RABBIT);
    public static final PetEntityType BABY_BLACK_AND_WHITE_RABBIT = new PetEntityType("Rabbit", "Baby Black & White Rabbit", "&6Rabbit: Black & White (Baby)",
            391, 0, "gadgetsmenu.pets.babyblackandwhiterabbit", 51, Rarity.LEGENDARY, null, GEntityType.BABY_BLACK_AND_WHITE_RABBIT);
    public static final PetEntityType BROWN_RABBIT = new PetEntityType("Rabbit", "Brown Rabbit", "&9Rabbit: Brown", 391, 0,
            "gadgetsmenu.pets.brownrabbit", 22, Rarity.RARE, null, GEntityType.BROWN_RABBIT);
    public static final PetEntityType BABY_BROWN_RABBIT = new PetEntityType("Rabbit", "Baby Brown Rabbit", "&5Rabbit: Brown (Baby)",
            391, 0, "gadgetsmenu.pets.babybrownrabbit", 28, Rarity.EPIC, null, GEntityType.BABY_BROWN_RABBIT);
    public static final PetEntityType GOLD_RABBIT = new PetEntityType("Rabbit", "Gold Rabbit", "&5Rabbit: Gold", 391, 0,
            "gadgetsmenu.pets.goldrabbit", 45, Rarity.EPIC, null, GEntityType.GOLD_RABBIT);
    public static final PetEntityType BABY_GOLD_RABBIT = new PetEntityType("Rabbit", "Baby Gold Rabbit", "&6Rabbit: Gold (Baby)",
            391, 0, "gadgetsmenu.pets.babygoldrabbit", 51, Rarity.LEGENDARY, null, GEntityType.BABY_GOLD_RABBIT);
    public static final PetEntityType SALT_AND_PEPPER_RABBIT = new PetEntityType("Rabbit", "Salt & Pepper Rabbit", "&5Rabbit: Salt & Pepper",
            391, 0, "gadgetsmenu.pets.saltandpepperrabbit", 45, Rarity.EPIC, null, GEntityType.SALT_AND_PEPPER_RABBIT);
    public static final PetEntityType BABY_SALT_AND_PEPPER_RABBIT = new PetEntityType("Rabbit", "Baby Salt & Pepper Rabbit", "&6Rabbit: Salt & Pepper (Baby)",
            391, 0, "gadgetsmenu.pets.babysaltandpepperrabbit", 51, Rarity.LEGENDARY, null, GEntityType.BABY_SALT_AND_PEPPER_RABBIT);
    public static final PetEntityType WHITE_RABBIT = new PetEntityType("Rabbit", "White Rabbit", "&9Rabbit: White", 391, 0,
            "gadgetsmenu.pets.whiterabbit", 22, Rarity.RARE, null, GEntityType.WHITE_RABBIT);
    public static final PetEntityType BABY_WHITE_RABBIT = new PetEntityType("Rabbit", "Baby White Rabbit", "&5Rabbit: White (Baby)",
            391, 0, "gadgetsmenu.pets.babywhiterabbit", 28, Rarity.EPIC, null, GEntityType.BABY_WHITE_RABBIT);


    /**
     * Adult sheep pass material 159 and babies pass 35. Each adult and baby of the same colour
     * share one data value; for example, BLACK_SHEEP and BABY_BLACK_SHEEP both pass 15.
     */
    public static final PetEntityType BLACK_SHEEP = new PetEntityType("Sheep", "Black Sheep", "&5Sheep: Black", 159, 15,
            "gadgetsmenu.pets.blacksheep", 40, Rarity.EPIC, null, GEntityType.BLACK_SHEEP);
    public static final PetEntityType BABY_BLACK_SHEEP = new PetEntityType("Sheep", "Baby Black Sheep", "&6Sheep: Black (Baby)",
            35, 15, "gadgetsmenu.pets.babyblacksheep", 75, Rarity.LEGENDARY, null, GEntityType.BABY_BLACK_SHEEP);
    public static final PetEntityType BLUE_SHEEP = new PetEntityType("Sheep", "Blue Sheep", "&9Sheep: Blue", 159, 11,
            "gadgetsmenu.pets.bluesheep", 20, Rarity.RARE, null, GEntityType.BLUE_SHEEP);
    public static final PetEntityType BABY_BLUE_SHEEP = new PetEntityType("Sheep", "Baby Blue Sheep", "&5Sheep: Blue (Baby)",
            35, 11, "gadgetsmenu.pets.babybluesheep", 55, Rarity.EPIC, null, GEntityType.BABY_BLUE_SHEEP);
    public static final PetEntityType BROWN_SHEEP = new PetEntityType("Sheep", "Brown Sheep", "&aSheep: Brown", 159, 12,
            "gadgetsmenu.pets.brownsheep", 12, Rarity.COMMON, null, GEntityType.BROWN_SHEEP);
    public static final PetEntityType BABY_BROWN_SHEEP = new PetEntityType("Sheep", "Baby Brown Sheep", "&9Sheep: Brown (Baby)",
            35, 12, "gadgetsmenu.pets.babybrownsheep", 30, Rarity.RARE, null, GEntityType.BABY_BROWN_SHEEP);
    public static final PetEntityType CYAN_SHEEP = new PetEntityType("Sheep", "Cyan Sheep", "&9Sheep: Cyan", 159, 9,
            "gadgetsmenu.pets.cyansheep", 20, Rarity.RARE, null, GEntityType.CYAN_SHEEP);
    public static final PetEntityType BABY_CYAN_SHEEP = new PetEntityType("Sheep", "Baby Cyan Sheep", "&5Sheep: Cyan (Baby)",
            35, 9, "gadgetsmenu.pets.babycyansheep", 55, Rarity.EPIC, null, GEntityType.BABY_CYAN_SHEEP);
    public static final PetEntityType GRAY_SHEEP = new PetEntityType("Sheep", "Gray Sheep", "&aSheep: Gray", 159, 7,
            "gadgetsmenu.pets.graysheep", 12, Rarity.COMMON, null, GEntityType.GRAY_SHEEP);
    public static final PetEntityType BABY_GRAY_SHEEP = new PetEntityType("Sheep", "Baby Gray Sheep", "&9Sheep: Gray (Baby)",
            35, 7, "gadgetsmenu.pets.babygraysheep", 30, Rarity.RARE, null, GEntityType.BABY_GRAY_SHEEP);
    public static final PetEntityType GREEN_SHEEP = new PetEntityType("Sheep", "Green Sheep", "&9Sheep: Green", 159, 13,
            "gadgetsmenu.pets.greensheep", 20, Rarity.RARE, null, GEntityType.GREEN_SHEEP);
    public static final PetEntityType BABY_GREEN_SHEEP = new PetEntityType("Sheep", "Baby Green Sheep", "&5Sheep: Green (Baby)",
            35, 13, "gadgetsmenu.pets.babygreensheep", 55, Rarity.EPIC, null, GEntityType.BABY_GREEN_SHEEP);
    public static final PetEntityType LIGHT_BLUE_SHEEP = new PetEntityType("Sheep", "Light Blue Sheep", "&9Sheep: Light Blue", 159, 3,
            "gadgetsmenu.pets.lightbluesheep", 20, Rarity.RARE, null, GEntityType.LIGHT_BLUE_SHEEP);
    public static final PetEntityType BABY_LIGHT_BLUE_SHEEP = new PetEntityType("Sheep", "Baby Light Blue Sheep", "&5Sheep: Light Blue (Baby)",
            35, 3, "gadgetsmenu.pets.babylightbluesheep", 55, Rarity.EPIC, null, GEntityType.BABY_LIGHT_BLUE_SHEEP);
    public static final PetEntityType LIME_SHEEP = new PetEntityType("Sheep", "Lime Sheep", "&9Sheep: Lime", 159, 5,
            "gadgetsmenu.pets.limesheep", 20, Rarity.RARE, null, GEntityType.LIME_SHEEP);
    public static final PetEntityType BABY_LIME_SHEEP = new PetEntityType("Sheep", "Baby Lime Sheep", "&5Sheep: Lime (Baby)",
            35, 5, "gadgetsmenu.pets.babylimesheep", 55, Rarity.EPIC, null, GEntityType.BABY_LIME_SHEEP);
    public static final PetEntityType MAGENTA_SHEEP = new PetEntityType("Sheep", "Magenta Sheep", "&9Sheep: Magenta", 159, 2,
            "gadgetsmenu.pets.magentasheep", 20, Rarity.RARE, null, GEntityType.MAGENTA_SHEEP);
    public static final PetEntityType BABY_MAGENTA_SHEEP = new PetEntityType("Sheep", "Baby Magenta Sheep", "&5Sheep: Magenta (Baby)",
            35, 2, "gadgetsmenu.pets.babymagentasheep", 55, Rarity.EPIC, null, GEntityType.BABY_MAGENTA_SHEEP);
    public static final PetEntityType ORANGE_SHEEP = new PetEntityType("Sheep", "Orange Sheep", "&9Sheep: Orange", 159, 1,
            "gadgetsmenu.pets.orangesheep", 20, Rarity.RARE, null, GEntityType.ORANGE_SHEEP);
    public static final PetEntityType BABY_ORANGE_SHEEP = new PetEntityType("Sheep", "Baby Orange Sheep", "&5Sheep: Orange (Baby)",
            35, 1, "gadgetsmenu.pets.babyorangesheep", 55, Rarity.EPIC, null, GEntityType.BABY_ORANGE_SHEEP);
    public static final PetEntityType PINK_SHEEP = new PetEntityType("Sheep", "Pink Sheep", "&5Sheep: Pink", 159, 6,
            "gadgetsmenu.pets.pinksheep", 55, Rarity.EPIC, null, GEntityType.PINK_SHEEP);
    public static final PetEntityType BABY_PINK_SHEEP = new PetEntityType("Sheep", "Baby Pink Sheep", "&6Sheep: Pink (Baby)",
            35, 6, "gadgetsmenu.pets.babypinksheep", 75, Rarity.LEGENDARY, null, GEntityType.BABY_PINK_SHEEP);
    public static final PetEntityType PURPLE_SHEEP = new PetEntityType("Sheep", "Purple Sheep", "&9Sheep: Purple", 159, 10,
            "gadgetsmenu.pets.purplesheep", 55, Rarity.RARE, null, GEntityType.PURPLE_SHEEP);
    public static final PetEntityType BABY_PURPLE_SHEEP = new PetEntityType("Sheep", "Baby Purple Sheep", "&5Sheep: Purple (Baby)",
            35, 10, "gadgetsmenu.pets.babypurplesheep", 75, Rarity.EPIC, null, GEntityType.BABY_PURPLE_SHEEP);
    public static final PetEntityType RED_SHEEP = new PetEntityType("Sheep", "Red Sheep", "&9Sheep: Red", 159, 14,
            "gadgetsmenu.pets.redsheep", 20, Rarity.RARE, null, GEntityType.RED_SHEEP);
    public static final PetEntityType BABY_RED_SHEEP = new PetEntityType("Sheep", "Baby Red Sheep", "&5Sheep: Red (Baby)",
            35, 14, "gadgetsmenu.pets.babyredsheep", 55, Rarity.EPIC, null, GEntityType.BABY_RED_SHEEP);
    public static final PetEntityType SILVER_SHEEP = new PetEntityType("Sheep", "Silver Sheep", "&aSheep: Silver", 159, 8,
            "gadgetsmenu.pets.silversheep", 12, Rarity.COMMON, null, GEntityType.SILVER_SHEEP);
    public static final PetEntityType BABY_SILVER_SHEEP = new PetEntityType("Sheep", "Baby Silver Sheep", "&9Sheep: Silver (Baby)",
            35, 8, "gadgetsmenu.pets.babysilversheep", 30, Rarity.RARE, null, GEntityType.BABY_SILVER_SHEEP);
    public static final PetEntityType WHITE_SHEEP = new PetEntityType("Sheep", "White Sheep", "&aSheep: White", 159, 0,
            "gadgetsmenu.pets.whitesheep", 12, Rarity.COMMON, null, GEntityType.WHITE_SHEEP);
    public static final PetEntityType BABY_WHITE_SHEEP = new PetEntityType("Sheep", "Baby White Sheep", "&9Sheep: White (Baby)",
            35, 0, "gadgetsmenu.pets.babywhitesheep", 30, Rarity.RARE, null, GEntityType.BABY_WHITE_SHEEP);
    public static final PetEntityType YELLOW_SHEEP = new PetEntityType("Sheep", "Yellow Sheep", "&9Sheep: Yellow", 159, 4,
            "gadgetsmenu.pets.yellowsheep", 20, Rarity.RARE, null, GEntityType.YELLOW_SHEEP);
    public static final PetEntityType BABY_YELLOW_SHEEP = new PetEntityType("Sheep", "Baby Yellow Sheep", "&5Sheep: Yellow (Baby)",
            35, 4, "gadgetsmenu.pets.babyyellowsheep", 55, Rarity.EPIC, null, GEntityType.BABY_YELLOW_SHEEP);


    /**
     * Horse-group entries have varied material pairs; for example, BLACK_HORSE passes 263 with
     * data 0 and BABY_BLACK_HORSE passes 263 with data 1.
     */
    public static final PetEntityType BLACK_HORSE = new PetEntityType("Horse", "Black Horse", "&5Horse: Black", 263, 0,
            "gadgetsmenu.pets.blackhorse", 42, Rarity.EPIC, null, GEntityType.BLACK_HORSE);
    public static final PetEntityType BABY_BLACK_HORSE = new PetEntityType("Horse", "Baby Black Horse", "&6Horse: Black (Baby)",
            263, 1, "gadgetsmenu.pets.babyblackhorse", 60, Rarity.LEGENDARY, null, GEntityType.BABY_BLACK_HORSE);
    public static final PetEntityType BROWN_HORSE = new PetEntityType("Horse", "Brown Horse", "&aHorse: Brown", 336, 0,
            "gadgetsmenu.pets.brownhorse", 15, Rarity.COMMON, null, GEntityType.BROWN_HORSE);
    public static final PetEntityType BABY_BROWN_HORSE = new PetEntityType("Horse", "Baby Brown Horse", "&9Horse: Brown (Baby)",
            351, 3, "gadgetsmenu.pets.babybrownhorse", 30, Rarity.RARE, null, GEntityType.BABY_BROWN_HORSE);
    public static final PetEntityType CHESTNUT_HORSE = new PetEntityType("Horse", "Chestnut Horse", "&9Horse: Chestnut", 362, 0,
            "gadgetsmenu.pets.chestnuthorse", 25, Rarity.RARE, null, GEntityType.CHESTNUT_HORSE);
    public static final PetEntityType BABY_CHESTNUT_HORSE = new PetEntityType("Horse", "Baby Chestnut Horse", "&5Horse: Chestnut (Baby)",
            361, 0, "gadgetsmenu.pets.babychestnuthorse", 55, Rarity.EPIC, null, GEntityType.BABY_CHESTNUT_HORSE);
    public static final PetEntityType CREAMY_HORSE = new PetEntityType("Horse", "Creamy Horse", "&9Horse: Creamy", 335, 0,
            "gadgetsmenu.pets.creamyhorse", 25, Rarity.RARE, null, GEntityType.CREAMY_HORSE);
    public static final PetEntityType BABY_CREAMY_HORSE = new PetEntityType("Horse", "Baby Creamy Horse", "&5Horse: Creamy (Baby)",
            353, 0, "gadgetsmenu.pets.babycreamyhorse", 55, Rarity.EPIC, null, GEntityType.BABY_CREAMY_HORSE);
    public static final PetEntityType DARK_BROWN_HORSE = new PetEntityType("Horse", "Dark Brown Horse", "&9Horse: Dark Brown", 162, 1,
            "gadgetsmenu.pets.darkbrownhorse", 25, Rarity.RARE, null, GEntityType.DARK_BROWN_HORSE);
    public static final PetEntityType BABY_DARK_BROWN_HORSE = new PetEntityType("Horse", "Baby Dark Brown Horse", "&5Horse: Dark Brown (Baby)",
            5, 5, "gadgetsmenu.pets.babydarkbrownhorse", 55, Rarity.EPIC, null, GEntityType.BABY_DARK_BROWN_HORSE);
    public static final PetEntityType GRAY_HORSE = new PetEntityType("Horse", "Gray Horse", "&9Horse: Gray", 260, 0,
            "gadgetsmenu.pets.grayhorse", 25, Rarity.RARE, null, GEntityType.GRAY_HORSE);
    public static final PetEntityType BABY_GRAY_HORSE = new PetEntityType("Horse", "Baby Gray Horse", "&5Horse: Gray (Baby)",
            351, 8, "gadgetsmenu.pets.babygrayhorse", 55, Rarity.EPIC, null, GEntityType.BABY_GRAY_HORSE);
    public static final PetEntityType WHITE_HORSE = new PetEntityType("Horse", "White Horse", "&5Horse: White", 155, 0,
            "gadgetsmenu.pets.whitehorse", 42, Rarity.EPIC, null, GEntityType.WHITE_HORSE);
    public static final PetEntityType BABY_WHITE_HORSE = new PetEntityType("Horse", "Baby White Horse", "&6Horse: White (Baby)",
            1, 3, "gadgetsmenu.pets.babywhitehorse", 60, Rarity.LEGENDARY, null, GEntityType.BABY_WHITE_HORSE);


    /**
     * Donkey, mule, skeleton horse and undead horse are all in the Horse group, so their keys are
     * under Pets.Horse.Types and they land in enabledHorse.
     */
    public static final PetEntityType DONKEY = new PetEntityType("Horse", "Donkey", "&9Donkey", 334, 0,
            "gadgetsmenu.pets.donkey", 27, Rarity.RARE, null, GEntityType.DONKEY);
    public static final PetEntityType BABY_DONKEY = new PetEntityType("Horse", "Baby Donkey", "&5Donkey (Baby)",
            391, 0, "gadgetsmenu.pets.babydonkey", 40, Rarity.EPIC, null, GEntityType.BABY_DONKEY);
    public static final PetEntityType MULE = new PetEntityType("Horse", "Mule", "&9Mule",424, 0,
            "gadgetsmenu.pets.mule", 22, Rarity.RARE, null, GEntityType.MULE);
    public static final PetEntityType BABY_MULE = new PetEntityType("Horse", "Baby Mule", "&5Mule (Baby)",
            423, 0, "gadgetsmenu.pets.babymule", 35, Rarity.EPIC, null, GEntityType.BABY_MULE);
    public static final PetEntityType SKELETON_HORSE = new PetEntityType("Horse", "Skeleton Horse", "&6Skeleton Horse",
            352, 0, "gadgetsmenu.pets.skeletonhorse", 65, Rarity.LEGENDARY, null, GEntityType.SKELETON_HORSE);
    public static final PetEntityType BABY_SKELETON_HORSE = new PetEntityType("Horse", "Baby Skeleton Horse", "&6Skeleton Horse (Baby)",
            351, 15, "gadgetsmenu.pets.babyskeletonhorse", 85, Rarity.LEGENDARY, null, GEntityType.BABY_SKELETON_HORSE);
    public static final PetEntityType UNDEAD_HORSE = new PetEntityType("Horse", "Undead Horse", "&5Undead Horse",
            6, 5, "gadgetsmenu.pets.undeadhorse", 63, Rarity.EPIC, null, GEntityType.UNDEAD_HORSE);
    public static final PetEntityType BABY_UNDEAD_HORSE = new PetEntityType("Horse", "Baby Undead Horse", "&6Undead Horse (Baby)",
            32, 0, "gadgetsmenu.pets.babyundeadhorse", 85, Rarity.LEGENDARY, null, GEntityType.BABY_UNDEAD_HORSE);


    /**
     * The Villager group holds five professions, each with a baby, plus WITCH: eleven entries in
     * all.
     */
    public static final PetEntityType BLACKSMITH_VILLAGER = new PetEntityType("Villager", "Blacksmith Villager", "&9Villager: Blacksmith",
            15, 0, "gadgetsmenu.pets.blacksmithvillager", 22, Rarity.RARE, null, GEntityType.BLACKSMITH_VILLAGER);
    public static final PetEntityType BABY_BLACKSMITH_VILLAGER = new PetEntityType("Villager", "Baby Blacksmith Villager", "&5Villager: Blacksmith (Baby)",
            265, 0, "gadgetsmenu.pets.babyblacksmithvillager", 55, Rarity.EPIC, null, GEntityType.BABY_BLACKSMITH_VILLAGER);
    public static final PetEntityType BUTCHER_VILLAGER = new PetEntityType("Villager", "Butcher Villager", "&9Villager: Butcher",
            258, 0, "gadgetsmenu.pets.butchervillager", 22, Rarity.RARE, null, GEntityType.BUTCHER_VILLAGER);
    public static final PetEntityType BABY_BUTCHER_VILLAGER = new PetEntityType("Villager", "Baby Butcher Villager", "&5Villager: Butcher (Baby)",
            271, 0, "gadgetsmenu.pets.babybutchervillager", 55, Rarity.EPIC, null, GEntityType.BABY_BUTCHER_VILLAGER);
    public static final PetEntityType FARMER_VILLAGER = new PetEntityType("Villager", "Farmer Villager", "&9Villager: Farmer",
            292, 0, "gadgetsmenu.pets.farmervillager", 22, Rarity.RARE, null, GEntityType.FARMER_VILLAGER);
    public static final PetEntityType BABY_FARMER_VILLAGER = new PetEntityType("Villager", "Baby Farmer Villager", "&5Villager: Farmer (Baby)",
            290, 0, "gadgetsmenu.pets.babyfarmervillager", 55, Rarity.EPIC, null, GEntityType.BABY_FARMER_VILLAGER);
    public static final PetEntityType LIBRARIAN_VILLAGER = new PetEntityType("Villager", "Librarian Villager", "&9Villager: Librarian",
            47, 0, "gadgetsmenu.pets.librarianvillager", 22, Rarity.RARE, null, GEntityType.LIBRARIAN_VILLAGER);
    public static final PetEntityType BABY_LIBRARIAN_VILLAGER = new PetEntityType("Villager", "Baby Librarian Villager", "&5Villager: Librarian (Baby)",
            340, 0, "gadgetsmenu.pets.babylibrarianvillager", 55, Rarity.EPIC, null, GEntityType.BABY_LIBRARIAN_VILLAGER);
    public static final PetEntityType PRIEST_VILLAGER = new PetEntityType("Villager", "Priest Villager", "&9Villager: Priest",
            386, 0, "gadgetsmenu.pets.priestvillager", 22, Rarity.RARE, null, GEntityType.PRIEST_VILLAGER);
    public static final PetEntityType BABY_PRIEST_VILLAGER = new PetEntityType("Villager", "Baby Priest Villager", "&5Villager: Priest (Baby)",
            395, 0, "gadgetsmenu.pets.babypriestvillager", 55, Rarity.EPIC, null, GEntityType.BABY_PRIEST_VILLAGER);
    /**
     * WITCH belongs to the Villager group, so its settings are read from
     * Pets.Villager.Types.Witch.
     */
    public static final PetEntityType WITCH = new PetEntityType("Villager", "Witch", "&5Witch",
            373, 8196, "gadgetsmenu.pets.witch", 45, Rarity.EPIC, null, GEntityType.WITCH);


    /**
     * CAVE_SPIDER shares the Spider group, so enabledSpider can hold both entries.
     */
    public static final PetEntityType SPIDER = new PetEntityType("Spider", "Spider", "&5Spider",
            375, 0, "gadgetsmenu.pets.spider", 42, Rarity.EPIC, null, GEntityType.SPIDER);
    public static final PetEntityType CAVE_SPIDER = new PetEntityType("Spider", "Cave Spider", "&9Cave Spider",
            287, 0, "gadgetsmenu.pets.cavespider", 27, Rarity.RARE, null, GEntityType.CAVE_SPIDER);


    /**
     * WITHER_SKELETON shares the Skeleton group with SKELETON.
     */
    public static final PetEntityType SKELETON = new PetEntityType("Skeleton", "Skeleton", "&5Skeleton",
            261, 0, "gadgetsmenu.pets.skeleton", 50, Rarity.EPIC, null, GEntityType.SKELETON);
    public static final PetEntityType WITHER_SKELETON = new PetEntityType("Skeleton", "Wither Skeleton", "&6Wither Skeleton",
            272, 0, "gadgetsmenu.pets.witherskeleton", 70, Rarity.LEGENDARY, null, GEntityType.WITHER_SKELETON);


    /**
     * Blaze is a single-member group.
     */
    public static final PetEntityType BLAZE = new PetEntityType("Blaze", "Blaze", "&6Blaze",
            369, 0, "gadgetsmenu.pets.blaze", 55, Rarity.LEGENDARY, null, GEntityType.BLAZE);


    /**
     * POWERED_CREEPER shares the Creeper group.
     */
    public static final PetEntityType CREEPER = new PetEntityType("Creeper", "Creeper", "&5Creeper",
            289, 0, "gadgetsmenu.pets.creeper", 52, Rarity.EPIC, null, GEntityType.CREEPER);
    public static final PetEntityType POWERED_CREEPER = new PetEntityType("Creeper", "Powered Creeper", "&6Powered Creeper",
            46, 0, "gadgetsmenu.pets.poweredcreeper", 75, Rarity.LEGENDARY, null, GEntityType.POWERED_CREEPER);


    /**
     * GOLEM has the largest default Mystery Dust, 200. The next highest default is 90, for
     * BABY_MUSHROOM_COW.
     */
    public static final PetEntityType GOLEM = new PetEntityType("Golem", "Golem", "&6Golem",
            42, 0, "gadgetsmenu.pets.golem", 200, Rarity.LEGENDARY, null, GEntityType.GOLEM);

	/**
	 * First key segment. checkEnabled also uses it to choose a per-group list, comparing it there
	 * by reference.
	 */
	private String group;
	/**
	 * Second key segment. toString returns it and valueOf matches against it.
	 */
	private String name;
	/**
	 * Kept raw with its & codes, either the default or the configured Name; the getters format or
	 * strip it when called.
	 */
	private String displayName;
	/**
	 * Material id and data are kept exactly as passed and are never read from or written to the
	 * file.
	 */
	private int materialID;
	private int materialData;
	private String permission;
	/**
	 * The configured amount, possibly carried over from an older Credits key during construction.
	 */
	private int mysteryDust;
	/**
	 * Taken from the Rarity key when that key is present.
	 */
	private Rarity rarity;
	/**
	 * Holds either the configured lore or a generated three-line default.
	 */
	private List<String> lore;
	/**
	 * During construction the Move-Speed setting is pushed into this object, so the GEntityType
	 * carries the configured speed.
	 */
	private GEntityType entityType;

	/**
	 * Runs during class initialization for every constant, so FileManager.getPetsFile() must
	 * already return the pets file the first time PetEntityType is touched. Each setting follows a
	 * read-or-seed rule: if the key is absent, the default is kept and written with set; otherwise
	 * the stored value wins. For example, with group "Sheep" and name "Blue Sheep", every key
	 * begins Pets.Sheep.Types.Blue Sheep.
	 */
	private PetEntityType(String group, String name, String displayName, int materialID, int materialData, String permission, int mysteryDust, Rarity rarity, List<String> lore, GEntityType entityType) {
		// Group and name are assigned first because every key built below is made from them.
		this.group = group;
		this.name = name;

		// Assigned before the Move-Speed step, which calls getEntityType() on this field.
		this.entityType = entityType;

		// A missing Name seeds the default text. A present Name replaces the default and is kept
		// raw, with any & codes unformatted.
		if (FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".Name") == null) {
			this.displayName = displayName;

			FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".Name", this.displayName);
		} else {
			this.displayName = FileManager.getPetsFile().getString("Pets." + this.group + ".Types." + this.name + ".Name");
		}

		// Material id, material data and permission are not configurable; they always come from
		// the arguments.
		this.materialID = materialID;
		this.materialData = materialData;
		this.permission = permission;

		// Carries over an older Credits key. Its value becomes the default for Mystery Dust, and
		// setting Credits to null removes that key, so the step does not run again while the
		// in-memory file keeps the change.
		if (FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".Credits") != null) {
			FileManager.getPetsFile().addDefault("Pets." + this.group + ".Types." + this.name + ".Mystery Dust", FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".Credits"));
			FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".Credits", null);
		}

		// For example, with nothing stored at Pets.Golem.Types.Golem.Mystery Dust, mysteryDust
		// stays 200 and 200 is written. With 150 stored there, getInt yields 150.
		if (FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".Mystery Dust") == null) {
			this.mysteryDust = mysteryDust;

			FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".Mystery Dust", this.mysteryDust);
		} else {
			this.mysteryDust = FileManager.getPetsFile().getInt("Pets." + this.group + ".Types." + this.name + ".Mystery Dust");
		}

		// The default is written as rarity.getName(), and a stored string is turned back into a
		// Rarity by Rarity.getName, so the two must round-trip.
		if (FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".Rarity") == null) {
			this.rarity = rarity;

			FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".Rarity", this.rarity.getName());
		} else {
			this.rarity = Rarity.getName(FileManager.getPetsFile().getString("Pets." + this.group + ".Types." + this.name + ".Rarity"));
		}

		// Enabled, CanBeFound and Purchasable are only seeded to true here and are not cached in
		// fields; isEnabled, canBeFound and isPurchasable read them back on each call.
		if (FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".Enabled") == null) {
			FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".Enabled", true);
		}

		if (FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".CanBeFound") == null) {
			FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".CanBeFound", true);
		}

		if (FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".Purchasable") == null) {
			FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".Purchasable", true);
		}

		// With no Move-Speed key, the entity type's current speed is written to the file as the
		// default. With a key present, the stored getDouble value is pushed into the GEntityType.
		if (FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".Move-Speed") == null) {
			this.getEntityType().setMoveSpeed(this.getEntityType().getMoveSpeed());

			FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".Move-Speed", this.getEntityType().getMoveSpeed());
		} else {
			this.getEntityType().setMoveSpeed(FileManager.getPetsFile().getDouble("Pets." + this.group + ".Types." + this.name + ".Move-Speed"));
		}

		// The default lore is a Type line built from getDisplayNameStripColor(), a blank line and
		// a click hint. This step runs after displayName is resolved, so the Type line reflects a
		// configured Name. In this branch the list comes from Arrays.asList, which is fixed-size,
		// so callers of getLore cannot add to it or remove from it.
		if (FileManager.getPetsFile().get("Pets." + this.group + ".Types." + this.name + ".Lore") == null) {
			this.lore = Arrays.asList("&7Type: &9" + this.getDisplayNameStripColor(), "", "&7Click to summon this pet.");

			if (lore == null) {
				FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".Lore", Arrays.asList("&7Type: &9" + this.getDisplayNameStripColor(), "", "&7Click to summon this pet."));
			} else {
				FileManager.getPetsFile().set("Pets." + this.group + ".Types." + this.name + ".Lore", this.lore);
			}
		} else {
			this.lore = FileManager.getPetsFile().getStringList("Pets." + this.group + ".Types." + this.name + ".Lore");
		}

		// Registration comes after all config steps, so VALUES only holds fully initialized
		// instances, in declaration order.
		PetEntityType.VALUES.add(this);

		// contains compares with equals, so each group enters GROUPS once, however many types
		// share it.
		if (!PetEntityType.GROUPS.contains(this.group)) {
			PetEntityType.GROUPS.add(this.group);
		}
	}

	public String getGroup() {
		return this.group;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Runs the raw name through ChatUtil.format on every call instead of caching the result.
	 */
	public String getDisplayName() {
		return ChatUtil.format(this.displayName);
	}

	/**
	 * Used by the constructor to build the default lore's Type line.
	 */
	public String getDisplayNameStripColor() {
		return ChatUtil.stripColor(this.displayName);
	}

	/**
	 * Fixed at construction from the constant's arguments.
	 */
	public int getMaterialID() {
		return this.materialID;
	}

	public int getMaterialData() {
		return this.materialData;
	}

	public String getPermission() {
		return this.permission;
	}

	/**
	 * Fixed at construction. Later edits to the file do not change this value.
	 */
	public int getMysteryDust() { return this.mysteryDust; }

	public Rarity getRarity() {
		return this.rarity;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<String> getLore() {
		return this.lore;
	}

	/**
	 * Returns the shared GEntityType passed in, whose move speed the constructor may have set.
	 */
	public GEntityType getEntityType() {
		return this.entityType;
	}

	/**
	 * Reads the file live, so a changed Enabled value shows here at once but is not reflected in
	 * the lists checkEnabled has already built.
	 */
	public boolean isEnabled() {
		return FileManager.getPetsFile().getBoolean("Pets." + this.group + ".Types." + this.name + ".Enabled");
	}

	/**
	 * Read live from the CanBeFound key, which the constructor seeds to true.
	 */
	public boolean canBeFound() { return FileManager.getPetsFile().getBoolean("Pets." + this.group + ".Types." + this.name + ".CanBeFound"); }

	/**
	 * Read live from the Purchasable key, which the constructor seeds to true.
	 */
	public boolean isPurchasable() {
		return FileManager.getPetsFile().getBoolean("Pets." + this.group + ".Types." + this.name + ".Purchasable");
	}

	/**
	 * Empty until checkEnabled runs. The live list is returned, so any caller's edits change it
	 * for every other user.
	 */
	public static List<PetEntityType> enabled() { return PetEntityType.ENABLED; }

	/**
	 * Returns the live registry list, not a copy. Modifying it also changes what valueOf and
	 * checkEnabled see.
	 */
	public static List<PetEntityType> values() { return PetEntityType.VALUES; }

	/**
	 * Seventeen group names, in first-appearance order.
	 */
	public static List<String> groups() {
		return PetEntityType.GROUPS;
	}

	/**
	 * Each enabled-group accessor returns its group's live list, which checkEnabled fills; before
	 * that call the list is empty.
	 */
	public static List<PetEntityType> enabledCow() {
		return PetEntityType.ENABLED_COW;
	}

    public static List<PetEntityType> enabledChicken() {
        return PetEntityType.ENABLED_CHICKEN;
    }

    public static List<PetEntityType> enabledWolf() {
        return PetEntityType.ENABLED_WOLF;
    }

    public static List<PetEntityType> enabledPig() {
        return PetEntityType.ENABLED_PIG;
    }

    public static List<PetEntityType> enabledSilverfish() {
        return PetEntityType.ENABLED_SILVERFISH;
    }

    public static List<PetEntityType> enabledEndermite() {
        return PetEntityType.ENABLED_ENDERMITE;
    }

    public static List<PetEntityType> enabledZombie() {
        return PetEntityType.ENABLED_ZOMBIE;
    }

    public static List<PetEntityType> enabledCat() {
        return PetEntityType.ENABLED_CAT;
    }

    public static List<PetEntityType> enabledRabbit() {
        return PetEntityType.ENABLED_RABBIT;
    }

    public static List<PetEntityType> enabledSheep() {
        return PetEntityType.ENABLED_SHEEP;
    }

    public static List<PetEntityType> enabledHorse() { return PetEntityType.ENABLED_HORSE; }

    public static List<PetEntityType> enabledVillager() { return PetEntityType.ENABLED_VILLAGER; }

    public static List<PetEntityType> enabledSpider() { return PetEntityType.ENABLED_SPIDER; }

    public static List<PetEntityType> enabledSkeleton() { return PetEntityType.ENABLED_SKELETON; }

    public static List<PetEntityType> enabledBlaze() { return PetEntityType.ENABLED_BLAZE; }

    public static List<PetEntityType> enabledCreeper() { return PetEntityType.ENABLED_CREEPER; }

    public static List<PetEntityType> enabledGolem() { return PetEntityType.ENABLED_GOLEM; }

	/**
	 * Sorts every registered type into ENABLED and, by group, into the matching per-group list,
	 * keeping registry order. Nothing clears the lists first, so a second call appends each
	 * enabled type again; the method is meant to run once, after the pets file is ready. A later
	 * change to an Enabled value is not reflected in these lists.
	 */
	public static void checkEnabled() {
		// Each enabled type lands in ENABLED and in at most one group list, because the group
		// literals are all different. isEnabled re-reads the file at each check.
		for (PetEntityType type : values()) {
			if (type.isEnabled()) {
				PetEntityType.ENABLED.add(type);
			}

			// Groups are compared with ==, by reference. This matches because each group value
			// came from a string literal, and Java interns equal literals, so every "Cow" literal
			// is the same object. A group string built at runtime would match none of these
			// branches.
			if (type.getGroup() == "Cow") {
				if (type.isEnabled()) {
					PetEntityType.ENABLED_COW.add(type);
				}
			}

            if (type.getGroup() == "Chicken") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_CHICKEN.add(type);
                }
            }

            if (type.getGroup() == "Wolf") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_WOLF.add(type);
                }
            }

            if (type.getGroup() == "Pig") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_PIG.add(type);
                }
            }

            if (type.getGroup() == "Silverfish") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_SILVERFISH.add(type);
                }
            }

            if (type.getGroup() == "Endermite") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_ENDERMITE.add(type);
                }
            }

            if (type.getGroup() == "Zombie") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_ZOMBIE.add(type);
                }
            }

            if (type.getGroup() == "Cat") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_CAT.add(type);
                }
            }

            if (type.getGroup() == "Rabbit") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_RABBIT.add(type);
                }
            }

            if (type.getGroup() == "Sheep") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_SHEEP.add(type);
                }
            }

            if (type.getGroup() == "Horse") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_HORSE.add(type);
                }
            }

            if (type.getGroup() == "Villager") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_VILLAGER.add(type);
                }
            }

            if (type.getGroup() == "Spider") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_SPIDER.add(type);
                }
            }

            if (type.getGroup() == "Skeleton") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_SKELETON.add(type);
                }
            }

            if (type.getGroup() == "Blaze") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_BLAZE.add(type);
                }
            }

            if (type.getGroup() == "Creeper") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_CREEPER.add(type);
                }
            }

            // Golem is the last of the seventeen groups. A type whose group matched none of them
            // would only reach ENABLED.
            if (type.getGroup() == "Golem") {
                if (type.isEnabled()) {
                    PetEntityType.ENABLED_GOLEM.add(type);
                }
            }
		}
	}

	/**
	 * Returns the plain name, for example "Baby Cow", rather than the display name.
	 */
	@Override
	public String toString() {
		return this.name;
	}

	/**
	 * Scans VALUES in order and returns the first case-insensitive match on name, so "baby cow"
	 * finds BABY_COW; spaces must match exactly. No match returns null, and so does a null
	 * argument, because equalsIgnoreCase(null) is false.
	 */
	public static PetEntityType valueOf(String name) throws NullPointerException {
		for (PetEntityType type : values()) {
			if (type.getName().equalsIgnoreCase(name)) {
				return type;
			}
		}

		return null;
	}
}
