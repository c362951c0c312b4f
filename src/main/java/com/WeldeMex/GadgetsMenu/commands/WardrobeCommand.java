/*
 * Opens the wardrobe menu through WardrobeManager for a player who runs the wardrobe command. A
 * console sender gets a refusal built from MainAPI.getPrefix. If WardrobeAPI.isWardrobeDisabled
 * returns true, or MainAPI.isEnabledWorlds returns false, the command ends with true. Otherwise
 * the name must be "wardrobe" and the player must pass the gadgetsmenu.wardrobe permission check.
 */
package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.wardrobe.WardrobeManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WardrobeCommand implements CommandExecutor {
	
	private final GadgetsMenu main;

    public WardrobeCommand(GadgetsMenu main) {
        this.main = main;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&4Console cannot use this command!"));
			return true;
		}
		
		Player p = (Player) sender;	
		
		// Both conditions sit inside one pair of parentheses; a true from either ends the command
		// before its name is checked.
		if ((WardrobeAPI.isWardrobeDisabled(p) || !MainAPI.isEnabledWorlds(p, true))){
    		return true;
    	}
		
		if(cmd.getName().equalsIgnoreCase("wardrobe")){
			
			if(MainAPI.noPermission(p, "gadgetsmenu.wardrobe", true)){
				return true;
			}
			
			WardrobeManager.openWardrobeGUI(p, 1);
			return true;
			
		}
		// Any other command name returns false, so Bukkit shows the usage message.
		return false;
	}
	
}
