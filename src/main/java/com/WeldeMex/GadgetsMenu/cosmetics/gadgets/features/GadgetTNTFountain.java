/*
 * Fires a fountain of 25 primed TNT from the block a player looks at and turns their explosions
 * into effects only. A right-click on the configured TNT Fountain item, made while the player is
 * in GadgetsAPI.ActiveGadgetTNTFountain, calls gadgetTNTFountain. That method checks cooldown and
 * Activated, then runs a timer that spawns one TNT every 8 ticks. Each TNT joins the static TNT
 * list, which the three MONITOR handlers read. Explosions of listed TNT are cancelled and replaced
 * with particles and a sound, and hanging or vehicle breaks near listed TNT are cancelled.
 * Activated is cleared when the timer passes step 25.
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
import java.util.Iterator;
import java.util.Random;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetTNTFountain implements Listener
{
	/**
	 * Spawned TNT from every player's fountain. Entries leave this list only in onEntityExplode.
	 */
	public static ArrayList<Entity> TNT = new ArrayList<Entity>();
	public static ArrayList<String> Activated = new ArrayList<String>();
	public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();
	
	public static Random random = new Random();
	
    @EventHandler
    public void onPlayerClickGadgetTNTFountain(PlayerInteractEvent e)
    {
    	Player p = e.getPlayer();
    	if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
    	{
    		if(p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName())
    		{
    			if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.TNT Fountain.Name"))))
                {
	    			if(!MainAPI.disabledWorlds(p) && !GadgetsAPI.disabledGadgets(p))
	    			{
	    				if(GadgetsAPI.ActiveGadgetTNTFountain.contains(p.getName()))
	    				{
	    					gadgetTNTFountain(p);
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
    
    public static void gadgetTNTFountain(final Player player)
    {    	
    	if(Cooldown.containsKey(player.getName()))
    	{
    		player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
    		return;
    	}
    	if(Activated.contains(player.getName()))
    	{
    		player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.TNT Fountain.Messages.Actived")));
    		return;
    	}
    	
    	// The target block within 6 blocks is read once, so every TNT spawns at that spot even if
    	// the player moves or turns.
    	Block targetblock = BlockUtil.getTargetBlock(player, 6);
    	
        final Location location = targetblock.getLocation();
        new BukkitRunnable()
        {
            
        	int step = 0;
            public void run()
            {
                step++;
                // cancel() stops later runs but not this one, so the rest of this step still runs
                // below.
                if(!GadgetsAPI.ActiveGadgetTNTFountain.contains(player.getName()))
                	cancel();
                // Steps 1 to 25 each spawn one TNT, and step 26 clears Activated and cancels the
                // timer. At 8 ticks per step, the last TNT spawns 192 ticks after the first.
                if(step <= 25)
                {
                    TNTPrimed tnt = location.getWorld().spawn(location, TNTPrimed.class);
                    tnt.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
                    // The x and z velocities are (nextDouble - 0.5) * 0.7, which lies between
                    // -0.35 and 0.35. The upward launch is 1.25.
                    tnt.setVelocity(new org.bukkit.util.Vector((random.nextDouble() - 0.5d) * 0.7D, 1.25D, (random.nextDouble() - 0.5D) * 0.7D));
                    TNT.add(tnt);
                }
                else
                {
                	if(Activated.contains(player.getName()))
                		Activated.remove(player.getName());
                	cancel();
                }
            }
        }.runTaskTimer(Main.getPlugin(), 0, 8);
        
        // Cooldown and Activated are set after the timer is scheduled. The timer's first run comes
        // on a later server tick, when both are already in place.
        Cooldown.put(player.getName(), SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.TNT Fountain.Cooldown"));
    	MainAPI.cooldownRunnable(player, Cooldown);
		Activated.add(player.getName());

    }
    
    /**
     * Removes every tracked TNT entity from the world. The list itself is left as is.
     */
    public static void onClear()
    {
		Iterator<Entity> ent = TNT.iterator();
		while(ent.hasNext())
		{
			Entity e = ent.next();
			e.remove();
		}
	}
    
    /**
     * Cancels a hanging break when any tracked TNT in the same world is within 15 blocks of it.
     * Farther TNT, or TNT in another world, is skipped.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onItemFrameBreak(HangingBreakEvent e)
	{
		Iterator<Entity> ent = TNT.iterator();
		while(ent.hasNext())
		{
			Entity en = ent.next();
			if(!en.getWorld().equals(e.getEntity().getWorld()) || en.getLocation().distance(e.getEntity().getLocation()) > 15D)
				continue;
			e.setCancelled(true);
		}
	}
    
    /**
     * TNT farther than 10 blocks, or in another world, is skipped. Any TNT within 10 blocks
     * cancels the destroy.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onVehicleDestroy(VehicleDestroyEvent e)
    {
        Iterator<Entity> ent = TNT.iterator();
        while(ent.hasNext())
        {
            Entity en = ent.next();
            if(!en.getWorld().equals(e.getVehicle().getWorld()) || en.getLocation().distance(e.getVehicle().getLocation()) > 10d)
                continue;
            e.setCancelled(true);
        }
    }
    
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityExplode(EntityExplodeEvent e)
    {
        // Only explosions of TNT spawned here are handled. Cancelling the event stops the blast
        // from breaking blocks, and the particles and EXPLODE sound stand in for it.
        if(TNT.contains(e.getEntity()))
        {
        	ParticlesUtil.display(e.getEntity().getLocation(), Effect.EXPLOSION_HUGE);
        	ParticlesUtil.display(e.getEntity().getLocation(), Effect.LARGE_SMOKE);
            e.getEntity().getWorld().playSound(e.getEntity().getLocation(), Sound.EXPLODE, 1, 1);
            // Removing the entry here keeps the list limited to TNT that has not yet exploded,
            // which the proximity handlers depend on.
            TNT.remove(e.getEntity());
            e.setCancelled(true);
        }
    }
}
