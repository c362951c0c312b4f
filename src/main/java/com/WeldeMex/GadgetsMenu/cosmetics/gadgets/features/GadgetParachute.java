/*
 * Teleports a player 35 blocks up and hangs 20 leashed chickens off them as a parachute when they
 * right-click an item whose display name matches the configured Parachute name. The click handler
 * checks the world and gadget filters and the Actived list. gadgetParachute then checks for free
 * space, teleports the player, spawns the chickens and starts a per-tick timer. The timer and
 * killParachute share the static Actived, chickens and chickenOwners collections, and
 * killParachute touches only the chickens mapped to the given player's name. When a tracked
 * chicken is unleashed, the leash handler removes dropped items of one material near it.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.CuboID;
import com.WeldeMex.GadgetsMenu.Utils.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityUnleashEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetParachute implements Listener
{
	/**
	 * Names of players whose parachute is running. The click handler ignores anyone listed here,
	 * and killParachute takes the name out.
	 */
	public static ArrayList<String> Actived = new ArrayList<String>();
	/**
	 * Chickens from every player's parachute in one shared list. chickenOwners maps each chicken
	 * to its player's name so that one player's chickens can be picked out.
	 */
	public static ArrayList<Chicken> chickens = new ArrayList<Chicken>();
	public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();
	private static final HashMap<Chicken, String> chickenOwners = new HashMap<Chicken, String>();
	
    @EventHandler
    public void onPlayerClickGadgetParachute(PlayerInteractEvent e)
    {
    	Player p = e.getPlayer();
    	if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
    	{
    		if(p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName())
    		{
	    		// The check compares only the formatted display name, so any item carrying exactly
	    		// that name triggers the gadget.
	    		if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Parachute.Name"))))
	            {
	    			if(!MainAPI.disabledWorlds(p) && !GadgetsAPI.disabledGadgets(p) && !Actived.contains(p.getName()))
	    			{
	    				gadgetParachute(p);
	    			}
	    			else { return; }
	            }
    			else { return; }
    		}
    		else { return; }
    	}
    }
    
    public static void gadgetParachute(final Player player)
    {
        // The space checked spans x and z offsets of +2 to -2 and heights from 28 to 40 above the
        // player, which brackets the 35-block teleport target. If the CuboID reports anything
        // inside, the launch is refused.
        Location loc1 = player.getLocation().add(2, 28.0D, 2);
        Location loc2 = player.getLocation().clone().add(-2, 40.0D, -2);
        CuboID checkCuboid = new CuboID(loc1, loc2);
        
    	if(!(checkCuboid.isEmpty()))
    	{
    		player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Parachute.Not Enough Space")));
    		return;
    	}
    	
        Location loc = player.getLocation();
        // The teleport happens before the spawn loop, so each chicken appears 3 blocks above the
        // raised position, not the old one.
        player.teleport(loc.clone().add(0.0D, 35.0D, 0.0D));
    	
		for(int i = 0; i < 20; i++)
		{
			// The x and z offsets come from MathUtil.randomDouble(0, 0.5D) and are drawn
			// separately for each of the 20 chickens.
			final Chicken chicken = (Chicken) player.getWorld().spawnEntity(player.getLocation().add(MathUtil.randomDouble(0, 0.5D), 3.0D, MathUtil.randomDouble(0, 0.5D)), EntityType.CHICKEN);
			
			chickens.add(chicken);
			chickenOwners.put(chicken, player.getName());
			
			chicken.setLeashHolder(player);
			
			// Integer.MAX_VALUE no-damage ticks keep each chicken from being hurt for as long as
			// it exists.
			chicken.setNoDamageTicks(Integer.MAX_VALUE);
		}
		
		Actived.add(player.getName());
		
		BukkitRunnable runnable = new BukkitRunnable()
		{
			@Override
			public void run()
			{
				if(Actived.contains(player.getName()))
				{
					// A fall faster than 0.3 blocks per tick gets 0.1 added back each tick, which
					// caps the descent speed. Landing or leaving removes the chickens and stops the timer.
					if(!(player.isOnGround()) && player.getVelocity().getY() < -0.3D)
					{
						MathUtil.applyVelocity(player, player.getVelocity().add(new Vector(0.0D, 0.1D, 0.0D)));
					}
					else if(player.isOnGround() || !player.isOnline())
					{
						killParachute(player);
						cancel();
					}
				}
			}
		};
		
		// The timer first runs 5 ticks after the teleport, then runs every tick until it is
		// cancelled.
		runnable.runTaskTimer(Main.getPlugin(), 5, 1);
    }
    
    @EventHandler
    public void onLeashBreak(EntityUnleashEvent e)
    {
    	// Only unleash events for tracked chickens go on. The search box reaches 1 block each way
    	// from the chicken, and any dropped item of material id 420 inside it is removed.
    	if(chickens.contains(e.getEntity()))
    	{
	    	Iterator<Entity> nearby = e.getEntity().getNearbyEntities(1.0D, 1.0D, 1.0D).iterator();
	    	while(nearby.hasNext())
	    	{
	    		Entity i = nearby.next();
	    		if((i instanceof Item) && (((Item)i).getItemStack().getType().equals(Material.getMaterial(420))))
	    			i.remove();
	    	}
    	}
    	else { return; }
    }
    
    public static void killParachute(Player player)
    {
		// Every chicken this player spawned is unleashed, removed and dropped from the shared list,
		// then the player gets a 0.15 upward push.
		Iterator<Chicken> listIterator = chickens.iterator();
		while(listIterator.hasNext())
		{
			Chicken chicken = listIterator.next();
			if(player.getName().equals(chickenOwners.get(chicken)))
			{
				// The leash is cleared before the chicken is removed. listIterator.remove() drops
				// it from the shared list during iteration without a
				// ConcurrentModificationException.
				chicken.setLeashHolder(null);
				chicken.remove();
				listIterator.remove();
				chickenOwners.remove(chicken);
			}
		}
		MathUtil.applyVelocity(player, new Vector(0.0D, 0.15D, 0.0D));

		Actived.remove(player.getName());
    }
}
