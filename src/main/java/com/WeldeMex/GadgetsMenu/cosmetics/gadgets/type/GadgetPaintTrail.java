/*
 * For 200 ticks after a player right-clicks the configured Paint Trail item, colours the blocks
 * beneath them with a random data value while they walk. The click handler and gadgetPaintTrail
 * make the same checks as the other gadgets, using static Cooldown and Activated collections keyed
 * by player name. A per-tick task picks one random value each tick and passes every block around
 * the one under the player's feet to BlockUtil for temporary replacement. The task stops early if
 * the player loses the active gadget.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Type;

import com.WeldeMex.GadgetsMenu.API.GadgetAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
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
	 * Remaining cooldown per player name; any entry blocks reuse until it is removed.
	 */
	public static HashMap<String, Integer> Cooldown = new HashMap<>();
    public static ArrayList<String> Activated = new ArrayList<>();

    @EventHandler
    public void onPlayerClickGadgetPaintTrail(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if ((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if ((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName()) && (p
          .getItemInHand().getItemMeta().getDisplayName()
          .equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Paint Trail.Name"))))) {
            if ((!MainAPI.disabledWorlds(p)) && (!GadgetAPI.disabledGadgets(p))) {
              if (GadgetAPI.ActiveGadgetPaintTrail.contains(p.getName())) {
                if (!MainAPI.noPermission("gadgetsmenu.gadgets.painttrail", MainAPI.getPrefix(), p)) {
                  gadgetPaintTrail(p);
                  p.updateInventory();
                  e.setCancelled(true);
                }
              }
            }
        }
    }

  public static void gadgetPaintTrail(final Player player) {
        if (Cooldown.containsKey(player.getName())) {
        	player.sendMessage(new StringBuilder(String.valueOf(MainAPI.getPrefix())).append(ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName()))))).toString());
        	return;
        }
        if (Activated.contains(player.getName())) {
        	player.sendMessage(new StringBuilder(String.valueOf(MainAPI.getPrefix())).append(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Paint Trail.Messages.Activated"))).toString());
        	return;
        }
        Activated.add(player.getName());
        Cooldown.put(player.getName(), Integer.valueOf(FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Paint Trail.Cooldown")));
        MainAPI.cooldownRunnable(player, Cooldown);
        
        new BukkitRunnable() {
    
    		int step = 0;
    		Random r = new Random();
    
    		public void run() {
        		// step counts every tick, including ticks skipped below, so time spent in the air
        		// still uses up the 200-tick span.
        		this.step += 1;
        		// nextInt(15) yields 0 to 14, so all blocks painted in one tick share a single
        		// data value in that range.
        		byte b = (byte)this.r.nextInt(15);
        		// cancel() does not return, so this branch returns after it.
        		if (!GadgetAPI.ActiveGadgetPaintTrail.contains(player.getName())) {
        			GadgetPaintTrail.Activated.remove(player.getName());
        			cancel();
        			return;
        		}
        		if (this.step <= 200) {
            		// The block one below the player's location is the one being stood on.
            		Block getBlock = player.getLocation().subtract(0.0D, 1.0D, 0.0D).getBlock();
            		// Nothing is painted while the player is airborne or the block below is empty.
            		if ((getBlock.isEmpty()) || (!player.isOnGround())) {
            			return;
            		}
                    // With radius 1, every block around the standing block is passed to BlockUtil
                    // with ID 159, this tick's random data value and 60.
                    for (Block block : BlockUtil.getBlocksInRadius(getBlock.getLocation(), 1, false)) {
                          	BlockUtil.setToRestore_PaintTrail(block, 159, b, 60);
                          	// Only the standing block gets the plugin's metadata flag, set again
                          	// for each block in the radius.
                          	getBlock.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), Boolean.valueOf(true)));
                    }
        		} else {
            		// Once 200 ticks have passed, the player is taken out of Activated and the
            		// task stops.
            		if (GadgetPaintTrail.Activated.contains(player.getName())) {
              			GadgetPaintTrail.Activated.remove(player.getName());
            		}
            		cancel();
        		}
    		}
    
    	}.runTaskTimer(Main.getPlugin(), 0L, 1L); }
	  
  
}
