// Stand-in for the LibsDisguises plug-in: disguises are recorded per entity (no packets are sent) and shown by 'look <player>'.
package me.libraryaddict.disguise;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.libraryaddict.disguise.disguisetypes.Disguise;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class DisguiseAPI {
    private static final Map<UUID, Disguise> DISGUISES = new HashMap<UUID, Disguise>();

    static {
        CraftServer.LOOK_EXTRAS.add((Player p) -> isDisguised(p) ? "disguised as " + getDisguise(p) : null);
    }

    /** Replaces the entity's disguise, if any, with this one. */
    public static synchronized void disguiseToAll(Entity entity, Disguise disguise) {
        DISGUISES.put(entity.getUniqueId(), disguise);
    }

    public static synchronized void undisguiseToAll(Entity entity) {
        DISGUISES.remove(entity.getUniqueId());
    }

    public static synchronized boolean isDisguised(Entity entity) {
        return DISGUISES.containsKey(entity.getUniqueId());
    }

    public static synchronized Disguise getDisguise(Entity entity) {
        return DISGUISES.get(entity.getUniqueId());
    }
}
