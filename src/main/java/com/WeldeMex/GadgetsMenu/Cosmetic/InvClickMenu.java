/*
 * Handles clicks in the main cosmetics menu. When the clicked item's display name matches one of
 * the six entries configured under "GadgetsMenu Menu.1" to "6", it checks whether that category is
 * disabled, then the player's permission, then runs the entry's configured commands and opens that
 * category's menu. Clicks in any other inventory are ignored. Every click that reaches the name
 * checks is cancelled, so items cannot be taken out of the menu. The names it matches are the same
 * config values MenuGUI uses to build the items.
 */
package com.WeldeMex.GadgetsMenu.Cosmetic;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.HatsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.API.TagsAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.DiscoArmor.DiscoArmorGUI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Gadgets.GadgetsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Hats.HatGUI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Particles.ParticleGUI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Tags.TagsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Wardrobe.WardrobeGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickMenu implements Listener{

    @EventHandler
    public void onInvClickMenu(InventoryClickEvent e){
    	
    	Player p = (Player) e.getWhoClicked();
    	SettingsManager File = SettingsManager.getGadgetsMenuFile();
    	// Prefix for every entry key; for example Menu+"1.Name" reads "GadgetsMenu Menu.1.Name".
    	String Menu = "GadgetsMenu Menu.";
    	
    	// Only the inventory whose name equals the configured "GadgetsMenu GUI Name.GadgetsMenu"
    	// value is handled, compared after ChatUtil.format and ignoring case; clicks in other
    	// inventories return before anything is cancelled.
    	if(!e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.GadgetsMenu")))){
			return;
		}
		
		// Empty slots, and items without meta or a display name, return here before any cancel,
		// because every name check below dereferences all three.
		if(e.getCurrentItem() == null){
			return;
		}
		
		if(e.getCurrentItem().getItemMeta() == null){
			return;
		}
		
		if(e.getCurrentItem().getItemMeta().getDisplayName() == null){
			return;
		}
		
		//Hats
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Menu+"1.Name")))){
			
			//Hats Disabled
			if(HatsAPI.DisableHat(p, true)){
				// A disabled category closes the menu instead of opening its submenu, and the
				// click is cancelled first so the item stays in its slot.
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			
			//No Permission Hats
			if(MainAPI.NoPermission("gadgetsmenu.hat", MainAPI.hatsprefix, p)){
				// The permission is tested only after the disabled check, so a disabled category
				// closes the menu even for players who hold gadgetsmenu.hat.
				MainAPI.CloseInventory_NoPermission(p);
				e.setCancelled(true);
				return;
			}
			
			//Hats
			MainAPI.RunCommands(File.getBoolean(Menu+"1.Run Commands.Allow"), File.getStringList(Menu+"1.Run Commands.Commands"), p);
			// The entry's commands run before its submenu opens; the flag from "1.Run
			// Commands.Allow" is passed together with the command list, and MainAPI.RunCommands
			// decides what to do with them.
			e.setCancelled(true);
			// No return follows a successful open, so the remaining name checks still compare the
			// same display name before the final cancel.
			HatGUI.guiHats(p);
			
		}
		//Particles
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Menu+"2.Name")))){
			
			//Particles Disabled
			if(ParticlesAPI.DisableParticle(p, true)){
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			
			//No Permission Particles
			if(MainAPI.NoPermission("gadgetsmenu.particle", MainAPI.particlesprefix, p)){
				MainAPI.CloseInventory_NoPermission(p);
	      		e.setCancelled(true);
	      		return;
	      	}
			
			//Particles
			MainAPI.RunCommands(File.getBoolean(Menu+"2.Run Commands.Allow"), File.getStringList(Menu+"2.Run Commands.Commands"), p);
			// In this branch the submenu opens before the cancel, while the hats branch cancels
			// first; both steps happen within the same handler call.
			ParticleGUI.guiParticles(p);
			e.setCancelled(true);
			
		}
		//Wardrobe
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Menu+"3.Name")))){
			
			//Wardrobe Disabled
			if(WardrobeAPI.DisableWardrobe(p, true)){
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			
			//No Permission Wardrobe
			if(MainAPI.NoPermission("gadgetsmenu.wardrobe", MainAPI.wardrobeprefix, p)){
				MainAPI.CloseInventory_NoPermission(p);
	      		e.setCancelled(true);
	      		return;
	      	}
			
			//Wardrobe
			MainAPI.RunCommands(File.getBoolean(Menu+"3.Run Commands.Allow"), File.getStringList(Menu+"3.Run Commands.Commands"), p);
	      	WardrobeGUI.guiWardrobe(p);
	      	e.setCancelled(true);
			
			
		}
		// Entry 4 follows the same order of disabled check, permission check, commands and menu,
		// for disco armor with the gadgetsmenu.discoarmor permission.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Menu+"4.Name")))){
			
			//DiscoArmor Disabled
			if(DiscoArmorAPI.DisableDiscoArmor(p, true)){
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			
			//No Permission DiscoArmor
			if(MainAPI.NoPermission("gadgetsmenu.discoarmor", MainAPI.discoarmorprefix, p)){
				MainAPI.CloseInventory_NoPermission(p);
	      		e.setCancelled(true);
	      		return;
	      	}
			
			//DiscoArmor
			MainAPI.RunCommands(File.getBoolean(Menu+"4.Run Commands.Allow"), File.getStringList(Menu+"4.Run Commands.Commands"), p);
	        DiscoArmorGUI.guiDiscoArmor(p);
	        e.setCancelled(true);
			
			
		}
		// Entry 5 repeats the sequence for tags, checked against gadgetsmenu.tag.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Menu+"5.Name")))){
			
			//Tags Disabled
			if(TagsAPI.DisableTag(p, true)){
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			
			//No Permission Tags
			if(MainAPI.NoPermission("gadgetsmenu.tag", MainAPI.tagsprefix, p)){
				MainAPI.CloseInventory_NoPermission(p);
				e.setCancelled(true);
				return;
			}
			
			//Tags
			MainAPI.RunCommands(File.getBoolean(Menu+"5.Run Commands.Allow"), File.getStringList(Menu+"5.Run Commands.Commands"), p);
			TagsGUI.guiTags(p);
			e.setCancelled(true);
			
		}
		// Entry 6 repeats the sequence for gadgets, checked against gadgetsmenu.gadget.
		if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(File.getString(Menu+"6.Name")))){
			
			//Gadgets Disabled
			if(GadgetsAPI.DisableGadget(p, true)){
				e.setCancelled(true);
				p.closeInventory();
				return;
			}
			
			//No Permission Gadgets
			if(MainAPI.NoPermission("gadgetsmenu.gadget", MainAPI.gadgetsprefix, p)){
				MainAPI.CloseInventory_NoPermission(p);
	      		e.setCancelled(true);
	      		return;
	      	}
			
			//Gadgets
			MainAPI.RunCommands(File.getBoolean(Menu+"6.Run Commands.Allow"), File.getStringList(Menu+"6.Run Commands.Commands"), p);
	        GadgetsGUI.guiGadgets(p);
	        e.setCancelled(true);
			
		}
		// Cancels every remaining click in this menu, including items whose names match no entry,
		// so nothing in it can be moved or taken.
		e.setCancelled(true);
		
    }
	
}
