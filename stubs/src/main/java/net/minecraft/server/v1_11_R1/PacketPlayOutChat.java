// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a chat message (position 1 chat, 2 above the hotbar).
package net.minecraft.server.v1_11_R1;

public class PacketPlayOutChat implements Packet<Object> {
    private final IChatBaseComponent message;
    private final byte position;

    public PacketPlayOutChat(IChatBaseComponent message, byte position) {
        this.message = message;
        this.position = position;
    }

    public boolean isActionBar() { return position == 2; }

    @Override
    public String toString() {
        return String.valueOf(message);
    }
}
