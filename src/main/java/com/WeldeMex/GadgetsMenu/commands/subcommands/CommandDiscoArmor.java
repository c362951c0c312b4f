/*
 * Opens the Disco Armor GUI for a player, unless DiscoArmorAPI reports that the feature is
 * disabled for that player. Console senders are passed to notAllowed.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.api.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.cosmetics.discoarmor.DiscoArmorManager;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandDiscoArmor extends SubCommand {

    public CommandDiscoArmor(){
        super("/menu discoarmor", "Bring up Disco Armor Menu.", null, new String[] {"discoarmor", "disco"}, false);
    }

    @Override
    protected void onCommandPlayer(Player p, String[] args) {
        // The method sends no message of its own before returning here.
        if(DiscoArmorAPI.isDiscoArmorDisabled(p)){
            return;
        }
        DiscoArmorManager.openDiscoArmorGUI(p);
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        notAllowed(cs);
    }

}
