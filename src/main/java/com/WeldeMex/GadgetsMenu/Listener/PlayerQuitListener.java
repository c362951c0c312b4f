/*
 * Reacts to players leaving and joining, driven by config values read through Main. On quit it may
 * clear the inventory and then calls removeParticles for the player. On join it builds an item
 * from config settings and may place it in a configured inventory slot.
 */
package com.WeldeMex.GadgetsMenu.Listener;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerQuitListener implements Listener{
	
	private final Main main;
	public PlayerQuitListener(Main main) {
		this.main = main;
	}
	
	@EventHandler
	public void PlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Clearing is optional, but removeParticles below runs on every quit.
		if (main.getConfigFile().getBoolean("Quit Game.ClearInventory") == true) {
			p.getInventory().clear();
		}
		main.removeParticles(p);
	}
	
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
        // The material is looked up by the integer stored under "Nether Star.Material", and the
        // stack size comes from "Nether Star.Amount".
        ItemStack NetherStar = new ItemStack(Material.getMaterial(main.getConfigFile().getInt("Nether Star.Material")),main.getConfigFile().getInt("Nether Star.Amount"));
        ItemMeta NetherStarMeta = NetherStar.getItemMeta();
        NetherStarMeta.setDisplayName(ChatUtil.format(main.getConfigFile().getString("Nether Star.Name")));
        ArrayList<String> NetherStarLore = new ArrayList<String>();
        // Each lore line is formatted on its own, and the lines keep their config order.
        for (String s1 : main.getConfigFile().getStringList("Nether Star.Lore")) {
        	NetherStarLore.add(ChatUtil.format(s1));
        }
        NetherStarMeta.setLore(NetherStarLore);
        NetherStar.setItemMeta(NetherStarMeta);
        // The item is built whether or not this flag is set. setItem replaces whatever is already
        // in the configured slot index.
        if (main.getConfigFile().getBoolean("Nether Star.Give Item") == true) {
        	p.getInventory().setItem(main.getConfigFile().getInt("Nether Star.Slot"), NetherStar);
        }
	}
	
}
