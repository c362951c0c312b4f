/*
 * Spawns eight invisible bats above a player who right-clicks the configured Ghosts item, each bat
 * carrying a small invisible armor stand with a skull helmet, and removes them after a fixed
 * delay. The click handler filters the event and calls gadgetGhosts. gadgetGhosts checks cooldown
 * and activation, records the player in Activated and ghosts, spawns the pairs and schedules
 * onClear. All state is held in three static collections keyed by player name, shared by every
 * instance and by any caller of the static methods.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GadgetGhosts implements Listener {
	
	/**
	 * Names of players whose ghosts are currently out; a name stays here from spawn until the
	 * delayed task removes it.
	 */
	public static ArrayList<String> Activated = new ArrayList<>();
    /**
     * For each player, maps every spawned bat to the armor stand riding it, so onClear can remove
     * both entities.
     */
    public static HashMap<String, Map<Bat, ArmorStand>> ghosts = new HashMap<>();
    /**
     * Remaining cooldown per player name; having a key at all blocks reuse, and the value is only
     * shown in the message.
     */
    public static HashMap<String, Integer> Cooldown = new HashMap<>();

    @EventHandler
    public void onPlayerClickGadgetGhost(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Only right-clicks, in the air or on a block, trigger the gadget.
        if ((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        // The held item is recognised by its display name matching the configured Ghosts name
        // after colour formatting.
        if ((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName()) && (p
          .getItemInHand().getItemMeta().getDisplayName()
          .equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Ghosts.Name"))))) {
            if ((!MainAPI.disabledWorlds(p)) && (!GadgetAPI.isGadgetsDisabled(p))) {
              if (GadgetAPI.ActiveGadgetGhosts.contains(p.getName())) {
                if (!MainAPI.noPermission("gadgetsmenu.gadgets.ghosts", MainAPI.getPrefix(), p)) {
                  gadgetGhosts(p);
                  // The event is cancelled only after the gadget runs, so a click that fails the
                  // world, disabled, active or permission checks keeps its normal effect.
                  e.setCancelled(true);
                  p.updateInventory();
                }
              }
            }
        }
    }

  @SuppressWarnings("deprecation")
public static void gadgetGhosts(final Player player) {
        // Cooldown is checked before activation, so a player who is in both sees the cooldown
        // message.
        if (Cooldown.containsKey(player.getName())) {
        	player.sendMessage(new StringBuilder(String.valueOf(MainAPI.getPrefix())).append(ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName()))))).toString());
         	return;
        }
        if (Activated.contains(player.getName())) {
         	player.sendMessage(new StringBuilder(String.valueOf(MainAPI.getPrefix())).append(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Ghosts.Messages.Activated"))).toString());
         	return;
        }
        Activated.add(player.getName());
        // A fresh map replaces any leftover entry for this player before spawning.
        ghosts.put(player.getName(), new HashMap<Bat, ArmorStand>());
        
        for (int i = 0; i < 8; i++) {
         	// Each bat spawns one block above the player's location, and its armor stand spawns at
         	// the bat's location before being set as the bat's passenger.
         	final Bat bat = (Bat)player.getWorld().spawn(player.getLocation().add(0.0D, 1.0D, 0.0D), Bat.class);
         	final ArmorStand ghost = (ArmorStand)bat.getWorld().spawn(bat.getLocation(), ArmorStand.class);
         	ghost.setSmall(true);
         	ghost.setGravity(false);
         	ghost.setVisible(false);
         	ghost.setHelmet(new ItemStack(Material.SKULL_ITEM, 1, (short)1));
         	ghost.setMetadata(GadgetsMenu.getPluginName(), new FixedMetadataValue(GadgetsMenu.getPlugin(), Boolean.valueOf(true)));
         	bat.setMetadata(GadgetsMenu.getPluginName(), new FixedMetadataValue(GadgetsMenu.getPlugin(), Boolean.valueOf(true)));
         	bat.setPassenger(ghost);
         	// Invisibility lasts 240 ticks, longer than the 220-tick removal delay, so the bats
         	// stay hidden until they are removed.
         	bat.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 240, 1));
    
         	ghosts.get(player.getName()).put(bat, ghost);
        }

        Cooldown.put(player.getName(), Integer.valueOf(FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Ghosts.Cooldown")));
        MainAPI.cooldownRunnable(player, Cooldown);
        
        // After 220 ticks (about 11 seconds at 20 ticks per second) the task takes the player out
        // of Activated and clears the entities; if the name is already gone, nothing is removed.
        Bukkit.getScheduler().scheduleSyncDelayedTask(GadgetsMenu.getPlugin(), new Runnable() {
         	public void run() {
         		if (Activated.contains(player.getName())) {
           			Activated.remove(player.getName());
           			onClear(player);
         		}
       		}

     	}, 220L);
   }
    
    @SuppressWarnings("deprecation")
	public static void onClear(Player player) {
        // Removes every bat, then every armor stand, for this player and drops the entry; without
        // a stored map this does nothing.
        if (ghosts.containsKey(player.getName())) {
         	try {
           		for (Bat bat : ghosts.get(player.getName()).keySet()) {
           			bat.remove();
           		}
           		for (ArmorStand armorstand : ghosts.get(player.getName()).values()) {
           			armorstand.remove();
           		}
          	} catch (Exception Ex) {
        		// On any exception during removal, every player's map is emptied, and this
        		// player's entry is still removed below.
        		onClear();
         	} 
         	ghosts.remove(player.getName());
        }
    }
    
    /**
     * Empties each player's bat map without removing the entities from the world; the keys stay in
     * ghosts.
     */
    public static void onClear() {
        if (ghosts != null) {
       		for (Map<Bat,ArmorStand> bat : ghosts.values()) {
       			bat.clear();
       		}
       	}
    }
   
}
