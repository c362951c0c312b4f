// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a mob, with the goals that drive it. No AI runs: the goals are only kept.
package net.minecraft.server.v1_11_R1;

public class EntityInsentient extends EntityLiving {
    public PathfinderGoalSelector goalSelector = new PathfinderGoalSelector();
    public PathfinderGoalSelector targetSelector = new PathfinderGoalSelector();
    private final NavigationAbstract navigation = new NavigationAbstract(this);

    public EntityInsentient(org.bukkit.entity.Entity bukkitEntity) {
        super(bukkitEntity);
    }

    public NavigationAbstract getNavigation() { return navigation; }
}
