/*
 * Opens the disco armor menu for a player who runs the discoarmor command. A console sender is
 * refused with a message. If DiscoArmorAPI.DisableDiscoArmor or MainAPI.DisableWorlds returns
 * true, the command ends with true and nothing opens.
 */
package com.WeldeMex.GadgetsMenu.Commands;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.DiscoArmor.DiscoArmorGUI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DiscoArmorCommand implements CommandExecutor {

	private final Main main;

    /**
     * Keeps the plugin instance, read for its consoleprefix in the console refusal.
     */
    public DiscoArmorCommand(Main main) {
        this.main = main;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatUtil.format(main.consoleprefix+""+"&4Console cannot use this command!"));
			return true;
		}
     
	    Player p = (Player) sender;

	    if ((DiscoArmorAPI.DisableDiscoArmor(p, true)) || MainAPI.DisableWorlds(p)){
    		return true;
    	}
	    
	    if(cmd.getName().equalsIgnoreCase("discoarmor")){
	    
	    	// The permission is checked only after the name matches "discoarmor".
	    	if(MainAPI.NoPermission("gadgetsmenu.discoarmor", MainAPI.discoarmorprefix, p)){
	    		return true;
	    	}
	    	
	    	DiscoArmorGUI.guiDiscoArmor(p);
	    	return true;
	    	
		}
	    // Returning false for any other command name makes Bukkit send the command's usage
	    // message.
	    return false;
	}
	
}
