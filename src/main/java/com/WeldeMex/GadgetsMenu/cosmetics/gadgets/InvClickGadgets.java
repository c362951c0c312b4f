/*
 * Handles clicks in the gadget menu, which is recognized by its title equalling
 * GadgetsAPI.getName(). Every branch cancels the click, so items can't be taken out. Checks run in
 * a fixed order: empty or unnamed slot, Go Back (runs commands, reopens the main menu), Reset
 * (runs commands, removes all gadgets, optional sound), then each gadget matched by its formatted
 * display name. Clicking the gadget recorded for the player in GadgetsGUI.GadgetsAddGlow acts like
 * Reset. Any other permitted gadget is activated and recorded there.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.MenuGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickGadgets implements Listener {

	@EventHandler
	public void onInvClickMenu(InventoryClickEvent e) {
		// The cast runs for every inventory click, before the title check.
		Player p = (Player) e.getWhoClicked();
		SettingsManager File = SettingsManager.getGadgetsFile();
		SettingsManager Config = SettingsManager.getConfigFile();
		String Gadgets = "GadgetsMenu Gadgets.";
		if (e.getInventory().getName().equals(GadgetsAPI.getName())) {
			// An item with no meta or display name can't match anything, so the click is only
			// cancelled; this also keeps the getDisplayName calls below from seeing null.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
				e.setCancelled(true);
				return;
			}
			if (MainAPI.getCurrentItem(e,
					Config.getString("Items.Go Back.Name"), 
					Config.getInt("Items.Go Back.Material"), 
					Config.getInt("Items.Go Back.MaterialData"))) {
				MainAPI.runCommands(
						Config.getBoolean("Items.Go Back.Run Commands.Allow"), 
						Config.getStringList("Items.Go Back.Run Commands.Commands"), 
						p);
				e.setCancelled(true);
				MenuGUI.guimenu(p);
				return;
			}
			if (MainAPI.getCurrentItem(e,
					File.getString("Reset Gadget.Name"), 
					File.getInt("Reset Gadget.Material"), 
					File.getInt("Reset Gadget.MaterialData"))) {
				MainAPI.runCommands(
						File.getBoolean("Reset Gadget.Run Commands.Allow"), 
						File.getStringList("Reset Gadget.Run Commands.Commands"), 
						p);
				GadgetsAPI.removeAllGadgets(p);
				if (File.getBoolean("Reset Gadget.Play Sound.Allow")) {
					// Sound.valueOf treats the configured text as an enum constant name and throws
					// IllegalArgumentException if no constant has that name.
					Sound sound = Sound.valueOf(File.getString("Reset Gadget.Play Sound.Sound"));
					p.playSound(p.getLocation(), sound, 1, 1);
				}
				p.closeInventory();
				e.setCancelled(true);
				return;
			}
			for (String s : MainAPI.getKeys(File, "GadgetsMenu Gadgets")) {
				// Both sides are compared after ChatUtil.format, the same form stored in
				// GadgetsAddGlow, so colour codes in the config match the rendered name.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equals(
						ChatUtil.format(File.getString(Gadgets + s + ".Name")))) {
					// When the permission check fails, the menu closes through
					// closeInventory_NoPermission and nothing is activated.
					if (MainAPI.noPermission(GadgetsAPI.getPerm(s), GadgetsAPI.getPrefix(), p)) {
						MainAPI.closeInventory_NoPermission(p);
						e.setCancelled(true);
						return;
					}
					// A second click on the already recorded gadget turns it off by running the
					// reset commands and removing all gadgets; the map entry is not removed here.
					if (GadgetsGUI.GadgetsAddGlow.containsKey(p.getName()) &&
							ChatUtil.format(File.getString(Gadgets + s + ".Name")).equals(GadgetsGUI.GadgetsAddGlow.get(p.getName()))) {
						MainAPI.runCommands(
								File.getBoolean("Reset Gadget.Run Commands.Allow"), 
								File.getStringList("Reset Gadget.Run Commands.Commands"), 
								p);
						GadgetsAPI.removeAllGadgets(p);
						if (File.getBoolean("Reset Gadget.Play Sound.Allow")) {
							Sound sound = Sound.valueOf(File.getString("Reset Gadget.Play Sound.Sound"));
							p.playSound(p.getLocation(), sound, 1, 1);
						}
						e.setCancelled(true);
						p.closeInventory();
						return;
					}
					// The gadget is activated before its own commands run and before its name is
					// recorded, so the next menu build sees it as the selected one.
					GadgetsAPI.activeGadget(p, s);
					MainAPI.runCommands(
							File.getBoolean(Gadgets + s + ".Run Commands.Allow"), 
							File.getStringList(Gadgets + s + ".Run Commands.Commands"), 
							p);
					GadgetsGUI.GadgetsAddGlow.put(p.getName(), ChatUtil.format(File.getString(Gadgets + s + ".Name")));
					MainAPI.closeInventory_Select(p);
					e.setCancelled(true);
					return;
				}
			}
			// A click on any other named item in this menu is cancelled with no further action.
			e.setCancelled(true);
		}
	}
}
