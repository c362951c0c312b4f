/*
 * Fills the shared gadgets inventory held in MainAPI with the TNT gadget, a go-back button and a
 * reset button, each read from the gadgets settings file, then opens that inventory for the
 * player. The TNT entry shows its "No Permission" look when the player lacks the TNT permission or
 * GadgetsAPI.DisableGadget reports true.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic.Gadgets;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.entity.Player;

public class GadgetsGUI {
	 public static void guiGadgets(Player p) {
		 SettingsManager File = SettingsManager.getGadgetsFile();
		 String Gadgets = "GadgetsMenu Gadgets.";
		 
		 // Either condition picks the no-permission variant, whose material and data come from
		 // settings; the normal variant uses a fixed material id and data value instead.
		 if (!p.hasPermission("gadgetsmenu.gadgets.tnt") || GadgetsAPI.DisableGadget(p, false))
			 MainAPI.Inventory(MainAPI.invgadgets, File.getString(Gadgets + "TNT.Name"),
				File.getInt(Gadgets + "TNT.No Permission.Material"),
				File.getInt(Gadgets + "TNT.No Permission.MaterialData"), 1,
				File.getStringList(Gadgets + "TNT.No Permission.Lore"),
				File.getInt(Gadgets + "TNT.Slot"));
		 else
			 MainAPI.Inventory(MainAPI.invgadgets,  File.getString(Gadgets + "TNT.Name"), 46, 0, 1,
				File.getStringList(Gadgets + "TNT.Lore"),
				File.getInt(Gadgets + "TNT.Slot"));
		
		 MainAPI.Inventory(MainAPI.invgadgets, File.getString("Go Back.Name"), File.getInt("Go Back.Material"), File.getInt("Go Back.MaterialData"), 1, File.getStringList("Go Back.Lore"), File.getInt("Go Back.Slot"));
		 MainAPI.Inventory(MainAPI.invgadgets, File.getString("Reset Gadget.Name"), File.getInt("Reset Gadget.Material"), File.getInt("Reset Gadget.MaterialData"), 1, File.getStringList("Reset Gadget.Lore"), File.getInt("Reset Gadget.Slot"));
		 
		 p.openInventory(MainAPI.invgadgets);
	 }
}
