/*
 * Clicking drops a tagged item at the player, then a repeating task scatters more tagged drops out
 * of randomly chosen earlier ones until a step limit, when every drop is removed with smoke and an
 * explosion sound. The items list is shared between onClick and the task, and each new drop is
 * appended so that later spawns can start from it.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetPoopBomb extends Gadget {


    /**
     * Static, so one map is shared by every instance and handed to the superclass constructor.
     */
    private static HashMap<UUID, Integer> cooldown;


    public GadgetPoopBomb() {
        super(GadgetType.POOP_BOMB, cooldown);
    }

    @Override
    public void onClick(Player player) {
        // Starts with the first drop, so the random pick in the task never sees an empty list.
        final List<Item> items = new ArrayList<>();
        final Item item = player.getWorld().dropItem(player.getLocation(), new ItemStack(Material.INK_SACK, 2, (short) 3));
        // Tags the drop with metadata keyed by the plugin name and valued true, as every spawned
        // drop is too.
        item.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
        items.add(item);
        SoundEffect.ENTITY_VILLAGER_HURT.playSound(item);


        new BukkitRunnable() {
            // The timer starts after 10 ticks and runs every tick, so the cleanup branch runs on
            // the 61st run, about 70 ticks after the click.
            int step = 0;
            @Override
            public void run() {
                Random r = new Random();

                step++;
                // After 60 ticks all dropped items explode and disappear
                if (step > 60) {
                    for (Item item : items) {
                        ParticleEffect.SMOKE_LARGE.display(item.getLocation(), 0.2f, 1);
                        SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(item, 0.5f, 1.0f);
                        item.remove();
                    }
                    this.cancel();
                    return;
                }

                // The left side ranges over 1 to 100, so this fires on about 70 of every 100
                // ticks.
                if (r.nextInt(100) + 1 <= 70) {
                    for (int i = 0; i < 2; i++) {
                        Location location = items.get(r.nextInt(items.size())).getLocation();
                        // A fresh UUID as the display name gives each stack different item meta.
                        Item droppedItem = item.getWorld().dropItem(location, createItem(UUID.randomUUID().toString(), 351, 3));
                        droppedItem.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                        // Horizontal speeds fall in [-0.25, 0.25) with a fixed upward 0.2, so
                        // drops pop up and spread a little.
                        droppedItem.setVelocity(new Vector((r.nextDouble() - 0.5) / 2, 0.2, (r.nextDouble() - 0.5) / 2));
                        SoundEffect.ENTITY_ITEM_PICKUP.playSound(droppedItem);
                        items.add(droppedItem);
                    }
                }
            }
        }.runTaskTimer(GadgetsMenu.getInstance(), 10, 1);

    }

    /**
     * Looks the material up by its numeric id, which is deprecated API, makes a stack of 2 with
     * the data value as durability, and sets the display name after ChatUtil.format.
     */
    @SuppressWarnings("deprecation")
    public ItemStack createItem(String displayName, int material, int materialData) {
        ItemStack item = new ItemStack(Material.getMaterial(material), 2, (short) materialData);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));
        item.setItemMeta(itemMeta);
        return item;
    }
}
