/*
 * Paints the ground around a player for a limited time after they right-click with the configured
 * Paint Trail item. The click handler applies the same name, world, gadget and active-list checks,
 * then gadgetPaintTrail refuses while a cooldown entry or an Activated entry exists for that name.
 * Otherwise it records both and starts a one-tick timer. For up to 200 steps, each step hands
 * every block within radius 1 of the block under a grounded player to BlockUtil for temporary
 * repainting and tags it with metadata. The timer clears Activated and stops after its 200 steps,
 * or as soon as the player leaves ActiveGadgetPaintTrail.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetPaintTrail implements Listener {

    /**
     * Keyed by player name; any entry blocks a new trail, and its value fills the {COOLDOWN}
     * message.
     */
    public static HashMap<String, Integer> Cooldown = new HashMap<>();
    /**
     * Names with a running trail timer; stops a second timer from starting for the same player.
     */
    public static ArrayList<String> Activated = new ArrayList<>();

    @EventHandler
    public void onPlayerClickGadgetPaintTrail(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (!p.getItemInHand().hasItemMeta() || !p.getItemInHand().getItemMeta().hasDisplayName() || !p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Paint Trail.Name")))) return;
        if (MainAPI.disabledWorlds(p) || GadgetsAPI.disabledGadgets(p)) return;
        if (!GadgetsAPI.ActiveGadgetPaintTrail.contains(p.getName())) return;
        gadgetPaintTrail(p);
        p.updateInventory();
        e.setCancelled(true);
    }

    public static void gadgetPaintTrail(Player player) {
        //Cooldown
        if (Cooldown.containsKey(player.getName())) {
            player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
            return;
        }
        if (Activated.contains(player.getName())){
            player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Paint Trail.Messages.Activated")));
            return;
        }

        Activated.add(player.getName());
        Cooldown.put(player.getName(), SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Paint Trail.Cooldown"));
        MainAPI.cooldownRunnable(player, Cooldown);
        // Runs on the main thread every tick with no initial delay.
        new BukkitRunnable() {
            int step = 0;
            Random r = new Random();

            @Override
            public void run() {
                ++step;
                // nextInt(15) gives 0 to 14, drawn once per tick, so all blocks painted in one
                // tick share a data value.
                byte data = (byte) r.nextInt(15);
                if (!GadgetsAPI.ActiveGadgetPaintTrail.contains(player.getName())) {
                    // cancel() does not end this run, so the rest of it still executes once. Both
                    // this branch and the step > 200 branch clear Activated.
                    Activated.remove(player.getName());
                    this.cancel();
                }
                // Step counts 1 to 200, so painting lasts at most 200 ticks, about ten seconds at
                // 20 ticks per second.
                if (step <= 200) {
                    Block b = player.getLocation().subtract(0, 1, 0).getBlock();
                    // Ticks spent jumping or above an empty block still use up steps without
                    // painting.
                    if (b.isEmpty() || !player.isOnGround()) {
                        return;
                    }
                    // The same neighbourhood is passed again on every tick the player stands on
                    // it, so a block can be handed to BlockUtil many times.
                    for (Block block : BlockUtil.getBlocksInRadius(b.getLocation(), 1, false)) {
                        BlockUtil.setToRestore_PaintTrail(block, 159, data, 60);
                        // Marks each painted block with a metadata entry keyed by the plugin name
                        // so other code can recognise it.
                        block.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
                    }
                } else {
                    if (Activated.contains(player.getName())) {
                        Activated.remove(player.getName());
                    }
                    this.cancel();
                }
            }
        }.runTaskTimer(Main.getPlugin(), 0, 1);
    }

}
