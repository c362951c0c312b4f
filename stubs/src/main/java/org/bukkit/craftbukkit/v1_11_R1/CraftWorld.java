// Stand-in for CraftBukkit's world (host): a flat world (grass at y 63) that keeps its blocks and entities
// and writes down what happens in it (spawns, removals, block changes, particles, sounds) for the console's 'world'.
package org.bukkit.craftbukkit.v1_11_R1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.v1_11_R1.WorldServer;

import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_11_R1.block.CraftBlock;
import org.bukkit.craftbukkit.v1_11_R1.entity.EntityImpl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public class CraftWorld implements World {
    private final CraftServer server;
    private final String name;
    private final UUID uid;
    private final Map<Long, int[]> blocks = new HashMap<Long, int[]>();
    private final Map<Long, String[]> signs = new HashMap<Long, String[]>();
    private final Map<Long, Map<String, List<MetadataValue>>> blockMetadata = new HashMap<Long, Map<String, List<MetadataValue>>>();
    private final List<Entity> entities = new ArrayList<Entity>();
    private final List<Object> log = new ArrayList<Object>();
    private final WorldServer handle = new WorldServer(this);
    private int logRead;

    public CraftWorld(CraftServer server, String name) {
        this.server = server;
        this.name = name;
        this.uid = UUID.nameUUIDFromBytes(name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public String getName() { return name; }
    /**
     * Always (0.5, 64, 0.5) in this stub, unlike Bukkit, which gives the spawn point stored for
     * the world, and that point can be changed.
     */
    public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
    public WorldServer getHandle() { return handle; }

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

    /** The metadata set on a block (it stays while the block changes, as the server's does). */
    public Map<String, List<MetadataValue>> getBlockMetadata(int x, int y, int z) {
        Map<String, List<MetadataValue>> m = blockMetadata.get(key(x, y, z));
        if (m == null) blockMetadata.put(key(x, y, z), m = new HashMap<String, List<MetadataValue>>());
        return m;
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

    /** The first empty block above the highest non-empty one of a column. */
    public Block getHighestBlockAt(int x, int z) {
        for (int y = 255; y >= 0; y--) if (getType(x, y, z) != Material.AIR) return getBlockAt(x, y + 1, z);
        return getBlockAt(x, 0, z);
    }

    // ---- entities ----

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        EntityType type = EntityType.forClass(clazz);
        return spawn(location, type, clazz, null);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        return spawn(location, type, type.getEntityClass(), null);
    }

    /** Makes an entity of a type seen through the given interface; props are set before it is announced. */
    public <T extends Entity> T spawn(Location location, EntityType type, Class<T> kind, Map<String, Object> props) {
        EntityImpl impl = new EntityImpl(server, type, location.clone());
        if (type == EntityType.PRIMED_TNT) impl.props.put("fuseTicks", 80);
        if (type == EntityType.SHEEP) impl.props.put("color", DyeColor.WHITE);
        if (props != null) impl.props.putAll(props);
        T entity = EntityImpl.create(kind, impl);
        if (entity instanceof LivingEntity) {
            CreatureSpawnEvent event = new CreatureSpawnEvent((LivingEntity) entity, CreatureSpawnEvent.SpawnReason.CUSTOM);
            server.getPluginManager().callEvent(event);
            if (event.isCancelled()) {
                impl.dead = true;
                log("spawn of " + EntityImpl.describe(entity) + " cancelled");
                return entity;
            }
        }
        addEntity(entity, true);
        return entity;
    }

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("material", material);
        props.put("data", data);
        return spawn(location, EntityType.FALLING_BLOCK, FallingBlock.class, props);
    }

    public Item dropItem(Location location, ItemStack item) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("itemStack", item.clone());
        props.put("pickupDelay", 10);
        return spawn(location, EntityType.DROPPED_ITEM, Item.class, props);
    }

    public Item dropItemNaturally(Location location, ItemStack item) {
        // Drops at exactly the given spot, the same as dropItem; CraftBukkit's dropItemNaturally
        // shifts the spawn point by a small random offset.
        return dropItem(location, item);
    }

    public void addEntity(final Entity entity, boolean announce) {
        entities.add(entity);
        if (announce) {
            Object what = entity instanceof Item ? ((Item) entity).getItemStack().getType() : entity instanceof FallingBlock ? ((FallingBlock) entity).getMaterial() : null;
            final String rest = (what != null ? " (" + what + ")" : "") + " at " + EntityImpl.of(entity).location;
            // written when read, so the name the plug-in gives right after spawning shows
            log.add(new Object() {
                @Override
                public String toString() {
                    return "spawned " + EntityImpl.describe(entity) + rest;
                }
            });
        }
    }

    public void removeEntity(Entity entity, boolean announce) {
        if (entities.remove(entity) && announce) log("removed " + EntityImpl.describe(entity));
    }

    public List<Entity> getEntities() { return new ArrayList<Entity>(entities); }

    public Collection<Entity> getNearbyEntities(Location l, double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>();
        for (Entity e : entities) {
            Location o = EntityImpl.of(e).location;
            // Compares entity positions with the half-sizes, where Bukkit tests each entity's
            // bounding box, so a tall entity whose feet lie just outside the box is missed here.
            if (Math.abs(o.getX() - l.getX()) <= x && Math.abs(o.getY() - l.getY()) <= y && Math.abs(o.getZ() - l.getZ()) <= z) near.add(e);
        }
        return near;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Only logged: volume and pitch are ignored and no sound reaches any player.
        log("sound " + sound + " at " + location);
    }

    public void playEffect(Location location, Effect effect, int data) {
        // Only logged; nothing is shown to players.
        log("effect " + effect + (data != 0 ? " " + data : "") + " at " + location);
    }

    public <T> void playEffect(Location location, Effect effect, T data) {
        log("effect " + effect + (data != null ? " " + data : "") + " at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra) {
        spawnParticle(particle, location, count, offsetX, offsetY, offsetZ, extra, null);
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra, T data) {
        if (data != null && !particle.getDataType().isInstance(data)) throw new IllegalArgumentException("data should be " + particle.getDataType() + " got " + data.getClass());
        // Only logged; the offsets and extra are ignored and no particle is sent to players.
        log("particle " + particle + " x" + count + (data != null ? " (" + data + ")" : "") + " at " + location);
    }

    public Spigot spigot() {
        return new Spigot() {
            public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY, float offsetZ, float speed, int particleCount, int radius) {
                // Only logged; offsets, speed and radius are ignored.
                log("particle " + effect + " x" + particleCount + (id != 0 ? " (" + Material.getMaterial(id) + ":" + data + ")" : "") + " at " + location);
            }
        };
    }

    /**
     * One tick of the world's entities: an item a player stands by (within a block) is picked up once its
     * pickup delay is over; primed TNT burns down its fuse and explodes (no block is broken); a snowball flies
     * along its velocity, falling, and breaks on the first block it enters.
     */
    public void tick() {
        for (Entity e : getEntities()) {
            if (e.isDead() || !(e instanceof Item)) continue;
            Item item = (Item) e;
            if (item.getPickupDelay() > 0 && item.getPickupDelay() < 32767) item.setPickupDelay(item.getPickupDelay() - 1);
            if (item.getPickupDelay() > 0) continue;
            for (Entity near : item.getNearbyEntities(1, 1, 1)) {
                if (!(near instanceof Player) || item.isDead()) continue;
                PlayerPickupItemEvent event = new PlayerPickupItemEvent((Player) near, item);
                server.getPluginManager().callEvent(event);
                if (event.isCancelled() || item.isDead()) continue;
                ((Player) near).getInventory().addItem(item.getItemStack());
                log(near.getName() + " picks up " + item.getItemStack().getType() + " x" + item.getItemStack().getAmount());
                item.remove();
            }
        }
        for (Entity e : getEntities()) {
            if (e.isDead() || !(e instanceof TNTPrimed)) continue;
            TNTPrimed tnt = (TNTPrimed) e;
            tnt.setFuseTicks(tnt.getFuseTicks() - 1);
            if (tnt.getFuseTicks() > 0) continue;
            EntityExplodeEvent event = new EntityExplodeEvent(tnt);
            server.getPluginManager().callEvent(event);
            if (!event.isCancelled()) log("explosion of " + EntityImpl.describe(tnt) + " at " + EntityImpl.of(tnt).location);
            tnt.remove();
        }
        for (Entity e : getEntities()) {
            if (e.isDead() || !(e instanceof Snowball)) continue;
            EntityImpl ball = EntityImpl.of(e);
            ball.location.add(ball.getVelocity());
            ball.setVelocity(ball.getVelocity().multiply(0.99).add(new Vector(0, -0.03, 0)));
            if (ball.location.getBlock().isEmpty() && ball.location.getY() > 0) continue;
            log(EntityImpl.describe(e) + " hits " + ball.location.getBlock().getType() + " at " + ball.location);
            e.remove();
        }
    }

    // ---- what happened ----

    public void log(String line) {
        log.add(line);
    }

    /** What happened since the last call. */
    public List<String> readLog() {
        List<String> lines = new ArrayList<String>();
        for (Object line : log.subList(logRead, log.size())) lines.add(line.toString());
        logRead = log.size();
        return lines;
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}
