/*
 * Handles the plugin's player commands. A console sender is refused, then the command name and its
 * first argument choose between two help pages, a configuration reload, a version message, and
 * opening the menu, hat or particle inventories. Permission failures send the configured
 * "Messages.No Permission" text after the prefix held by main. The inventories are opened through
 * GUI objects reached from main, so this class keeps no state besides that reference.
 */
package com.WeldeMex.GadgetsMenu.Commands;

import com.WeldeMex.GadgetsMenu.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    private final Main main;

    public Commands(Main main){
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        // This check has to come first because all later code casts the sender to Player; console
        // callers get a message and the method returns true.
        if(!(sender instanceof Player)){
            sender.sendMessage(main.prefix + "§cYou cannot use this command at the console!");
            return true;
        }

        Player p = (Player)sender;

        if(cmd.getName().equalsIgnoreCase("menu")){
            // With no arguments, the player sees help page "Usage.1", and "/menu 2" shows
            // "Usage.2". Each entry of the configured string list is sent as its own chat line,
            // with '&' colour codes translated.
            if(args.length == 0){
                if(p.hasPermission("gadgetsmenu.help")){
                    for(String message : main.getConfig().getStringList("Usage.1")){
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                    }
                }else{
                    p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.No Permission")));
                }
            }else{
                // Subcommands match case-insensitively. An unknown first argument matches no
                // branch, so nothing is sent.
                if(args[0].equalsIgnoreCase("2")){
                    if(p.hasPermission("gadgetsmenu.help")){
                        for(String message : main.getConfig().getStringList("Usage.2")){
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
                        }
                    }else{
                        p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.No Permission")));
                    }
                }else if(args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")){
                    if(!p.hasPermission("gadgetsmenu.reload")){
                        p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.No Permission")));
                    }else{
                        // The confirmation goes out before the work is done. For each file, the
                        // saveDefault call comes before its reload so that a deleted file is
                        // recreated before it is read again.
                        p.sendMessage(main.prefix + "§3Successful reload GadgetsMenu configuration.");
                        main.saveDefaultConfig();
                        main.reloadConfig();
                        main.saveDefaultHatsFile();
                        main.reloadHatsFile();
                        main.saveDefaultStatsFile();
                        main.reloadStatsFile();
                        main.saveDefaultParticlesFile();
                        main.reloadParticlesFile();
                    }
                }else if(args[0].equalsIgnoreCase("version") || args[0].equalsIgnoreCase("v")){
                    if(!p.hasPermission("gadgetsmenu.version")){
                        p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.No Permission")));
                    }else{
                        // The placeholders are filled from plugin.yml: a message "{plugin}
                        // v{version}" becomes the plugin's name, then " v", then its version.
                        p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.GetVersion").replace("{plugin}", main.getDescription().getName()).replace("{version}", main.getDescription().getVersion())));
                    }
                }else if(args[0].equalsIgnoreCase("menu")){
                    // This branch opens the main menu without a permission check, unlike the hat
                    // and particle branches.
                    main.MenuGUI.guimenu(p);
                }else if(args[0].equalsIgnoreCase("hat") || args[0].equalsIgnoreCase("hats")){
                    if(!p.hasPermission("gadgetsmenu.hat")){
                        p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.No Permission")));
                    }else{
                        main.HatGUI.guihats(p);
                    }
                }else if(args[0].equalsIgnoreCase("particle") || args[0].equalsIgnoreCase("particles")){
                    if(!p.hasPermission("gadgetsmenu.particle")){
                        p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.No Permission")));
                    }else{
                        main.ParticleGUI.guiparticles(p);
                    }
                }
            }
        }

        // The same executor also serves the hat and particle commands. These are separate if
        // blocks keyed on the command name, so only the one that matches runs, and any arguments
        // are ignored.
        if(cmd.getName().equalsIgnoreCase("hat") || cmd.getName().equalsIgnoreCase("hats")){
            if(!p.hasPermission("gadgetsmenu.hat")){
                p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.No Permission")));
            }else{
                main.HatGUI.guihats(p);
            }
        }

        if(cmd.getName().equalsIgnoreCase("particle") || cmd.getName().equalsIgnoreCase("particles")){
            if(!p.hasPermission("gadgetsmenu.particle")){
                p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Messages.No Permission")));
            }else{
                main.ParticleGUI.guiparticles(p);
            }
        }

        // Returning true in every case means Bukkit never prints the command's usage line.
        return true;
    }
}
