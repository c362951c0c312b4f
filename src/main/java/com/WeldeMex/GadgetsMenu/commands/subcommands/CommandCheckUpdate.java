/*
 * Runs an update check with a reporting path chosen by sender type: players go through
 * UpdaterManager.checkUpdatePlayer and the console through checkUpdate. No arguments are read.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.updater.UpdaterManager;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandCheckUpdate extends SubCommand{

    public CommandCheckUpdate(){
        super("/menu checkupdate", "Check latest version.", "gadgetsmenu.commands.checkupdate", new String[] {"checkupdate", "cupdate", "cu"}, true);
    }

    @Override
    protected void onCommandPlayer(Player p, String[] args){
        UpdaterManager.checkUpdatePlayer(p);
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        UpdaterManager.checkUpdate(cs);
    }

}
