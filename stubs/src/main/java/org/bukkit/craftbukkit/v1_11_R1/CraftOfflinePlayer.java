// Stand-in for CraftBukkit's offline player (host): a name the server has seen, or one it is asked about.
package org.bukkit.craftbukkit.v1_11_R1;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class CraftOfflinePlayer implements OfflinePlayer {
    private final CraftServer server;
    private final String name;
    private final UUID uuid;

    public CraftOfflinePlayer(CraftServer server, String name, UUID uuid) {
        this.server = server;
        this.name = name;
        this.uuid = uuid;
    }

    public UUID getUniqueId() { return uuid; }
    public boolean isOnline() { return getPlayer() != null; }
    public Player getPlayer() { return server.getPlayer(uuid); }
}
