/*
 * Handles the hat command: console senders get an error, and a player stops early if hats are
 * disabled, the command is blocked or their world is disabled; otherwise the player needs
 * gadgetsmenu.hat before the hat GUI opens.
 */
package com.WeldeMex.GadgetsMenu.Commands;

import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HatCommand implements CommandExecutor {
	private final Main main;
	
	public HatCommand(Main main)
	{
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatUtil.format(main.consoleprefix + "&4Console cannot use this command!"));
			return true;
		}
		Player p = (Player) sender;
		
		// Short-circuit order: once one check returns true, the later ones are not called, and
		// returning true keeps Bukkit from printing usage.
		if(main.HatsAPI.DisableHats(p) || main.API.BlockCommand(p) || main.API.DisableWorlds(p))
		{
			return true;
		}
		
		if(cmd.getName().equalsIgnoreCase("hat"))
		{
			if(main.API.NoPermission("gadgetsmenu.hat", main.hatsprefix, p))
			{
				return true;
			}
			main.HatGUI.guihats(p);
			return true;
		}
		
		return false;
	}
	
}
