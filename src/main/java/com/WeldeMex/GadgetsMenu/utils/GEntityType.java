/*
 * Lists the pet mobs as constants of three settings each. The constructor derives a fourth
 * setting, the move speed, from the entity type alone, so every constant of one type starts with
 * the same speed. The variant is stored as a plain Object, so a reader must check its class before
 * using it; a null variant means there is none. Move speed is the only mutable field. Because each
 * enum constant exists once, setMoveSpeed changes it for every user of that constant until it is
 * set again.
 */
package com.WeldeMex.GadgetsMenu.utils;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Rabbit;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;

/**
 * The mob behind each pet, one constant per PetEntityType: its Bukkit entity type, whether it is
 * a baby, its variant and its move speed. The variant is a DyeColor (sheep), an Ocelot.Type, a
 * Rabbit.Type, a Horse.Color or Horse.Variant, a Villager.Profession, a Skeleton.SkeletonType,
 * true for a powered creeper, or the leather Color a little helper wears; null for none.
 */
public enum GEntityType {

	/**
	 * Most constants come as an adult and a BABY_ pair that share the entity type and variant and
	 * differ only in the baby flag.
	 */
	COW(EntityType.COW, false, null),
	BABY_COW(EntityType.COW, true, null),
	MUSHROOM_COW(EntityType.MUSHROOM_COW, false, null),
	BABY_MUSHROOM_COW(EntityType.MUSHROOM_COW, true, null),
	CHICKEN(EntityType.CHICKEN, false, null),
	BABY_CHICKEN(EntityType.CHICKEN, true, null),
	WOLF(EntityType.WOLF, false, null),
	BABY_WOLF(EntityType.WOLF, true, null),
	PIG(EntityType.PIG, false, null),
	BABY_PIG(EntityType.PIG, true, null),
	PIG_ZOMBIE(EntityType.PIG_ZOMBIE, false, null),
	BABY_PIG_ZOMBIE(EntityType.PIG_ZOMBIE, true, null),
	SILVERFISH(EntityType.SILVERFISH, false, null),
	ENDERMITE(EntityType.ENDERMITE, false, null),
	ZOMBIE(EntityType.ZOMBIE, false, null),
	BABY_ZOMBIE(EntityType.ZOMBIE, true, null),
	/**
	 * The little helpers are baby zombies whose variant is a leather armour Color rather than a
	 * mob variant; the green one uses Color.LIME.
	 */
	RED_LITTLE_HELPER(EntityType.ZOMBIE, true, Color.RED),
	GREEN_LITTLE_HELPER(EntityType.ZOMBIE, true, Color.LIME),
	/**
	 * Cat skins and the wild ocelot all use the OCELOT entity type and are told apart only by
	 * their Ocelot.Type variant.
	 */
	BLACK_CAT(EntityType.OCELOT, false, Ocelot.Type.BLACK_CAT),
	BABY_BLACK_CAT(EntityType.OCELOT, true, Ocelot.Type.BLACK_CAT),
	RED_CAT(EntityType.OCELOT, false, Ocelot.Type.RED_CAT),
	BABY_RED_CAT(EntityType.OCELOT, true, Ocelot.Type.RED_CAT),
	SIAMESE_CAT(EntityType.OCELOT, false, Ocelot.Type.SIAMESE_CAT),
	BABY_SIAMESE_CAT(EntityType.OCELOT, true, Ocelot.Type.SIAMESE_CAT),
	WILD_OCELOT(EntityType.OCELOT, false, Ocelot.Type.WILD_OCELOT),
	BABY_WILD_OCELOT(EntityType.OCELOT, true, Ocelot.Type.WILD_OCELOT),
	/**
	 * Rabbit coats are Rabbit.Type values on the same RABBIT entity type.
	 */
	BLACK_RABBIT(EntityType.RABBIT, false, Rabbit.Type.BLACK),
	BABY_BLACK_RABBIT(EntityType.RABBIT, true, Rabbit.Type.BLACK),
	BLACK_AND_WHITE_RABBIT(EntityType.RABBIT, false, Rabbit.Type.BLACK_AND_WHITE),
	BABY_BLACK_AND_WHITE_RABBIT(EntityType.RABBIT, true, Rabbit.Type.BLACK_AND_WHITE),
	BROWN_RABBIT(EntityType.RABBIT, false, Rabbit.Type.BROWN),
	BABY_BROWN_RABBIT(EntityType.RABBIT, true, Rabbit.Type.BROWN),
	GOLD_RABBIT(EntityType.RABBIT, false, Rabbit.Type.GOLD),
	BABY_GOLD_RABBIT(EntityType.RABBIT, true, Rabbit.Type.GOLD),
	SALT_AND_PEPPER_RABBIT(EntityType.RABBIT, false, Rabbit.Type.SALT_AND_PEPPER),
	BABY_SALT_AND_PEPPER_RABBIT(EntityType.RABBIT, true, Rabbit.Type.SALT_AND_PEPPER),
	WHITE_RABBIT(EntityType.RABBIT, false, Rabbit.Type.WHITE),
	BABY_WHITE_RABBIT(EntityType.RABBIT, true, Rabbit.Type.WHITE),
	/**
	 * Sheep carry their wool colour as a DyeColor variant.
	 */
	BLACK_SHEEP(EntityType.SHEEP, false, DyeColor.BLACK),
	BABY_BLACK_SHEEP(EntityType.SHEEP, true, DyeColor.BLACK),
	BLUE_SHEEP(EntityType.SHEEP, false, DyeColor.BLUE),
	BABY_BLUE_SHEEP(EntityType.SHEEP, true, DyeColor.BLUE),
	BROWN_SHEEP(EntityType.SHEEP, false, DyeColor.BROWN),
	BABY_BROWN_SHEEP(EntityType.SHEEP, true, DyeColor.BROWN),
	CYAN_SHEEP(EntityType.SHEEP, false, DyeColor.CYAN),
	BABY_CYAN_SHEEP(EntityType.SHEEP, true, DyeColor.CYAN),
	GRAY_SHEEP(EntityType.SHEEP, false, DyeColor.GRAY),
	BABY_GRAY_SHEEP(EntityType.SHEEP, true, DyeColor.GRAY),
	GREEN_SHEEP(EntityType.SHEEP, false, DyeColor.GREEN),
	BABY_GREEN_SHEEP(EntityType.SHEEP, true, DyeColor.GREEN),
	LIGHT_BLUE_SHEEP(EntityType.SHEEP, false, DyeColor.LIGHT_BLUE),
	BABY_LIGHT_BLUE_SHEEP(EntityType.SHEEP, true, DyeColor.LIGHT_BLUE),
	LIME_SHEEP(EntityType.SHEEP, false, DyeColor.LIME),
	BABY_LIME_SHEEP(EntityType.SHEEP, true, DyeColor.LIME),
	MAGENTA_SHEEP(EntityType.SHEEP, false, DyeColor.MAGENTA),
	BABY_MAGENTA_SHEEP(EntityType.SHEEP, true, DyeColor.MAGENTA),
	ORANGE_SHEEP(EntityType.SHEEP, false, DyeColor.ORANGE),
	BABY_ORANGE_SHEEP(EntityType.SHEEP, true, DyeColor.ORANGE),
	PINK_SHEEP(EntityType.SHEEP, false, DyeColor.PINK),
	BABY_PINK_SHEEP(EntityType.SHEEP, true, DyeColor.PINK),
	PURPLE_SHEEP(EntityType.SHEEP, false, DyeColor.PURPLE),
	BABY_PURPLE_SHEEP(EntityType.SHEEP, true, DyeColor.PURPLE),
	RED_SHEEP(EntityType.SHEEP, false, DyeColor.RED),
	BABY_RED_SHEEP(EntityType.SHEEP, true, DyeColor.RED),
	SILVER_SHEEP(EntityType.SHEEP, false, DyeColor.SILVER),
	BABY_SILVER_SHEEP(EntityType.SHEEP, true, DyeColor.SILVER),
	WHITE_SHEEP(EntityType.SHEEP, false, DyeColor.WHITE),
	BABY_WHITE_SHEEP(EntityType.SHEEP, true, DyeColor.WHITE),
	YELLOW_SHEEP(EntityType.SHEEP, false, DyeColor.YELLOW),
	BABY_YELLOW_SHEEP(EntityType.SHEEP, true, DyeColor.YELLOW),
	/**
	 * Plain horses carry a Horse.Color for their coat.
	 */
	BLACK_HORSE(EntityType.HORSE, false, Horse.Color.BLACK),
	BABY_BLACK_HORSE(EntityType.HORSE, true, Horse.Color.BLACK),
	BROWN_HORSE(EntityType.HORSE, false, Horse.Color.BROWN),
	BABY_BROWN_HORSE(EntityType.HORSE, true, Horse.Color.BROWN),
	CHESTNUT_HORSE(EntityType.HORSE, false, Horse.Color.CHESTNUT),
	BABY_CHESTNUT_HORSE(EntityType.HORSE, true, Horse.Color.CHESTNUT),
	CREAMY_HORSE(EntityType.HORSE, false, Horse.Color.CREAMY),
	BABY_CREAMY_HORSE(EntityType.HORSE, true, Horse.Color.CREAMY),
	DARK_BROWN_HORSE(EntityType.HORSE, false, Horse.Color.DARK_BROWN),
	BABY_DARK_BROWN_HORSE(EntityType.HORSE, true, Horse.Color.DARK_BROWN),
	GRAY_HORSE(EntityType.HORSE, false, Horse.Color.GRAY),
	BABY_GRAY_HORSE(EntityType.HORSE, true, Horse.Color.GRAY),
	WHITE_HORSE(EntityType.HORSE, false, Horse.Color.WHITE),
	BABY_WHITE_HORSE(EntityType.HORSE, true, Horse.Color.WHITE),
	/**
	 * Donkeys, mules, skeleton horses and undead horses keep EntityType.HORSE and carry a
	 * Horse.Variant instead. Code reading a horse's variant must therefore tell Horse.Color from
	 * Horse.Variant by its class.
	 */
	DONKEY(EntityType.HORSE, false, Horse.Variant.DONKEY),
	BABY_DONKEY(EntityType.HORSE, true, Horse.Variant.DONKEY),
	MULE(EntityType.HORSE, false, Horse.Variant.MULE),
	BABY_MULE(EntityType.HORSE, true, Horse.Variant.MULE),
	SKELETON_HORSE(EntityType.HORSE, false, Horse.Variant.SKELETON_HORSE),
	BABY_SKELETON_HORSE(EntityType.HORSE, true, Horse.Variant.SKELETON_HORSE),
	UNDEAD_HORSE(EntityType.HORSE, false, Horse.Variant.UNDEAD_HORSE),
	BABY_UNDEAD_HORSE(EntityType.HORSE, true, Horse.Variant.UNDEAD_HORSE),
	/**
	 * Villager variants are Villager.Profession values.
	 */
	BLACKSMITH_VILLAGER(EntityType.VILLAGER, false, Villager.Profession.BLACKSMITH),
	BABY_BLACKSMITH_VILLAGER(EntityType.VILLAGER, true, Villager.Profession.BLACKSMITH),
	BUTCHER_VILLAGER(EntityType.VILLAGER, false, Villager.Profession.BUTCHER),
	BABY_BUTCHER_VILLAGER(EntityType.VILLAGER, true, Villager.Profession.BUTCHER),
	FARMER_VILLAGER(EntityType.VILLAGER, false, Villager.Profession.FARMER),
	BABY_FARMER_VILLAGER(EntityType.VILLAGER, true, Villager.Profession.FARMER),
	LIBRARIAN_VILLAGER(EntityType.VILLAGER, false, Villager.Profession.LIBRARIAN),
	BABY_LIBRARIAN_VILLAGER(EntityType.VILLAGER, true, Villager.Profession.LIBRARIAN),
	PRIEST_VILLAGER(EntityType.VILLAGER, false, Villager.Profession.PRIEST),
	BABY_PRIEST_VILLAGER(EntityType.VILLAGER, true, Villager.Profession.PRIEST),
	/**
	 * None of the constants from here to the end has a baby form.
	 */
	WITCH(EntityType.WITCH, false, null),
	SPIDER(EntityType.SPIDER, false, null),
	CAVE_SPIDER(EntityType.CAVE_SPIDER, false, null),
	SKELETON(EntityType.SKELETON, false, null),
	/**
	 * The wither skeleton is EntityType.SKELETON with a Skeleton.SkeletonType variant, not a
	 * separate entity type.
	 */
	WITHER_SKELETON(EntityType.SKELETON, false, Skeleton.SkeletonType.WITHER),
	BLAZE(EntityType.BLAZE, false, null),
	CREEPER(EntityType.CREEPER, false, null),
	/**
	 * The literal true is boxed to a Boolean, making this the only constant whose variant is a
	 * Boolean.
	 */
	POWERED_CREEPER(EntityType.CREEPER, false, true),
	GOLEM(EntityType.IRON_GOLEM, false, null);

	private EntityType entityType;
	private boolean baby;
	/**
	 * Typed as Object so that one field can hold an enum value, a Color or a Boolean.
	 */
	private Object variant;
	private double moveSpeed;

	/**
	 * The default move speed is the one PetSpeedManager gives: villagers 0.5, horses 1.25,
	 * everything else 1.05. PetEntityType overwrites it with the pets file's Move-Speed.
	 */
	GEntityType(EntityType entityType, boolean baby, Object variant) {
		this.entityType = entityType;
		this.baby = baby;
		this.variant = variant;
		// BABY_DONKEY gets 1.25 because its entity type is HORSE. Neither the baby flag nor the
		// variant affects the choice.
		this.moveSpeed = entityType == EntityType.VILLAGER ? 0.5 : entityType == EntityType.HORSE ? 1.25 : 1.05;
	}

	public EntityType getEntityType() {
		return this.entityType;
	}

	public boolean isBaby() {
		return this.baby;
	}

	public Object getVariant() {
		return this.variant;
	}

	public double getMoveSpeed() {
		return this.moveSpeed;
	}

	/**
	 * No range check is made. The value replaces the derived default on every later getMoveSpeed
	 * call for this constant.
	 */
	public void setMoveSpeed(double moveSpeed) {
		this.moveSpeed = moveSpeed;
	}
}
