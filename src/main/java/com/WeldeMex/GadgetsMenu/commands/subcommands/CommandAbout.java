/*
 * Prints a fixed block of plugin details to whoever runs the about subcommand, whether a player or
 * the console. Both sender entry points hand off to one private method, so the output is the same
 * for either kind of sender. The name, version and website come from the plugin's description at
 * run time. The version status reads UpdaterManager.isUpdateAvailable() and the disguise line
 * reads MorphAPI.isLibDisguisesHooked(), so those two lines reflect whatever state those classes
 * hold when the command runs.
 */
package com.WeldeMex.GadgetsMenu.commands.subcommands;

import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.updater.UpdaterManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandAbout extends SubCommand{

    public CommandAbout(){
        super("/menu about", "About the plugin.", "gadgetsmenu.commands.about", new String[]{"about"}, true);
    }

    @Override
    protected void onCommandPlayer(Player p, String[] args){
        onCommand(p, args);
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender cs, String[] args){
        onCommand(cs, args);
    }

    /**
     * Takes the common CommandSender type so that players and the console share one path. args is
     * never read, so extra words after "about" change nothing.
     */
    private void onCommand(CommandSender p, String[] args) {
        p.sendMessage(ChatUtil.format("&e---------------&fAbout: GadgetsMenu&e---------------"));
        p.sendMessage(ChatUtil.format("&7Plugin Name: &b" + GadgetsMenu.getInstance().getDescription().getName()));
        // The status suffix is chosen per call: with version "1.0" and an update flagged, the line
        // ends "1.0 (Out of date)", and otherwise "1.0 (Up to date)".
        p.sendMessage(ChatUtil.format("&7Plugin Version: &b" + GadgetsMenu.getInstance().getDescription().getVersion() + (UpdaterManager.isUpdateAvailable() ? " &c(Out of date)" : " &a(Up to date)")));
        p.sendMessage(ChatUtil.format("&7Release Date: &b17-11-2016"));
        p.sendMessage(ChatUtil.format("&7Author: &bJane Doe (ExampleDev)"));
        p.sendMessage(ChatUtil.format("&7LibsDisguises: " + (MorphAPI.isLibDisguisesHooked() ? "&aHooked" : "&cNot Hooked")));
        p.sendMessage(ChatUtil.format("&7Website: &b" + GadgetsMenu.getInstance().getDescription().getWebsite()));
        p.sendMessage(ChatUtil.format("&7Latest Version: &bhttp://plugin.example/latest-version"));
        p.sendMessage(ChatUtil.format("&7If Morphs get errors: &bhttp://plugin.example/morphs"));
    }


}
