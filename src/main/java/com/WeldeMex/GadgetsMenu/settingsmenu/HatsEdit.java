/*
 * Runs an "&bAdd a Hat" inventory and records which players are waiting to enter a hat field.
 * Clicking a field item adds the player's name to that field's static list, closes the inventory,
 * prompts for /editmenu and schedules the name's removal 200 ticks later. The static Types value
 * selects one of three hat kinds and decides which of the Owner, Url, Material and MaterialData
 * fields may be chosen. All of this state is static, so every player shares it.
 */
package com.WeldeMex.GadgetsMenu.settingsmenu;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

@SuppressWarnings("deprecation")
public class HatsEdit implements Listener{

	
	/**
	 * Player names waiting on each field; ArrayList allows duplicates, so clicking a field twice
	 * adds the name twice, and each scheduled task removes one copy.
	 */
	public static ArrayList<String> Name = new ArrayList<String>();
	public static ArrayList<String> Owner = new ArrayList<String>();
	public static ArrayList<String> Url = new ArrayList<String>();
	
	public static ArrayList<String> Material = new ArrayList<String>();
	public static ArrayList<String> MaterialData = new ArrayList<String>();

	/**
	 * Hat kind: 0 for material, 1 for player skull, 2 for URL, as getTypes labels them; one value
	 * serves the whole server.
	 */
	static int Types = 0;
	
	public static boolean Name_Complete = false;
	public static boolean Type_Complete = false;
	public static boolean Owner_Complete = false;
	public static boolean Url_Complete = false;
	public static boolean Material_Complete = false;
	public static boolean MaterialData_Complete = false;

	
	public static void openEditHats(Player player) {
		
		Inventory invEditMenu = Bukkit.createInventory(null, 27, ChatUtil.format("&bAdd a Hat"));
		
		// The post-increment places Lore in slot 0 and leaves Item at 1.
		int Item = 0;
		MainAPI.inventory(invEditMenu, ChatUtil.format("&eLore"), 159, 14, Arrays.asList(ChatUtil.format("")), Item++);
		// Complete sits in slot 26, the last of the 27 slots, and Cancel in slot 18.
		MainAPI.inventory(invEditMenu, ChatUtil.format("&eComplete"), 58, 0, Arrays.asList(ChatUtil.format("")), 26);
		MainAPI.inventory(invEditMenu, ChatUtil.format("&cCancel"), 166, 0, Arrays.asList(ChatUtil.format("")), 18);
		player.openInventory(invEditMenu);
	}
	
	/**
	 * Any Types value outside 0 to 2 yields "&cNull".
	 */
	public static String getTypes() {
		
		if(Types == 0) {
			return "&7Use Material"; 
		} else
			if(Types == 1) {
				return "&7Use Player Skull"; 
			} else 
				if(Types == 2) {
					return "&7Use Url Format"; 
				} 
				
			return "&cNull";}
	
	@EventHandler
	public void onInvClickMenu(InventoryClickEvent e) {
 		Player p = (Player) e.getWhoClicked();
 		
 		Inventory I = e.getInventory();
 		
 		if(I.getName().equals(ChatUtil.format("&bAdd a Hat")))  {
 			if(e.getCurrentItem() != null) {
				if(e.getCurrentItem().getItemMeta() != null) {
	 				if(e.getCurrentItem().getItemMeta().getDisplayName() != null) {
	 					if((e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eName")))) {
	 						Name.add(p.getName());
	 						p.closeInventory();
	 						p.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&3/editmenu <name>"));
	 						// After 200 ticks, about ten seconds at the usual 20 ticks per second,
	 						// the name is dropped, which gives the player that long to answer.
	 						new BukkitRunnable() {
								
								@Override
								public void run() {
									if(Name.contains(p.getName())) {
										Name.remove(p.getName());
									}
								}
							}.runTaskLater(Main.getPlugin(), 200);
	 				    }
	 					if((e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eType")))) {
	 						// A left click steps Types backwards with wrap-around (0→2, 2→1, 1→0);
	 						// a right click steps forward (0→1, 1→2, 2→0).
	 						if(e.isLeftClick()) {
			 					if(Types == 0) {
			 						Types = 2;
			 					} else
			 						if(Types == 1) {
			 							Types = Types - 1;
			 						} else
			 							if(Types == 2) {
			 								Types = Types - 1;
			 							}
		 					}
							if(e.isRightClick()) {
			 					if(Types == 2) {
			 						Types = 0;
			 					} else
			 						if(Types == 1) {
			 							Types = Types + 1;
			 						} else
			 							if(Types == 0) {
			 								Types = Types + 1;
			 							}
							}
	 						// The menu is opened again after the change.
	 						openEditHats(p);
	 					}
	 					if((e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eOwner")))) {
	 						// Owner can be chosen only for the player-skull kind (Types 1);
	 						// otherwise the player gets a message and the click is cancelled.
	 						if(Types != 1) {
	 							p.sendMessage(ChatUtil.format("&cNo Permitt"));
	 							e.setCancelled(true);
	 							return;
	 						}
	 						Owner.add(p.getName());
	 						p.closeInventory();
	 						p.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&3/editmenu <Owner>"));
	 						new BukkitRunnable() {
								
								@Override
								public void run() {
									if(Owner.contains(p.getName())) {
										Owner.remove(p.getName());
									}
								}
							}.runTaskLater(Main.getPlugin(), 200);
	 				    }
	 					if((e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eUrl")))) {
	 						// Url can be chosen only for the URL kind (Types 2).
	 						if(Types != 2) {
	 							p.sendMessage(ChatUtil.format("&cNo Permitt"));
	 							e.setCancelled(true);
	 							return;
	 						}
	 						Url.add(p.getName());
	 						p.closeInventory();
	 						p.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&3/editmenu <Url>"));
	 						new BukkitRunnable() {
								
								@Override
								public void run() {
									if(Url.contains(p.getName())) {
										Url.remove(p.getName());
									}
								}
							}.runTaskLater(Main.getPlugin(), 200);
	 				    }
	 					if((e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eMaterial")))) {
	 						// Material and MaterialData can be chosen only for the material kind
	 						// (Types 0).
	 						if(Types != 0) {
	 							p.sendMessage(ChatUtil.format("&cNo Permitt"));
	 							e.setCancelled(true);
	 							return;
	 						}
	 						Material.add(p.getName());
	 						p.closeInventory();
	 						p.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&3/editmenu <Material>"));
	 						new BukkitRunnable() {
								
								@Override
								public void run() {
									if(Material.contains(p.getName())) {
										Material.remove(p.getName());
									}
								}
							}.runTaskLater(Main.getPlugin(), 200);
	 				    }
	 					if((e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eMaterialData")))) {
	 						if(Types != 0) {
	 							p.sendMessage(ChatUtil.format("&cNo Permitt"));
	 							e.setCancelled(true);
	 							return;
	 						}
	 						MaterialData.add(p.getName());
	 						p.closeInventory();
	 						p.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&3/editmenu <MaterialData>"));
	 						new BukkitRunnable() {
								
								@Override
								public void run() {
									if(MaterialData.contains(p.getName())) {
										MaterialData.remove(p.getName());
									}
								}
							}.runTaskLater(Main.getPlugin(), 200);
	 				    }
	 					// Complete and Cancel only send a message; neither changes a list or Types
	 					// here.
	 					if((e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eComplete")))) {
	 						p.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&3Completed add a new hat! Open hat menu to test it."));
	 					}
	 					if((e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&cCancel")))) {
	 						p.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&cCancel!"));
	 					}
	 					e.setCancelled(true);
	 				    return;
	 				}
				 } 
	 			
	 		}
	 		// Clicks on empty slots or on items without meta or a display name are cancelled too.
	 		e.setCancelled(true);
		 }
	 				
}
}
