/*
 * Stops a player's active particle effects by cancelling their scheduler tasks. Each effect is
 * tracked in its own map field on the shared Main instance, keyed by player name and holding a
 * scheduler task id. removeParticles checks fifteen such maps in turn, cancels any task it finds
 * for the player and drops that entry, which keeps the maps and the scheduler in step.
 */
package com.WeldeMex.GadgetsMenu.API;

import com.WeldeMex.GadgetsMenu.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class RemoveParticles {
	
	/**
	 * Shared plugin instance whose per-effect maps are read and changed here, so removals are seen
	 * by every other user of the same Main.
	 */
	private final Main main;
	public RemoveParticles(Main main){
		this.main = main;
	}
	
	/**
	 * Each map is checked on its own. A player with no effects, or with several, is handled the
	 * same way, and a second call in a row changes nothing.
	 */
	public void removeParticles(Player p){   
		// Entries are found by player name, so an effect stored under any other key for this
		// player is left running.
		if(main.watersplash.containsKey(p.getName())){
			Bukkit.getScheduler().cancelTask(main.watersplash.get(p.getName()));
			// Removing the entry after cancelling stops the map from holding the id of a task that
			// no longer runs, so later containsKey checks show the effect as off.
			main.watersplash.remove(p.getName());
		}
        if(main.dripwater.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.dripwater.get(p.getName()));
        	main.dripwater.remove(p.getName());
        }
        if(main.driplava.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.driplava.get(p.getName()));
        	main.driplava.remove(p.getName());
        }
        if(main.crit.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.crit.get(p.getName()));
        	main.crit.remove(p.getName());
        }
        if(main.magiccrit.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.magiccrit.get(p.getName()));
        	main.magiccrit.remove(p.getName());
        }
        if(main.spell.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.spell.get(p.getName()));
        	main.spell.remove(p.getName());
        }
        if(main.instantspell.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.instantspell.get(p.getName()));
        	main.instantspell.remove(p.getName());
        }
        if(main.mobspell.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.mobspell.get(p.getName()));
        	main.mobspell.remove(p.getName());
        }
        if(main.witchspell.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.witchspell.get(p.getName()));
        	main.witchspell.remove(p.getName());
        }
        if(main.angryvillager.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.angryvillager.get(p.getName()));
        	main.angryvillager.remove(p.getName());
        }
        if(main.happyvillager.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.happyvillager.get(p.getName()));
        	main.happyvillager.remove(p.getName());
        }
        if(main.townaura.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.townaura.get(p.getName()));
        	main.townaura.remove(p.getName());
        }
        if(main.note.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.note.get(p.getName()));
        	main.note.remove(p.getName());
        }
        if(main.portal.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.portal.get(p.getName()));
        	main.portal.remove(p.getName());
        }
        if(main.enchanttable.containsKey(p.getName())){
        	Bukkit.getScheduler().cancelTask(main.enchanttable.get(p.getName()));
        	main.enchanttable.remove(p.getName());
        }
	}

}
