// Stand-in for the Bukkit/Spigot API of the Minecraft server (host): the world effects the plug-in plays.
package org.bukkit;

public enum Effect {
    STEP_SOUND, EXPLOSION_LARGE, EXPLOSION_HUGE, LARGE_SMOKE, FLYING_GLYPH
}
