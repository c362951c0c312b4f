/*
 * Maps the admin and administrator aliases to the settings GUI from EditMenu.openAdminGUI. A
 * player sender gets the GUI, and the console is turned away.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.settingsmenu.EditMenu;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandAdmin extends SubCommand{

    public CommandAdmin(){
        super("/menu admin", "Manage GadgetsMenu settings.", "gadgetsmenu.commands.admin", new String[]{"admin", "administrator"}, false);
    }

    @Override
    protected void onCommandPlayer(Player p, String[] args){
        // The args array is never read, so any words typed after the alias still open the same
        // GUI.
        EditMenu.openAdminGUI(p);
    }

    /**
     * Console senders are refused through notAllowed, so only players reach onCommandPlayer.
     */
    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        notAllowed(cs);
    }
}
