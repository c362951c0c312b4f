/*
 * Handles the particle command the same way: console senders are refused, and a player stops early
 * when particles are disabled, commands are blocked or their world is disabled; otherwise the
 * player needs gadgetsmenu.particle before the particle GUI opens.
 */
package com.WeldeMex.GadgetsMenu.Commands;

import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParticleCommand implements CommandExecutor {
	private final Main main;
	
	public ParticleCommand(Main main)
	{
		this.main = main;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel,
			String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatUtil.format(main.consoleprefix + "&4Console cannot use this command!"));
			return true;
		}
		
		Player p = (Player) sender;
		if(main.ParticlesAPI.DisableParticles(p) || main.API.BlockCommand(p) || main.API.DisableWorlds(p))
		{
			return true;
		}
		
		if(cmd.getName().equalsIgnoreCase("particle"))
		{
			if(main.API.NoPermission("gadgetsmenu.particle", main.particlesprefix , p))
			{
				return true;
			}
			main.ParticleGUI.guiparticles(p);
			return true;
		}
		// Reached only if this executor is bound to another command name; returning false makes
		// Bukkit print that command's usage message.
		return false;
	}

}
