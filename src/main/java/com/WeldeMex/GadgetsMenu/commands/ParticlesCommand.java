/*
 * Opens the particles menu through ParticleManager for a player who runs the particle command. The
 * sender must be a player, ParticleAPI.isParticlesDisabled must return false, and
 * MainAPI.isEnabledWorlds must return true. Only then are the command name and the
 * gadgetsmenu.particle permission checked. Unlike the hats, tags and wardrobe commands, the menu
 * opens without a second argument.
 */
package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParticlesCommand implements CommandExecutor {

	private final GadgetsMenu main;

    public ParticlesCommand(GadgetsMenu main) {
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
		// A true result from the disabled check, or a rejected world, returns true so no usage
		// message is shown.
		if ((ParticleAPI.isParticlesDisabled(p)) || !MainAPI.isEnabledWorlds(p, true)){
    		return true;
    	}
		
		if(cmd.getName().equalsIgnoreCase("particle")){
		
			if(MainAPI.noPermission(p, "gadgetsmenu.particle", true)){
	    		return true;
	    	}
			
			ParticleManager.openParticlesMenu(p);
			return true;
			
		}
		// Any other command name falls through to false, and Bukkit then sends its usage message.
		return false;
	}

}
