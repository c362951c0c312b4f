/*
 * Opens the hats menu through HatManager for a player who runs the hat command. A console sender
 * gets a message built from MainAPI.getPrefix. If HatAPI.isHatsDisabled returns true, or
 * MainAPI.isEnabledWorlds returns false, the command returns true and nothing opens.
 */
package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HatsCommand implements CommandExecutor {

	private final GadgetsMenu main;

    public HatsCommand(GadgetsMenu main) {
        this.main = main;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatUtil.format(MainAPI.getPrefix()+""+"&4Console cannot use this command!"));
			return true;
		}
		
		Player p = (Player) sender;
		
		// isEnabledWorlds is negated here, so only a false result stops the command.
		if ((HatAPI.isHatsDisabled(p)) || !MainAPI.isEnabledWorlds(p, true)){
    		return true;
    	}
		
		if(cmd.getName().equalsIgnoreCase("hat")){
			
			// The permission is checked only after the command name matches "hat".
			if(MainAPI.noPermission(p, "gadgetsmenu.hat", true)){
				return true;
			}
			
			HatManager.openHatsMenu(p, 1);
			return true;
		}
		// Returning false lets Bukkit print the usage for any other command name.
		return false;
	}
}
