/*
 * Launches a projectile item from a player's eyes when they right-click with the configured Melon
 * Launcher item, and bursts it into short-lived pickups once it lands. The click handler checks
 * the item's display name, world, gadget and active-player list before calling
 * gadgetMelonLauncher, which enforces a per-name cooldown. A five-tick timer hands the landing
 * check to the main thread: each landed item plays an effect, spawns nine scattered drops into
 * melons, and is removed. The pickup listener consumes those drops for a speed boost and blocks
 * pickup of launched items, while onClear removes every tracked item from both static lists.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetMelonLauncher implements Listener {

    /**
     * Scattered drops still on the ground; shared by all players and emptied by pickup, the
     * 100-tick expiry or onClear.
     */
    public static ArrayList<Item> melons = new ArrayList<>();
    /**
     * Launched items not yet landed; every running timer scans the whole list, so one player's
     * timer can burst another player's item.
     */
    public static ArrayList<Item> melonBlocks = new ArrayList<>();
    /**
     * Keyed by player name; any entry blocks a launch, and its value is what the cooldown message
     * shows.
     */
    public static HashMap<String, Integer> Cooldown = new HashMap<>();

    @EventHandler
    public void onPlayerClickGadgetMelonLauncher(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (!p.getItemInHand().hasItemMeta() || !p.getItemInHand().getItemMeta().hasDisplayName() || !p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Melon Launcher.Name")))) return;
        if (MainAPI.disabledWorlds(p) || GadgetsAPI.disabledGadgets(p)) return;
        if (!GadgetsAPI.ActiveGadgetMelonLauncher.contains(p.getName())) return;
        gadgetMelonLauncher(p);
        // Cancelling stops the click's normal use of the item in hand.
        e.setCancelled(true);
        p.updateInventory();
    }

    public static void gadgetMelonLauncher(Player player) {
        //Cooldown
        if (Cooldown.containsKey(player.getName())) {
            player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
            return;
        }
        player.playSound(player.getLocation(), Sound.EXPLODE, 1, 1);
        Item item = player.getWorld().dropItem(player.getEyeLocation(), MainAPI.createItem(UUID.randomUUID().toString(), 103, 0));
        // Ten ticks before the launched item can be picked up, although onPickUpMelon cancels that
        // pickup anyway.
        item.setPickupDelay(10);
        // Throws along the look direction at 1.3 times the unit direction vector.
        item.setVelocity(player.getEyeLocation().getDirection().multiply(1.3));
        melonBlocks.add(item);
        Cooldown.put(player.getName(), SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Melon Launcher.Cooldown"));

        MainAPI.cooldownRunnable(player, Cooldown);
        // The timer runs asynchronously, so entity work is passed to runTask and runs on the main
        // server thread, as Bukkit requires for world changes.
        BukkitRunnable runnable = new BukkitRunnable() {
            @Override
            public void run() {
                Bukkit.getScheduler().runTask(Main.getPlugin(), new BukkitRunnable() {
                    Random random = new Random();
                    @Override
                    public void run() {
                        for (Iterator<Item> melonBlockIterator = melonBlocks.iterator(); melonBlockIterator.hasNext();) {
                            Item melonBlock = melonBlockIterator.next();
                            if (melonBlock.isOnGround()) {
                                melonBlock.getWorld().playEffect(melonBlock.getLocation(), Effect.STEP_SOUND, 103);
                                // The loop runs for i = 0 to 8 inclusive, giving nine drops.
                                for (int i = 0; i <= 8; i++){
                                    final Item melon = player.getWorld().dropItem(melonBlock.getLocation(), MainAPI.createItem(UUID.randomUUID().toString(), 360, 0));
                                    // X and z fall in [-0.5, 0.5) and y in [0, 0.5), so after
                                    // scaling by 0.75 each part stays below 0.375 in size.
                                    melon.setVelocity(new Vector(random.nextDouble() - 0.5, random.nextDouble() / 2, random.nextDouble() - 0.5).multiply(0.75));
                                    melons.add(melon);
                                    Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new BukkitRunnable() {
                                        @Override
                                        public void run() {
                                            // Skips drops already removed by a pickup.
                                            if (melon.isValid()) {
                                                melon.remove();
                                                melons.remove(melon);
                                            }
                                        }
                                    }, 100L);
                                }
                                melonBlock.remove();
                                // Removing through the iterator keeps the loop going after taking
                                // out the current element.
                                melonBlockIterator.remove();
                            }
                        }
                    }
                });
            }
        };
        // No delay, every 5 ticks; cancelled after 120 ticks, so about 24 checks. An item still
        // airborne then waits for another launch's timer or onClear.
        runnable.runTaskTimerAsynchronously(Main.getPlugin(), 0, 5);
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), new BukkitRunnable() {
            @Override
            public void run() {
                runnable.cancel();
            }
        }, 120L);
    }

    public static void onClear(){
        for (Item item : melons){
            item.remove();
        }
        for (Item item : melonBlocks){
            item.remove();
        }
        melons.clear();
        melonBlocks.clear();
    }

    /**
     * Being at MONITOR with ignoreCancelled, this acts only on pickups that other listeners
     * allowed.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPickUpMelon(PlayerPickupItemEvent e){
        Player p = e.getPlayer();
        if (melons.contains(e.getItem())){
            // Speed lasts 100 ticks at amplifier 2, which is level III.
            p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 2));
            p.getWorld().playSound(p.getLocation(), Sound.EAT, 1, 1);
            e.setCancelled(true);
            melons.remove(e.getItem());
            e.getItem().remove();
        }
        if (melonBlocks.contains(e.getItem())){
            e.setCancelled(true);
        }
    }
}
