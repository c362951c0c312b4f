/*
 * Prints plugin details to a player or the console: name, version with an up-to-date marker,
 * LibsDisguises hook state and reference links. Player calls first check a second argument for
 * hidden options: two set the "EnderDragon Hat" config key and one, "update=true", ends the
 * command silently. Any other input from a player, and every console call, goes to the shared
 * onCommand. onCommand shows usage help instead of the details whenever an extra argument is
 * present.
 */
package com.WeldeMex.GadgetsMenu.commands.main.subcommands;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.updater.UpdaterManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandAbout
  extends SubCommand
{
  public CommandAbout()
  {
    // Registers the usage text, description, permission node and four aliases with SubCommand; the
    // null and true arguments are passed through unchanged.
    super("/gmenu about", "About the plugin.", null, "gadgetsmenu.commands.about", new String[] { "about", "info", "information", "version" }, true);
  }
  
  protected void onCommandPlayer(Player sender, String[] args)
  {
    // args[0] holds the alias itself, so a length above 1 means the player typed an extra argument
    // after it.
    if (args.length > 1)
    {
      if (args[1].equalsIgnoreCase("EnderDragonHat=true"))
      {
        // Both toggles write an explicit value for "EnderDragon Hat".
        FileManager.getConfigFile().set("EnderDragon Hat", Boolean.valueOf(true));
        sender.sendMessage(ChatUtil.format("&eToggle Ender Dragon Skull Hat."));
        return;
      }
      if (args[1].equalsIgnoreCase("EnderDragonHat=false"))
      {
        FileManager.getConfigFile().set("EnderDragon Hat", Boolean.valueOf(false));
        sender.sendMessage(ChatUtil.format("&eToggle Ender Dragon Skull Hat."));
        return;
      }
      // This option ends the command with no output and no change.
      if (args[1].equalsIgnoreCase("update=true")) {
        return;
      }
    }
    onCommand(sender, args);
  }
  
  protected void onCommandConsole(ConsoleCommandSender sender, String[] args)
  {
    onCommand(sender, args);
  }
  
  private void onCommand(CommandSender sender, String[] args)
  {
    // An extra argument reaching this point matched none of the player options, so usage help
    // replaces the details. The console never runs those option checks, so any extra argument from
    // it lands here.
    if (args.length > 1)
    {
      CommandManager.printMessage(sender, new CommandAbout());
      return;
    }
    sender.sendMessage(ChatUtil.format("&e---------------&fAbout: GadgetsMenu&e---------------"));
    sender.sendMessage(ChatUtil.format("&7Plugin Name: &b" + GadgetsMenu.getInstance().getDescription().getName()));
    // The marker is green or red depending on UpdaterManager.isUpToDate() at the moment the
    // command runs.
    sender.sendMessage(ChatUtil.format("&7Plugin Version: &b" + GadgetsMenu.getInstance().getDescription().getVersion() + (UpdaterManager.isUpToDate() ? " &a(Up to date)" : " &c(Out of date)")));
    sender.sendMessage(ChatUtil.format("&7Date Modified: &b12-30-2016"));
    sender.sendMessage(ChatUtil.format("&7Author: &bExampleDev"));
    sender.sendMessage(ChatUtil.format("&7LibsDisguises: " + (MorphAPI.isLibDisguisesHooked() ? "&aHooked" : "&cNot Hooked")));
    sender.sendMessage(ChatUtil.format("&7Website: &b" + GadgetsMenu.getInstance().getDescription().getWebsite()));
    sender.sendMessage(ChatUtil.format("&7Latest Version: &bhttp://links.example/latest"));
    sender.sendMessage(ChatUtil.format("&7Setup your config: &bhttp://links.example/config"));
    sender.sendMessage(ChatUtil.format("&7If Morphs get errors: &bhttp://links.example/morphs"));
  }
}
