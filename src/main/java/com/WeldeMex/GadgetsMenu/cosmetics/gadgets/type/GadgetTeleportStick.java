/*
 * Teleports a player onto the block they are looking at when they right-click with the configured
 * teleport stick. The handler runs the world, gadget, active-set and permission checks before
 * calling gadgetTeleportStick. That method checks the per-player cooldown, looks up a target block
 * and demands two empty blocks above it. It then teleports the player, starts the cooldown, plays
 * effects and schedules the no-fall-damage entry.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.ParticlesUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class GadgetTeleportStick implements Listener {

    /**
     * Keyed by player name and separate from GadgetPoopBomb.Cooldown, so each gadget's cooldown
     * runs on its own.
     */
    public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();

    @EventHandler
    public void onPlayerClickGadgetTeleportStick(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (!(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
            if (p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Teleport Stick.Name")))) {
                if (MainAPI.disabledWorlds(p)) {
                    return;
                }
                if (GadgetAPI.isGadgetsDisabled(p)) {
                    return;
                }
                if (GadgetAPI.ActiveGadgetTeleportStick.contains(p.getName())) {
                    if (MainAPI.noPermission("gadgetsmenu.gadgets.teleportstick", MainAPI.getPrefix(), p)) {
                        return;
                    }
                    gadgetTeleportStick(p);
                    p.updateInventory();
                    // Cancelled after the gadget call returns, including when that call only sent
                    // a cooldown or failure message.
                    e.setCancelled(true);
                }
            }
        }
    }

    public static void gadgetTeleportStick(final Player player) {
        if (Cooldown.containsKey(player.getName())) {
            player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
            return;
        }
        Location location = BlockUtil.getTargetBlock(player, 30).getLocation();
        // A target with an empty block, such as air, ends here with the Target A Block message and
        // no cooldown.
        if (location.getBlock().isEmpty()) {
            player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Teleport Stick.Messages.Target A Block")));
            return;
        }
        // add changes location itself. The first test reads one block above the target and the
        // second two above, and when both pass, location is left two blocks up.
        if (!location.add(0.0, 1.0, 0.0).getBlock().isEmpty() || !location.add(0.0, 1.0, 0.0).getBlock().isEmpty()) {
            player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Teleport Stick.Messages.Not Enough Space")));
            return;
        }
        location.setDirection(player.getLocation().getDirection());
        // Going one block down puts the player one block above the targeted block, still facing
        // the way they looked.
        location.add(0.0, -1.0, 0.0);
        player.teleport(location);
        // The cooldown starts only after a successful teleport, so either failure message leaves
        // the player free to try again at once.
        Cooldown.put(player.getName(), FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Teleport Stick.Cooldown"));
        MainAPI.cooldownRunnable(player, Cooldown);
        // Both effects and the sound are placed at the arrival point, which is the lowered
        // location.
        ParticlesUtil.display(location, Effect.LARGE_SMOKE, 0, 0, 0.5f, 0.5f, 0.5f, 0.0f, 15);
        ParticlesUtil.display(location, Effect.FLYING_GLYPH, 0, 0, 0.5f, 0.5f, 0.5f, 0.0f, 20);
        SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(location);
        // The player is added to GadgetsMenu.noFallDamageEntities four ticks after the teleport, not at
        // once.
        Bukkit.getScheduler().runTaskLater(GadgetsMenu.getPlugin(), new Runnable() {
            @Override
            public void run() {
                // Stores the Player object rather than the name, and runs on the server thread
                // through the scheduler.
                GadgetsMenu.noFallDamageEntities.add(player);
            }
        }, 4);
    }
}
