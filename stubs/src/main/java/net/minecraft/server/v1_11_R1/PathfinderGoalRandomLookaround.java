// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): look around at random.
package net.minecraft.server.v1_11_R1;

public class PathfinderGoalRandomLookaround extends PathfinderGoal {
    public PathfinderGoalRandomLookaround(EntityInsentient entity) {
    }
}
