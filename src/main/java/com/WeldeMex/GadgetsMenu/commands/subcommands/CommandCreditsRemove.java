/*
 * Takes credits away from an online player's balance through removeMysteryDust, for either a
 * player or the console. Its checks match the add command: argument count, number format, positive
 * value, then the target lookup. The first failure sends a single message and stops. The sender's
 * notice names the target, while the target's notice gives only the amount.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandCreditsRemove extends SubCommand{

    public CommandCreditsRemove(){
        super("/menu creditsremove <player> <amount>", "Remove credits.", "gadgetsmenu.commands.removecredits", new String[]{"creditsremove", "cremove", "removecredits"}, true);
    }

    @Override
    protected void onCommandPlayer(Player p, String[] args){
        onCommand(p, args);
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        onCommand(cs, args);
    }

    private void onCommand(CommandSender p, String[] args) {
        // Three entries are required: the subcommand word, a name and an amount.
        if(args.length != 3){
            CommandManager.printMessage(p, new CommandCreditsRemove());
            return;
        }
        // A non-numeric value or one beyond int range throws here and gets the number-format
        // message.
        try {
            Integer.parseInt(args[2]);
        }catch (NumberFormatException ex){
            p.sendMessage(MessageType.REQUIRED_NUMBER_FORMAT.getFormatMessage());
            return;
        }
        int credits = Integer.parseInt(args[2]);
        // Zero counts as invalid here, so "0" is rejected.
        if(credits <= 0){
            p.sendMessage(MessageType.REQUIRED_POSITIVE_NUMBER.getFormatMessage());
            return;
        }
        // No comparison with the target's current balance is made before removeMysteryDust is called.
        if(p.getServer().getPlayer(args[1]) != null){
            GadgetsMenu.getPlayerManager(p.getServer().getPlayer(args[1])).removeMysteryDust(credits);
            // Unlike the add command, {PLAYER} here comes from the found player's getName rather
            // than args[1] as typed.
            p.sendMessage(MessageType.PLAYER_REMOVED_CREDITS.getFormatMessage().replace("{CREDITS}", String.valueOf(credits)).replace("{PLAYER}", p.getServer().getPlayer(args[1]).getName()));
            p.getServer().getPlayer(args[1]).sendMessage(MessageType.REMOVED_CREDITS_FROM_PLAYER.getFormatMessage().replace("{CREDITS}", String.valueOf(credits)));
        }else{
            p.sendMessage(MessageType.PLAYER_NOT_FOUND.getFormatMessage());
        }
    }

}
