/*
 * Opens the tags menu through TagManager.guiTags for a player who runs the tag command. A console
 * sender is refused with a prefixed message. If TagsAPI.disabledTags returns true, or
 * MainAPI.isEnabledWorlds returns false, the command returns true. The gadgetsmenu.tag permission
 * is checked after the command name matches.
 */
package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.TagsAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.tags.TagManager;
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
		
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatUtil.format(MainAPI.getPrefix()+""+"&4Console cannot use this command!"));
			return true;
		}
		
		Player p = (Player) sender;
		// The world check is negated, so a world that isEnabledWorlds accepts lets the command
		// continue.
		if ((TagsAPI.disabledTags(p)) || !MainAPI.isEnabledWorlds(p, true)){
			return true;
		}
		
		if(cmd.getName().equalsIgnoreCase("tag")){
			
			if(MainAPI.noPermission(p, "gadgetsmenu.tag", true)){
				return true;
			}
			
			TagManager.guiTags(p, 1);
			return true;
		}
		// Returning false for an unmatched name makes Bukkit send the usage message.
		return false;
	}

}
