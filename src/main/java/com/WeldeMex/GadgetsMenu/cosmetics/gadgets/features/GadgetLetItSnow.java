/*
 * Lets the item named by the Let It Snow setting start a 200-tick effect around its player: snow
 * particles above them, a periodic rain sound, and any liquid within 3 blocks horizontally passed
 * to BlockUtil.setToRestore_LetItSnow. Like the other gadgets, the click handler only screens the
 * event, Activated blocks reuse during a run, and the static Cooldown map goes to
 * MainAPI.cooldownRunnable. The effect stops early when the player's name leaves
 * GadgetsAPI.ActiveGadgetLetItSnow.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticlesUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetLetItSnow
implements Listener {
    public static ArrayList<String> Activated = new ArrayList<>();
    public static HashMap<String, Integer> Cooldown = new HashMap<>();

    @EventHandler
    public void onPlayerClickGadgetLetItSnow(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName() && p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Let It Snow.Name")))) {
                if (!MainAPI.disabledWorlds(p) && !GadgetsAPI.disabledGadgets(p)) {
                    if (GadgetsAPI.ActiveGadgetLetItSnow.contains(p.getName())) {
                        GadgetLetItSnow.gadgetLetItSnow(p);
                        e.setCancelled(true);
                        p.updateInventory();
                    }
                }
            } else {
                return;
            }
        } else {
            return;
        }
    }

    /**
     * Checks cooldown before the active flag, then plays the start sound, marks the player active
     * and starts the tick timer.
     */
    public static void gadgetLetItSnow(final Player player) {
        if (Cooldown.containsKey(player.getName())) {
            player.sendMessage(String.valueOf(GadgetsAPI.getPrefix()) + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
        } else if (Activated.contains(player.getName())) {
            player.sendMessage(String.valueOf(GadgetsAPI.getPrefix()) + ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Let It Snow.Messages.Activated")));
        } else {
            player.getWorld().playSound(player.getLocation(), Sound.ZOMBIE_REMEDY, 1.0f, 0.0f);
            Activated.add(player.getName());
            Cooldown.put(player.getName(), SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Let It Snow.Cooldown"));
            MainAPI.cooldownRunnable(player, Cooldown);
            new BukkitRunnable() {
                int step = 0;
                // Starting at 25 makes the first rain sound play on the 5th run (step2 reaches
                // 30), and later ones every 30 runs after the reset to 0.
                int step2 = 25;

                public void run() {
                    ++this.step;
                    ++this.step2;
                    if (!GadgetsAPI.ActiveGadgetLetItSnow.contains(player.getName())) {
                        Activated.remove(player.getName());
                        this.cancel();
                    }
                    // At one run per tick this covers 200 ticks; step 201 removes the active flag
                    // and cancels.
                    if (this.step <= 200) {
                        // Particles center 3 blocks above the player with a 2.5 spread on each
                        // axis.
                        Location snow = player.getLocation().add(0.0, 3.0, 0.0);
                        ParticlesUtil.display(snow, Effect.SNOW_SHOVEL, 0, 0, 2.5f, 2.5f, 2.5f, 0.0f, 10);
                        if (this.step2 == 30) {
                            player.getWorld().playSound(player.getLocation(), Sound.AMBIENCE_RAIN, 1.0f, 0.5f);
                            this.step2 = 0;
                        }
                        for (Block block : BlockUtil.getBlocksInRadiusXZ(player.getLocation(), 3)) {
                            // Only liquid blocks in the horizontal radius are changed; every other
                            // block is skipped.
                            if (!block.isLiquid()) continue;
                            // Block ID 79 is the default; flowing or still lava gets 49 instead,
                            // both with data 0 and 60 as the last argument.
                            int blockID = 79;
                            if (block.getType() == Material.LAVA || block.getType() == Material.STATIONARY_LAVA) {
                                blockID = 49;
                            }
                            BlockUtil.setToRestore_LetItSnow(block, blockID, (byte) 0, 60);
                            ParticlesUtil.display(block.getLocation(), Effect.SNOWBALL_BREAK, 0, 0, 0.7f, 0.7f, 0.7f, 1.0f, 10);
                        }
                    } else {
                        if (Activated.contains(player.getName())) {
                            Activated.remove(player.getName());
                        }
                        this.cancel();
                    }
                }
            }.runTaskTimer(Main.getPlugin(), 0L, 1L);
        }
    }
}
