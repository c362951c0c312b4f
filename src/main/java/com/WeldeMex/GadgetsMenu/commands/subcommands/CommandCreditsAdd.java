/*
 * Adds credits to an online player's balance through addMysteryDust on that player's manager, for
 * either a player or the console. Input is checked in a fixed order: argument count, number
 * format, positive value, then the target lookup. The first failing check sends one message and
 * ends the command. On success, both the sender and the target are told.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandCreditsAdd extends SubCommand{

    public CommandCreditsAdd(){
        super("/menu creditsadd <player> <amount>", "Add credits.", "gadgetsmenu.commands.addcredits", new String[]{"creditsadd", "cadd", "addcredits"}, true);
    }

    @Override
    protected void onCommandPlayer(Player p, String[] args){
        onCommand(p, args);
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        onCommand(cs, args);
    }

    private void onCommand(CommandSender p, String[] args){
        // args[0] is the subcommand word, so exactly three entries means a name and an amount. Any
        // other count prints the usage line.
        if(args.length != 3){
            CommandManager.printMessage(p, new CommandCreditsAdd());
            return;
        }
        // This parse only rejects bad input, and the value is parsed again below. Both "12x" and
        // "99999999999", which is beyond int range, throw and get the number-format message.
        try {
            Integer.parseInt(args[2]);
        }catch (NumberFormatException ex){
            p.sendMessage(MessageType.REQUIRED_NUMBER_FORMAT.getFormatMessage());
            return;
        }
        int credits = Integer.parseInt(args[2]);
        // Zero is rejected along with negatives, so "0" gets the positive-number message.
        if(credits <= 0){
            p.sendMessage(MessageType.REQUIRED_POSITIVE_NUMBER.getFormatMessage());
            return;
        }
        if(p.getServer().getPlayer(args[1]) != null){
            GadgetsMenu.getPlayerManager(p.getServer().getPlayer(args[1])).addMysteryDust(credits);
            // {PLAYER} in the sender's notice is args[1] as typed, while the target's notice names
            // the sender through getName.
            p.sendMessage(MessageType.PLAYER_ADDED_CREDITS.getFormatMessage().replace("{CREDITS}", String.valueOf(credits)).replace("{PLAYER}", args[1]));
            p.getServer().getPlayer(args[1]).sendMessage(MessageType.PLAYER_RECEIVED_CREDITS.getFormatMessage().replace("{CREDITS}", String.valueOf(credits)).replace("{PLAYER}", p.getName()));
        }else{
            p.sendMessage(MessageType.PLAYER_NOT_FOUND.getFormatMessage());
        }
    }

}
