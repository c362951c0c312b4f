/*
 * Opens the gadgets menu when a player runs the gadget command. Checks run in a fixed order: the
 * sender must be a player, then GadgetsAPI.DisableGadget and MainAPI.DisableWorlds, then the
 * command name, then the gadgetsmenu.gadget permission.
 */
package com.WeldeMex.GadgetsMenu.Commands;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Gadgets.GadgetsGUI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GadgetsCommand implements CommandExecutor {

	private final Main main;

    public GadgetsCommand(Main main) {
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
		// Both checks run before the command name is compared, so a true result from either ends
		// every command routed here with true.
		if ((GadgetsAPI.DisableGadget(p, true)) || MainAPI.DisableWorlds(p)){
    		return true;
    	}
		
		if(cmd.getName().equalsIgnoreCase("gadget")){
			
			if(MainAPI.NoPermission("gadgetsmenu.gadget", MainAPI.gadgetsprefix, p)){
	    		return true;
	    	}
			
			GadgetsGUI.guiGadgets(p);
			return true;
		}
		// A false return makes Bukkit show the usage message for an unmatched command name.
		return false;
	}
	
}
