/*
 * Replaces an online player's credit balance with a given value through setMysteryDust, for either
 * a player or the console. It checks argument count, number format and a non-negative value, then
 * looks up the target. Each failed check sends one message and stops. Both parties are notified of
 * the new value.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandCreditsSet extends SubCommand{

    public CommandCreditsSet(){
        super("/menu creditsset <player> <amount>", "Set credits.", "gadgetsmenu.commands.setcredits", new String[]{"creditsset", "cset", "setcredits"}, true);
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
        // Three entries are expected: the subcommand word, a name and an amount. Anything else
        // prints usage.
        if(args.length != 3){
            CommandManager.printMessage(p, new CommandCreditsSet());
            return;
        }
        // A non-numeric value or one beyond int range fails here with the number-format message.
        try {
            Integer.parseInt(args[2]);
        }catch (NumberFormatException ex){
            p.sendMessage(MessageType.REQUIRED_NUMBER_FORMAT.getFormatMessage());
            return;
        }
        int credits = Integer.parseInt(args[2]);
        // Unlike add and remove, zero is allowed here: "0" sets the balance to 0, while "-1" is
        // rejected.
        if(credits < 0){
            p.sendMessage(MessageType.REQUIRED_POSITIVE_NUMBER.getFormatMessage());
            return;
        }
        if(p.getServer().getPlayer(args[1]) != null){
            // Both notices are sent before setMysteryDust runs. Keep that order in mind when moving
            // the store step.
            p.sendMessage(MessageType.PLAYER_SET_CREDITS.getFormatMessage().replace("{CREDITS}", String.valueOf(credits)).replace("{PLAYER}", p.getServer().getPlayer(args[1]).getName()));
            // The target's notice carries only the new amount, not the sender's name.
            p.getServer().getPlayer(args[1]).sendMessage(MessageType.SET_CREDITS_FROM_PLAYER.getFormatMessage().replace("{CREDITS}", String.valueOf(credits)));
            GadgetsMenu.getPlayerManager(p.getServer().getPlayer(args[1])).setMysteryDust(credits);
        }else{
            p.sendMessage(MessageType.PLAYER_NOT_FOUND.getFormatMessage());
        }
    }

}
