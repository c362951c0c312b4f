/*
 * Opens the banners menu at page 1 for a player, unless BannerAPI reports that banners are
 * disabled for that player. Console senders are passed to notAllowed instead.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.api.BannerAPI;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerManager;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandBanners extends SubCommand {

    public CommandBanners(){
        super("/menu banners", "Bring up Banners Menu.", null, new String[] {"banner", "banners"}, false);
    }

    @Override
    protected void onCommandPlayer(Player p, String[] args) {
        // When this returns, the method itself sends no message to the player.
        if(BannerAPI.isBannersDisabled(p)){
            return;
        }
        BannerManager.openBannersMenu(p, 1);
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        notAllowed(cs);
    }

}
