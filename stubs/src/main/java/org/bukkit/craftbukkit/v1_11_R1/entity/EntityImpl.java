// Stand-in for CraftBukkit's entities (host). An entity is a proxy over its Bukkit interface: a method this
// class (or a subclass) declares with the same signature runs here; any other setX/getX/isX/hasX keeps a plain
// property, and the rest answer a default (0, false, null, an empty list). No physics, no AI.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftMetaItem;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Projectile;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;
import org.spigotmc.event.entity.EntityDismountEvent;

public class EntityImpl implements InvocationHandler {
    private static int nextId = 1;
    private static final Map<Class<?>, Map<Method, Method>> OWN = new HashMap<Class<?>, Map<Method, Method>>();
    private static final Method NONE;

    static {
        try {
            NONE = Object.class.getMethod("hashCode");
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    protected final CraftServer server;
    public final EntityType type;
    public final int id = nextId++;
    public UUID uuid = UUID.randomUUID();
    public Location location;
    public Vector velocity = new Vector();
    /** Plain properties set through setX (custom name, colour, size, ...). */
    public final Map<String, Object> props = new LinkedHashMap<String, Object>();
    public final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();
    public final List<Entity> passengers = new ArrayList<Entity>();
    public Entity vehicle;
    public boolean dead;
    /** The proxy the plug-in sees. */
    public Entity self;
    /** The server tick the entity was made on (getTicksLived counts from it). */
    public final long born;
    /** Active potion effects, and the tick each one ends. */
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private final Map<PotionEffectType, Long> effectEnds = new HashMap<PotionEffectType, Long>();
    /** The server-internal entity behind it (CraftEntity.getHandle), made when first asked for. */
    private net.minecraft.server.v1_11_R1.Entity handle;

    public EntityImpl(CraftServer server, EntityType type, Location location) {
        this.server = server;
        this.type = type;
        this.location = location;
        this.born = now();
    }

    private long now() {
        return server == null ? 0 : server.getScheduler().getCurrentTick();
    }

    /** Makes the entity the plug-in sees: a proxy implementing the Bukkit interface (and CraftEntity). */
    public static <T extends Entity> T create(Class<T> kind, EntityImpl impl) {
        Set<Class<?>> interfaces = new java.util.LinkedHashSet<Class<?>>();
        interfaces.add(kind);
        interfaces.add(CraftEntity.class);
        for (Class<?> extra : CraftServer.EXTRA_INTERFACES.keySet()) {
            if (extra.isAssignableFrom(kind)) interfaces.add(CraftServer.EXTRA_INTERFACES.get(extra));
        }
        Object proxy = Proxy.newProxyInstance(EntityImpl.class.getClassLoader(), interfaces.toArray(new Class<?>[0]), impl);
        impl.self = (Entity) proxy;
        return kind.cast(proxy);
    }

    /** The state behind an entity the stand-in made. */
    public static EntityImpl of(Object entity) {
        return (EntityImpl) Proxy.getInvocationHandler(entity);
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            if (method.getName().equals("equals")) return proxy == args[0];
            if (method.getName().equals("hashCode")) return id;
            return toString();
        }
        Method own;
        synchronized (OWN) {
            Map<Method, Method> mine = OWN.get(getClass());
            if (mine == null) OWN.put(getClass(), mine = new HashMap<Method, Method>());
            own = mine.get(method);
            if (own == null) {
                try {
                    own = getClass().getMethod(method.getName(), method.getParameterTypes());
                    if (own.getDeclaringClass() == Object.class) own = NONE;
                } catch (NoSuchMethodException e) {
                    own = NONE;
                }
                mine.put(method, own);
            }
        }
        if (own != NONE) {
            try {
                return own.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        return property(method, args);
    }

    private Object property(Method method, Object[] args) {
        String name = method.getName();
        int n = args == null ? 0 : args.length;
        if (name.startsWith("set") && name.length() > 3) {
            props.put(key(name.substring(3)), n == 0 ? Boolean.TRUE : n == 1 ? args[0] : args);
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        }
        String key = null;
        if (n == 0 && name.startsWith("get")) key = key(name.substring(3));
        else if (n == 0 && name.startsWith("is")) key = key(name.substring(2));
        else if (n == 0 && name.startsWith("has")) key = key(name.substring(3));
        Object value = key == null ? null : props.get(key);
        if (value != null && method.getReturnType().isInstance(value)) return value;
        if (value != null && method.getReturnType().isPrimitive()) return value;
        return defaultFor(method.getReturnType());
    }

    private static String key(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toLowerCase(Locale.ROOT) + s.substring(1);
    }

    static Object defaultFor(Class<?> t) {
        if (t == boolean.class) return Boolean.FALSE;
        if (t == int.class) return 0;
        if (t == long.class) return 0L;
        if (t == double.class) return 0.0;
        if (t == float.class) return 0f;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        if (t == List.class || t == Collection.class) return new ArrayList<Object>();
        if (t == Set.class) return new HashSet<Object>();
        if (t == Map.class) return new HashMap<Object, Object>();
        return null;
    }

    // ---- Entity ----

    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public int getEntityId() { return id; }
    public UUID getUniqueId() { return uuid; }
    public EntityType getType() { return type; }
    public Server getServer() { return server; }
    /**
     * Falls back to the enum constant name, such as ZOMBIE, where CraftBukkit gives the entity's
     * display name when no custom name is set.
     */
    public String getName() { return getCustomName() != null ? getCustomName() : type.name(); }
    public String getCustomName() { return (String) props.get("customName"); }
    public Vector getVelocity() { return velocity.clone(); }
    public void setVelocity(Vector v) { this.velocity = v.clone(); }
    public boolean isDead() { return dead; }
    public boolean isValid() { return !dead; }
    /**
     * Judged only by whether the block under the entity's block is non-air, where CraftBukkit
     * reports the server's own on-ground flag, which movement sets.
     */
    public boolean isOnGround() { return !location.getBlock().getRelative(0, -1, 0).isEmpty(); }
    public int getTicksLived() { return (int) (now() - born); }
    /**
     * Always one block above the feet, where CraftBukkit adds each entity type's eye height, such
     * as 1.62 for a standing player.
     */
    public Location getEyeLocation() { return getLocation().add(0, 1, 0); }
    public void setBaby() { props.put("baby", true); }
    public void setAdult() { props.put("baby", false); }

    public net.minecraft.server.v1_11_R1.Entity getHandle() {
        if (handle == null) handle = net.minecraft.server.v1_11_R1.Entity.of(self);
        return handle;
    }

    /**
     * Never fails and carries passengers along. CraftBukkit refuses to teleport an entity that is
     * dead or carrying passengers, and otherwise first makes it leave its vehicle.
     */
    public boolean teleport(Location to) {
        World from = location.getWorld();
        if (from != to.getWorld()) {
            ((CraftWorld) from).removeEntity(self, false);
            ((CraftWorld) to.getWorld()).addEntity(self, false);
        }
        this.location = to.clone();
        for (Entity p : passengers) of(p).location = to.clone();
        return true;
    }

    public void remove() {
        if (dead) return;
        dead = true;
        eject();
        leaveVehicle();
        ((CraftWorld) location.getWorld()).removeEntity(self, true);
    }

    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<Entity>(location.getWorld().getNearbyEntities(location, x, y, z));
        near.remove(self);
        return near;
    }

    public Entity getPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public List<Entity> getPassengers() { return new ArrayList<Entity>(passengers); }

    public boolean setPassenger(Entity passenger) {
        eject();
        return passenger == null || addPassenger(passenger);
    }

    public boolean addPassenger(Entity passenger) {
        if (of(passenger).vehicle != null) of(passenger).leaveVehicle();
        passengers.add(passenger);
        of(passenger).vehicle = self;
        ((CraftWorld) location.getWorld()).log(describe(passenger) + " rides " + describe(self));
        return true;
    }

    public boolean removePassenger(Entity passenger) {
        if (!passengers.remove(passenger)) return false;
        of(passenger).vehicle = null;
        server.getPluginManager().callEvent(new EntityDismountEvent(passenger, self));
        return true;
    }

    public boolean eject() {
        if (passengers.isEmpty()) return false;
        for (Entity p : new ArrayList<Entity>(passengers)) removePassenger(p);
        return true;
    }

    public Entity getVehicle() { return vehicle; }

    public boolean leaveVehicle() {
        if (vehicle == null) return false;
        return of(vehicle).removePassenger(self);
    }

    // ---- LivingEntity ----

    /** Adds the effect, unless one of its type is running already. */
    public boolean addPotionEffect(PotionEffect effect) {
        if (hasPotionEffect(effect.getType())) return false;
        effects.put(effect.getType(), effect);
        effectEnds.put(effect.getType(), now() + effect.getDuration());
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return activeEffects().containsKey(type);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
        effectEnds.remove(type);
    }

    /** The effects still running, each with the ticks it has left. */
    public Collection<PotionEffect> getActivePotionEffects() {
        List<PotionEffect> active = new ArrayList<PotionEffect>();
        for (PotionEffect e : activeEffects().values()) {
            active.add(new PotionEffect(e.getType(), (int) (effectEnds.get(e.getType()) - now()), e.getAmplifier()));
        }
        return active;
    }

    private Map<PotionEffectType, PotionEffect> activeEffects() {
        for (Iterator<PotionEffectType> it = effects.keySet().iterator(); it.hasNext();) {
            PotionEffectType t = it.next();
            if (effectEnds.get(t) <= now()) {
                it.remove();
                effectEnds.remove(t);
            }
        }
        return effects;
    }

    /** What a mob wears: kept as its armour (boots, leggings, chestplate, helmet). */
    public EntityEquipment getEquipment() {
        return new EntityEquipment() {
            public void setArmorContents(ItemStack[] items) {
                props.put("armor", items.clone());
            }
        };
    }

    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile) {
        // The velocity is the bare unit look direction, where CraftBukkit launches with a speed
        // set for each projectile, for example 1.5 for snowballs.
        return launchProjectile(projectile, getEyeLocation().getDirection());
    }

    /** Spawns the projectile at the eyes, moving at the given velocity, with this entity as its shooter. */
    public <T extends Projectile> T launchProjectile(Class<? extends T> projectile, Vector velocity) {
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("shooter", self);
        T entity = ((CraftWorld) getWorld()).spawn(getEyeLocation(), EntityType.forClass(projectile), projectile, props);
        entity.setVelocity(velocity);
        return entity;
    }

    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        List<Block> seen = lineOfSight(transparent, maxDistance);
        return seen.get(seen.size() - 1);
    }

    public List<Block> getLastTwoTargetBlocks(Set<Material> transparent, int maxDistance) {
        List<Block> seen = lineOfSight(transparent, maxDistance);
        return new ArrayList<Block>(seen.subList(Math.max(0, seen.size() - 2), seen.size()));
    }

    /** The blocks along the line of sight from the eyes, up to the first one not seen through (air, or the given set). */
    private List<Block> lineOfSight(Set<Material> transparent, int maxDistance) {
        Location eye = getEyeLocation();
        Vector step = eye.getDirection().multiply(0.1);
        List<Block> seen = new ArrayList<Block>();
        for (int i = 0; i <= Math.min(maxDistance, 120) * 10; i++) {
            Block b = eye.getBlock();
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(b)) {
                seen.add(b);
                if (transparent == null ? b.getType() != Material.AIR : !transparent.contains(b.getType())) break;
            }
            eye.add(step);
        }
        return seen;
    }

    // ---- Firework ----

    public FireworkMeta getFireworkMeta() {
        Object meta = props.get("fireworkMeta");
        return meta == null ? new CraftMetaItem() : ((FireworkMeta) meta).clone();
    }

    public void setFireworkMeta(FireworkMeta meta) { props.put("fireworkMeta", meta.clone()); }

    public void detonate() {
        ((CraftWorld) getWorld()).log(describe(self) + " bursts:" + ((CraftMetaItem) getFireworkMeta()).describeKinds());
        remove();
    }

    // ---- Metadatable ----

    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> values = metadata.get(key);
        if (values == null) metadata.put(key, values = new ArrayList<MetadataValue>());
        for (Iterator<MetadataValue> it = values.iterator(); it.hasNext();) {
            if (it.next().getOwningPlugin() == value.getOwningPlugin()) it.remove();
        }
        values.add(value);
    }

    public boolean hasMetadata(String key) { return metadata.containsKey(key) && !metadata.get(key).isEmpty(); }

    public void removeMetadata(String key, Plugin plugin) {
        List<MetadataValue> values = metadata.get(key);
        if (values == null) return;
        for (Iterator<MetadataValue> it = values.iterator(); it.hasNext();) {
            if (it.next().getOwningPlugin() == plugin) it.remove();
        }
    }

    // ---- CommandSender (an entity that is told something keeps nothing) ----

    public void sendMessage(String message) {
    }

    /**
     * Always false, even for a permission whose default grants it, where CraftBukkit's permission
     * check gives such defaults to every sender.
     */
    public boolean hasPermission(String node) { return false; }

    public static String describe(Entity e) {
        EntityImpl impl = of(e);
        if (impl instanceof PlayerImpl) return ((PlayerImpl) impl).name;
        return impl.type.name() + "#" + impl.id + (impl.getCustomName() != null ? " \"" + ChatColor.stripColor(impl.getCustomName()) + "\"" : "");
    }

    @Override
    public String toString() {
        return describe(self) + " at " + location;
    }
}
