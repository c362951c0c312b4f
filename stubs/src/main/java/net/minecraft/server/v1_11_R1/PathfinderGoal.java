// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): something a mob tries to do.
package net.minecraft.server.v1_11_R1;

public abstract class PathfinderGoal {
}
