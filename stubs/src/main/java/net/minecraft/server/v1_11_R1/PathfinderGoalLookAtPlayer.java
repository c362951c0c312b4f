// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): look at the nearest entity of a class within a distance.
package net.minecraft.server.v1_11_R1;

public class PathfinderGoalLookAtPlayer extends PathfinderGoal {
    public PathfinderGoalLookAtPlayer(EntityInsentient entity, Class<? extends Entity> target, float distance) {
    }
}
