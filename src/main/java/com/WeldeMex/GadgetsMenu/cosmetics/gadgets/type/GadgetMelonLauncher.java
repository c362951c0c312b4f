/*
 * Launches a projectile item from the player's eyes and, once it lands, bursts it into nine pickup
 * items that grant a speed boost. A right-click with the configured item passes world, gadget and
 * permission checks, then gadgetMelonLauncher fires and starts a repeating check for landed
 * projectiles. Both static lists are shared by every player and by the pickup listener.
 * onPickUpMelon consumes burst items and blocks pickup of projectiles still in flight.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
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
	 * Burst items still lying in the world; the pickup listener and the 100-tick expiry both
	 * remove entries.
	 */
	public static ArrayList<Item> melons = new ArrayList<>();
    /**
     * Launched projectiles not yet burst; shared by all players, so any launch's checker processes
     * every landed projectile.
     */
    public static ArrayList<Item> melonBlocks = new ArrayList<>();
    /**
     * Player name to the value shown as {COOLDOWN}; while a name is a key the launch is refused,
     * and MainAPI.cooldownRunnable manages the entry afterwards.
     */
    public static HashMap<String, Integer> Cooldown = new HashMap<>();

    @SuppressWarnings("deprecation")
	@EventHandler
    public void onPlayerClickGadgetMelonLauncher(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if ((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        // The held item is recognised only by its display name matching the formatted config name
        // exactly.
        if ((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName()) && (p
          .getItemInHand().getItemMeta().getDisplayName()
          .equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Melon Launcher.Name"))))) {
            if ((!MainAPI.disabledWorlds(p)) && (!GadgetAPI.isGadgetsDisabled(p))) {
              if (GadgetAPI.ActiveGadgetMelonLauncher.contains(p.getName())) {
                if (!MainAPI.noPermission("gadgetsmenu.gadgets.melonlauncher", MainAPI.getPrefix(), p)) {
                  gadgetMelonLauncher(p);
                  // Cancelling keeps the held item from doing its normal right-click action, and
                  // updateInventory resends the inventory to the client.
                  e.setCancelled(true);
                  p.updateInventory();
                }
              }
            }
        }
    }

  @SuppressWarnings("deprecation")
public static void gadgetMelonLauncher(final Player player) {
        if (Cooldown.containsKey(player.getName())) {
        	player.sendMessage(new StringBuilder(String.valueOf(MainAPI.getPrefix())).append(ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName()))))).toString());
        	return;
        }
        SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(player);
        
        // A random UUID as the item's name keeps dropped items from merging into one stack.
        final Item item = player.getWorld().dropItem(player.getEyeLocation(), MainAPI.createItem(UUID.randomUUID().toString(), 103, 0));
        // Pickup of the projectile is also cancelled in onPickUpMelon, so this delay is not the
        // only guard.
        item.setPickupDelay(10);
        item.setVelocity(player.getEyeLocation().getDirection().multiply(1.3D));
        melonBlocks.add(item);
        // The cooldown is stored before the timer starts, so a second click during this launch is
        // refused.
        Cooldown.put(player.getName(), Integer.valueOf(FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Melon Launcher.Cooldown")));
        MainAPI.cooldownRunnable(player, Cooldown);
        
        // The repeating task runs asynchronously but hands each check to the main thread through
        // runTask, since spawning and removing entities happen there.
        final BukkitRunnable runnable1 = new BukkitRunnable() {
    
        	public void run() {
        		Bukkit.getScheduler().runTask(GadgetsMenu.getPlugin(), new BukkitRunnable() {
            	Random random = new Random();
    
            	public void run() {
                	Iterator<Item> melonBlockIterator = melonBlocks.iterator();
                	while (melonBlockIterator.hasNext()) {
                    	Item item2 = melonBlockIterator.next();
                    	if (item2.isOnGround()) {
                        	item2.getWorld().playEffect(item2.getLocation(), Effect.STEP_SOUND, 103);
                        	// Runs for i = 0 through 8, giving nine items; each gets x and z in
                        	// [-0.375, 0.375) and y in [0, 0.375) after the 0.75 scale.
                        	for (int i = 0; i <= 8; i++) {
                            	final Item melon = item2.getWorld().dropItem(item2.getLocation(), MainAPI.createItem(UUID.randomUUID().toString(), 360, 0));
                            	melon.setVelocity(new Vector(this.random.nextDouble() - 0.5D, this.random.nextDouble() / 2.0D, this.random.nextDouble() - 0.5D).multiply(0.75D));
                                melons.add(melon);
                                // Each burst item expires after 100 ticks unless it was picked up
                                // first.
                                Bukkit.getScheduler().runTaskLater(GadgetsMenu.getPlugin(), new BukkitRunnable() {
                                        public void run() {
                                                if (melon.isValid()) {
                                                        melon.remove();
                                                        melons.remove(melon);
                                                }
                                        }
                        		}, 100L);
                        	}
                            item2.remove();
                            // Removing through the iterator keeps the loop over melonBlocks valid
                            // while entries are dropped.
                            melonBlockIterator.remove();
                    	}
                	}
            	}
    
        	});
    		}
    
    	};
    
    	// Checks start at once and repeat every 5 ticks.
    	runnable1.runTaskTimerAsynchronously(GadgetsMenu.getPlugin(), 0L, 5L);
    	// After 120 ticks this launch's checker stops; a projectile still airborne then stays
    	// listed until another launch's checker sees it land or onClear removes it.
    	Bukkit.getScheduler().scheduleSyncDelayedTask(GadgetsMenu.getPlugin(), new BukkitRunnable() {
        	public void run() {
        		runnable1.cancel();
        	}
    	}, 120L);
    }
  
  /**
   * Removes every tracked entity from the world; the lists keep their references.
   */
  public static void onClear() {
    for (Item melon : melons) {
      melon.remove();
    }
    for (Item melonBlock : melonBlocks) {
      melonBlock.remove();
    }
  }
  
  	@SuppressWarnings("deprecation")
	@EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
  	public void onPickUpMelon(PlayerPickupItemEvent e) {
    	Player p = e.getPlayer();
    	if (melons.contains(e.getItem())) {
        	// Speed for 100 ticks at amplifier 2, i.e. level III.
        	p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100, 2));
        	SoundEffect.ENTITY_GENERIC_EAT.playSound(p);
          	// Cancelling the pickup and removing the entity means the item is consumed rather than
          	// added to the inventory.
          	e.setCancelled(true);
          	melons.remove(e.getItem());
          	e.getItem().remove();
    	}
    	if (melonBlocks.contains(e.getItem())) {
        	e.setCancelled(true);
    	}
  	}
	  
}
