package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.TagsAPI;
import com.WeldeMex.GadgetsMenu.Cosmetic.Tags.TagsGUI;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TagsCommand implements CommandExecutor {

	private final GadgetsMenu main;

    public TagsCommand(GadgetsMenu main) {
        this.main = main;
    }
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		
		// Console senders stop here, because the cast below requires a Player.
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatUtil.format(main.consoleprefix+""+"&4Console cannot use this command!"));
			return true;
		}
		
		Player p = (Player) sender;
		// Feature and world checks come before the name and permission checks.
		if ((TagsAPI.DisableTag(p, true)) || MainAPI.DisableWorlds(p)){
			return true;
		}
		
		if(cmd.getName().equalsIgnoreCase("tag")){
			
			if(MainAPI.NoPermission("gadgetsmenu.tag", MainAPI.tagsprefix, p)){
				return true;
			}
			
			TagsGUI.guiTags(p);
			return true;
		}
		// Reached only for another command name; false makes Bukkit print usage.
		return false;
	}

}
