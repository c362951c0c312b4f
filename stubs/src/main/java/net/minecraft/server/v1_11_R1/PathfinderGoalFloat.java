// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): swim up in water.
package net.minecraft.server.v1_11_R1;

public class PathfinderGoalFloat extends PathfinderGoal {
    public PathfinderGoalFloat(EntityInsentient entity) {
    }
}
