// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): something the server sends a client.
package net.minecraft.server.v1_11_R1;

public interface Packet<T> {
}
