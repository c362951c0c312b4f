/*
 * Lets a player right-click a named gadget item to drop a stack of items that keeps spawning more
 * stacks for a few seconds and then removes them all. The handler compares the held item's display
 * name with the configured name, then runs the world, gadget, active-set and permission checks
 * before calling gadgetPoopBomb. That method refuses while the player's name is in the static
 * Cooldown map; otherwise it records a cooldown and starts a per-tick task, and createItem builds
 * each later stack.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Type;

import com.WeldeMex.GadgetsMenu.API.GadgetAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticleEffects;
import com.WeldeMex.GadgetsMenu.Utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetPoopBomb implements Listener {

    /**
     * Keyed by player name and shared across all instances; while a name is present the gadget
     * only answers with the cooldown message, its {COOLDOWN} placeholder filled with the stored
     * number.
     */
    public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();

    @EventHandler
    public void onPlayerClickGadgetPoopBomb(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (!(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName()) {
            if (p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Poop Bomb.Name")))) {
                if (MainAPI.disabledWorlds(p)) {
                    return;
                }
                if (GadgetAPI.disabledGadgets(p)) {
                    return;
                }
                // Holding the named item is not enough: the name must also be in
                // GadgetAPI.ActiveGadgetPoopBomb, and permission is checked only after that.
                if (GadgetAPI.ActiveGadgetPoopBomb.contains(p.getName())) {
                    if (MainAPI.noPermission("gadgetsmenu.gadgets.poopbomb", MainAPI.getPrefix(), p)) {
                        return;
                    }
                    gadgetPoopBomb(p);
                    // The interaction is cancelled whenever the gadget method was called, even
                    // when it only sent the cooldown message.
                    e.setCancelled(true);
                    p.updateInventory();
                }
            }
        }
    }

    public static void gadgetPoopBomb(final Player player) {
        // Shared with the task below; the first stack is added before the task starts, so a random
        // index is never drawn from an empty list.
        final List<Item> items = new ArrayList<Item>();
        if (Cooldown.containsKey(player.getName())) {
            player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
            return;
        }
        final Item poop = player.getWorld().dropItem(player.getLocation(), new ItemStack(Material.INK_SACK, 2, (short) 3));
        poop.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
        items.add(poop);
        SoundEffect.ENTITY_VILLAGER_HURT.playSound(poop);
        Cooldown.put(player.getName(), FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Poop Bomb.Cooldown"));
        MainAPI.cooldownRunnable(player, Cooldown);

        // First run after 10 ticks, then every tick. Runs 1 to 60 may add stacks; on run 61 step >
        // 60 holds, so every stack is removed and the task cancels.
        new BukkitRunnable() {

            int step = 0;

            public void run() {
                Random r = new Random();
                step++;
                if (step > 60) {
                    for (Item item : items) {
                        ParticleEffects.SMOKE_LARGE.display(item.getLocation(), 0.2f, 1);
                        SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(item);
                        item.remove();
                    }
                    cancel();
                    return;
                }
                // nextInt(100) + 1 gives 1 to 100, so 70 of the 100 values go on: over 60 runs
                // about 42 spawn, adding roughly 84 stacks and at most 120.
                if (!(r.nextInt(100) + 1 <= 70)) {
                    return;
                }
                for (int i = 0; i < 2; i++) {
                    // Each new stack starts at a randomly chosen earlier one, so the pile spreads
                    // from wherever stacks landed.
                    Location location = items.get(r.nextInt(items.size())).getLocation();
                    Item item = poop.getWorld().dropItem(location, createItem(UUID.randomUUID().toString(), 351, 3));
                    item.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
                    // (nextDouble() - 0.5) / 2 puts x and z between -0.25 and 0.25, with a fixed
                    // upward 0.2.
                    item.setVelocity(new Vector((r.nextDouble() - 0.5) / 2, 0.2, (r.nextDouble() - 0.5) / 2));
                    SoundEffect.ENTITY_ITEM_PICKUP.playSound(item);
                    items.add(item);
                }
            }
        }.runTaskTimer(Main.getPlugin(), 10, 1);
    }

    /**
     * Always makes an amount-2 stack; the display name goes through ChatUtil.format before it is
     * set on the meta.
     */
    public static ItemStack createItem(String displayName, int material, int materialData) {
        ItemStack item = new ItemStack(Material.getMaterial(material), 2, (short) materialData);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));
        item.setItemMeta(itemMeta);
        return item;
    }
}
