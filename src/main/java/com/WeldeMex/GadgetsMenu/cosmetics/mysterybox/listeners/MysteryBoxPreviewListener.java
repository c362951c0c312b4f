/*
 * Opens a menu when a player right-clicks a registered mystery box ender chest, and starts the box
 * when they click its item. The right-click stores, per player UUID, the box's location and its
 * saved face. The menu click reads both back, so a box can only be started after such a
 * right-click. Started locations stay in a shared list for 123 ticks, so the same box cannot be
 * started twice while it runs.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.MysteryBox.Listeners;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.MysteryBoxAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.MysteryBox.MysteryBoxManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class MysteryBoxPreviewListener implements Listener{
	
    /**
     * Both maps are static and keyed by player UUID. An entry is replaced on each right-click of a
     * box and is never removed here.
     */
    private static HashMap<UUID, BlockFace> blockface = new HashMap<UUID, BlockFace>();
    private static HashMap<UUID, Location> mysterylocation = new HashMap<UUID, Location>();
    /**
     * Locations of boxes whose animation is still running, matched with Location.equals.
     */
    private static ArrayList<Location> activatedLocation = new ArrayList<Location>();
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerInteract(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		Block b = e.getClickedBlock();
		// The action test comes first because getClickedBlock is null for actions that hit no
		// block.
		if(!(e.getAction() == Action.RIGHT_CLICK_BLOCK)) return;
		if(e.isCancelled()) return;
		if(!(b.getType() == Material.ENDER_CHEST)) return;
		if(!(FileManager.getMysteryBoxFile().getString("Mystery Box") != null && MainAPI.getKeys(FileManager.getMysteryBoxFile(), "Mystery Box").size() != 0)) return;
		for(String boxKey : MainAPI.getKeys(FileManager.getMysteryBoxFile(), "Mystery Box")) {
			if(b.getLocation().equals(MainAPI.getLocation(FileManager.getMysteryBoxFile(), "Mystery Box." + boxKey + ".Location"))) {
				// The title is what onInvClickMystery matches on, so both strings must stay equal.
				// 54 slots make six rows.
				Inventory inv = Bukkit.getServer().createInventory(null, 54, ChatUtil.format("&7Mystery Vault"));
				MainAPI.inventory(inv, ChatUtil.format("&eMystery Box"), 1, 0, null, 22);
				player.openInventory(inv);
				player.sendMessage("open inventory!");
				// BlockFace.valueOf needs the stored text to be an exact constant name and throws
				// otherwise.
				blockface.put(player.getUniqueId(), BlockFace.valueOf(FileManager.getMysteryBoxFile().getString("Mystery Box." + boxKey + ".BlockFace")));
				mysterylocation.put(player.getUniqueId(), b.getLocation());
				// Cancelling denies the normal use of the ender chest, so its own inventory does
				// not open over the menu.
				e.setCancelled(true);
				break;
			}
		}
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onInvClickMystery(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if(e.getInventory().getName().equals(ChatUtil.format("&7Mystery Vault"))) {
			// When mystery boxes are disabled for the player or in their world, the click is
			// blocked and the menu is closed.
			if(MysteryBoxAPI.isMysteryBoxDisabled(p) || MainAPI.disabledWorlds(p)){
				e.setCancelled(true);
				p.closeInventory();
			}else if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null){
				e.setCancelled(true);
			}else if(e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eMystery Box"))){
				// The list is shared by all players, so a box still running for anyone is refused.
				if(activatedLocation.contains(mysterylocation.get(p.getUniqueId()))){
					p.sendMessage("Mystery Box already activated");
					p.closeInventory();
					return;
				}
				final Location boxLocation = mysterylocation.get(p.getUniqueId());
				MysteryBoxManager.setMysteryBox(p, 5, boxLocation, blockface.get(p.getUniqueId()));
				activatedLocation.add(boxLocation);
				// The animation clears itself at step 123; the vault is free again then.
				Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
					public void run() { activatedLocation.remove(boxLocation); }
				}, 123L);
				p.closeInventory();
				e.setCancelled(true);
			}else {
				// Every other click in the menu is cancelled, so no item can be taken out or
				// moved.
				e.setCancelled(true);
			}
		}
	}

}
