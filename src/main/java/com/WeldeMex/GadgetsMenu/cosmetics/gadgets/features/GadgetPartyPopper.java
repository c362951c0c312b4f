/*
 * Runs a 400-tick burst of dropped items above a player who right-clicks the configured Party
 * Popper item while listed in GadgetsAPI.ActiveGadgetPartyPopper. gadgetPartyPopper refuses a
 * player who is on cooldown or already in Activated. Otherwise it schedules the cleanup 400 ticks
 * ahead, starts the cooldown and starts a task that repeats every 2 ticks. Each run of that task
 * removes the player's items older than 10 ticks, drops a new item with a pop sound and pushes
 * nearby players upward. The items lists, Activated and the tickDelay task ids are static and
 * keyed by player name. The delayed cleanup clears them for that player and cancels the repeating
 * task.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.MathUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class GadgetPartyPopper implements Listener
{	
	/**
	 * Items dropped by each player's popper. The repeating task appends to the list, and
	 * onClear(Player) removes every item in it from the world.
	 */
	private static HashMap<String, ArrayList<Item>> items = new HashMap<String, ArrayList<Item>>();
	public static ArrayList<String> Activated = new ArrayList<String>();
	/**
	 * Scheduler task id of each player's repeating task, so the 400-tick cleanup can cancel it by
	 * id.
	 */
	public static HashMap<String, Integer> tickDelay = new HashMap<String, Integer>();
	public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();
	private static Integer partypopper;
	private static Random	random	= new Random();
	
    @EventHandler
    public void onPlayerClickGadgetPartyPopper(PlayerInteractEvent e)
    {
    	Player p = e.getPlayer();
    	if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
    	{
    		if(p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName())
    		{
	    		if(p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Party Popper.Name"))))
	            {
	    			if(!MainAPI.disabledWorlds(p) && !GadgetsAPI.disabledGadgets(p))
	    			{
	    				if(GadgetsAPI.ActiveGadgetPartyPopper.contains(p.getName()))
	    				{
	    					gadgetPartyPopper(p);
					        // The event is cancelled whenever the gadget is attempted, even if
					        // gadgetPartyPopper then refuses it because of cooldown or Activated.
					        e.setCancelled(true);
			                p.updateInventory();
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
    
    public static void gadgetPartyPopper(final Player player)
    {
    	if(Cooldown.containsKey(player.getName()))
    	{
    		// The remaining cooldown value replaces the {COOLDOWN} placeholder in the shared
    		// config message.
    		player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
    		return;
    	}
    	if(Activated.contains(player.getName()))
    	{
    		player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Party Popper.Messages.Actived")));
    		return;
    	}
    	
    	// The cleanup is scheduled before Activated is set. Four hundred ticks later it removes
    	// the items, cancels the repeating task by its stored id and clears Activated. Cooldown
    	// runs separately through MainAPI.cooldownRunnable.
    	Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), new Runnable()
		{
			@Override
			public void run()
			{
				onClear(player);
	            if(tickDelay.containsKey(player.getName()))
	            {
	            	Bukkit.getScheduler().cancelTask(tickDelay.get(player.getName()).intValue());
	            	tickDelay.remove(player.getName());
	            }
	            if(Activated.contains(player.getName()))
	            	Activated.remove(player.getName());
	        } }, 400);
    	
    	Activated.add(player.getName());
    	
    	Cooldown.put(player.getName(), SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Party Popper.Cooldown"));
    	MainAPI.cooldownRunnable(player, Cooldown);
    	
				try
				{
					// A fresh list replaces any earlier one for this player, so the task only sees
					// drops from this run.
					items.put(player.getName(), new ArrayList<Item>());
					partypopper = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getPlugin(), new Runnable() {
						@Override
						public void run()
						{
							Location loc = player.getLocation().add(0, 2, 0);
							if(items.containsKey(player.getName()))
							{
								// Items older than 10 ticks are removed from the world but stay in
								// the list. onClear(Player) calls remove on every entry at the
								// end.
								Iterator<Item> Items = items.get(player.getName()).iterator();
								while(Items.hasNext())
								{
									Item item = Items.next();
									if(item.getTicksLived() > 10)
									{
										item.remove();
									}
								}
							}
							Item i = player.getWorld().dropItem(loc, MainAPI.createItem(UUID.randomUUID().toString(), 35, random.nextInt(15)));
							// A pickup delay of 100000 ticks far outlasts the item's roughly
							// 10-tick life. The metadata tags the item with the plugin's name.
							i.setPickupDelay(100000);
							i.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
							// Each horizontal component is (nextDouble - 0.5) / 1.7, which lies
							// between about -0.29 and 0.29. The upward launch is a fixed 0.4.
							i.setVelocity(new org.bukkit.util.Vector((random.nextDouble() - 0.5D) / 1.7D, 0.4D, (random.nextDouble() - 0.5D) / 1.7D));
							items.get(player.getName()).add(i);
							i.getWorld().playSound(player.getEyeLocation(), Sound.CHICKEN_EGG_POP, 0.2F, 1.0F);
							// Each player within 1.5 blocks horizontally and 2.5 vertically gets
							// 0.5 upward plus a random circle vector scaled by 0.1.
							// getNearbyEntities leaves out the popper's own player.
							Iterator<Entity> nearby = player.getNearbyEntities(1.5D, 2.5D, 1.5D).iterator();
							while(nearby.hasNext())
							{
								Entity e = nearby.next();
								if(e instanceof Player)
								MathUtil.applyVelocity(e, new Vector(0.0D, 0.5D, 0.0D).add(MathUtil.getRandomCircleVector().multiply(0.1D)));
							}
						}
					}, 0, 2);
					// partypopper is one static field that each schedule call overwrites, so its
					// value is copied into tickDelay under this player's name at once.
					tickDelay.put(player.getName(), partypopper);
				}
			catch(Exception Ex) { Ex.printStackTrace(); }
    	
    }
    
    public static void onClear(Player p)
    {
		if(items.containsKey(p.getName()))
		{
			Iterator<Item> theItems = items.get(p.getName()).iterator();
			while(theItems.hasNext())
			{
				Item item = theItems.next();
				item.remove();
			}
			items.remove(p.getName());
		}
		else { return; }
	}
	
	/**
	 * Unlike onClear(Player), this only empties each stored list in place. The map keys stay.
	 */
	public static void onClear()
	{
		if(items != null)
		{
			Iterator<ArrayList<Item>> results = items.values().iterator();
			while(results.hasNext())
			{
				ArrayList<Item> remove = results.next();
				remove.clear();
			}
		}
		else { return; }
	}
}
