/*
 * Maps the emote and emotes aliases to EmoteManager's menu for player senders, and refuses the
 * console through notAllowed.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteManager;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandEmotes extends SubCommand{

    public CommandEmotes(){
        // The third argument is null here, where the admin subcommand passes a
        // gadgetsmenu.commands node string.
        super("/menu emotes", "Bring up Emotes Menu.", null, new String[] {"emote", "emotes"}, false);
    }

    /**
     * Opens the emotes menu with page argument 1, unless EmoteAPI reports emotes disabled for this
     * player.
     */
    @Override
    protected void onCommandPlayer(Player p, String[] args){
        if(EmoteAPI.isEmotesDisabled(p)){
            // A disabled player gets nothing from this method, neither a menu nor a message.
            return;
        }
        EmoteManager.openEmotesMenu(p, 1);
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        notAllowed(cs);
    }

}
