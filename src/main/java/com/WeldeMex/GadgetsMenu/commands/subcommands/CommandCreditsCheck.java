/*
 * Shows a player's credits using PlaceHolders.getCredits and the PLAYER_CHECK_CREDITS message. A
 * player may leave out the name to see their own balance. The console must name exactly one online
 * player or it gets the usage line.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.PlaceHolders;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandCreditsCheck extends SubCommand{

    public CommandCreditsCheck(){
        super("/menu creditscheck <player>", "Check current credits.", "gadgetsmenu.commands.checkcredits", new String[]{"creditscheck", "ccheck", "checkcredits"}, true);
    }

    @Override
    protected void onCommandPlayer(Player p, String[] args){
        // Every argument count other than 2 falls to the own-balance branch. For example, "/menu
        // creditscheck a b" shows the sender's own credits rather than usage.
        if(args.length == 2){
            if(p.getServer().getPlayer(args[1]) != null){
                // {PLAYER} is filled from the found player's getName, not from the name as typed.
                p.sendMessage(MessageType.PLAYER_CHECK_CREDITS.getFormatMessage().replace("{PLAYER}", String.valueOf(p.getServer().getPlayer(args[1]).getName())).replace("{CREDITS}", String.valueOf(PlaceHolders.getCredits(p.getServer().getPlayer(args[1])))));
            }else{
                p.sendMessage(MessageType.PLAYER_NOT_FOUND.getFormatMessage());
            }
        }else{
            p.sendMessage(MessageType.PLAYER_CHECK_CREDITS.getFormatMessage().replace("{PLAYER}", p.getName()).replace("{CREDITS}", String.valueOf(PlaceHolders.getCredits(p))));
        }
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        // The console has no balance of its own to fall back on, so a missing or extra argument
        // prints usage instead.
        if(args.length != 2){
            CommandManager.printMessage(cs, new CommandCreditsCheck());
            return;
        }
        if(cs.getServer().getPlayer(args[1]) != null){
            cs.sendMessage(MessageType.PLAYER_CHECK_CREDITS.getFormatMessage().replace("{PLAYER}", String.valueOf(cs.getServer().getPlayer(args[1]).getName())).replace("{CREDITS}", String.valueOf(PlaceHolders.getCredits(cs.getServer().getPlayer(args[1])))));
        }else{
            cs.sendMessage(MessageType.PLAYER_NOT_FOUND.getFormatMessage());
        }
    }

}
