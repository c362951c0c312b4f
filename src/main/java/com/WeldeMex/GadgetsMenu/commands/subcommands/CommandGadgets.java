/*
 * Maps the gadget and gadgets aliases to GadgetManager's menu for player senders, and refuses the
 * console through notAllowed. It follows the same shape as the emotes subcommand.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetManager;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandGadgets extends SubCommand{

    public CommandGadgets(){
        super("/menu gadgets", "Bring up Gadgets Menu.", null, new String[] {"gadget", "gadgets"}, false);
    }

    /**
     * Opens the gadgets menu with page argument 1, unless GadgetAPI reports gadgets disabled for
     * this player.
     */
    @Override
    protected void onCommandPlayer(Player p, String[] args){
        if(GadgetAPI.isGadgetsDisabled(p)){
            return;
        }
        // A page number typed after the alias is ignored, since args is never read and page 1 is
        // always requested.
        GadgetManager.openGadgetsMenu(p, 1);
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        notAllowed(cs);
    }

}
