// Stand-in for the Minecraft server internals (NMS v1_11_R1, host): a mob's goals by priority (b) and the ones running (c).
package net.minecraft.server.v1_11_R1;

import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private Set<Object> b = new LinkedHashSet<Object>();
    private Set<Object> c = new LinkedHashSet<Object>();

    public void a(int priority, PathfinderGoal goal) {
        b.add(new Item(priority, goal));
    }

    static final class Item {
        final int priority;
        final PathfinderGoal goal;

        Item(int priority, PathfinderGoal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        @Override
        public String toString() {
            return priority + " " + goal.getClass().getSimpleName();
        }
    }
}
