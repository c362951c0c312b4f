/*
 * Moves credits from the sending player to another online player; console senders are refused. The
 * checks run in this order: argument count, sender balance above zero, number format, positive
 * amount, amount within the balance, target not the sender, target online. The transfer debits the
 * sender with removeMysteryDust and then credits the target with addMysteryDust. Three notices
 * follow: two to the sender and one to the target.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandCreditsPay extends SubCommand{

    public CommandCreditsPay(){
        super("/menu creditspay <player> <amount>", "Pay credits to another player.", "gadgetsmenu.commands.paycredits", new String[]{"creditspay", "cpay", "paycredits"}, false);
    }

    @Override
    protected void onCommandPlayer(Player p, String[] args){
        if(args.length != 3){
            CommandManager.printMessage(p, new CommandCreditsPay());
            return;
        }
        // The balance is read before the amount is parsed, so a sender with zero credits gets the
        // not-enough-credits message even when the amount is malformed.
        int selfcredits = GadgetsMenu.getPlayerManager(p).getMysteryDust();
        if(selfcredits <= 0){
            p.sendMessage(MessageType.NOT_ENOUGH_CREDITS.getFormatMessage());
            return;
        }
        try {
            Integer.parseInt(args[2]);
        }catch (NumberFormatException ex){
            p.sendMessage(MessageType.REQUIRED_NUMBER_FORMAT.getFormatMessage());
            return;
        }
        int credits = Integer.parseInt(args[2]);
        if(credits <= 0){
            p.sendMessage(MessageType.REQUIRED_POSITIVE_NUMBER.getFormatMessage());
            return;
        }
        // With a balance of 50, an amount of 60 is rejected, while 50 passes and leaves the sender
        // with 0.
        if(credits > selfcredits){
            p.sendMessage(MessageType.NOT_ENOUGH_CREDITS.getFormatMessage());
            return;
        }
        // This compares Player references. An offline name gives null, which never equals p, so
        // that case moves on to the not-found branch below.
        if(p.getServer().getPlayer(args[1]) == p){
            p.sendMessage(MessageType.PAY_CREDITS_TO_YOURSELF.getFormatMessage());
            return;
        }
        if(p.getServer().getPlayer(args[1]) != null){
            // Both calls use the same amount, which the checks above have already limited to the
            // range 1 to selfcredits.
            GadgetsMenu.getPlayerManager(p).removeMysteryDust(credits);
            GadgetsMenu.getPlayerManager(p.getServer().getPlayer(args[1])).addMysteryDust(credits);
            p.sendMessage(MessageType.PLAYER_SENT_CREDITS.getFormatMessage().replace("{CREDITS}", String.valueOf(credits)).replace("{PLAYER}", p.getServer().getPlayer(args[1]).getName()));
            p.sendMessage(MessageType.REMOVED_CREDITS_FROM_PLAYER.getFormatMessage().replace("{CREDITS}", String.valueOf(credits)));
            p.getServer().getPlayer(args[1]).sendMessage(MessageType.PLAYER_RECEIVED_CREDITS.getFormatMessage().replace("{CREDITS}", String.valueOf(credits)).replace("{PLAYER}", p.getName()));
        }else{
            p.sendMessage(MessageType.PLAYER_NOT_FOUND.getFormatMessage());
        }
    }


    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        notAllowed(cs);
    }

}
