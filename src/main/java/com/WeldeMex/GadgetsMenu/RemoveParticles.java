/*
 * Stops every particle effect a player has running by cancelling the repeating scheduler task
 * stored for them. The plugin's main class owns thirteen maps, one per effect, each keyed by
 * player name with the scheduler task id as its value. For each map that holds the player, this
 * class cancels that task and then deletes the entry.
 */
package com.WeldeMex.GadgetsMenu;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RemoveParticles {

	
	/**
	 * Source of the shared effect maps, which other code fills when it schedules an effect.
	 */
	private final Main main;

	public RemoveParticles(Main instance) {
		main = instance;
	}
	
	/**
	 * Checks all thirteen maps in turn, so several active effects are all stopped in one call. A
	 * player with no entries is left unchanged.
	 */
	public void removeParticles(Player p){
		if (main.watersplash.containsKey(p.getName())){
			// The id must be read and cancelled before the entry is removed, since the map is its
			// only record.
			Bukkit.getScheduler().cancelTask(main.watersplash.get(p.getName()));
			// Dropping the entry keeps a later call from cancelling a task id that has already
			// been cancelled.
			main.watersplash.remove(p.getName());
		}
		if (main.dripwater.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.dripwater.get(p.getName()));
			main.dripwater.remove(p.getName());
		}
		if (main.driplava.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.driplava.get(p.getName()));
			main.driplava.remove(p.getName());
		}
		if (main.crit.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.crit.get(p.getName()));
			main.crit.remove(p.getName());
		}
		if (main.magiccrit.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.magiccrit.get(p.getName()));
			main.magiccrit.remove(p.getName());
		}
		if (main.spell.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.spell.get(p.getName()));
			main.spell.remove(p.getName());
		}
		if (main.instantspell.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.instantspell.get(p.getName()));
			main.instantspell.remove(p.getName());
		}
		if (main.mobspell.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.mobspell.get(p.getName()));
			main.mobspell.remove(p.getName());
		}
		if (main.witchspell.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.witchspell.get(p.getName()));
			main.witchspell.remove(p.getName());
		}
		if (main.angryvillager.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.angryvillager.get(p.getName()));
			main.angryvillager.remove(p.getName());
		}
		if (main.happyvillager.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.happyvillager.get(p.getName()));
			main.happyvillager.remove(p.getName());
		}
		if (main.townaura.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.townaura.get(p.getName()));
			main.townaura.remove(p.getName());
		}
		if (main.note.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.note.get(p.getName()));
			main.note.remove(p.getName());
		}
	}

}
