package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.api.HatsAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Hats.HatGUI;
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
		
		// Checked first because the cast below only holds for players.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatUtil.format(main.consoleprefix+""+"&4Console cannot use this command!"));
			return true;
		}
		
		Player p = (Player) sender;
		
		// Either check returning true ends the command quietly, before permission is even tested.
		if ((HatsAPI.DisableHat(p, true)) || MainAPI.DisableWorlds(p)){
    		return true;
    	}
		
		if(cmd.getName().equalsIgnoreCase("hat")){
			
			if(MainAPI.NoPermission("gadgetsmenu.hat", MainAPI.hatsprefix, p)){
				return true;
			}
			
			HatGUI.guiHats(p);
			return true;
		}
		// Any command name but "hat" returns false, so Bukkit shows usage.
		return false;
	}
}
