// Stand-in for the Bukkit API of the Minecraft server (host): only what GadgetsMenu calls.
package org.bukkit.event;

public interface Cancellable {
    boolean isCancelled();

}
