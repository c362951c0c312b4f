// Stand-in for CraftBukkit's world (host): a flat world (grass at y 63) that keeps its blocks and entities
// and writes down what happens in it (spawns, removals, block changes, particles, sounds) for the console's 'world'.
package org.bukkit.craftbukkit.v1_11_R1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_11_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_11_R1.entity.EntityImpl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final UUID uid;
    private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
    private final Map<Long, String[]> signs = new HashMap<Long, String[]>();
    private final List<Entity> entities = new ArrayList<Entity>();
    private final List<String> log = new ArrayList<String>();
    private int logRead;

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
        this.uid = UUID.nameUUIDFromBytes(name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public String getName() { return name; }
    public UUID getUID() { return uid; }
    public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }

    // ---- blocks ----

    private static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    public Material getType(int x, int y, int z) {
        int[] b = blocks.get(key(x, y, z));
        if (b != null) return Material.getMaterial(b[0]);
        return y <= 0 ? Material.BEDROCK : y < 63 ? Material.DIRT : y == 63 ? Material.GRASS : Material.AIR;
    }

    public byte getData(int x, int y, int z) {
        int[] b = blocks.get(key(x, y, z));
        return b == null ? 0 : (byte) b[1];
    }

    public void setType(int x, int y, int z, Material type, byte data) {
        if (getType(x, y, z) == type && getData(x, y, z) == data) return;
        blocks.put(key(x, y, z), new int[] {type.getId(), data});
        if (type != Material.SIGN_POST && type != Material.WALL_SIGN) signs.remove(key(x, y, z));
        log("block " + x + " " + y + " " + z + " -> " + type + (data != 0 ? ":" + data : ""));
    }

    public String[] getSignLines(int x, int y, int z) {
        String[] lines = signs.get(key(x, y, z));
        return lines == null ? new String[] {"", "", "", ""} : lines;
    }

    public void setSignLines(int x, int y, int z, String[] lines) {
        signs.put(key(x, y, z), lines.clone());
        log("sign " + x + " " + y + " " + z + " " + java.util.Arrays.toString(lines));
    }

    public Block getBlockAt(int x, int y, int z) { return new CraftBlock(this, x, y, z); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    // ---- entities ----

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        EntityType type = EntityType.forClass(clazz);
        T entity = EntityImpl.create(clazz, new EntityImpl(server, type, location.clone()));
        addEntity(entity, true);
        return entity;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return spawn(location, type.getEntityClass());
    }

    public Item dropItem(Location location, ItemStack item) {
        EntityImpl impl = new EntityImpl(server, EntityType.DROPPED_ITEM, location.clone());
        impl.props.put("itemStack", item.clone());
        Item entity = EntityImpl.create(Item.class, impl);
        addEntity(entity, true);
        return entity;
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        return dropItem(location, item);
    }

    public void addEntity(Entity entity, boolean announce) {
        entities.add(entity);
        if (announce) {
            ItemStack stack = entity instanceof Item ? ((Item) entity).getItemStack() : null;
            log("spawned " + EntityImpl.describe(entity) + (stack != null ? " (" + stack.getType() + ")" : "") + " at " + EntityImpl.of(entity).location);
        }
    }

    public void removeEntity(Entity entity, boolean announce) {
        if (entities.remove(entity) && announce) log("removed " + EntityImpl.describe(entity));
    }

    public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }

    public List<LivingEntity> getLivingEntities() {
        List<LivingEntity> living = new ArrayList<LivingEntity>();
        for (Entity e : entities) if (e instanceof LivingEntity) living.add((LivingEntity) e);
        return living;
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<Player>();
        for (Entity e : entities) if (e instanceof Player) players.add((Player) e);
        return players;
    }

    public Collection<Entity> getNearbyEntities(Location l, double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>();
        for (Entity e : entities) {
            Location o = EntityImpl.of(e).location;
            if (Math.abs(o.getX() - l.getX()) <= x && Math.abs(o.getY() - l.getY()) <= y && Math.abs(o.getZ() - l.getZ()) <= z) near.add(e);
        }
        return near;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        log("sound " + sound + " at " + location);
    }

    // ---- what happened ----

    public void log(String line) {
        log.add(line);
    }

    /** What happened since the last call. */
    public List<String> readLog() {
        List<String> lines = new ArrayList<String>(log.subList(logRead, log.size()));
        logRead = log.size();
        return lines;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}
