// Stand-in for the Bukkit API of the Minecraft server (host): the 1.11 entity types with their ids.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each type with its name, interface and id; the static block maps named types by name and
 * ids above zero by id, so types with -1 never come back from fromId.
 */
public enum EntityType {
    /**
     * Many types carry a shared interface such as LivingEntity, Entity or Ageable instead of their
     * own, so getEntityClass gives a different class from Bukkit for them.
     */
    DROPPED_ITEM("item", Item.class, 1), EXPERIENCE_ORB("xp_orb", Entity.class, 2), AREA_EFFECT_CLOUD("area_effect_cloud", Entity.class, 3),
    ELDER_GUARDIAN("elder_guardian", LivingEntity.class, 4), WITHER_SKELETON("wither_skeleton", LivingEntity.class, 5),
    STRAY("stray", LivingEntity.class, 6), EGG("egg", Entity.class, 7), LEASH_HITCH("leash_knot", Entity.class, 8),
    PAINTING("painting", Entity.class, 9), ARROW("arrow", Arrow.class, 10), SNOWBALL("snowball", Snowball.class, 11),
    FIREBALL("fireball", Fireball.class, 12), SMALL_FIREBALL("small_fireball", Entity.class, 13), ENDER_PEARL("ender_pearl", Entity.class, 14),
    ENDER_SIGNAL("eye_of_ender_signal", Entity.class, 15), SPLASH_POTION("potion", ThrownPotion.class, 16),
    THROWN_EXP_BOTTLE("xp_bottle", Entity.class, 17), ITEM_FRAME("item_frame", ItemFrame.class, 18), WITHER_SKULL("wither_skull", Entity.class, 19),
    PRIMED_TNT("tnt", TNTPrimed.class, 20), FALLING_BLOCK("falling_block", FallingBlock.class, 21), FIREWORK("fireworks_rocket", Firework.class, 22),
    HUSK("husk", LivingEntity.class, 23), SPECTRAL_ARROW("spectral_arrow", Entity.class, 24), SHULKER_BULLET("shulker_bullet", Entity.class, 25),
    DRAGON_FIREBALL("dragon_fireball", Entity.class, 26), ZOMBIE_VILLAGER("zombie_villager", LivingEntity.class, 27),
    SKELETON_HORSE("skeleton_horse", LivingEntity.class, 28), ZOMBIE_HORSE("zombie_horse", LivingEntity.class, 29),
    ARMOR_STAND("armor_stand", ArmorStand.class, 30), DONKEY("donkey", LivingEntity.class, 31), MULE("mule", LivingEntity.class, 32),
    EVOKER_FANGS("evocation_fangs", Entity.class, 33), EVOKER("evocation_illager", LivingEntity.class, 34), VEX("vex", LivingEntity.class, 35),
    VINDICATOR("vindication_illager", LivingEntity.class, 36), MINECART_COMMAND("commandblock_minecart", Entity.class, 40),
    BOAT("boat", Entity.class, 41), MINECART("minecart", Entity.class, 42), MINECART_CHEST("chest_minecart", Entity.class, 43),
    MINECART_FURNACE("furnace_minecart", Entity.class, 44), MINECART_TNT("tnt_minecart", Entity.class, 45),
    MINECART_HOPPER("hopper_minecart", Entity.class, 46), MINECART_MOB_SPAWNER("spawner_minecart", Entity.class, 47),
    CREEPER("creeper", Creeper.class, 50), SKELETON("skeleton", Skeleton.class, 51), SPIDER("spider", LivingEntity.class, 52),
    GIANT("giant", LivingEntity.class, 53), ZOMBIE("zombie", Zombie.class, 54), SLIME("slime", LivingEntity.class, 55),
    GHAST("ghast", LivingEntity.class, 56), PIG_ZOMBIE("zombie_pigman", Zombie.class, 57), ENDERMAN("enderman", LivingEntity.class, 58),
    CAVE_SPIDER("cave_spider", LivingEntity.class, 59), SILVERFISH("silverfish", LivingEntity.class, 60), BLAZE("blaze", LivingEntity.class, 61),
    MAGMA_CUBE("magma_cube", LivingEntity.class, 62), ENDER_DRAGON("ender_dragon", LivingEntity.class, 63), WITHER("wither", LivingEntity.class, 64),
    BAT("bat", Bat.class, 65), WITCH("witch", LivingEntity.class, 66), ENDERMITE("endermite", LivingEntity.class, 67),
    GUARDIAN("guardian", LivingEntity.class, 68), SHULKER("shulker", LivingEntity.class, 69), PIG("pig", Ageable.class, 90),
    SHEEP("sheep", Sheep.class, 91), COW("cow", Ageable.class, 92), CHICKEN("chicken", Chicken.class, 93),
    SQUID("squid", LivingEntity.class, 94), WOLF("wolf", Wolf.class, 95), MUSHROOM_COW("mooshroom", Ageable.class, 96),
    SNOWMAN("snowman", LivingEntity.class, 97), OCELOT("ocelot", Ocelot.class, 98), IRON_GOLEM("villager_golem", LivingEntity.class, 99),
    HORSE("horse", Horse.class, 100), RABBIT("rabbit", Rabbit.class, 101), POLAR_BEAR("polar_bear", LivingEntity.class, 102),
    LLAMA("llama", LivingEntity.class, 103), LLAMA_SPIT("llama_spit", Entity.class, 104), VILLAGER("villager", Villager.class, 120),
    ENDER_CRYSTAL("ender_crystal", Entity.class, 200), LINGERING_POTION(null, Entity.class, -1), FISHING_HOOK(null, Entity.class, -1),
    LIGHTNING(null, Entity.class, -1), WEATHER(null, Entity.class, -1), PLAYER(null, Player.class, -1), COMPLEX_PART(null, Entity.class, -1),
    TIPPED_ARROW(null, Entity.class, -1), UNKNOWN(null, null, -1);

    private static final Map<String, EntityType> BY_NAME = new HashMap<String, EntityType>();
    private static final Map<Short, EntityType> BY_ID = new HashMap<Short, EntityType>();
    private final String name;
    private final Class<? extends Entity> clazz;
    private final short typeId;

    static {
        for (EntityType type : values()) {
            if (type.name != null) BY_NAME.put(type.name, type);
            if (type.typeId > 0) BY_ID.put(type.typeId, type);
        }
    }

    EntityType(String name, Class<? extends Entity> clazz, int typeId) {
        this.name = name;
        this.clazz = clazz;
        this.typeId = (short) typeId;
    }

    @Deprecated
    public String getName() { return name; }
    public Class<? extends Entity> getEntityClass() { return clazz; }

    @Deprecated
    public static EntityType fromId(int id) {
        return id > Short.MAX_VALUE ? null : BY_ID.get((short) id);
    }

    /** The type whose Bukkit interface is exactly the given one (stand-in helper for World.spawn). */
    public static EntityType forClass(Class<?> clazz) {
        // The first exact match wins: LivingEntity gives ELDER_GUARDIAN, Ageable gives PIG and
        // Zombie gives ZOMBIE; any other class gives UNKNOWN.
        for (EntityType type : values()) if (type.clazz == clazz) return type;
        return UNKNOWN;
    }
}
