// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): the line to a player's client. No network: a chat
// packet is what the player is told (its JSON kept with their messages, printed without colours), any other packet
// is written down on the world.
package net.minecraft.server.v1_11_R1;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_11_R1.entity.EntityImpl;
import org.bukkit.craftbukkit.v1_11_R1.entity.PlayerImpl;

public class PlayerConnection {
    public final EntityPlayer player;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet<?> packet) {
        PlayerImpl p = (PlayerImpl) EntityImpl.of(player.getBukkitEntity());
        if (packet instanceof PacketPlayOutChat) {
            PacketPlayOutChat chat = (PacketPlayOutChat) packet;
            p.messages.add(chat.toString());
            ((CraftServer) p.getServer()).print("[" + p.name + "] " + (chat.isActionBar() ? "(action bar) " : "") + ChatColor.stripColor(chat.toString()));
        } else {
            ((CraftWorld) p.getWorld()).log("packet " + packet + " to " + p.name);
        }
    }
}
