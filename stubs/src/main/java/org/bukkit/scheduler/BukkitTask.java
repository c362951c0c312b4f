// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.scheduler;


public interface BukkitTask {
    int getTaskId();
    void cancel();

}
