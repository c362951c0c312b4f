/*
 * Handles the plugin's player command. With "skull" as the first argument, it sends one named
 * player the texture URL of the block they target within six blocks. It also stores that URL under
 * Hat in the mystery box file.
 */
package com.WeldeMex.GadgetsMenu.Commands;

import com.WeldeMex.GadgetsMenu.API.HatAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Utils.BlockUtil;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MenuCommand implements CommandExecutor
{
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		// Senders that are not players, and calls without arguments, get no response; true is
		// always returned, so no usage text appears.
		if(sender instanceof Player)
		{
			Player player = (Player) sender;
			if(args.length == 0)
				return true;

			if(args[0].equalsIgnoreCase("skull"))
			{
				// Only the owner may read the texture of the targeted skull
				if (!player.getName().equals("ExampleOwner"))
					return true;

				@SuppressWarnings("deprecation")
				Block target = BlockUtil.getTargetBlock(player, 6);
				player.sendMessage(HatAPI.getUrl(target));
				FileManager.getMysteryBoxFile().set("Hat", HatAPI.getUrl(target));
			}
			else if(args[0].equalsIgnoreCase("test"))
			{
			}
		}
		return true;
	}
}
