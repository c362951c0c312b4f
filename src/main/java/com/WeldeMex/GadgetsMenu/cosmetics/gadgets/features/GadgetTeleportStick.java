/*
 * Teleports a player onto the block they look at, up to 30 blocks away, when they right-click the
 * configured Teleport Stick item while listed in GadgetsAPI.ActiveGadgetTeleportStick.
 * gadgetTeleportStick refuses a player who is on cooldown, an empty target, or a target without
 * two empty blocks above it, and sends the matching configured message in each case. On success it
 * starts the cooldown through MainAPI.cooldownRunnable and shows smoke and glyph particles with an
 * enderman sound. Four ticks later it adds the player to Main.noFallDamageEntities.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticlesUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class GadgetTeleportStick implements Listener
{
	/**
	 * Remaining cooldown per player name. It is filled only after a successful teleport, so a
	 * refused attempt starts no cooldown.
	 */
	public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();
	
	@EventHandler
    public void onPlayerClickGadgetTeleportStick(PlayerInteractEvent e)
    {
    	Player p = e.getPlayer();
    	if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
    	{
	    	if(p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName())
	    	{
		    	if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Teleport Stick.Name"))))
		        {
		    		if(!MainAPI.disabledWorlds(p) && !GadgetsAPI.disabledGadgets(p))
		    		{
		    			if(GadgetsAPI.ActiveGadgetTeleportStick.contains(p.getName()))
		    			{
		    				gadgetTeleportStick(p);
		    				p.updateInventory();
						    e.setCancelled(true);
		    			}
		    			else { return; }
		    		}
		    		else { return; }
		    	}
	    		else { return; }
	    	}
    		else { return; }
    	}
    }
	
    public static void gadgetTeleportStick(final Player player)
    {
    	if(Cooldown.containsKey(player.getName()))
    	{
    		player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
    		return;
    	}
    			    	
    	Block targetblock = BlockUtil.getTargetBlock(player, 30);
    	Location location = targetblock.getLocation();
    			    	
		// If the returned block is empty, there is nothing to stand on, and the player is told to
		// target a block.
		if(location.getBlock().isEmpty())
		{
			player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Teleport Stick.Messages.Target A Block")));
			return;
		}
	
    	// add() moves the location itself, so this checks the two blocks directly above the target
    	if(location.add(0, 1, 0).getBlock().isEmpty() && location.add(0, 1, 0).getBlock().isEmpty())
    	{
    		// A block location carries no facing, so the player's own direction is copied onto it
    		// to keep their view after the teleport.
    		location.setDirection(player.getLocation().getDirection());
    		// On success the two add calls have left the location 2 blocks above the target.
    		// Stepping down 1 puts the player in the first free block, directly on top of the
    		// target.
    		location.add(0, -1, 0);
    		player.teleport(location);
		
    		Cooldown.put(player.getName(), SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Teleport Stick.Cooldown"));
    		MainAPI.cooldownRunnable(player, Cooldown);
    		
    		// The particles and sound play at the arrival spot, 1 block above the target.
    		ParticlesUtil.display(location, Effect.LARGE_SMOKE, 0, 0, 0.5F, 0.5F, 0.5F, 0, 15);
    		ParticlesUtil.display(location, Effect.FLYING_GLYPH, 0, 0, 0.5F, 0.5F, 0.5F, 0, 20);
		
    		location.getWorld().playSound(location, Sound.ENDERMAN_TELEPORT, 1, 1);
		
    		Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable()
    		{
    			@Override
    			public void run()
    			{
    				Main.noFallDamageEntities.add(player);
    			}
    		}, 4);
    	} 
    	else
    	{
    		player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Teleport Stick.Messages.Not Enough Space")));
    		return;
    	}
    }
    
}
