package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MysteryBoxAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MysteryBoxCommand implements CommandExecutor, TabCompleter {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (MainAPI.disabledWorlds(player)) {
				return true;
			}
			if (MysteryBoxAPI.isMysteryBoxDisabled(player)) {
				return true;
			}
			if (args.length == 0) {
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery", true)) return true;
				player.sendMessage(ChatUtil.format("&e/mystery create &b- Give you an EnderChest."));
				player.sendMessage(ChatUtil.format("&e/mystery give <player> <star> <type|random> &b- Give a player Mystery Box."));
				return true;
			} else if (args[0].equalsIgnoreCase("create")) {
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery.create", true)) return true;
				ItemStack item = new ItemStack(Material.ENDER_CHEST, 1); 
				ItemMeta itemMeta = item.getItemMeta();
				itemMeta.setDisplayName(ChatUtil.format("&fMystery Vault"));
				item.setItemMeta(itemMeta);
				player.getInventory().addItem(item);
				player.sendMessage(ChatUtil.format("&ePlace it on ground!"));
				return true;
			} else if (args[0].equalsIgnoreCase("remove")) {
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery.remove", true)) return true;
			} else if (args[0].equalsIgnoreCase("give")) {
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery.give", true)) return true;
			} else if (args[0].equalsIgnoreCase("scan")) {
				// scan is gated by the same permission node as give.
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery.give", true)) return true;
				player.sendMessage("START SCAN!");
				for (String file : MainAPI.getKeys(FileManager.getMysteryBoxFile(), "Mystery Vault.1 Star.Types")) {
					if (player.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getMysteryBoxFile().getString("Mystery Vault.1 Star.Types." + file + ".Name"))) || player.getItemInHand().getItemMeta().getLore().equals(ChatUtil.format(FileManager.getMysteryBoxFile().getStringList("Mystery Vault.1 Star.Types." + file + ".Lore").toString()))) {
						player.sendMessage("Same as " + file + "!");
					}
				}
				int chance = 0;
				for (String chances : FileManager.getMysteryBoxFile().getStringList("Mystery Vault.1 Star.Types.N1.Loots")) {
					// Each loot entry is read as "name:weight", with the weight taken after the
					// first colon. Example: "a:20" and "b:30" sum to 50. A non-numeric weight
					// throws NumberFormatException.
					chance += Integer.parseInt(chances.split("\\:")[1]);
				}
				Bukkit.broadcastMessage(chance+"");
				Random r = new Random();
				// nextInt needs a positive bound, so an empty loot list or weights summing to zero
				// make it throw. The draw is in 0..chance-1.
				int random = r.nextInt(chance);
				// Draws 0 to 20 give the first message and all higher draws give the second. With
				// a total of 50, that is 21 of the 50 values.
				if (random <= 20) {
					Bukkit.broadcastMessage("Hat 1");
				} else if (random > 20) {
					Bukkit.broadcastMessage("Hat 2");
				} else {
					Bukkit.broadcastMessage("ERROR");
					
				}
				
				return true;
			} else {
				if (MainAPI.noPermission(player, "gadgetsmenu.mystery", true)) return true;
				player.sendMessage(ChatUtil.format("&e/mystery create &b- Give you an EnderChest."));
				player.sendMessage(ChatUtil.format("&e/mystery give <player> <star> <type|random> &b- Give a player Mystery Box."));
				return true;
			}
		} else if (!(sender instanceof ConsoleCommandSender)) {
			sender.sendMessage(MessageType.COMING_SOON.getFormatMessage());
			return true;
		} return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		List<String> completes;
        // Only the first argument is completed. Returning null for later positions lets Bukkit
        // fall back to its default completion of player names.
        if (args.length == 1) {
          completes = new ArrayList<String>();
          // Only create and give are offered. Typed remove or scan are still handled by onCommand.
          ArrayList<String> List = new ArrayList<String>();
          List.add("create");
          List.add("give");
          	if (!(args[0].equals(""))) {
            	for (String complete : List) {
            		if (complete.toLowerCase().startsWith(args[0].toLowerCase()))
            		completes.add(complete);
            	}
            } else {
            	for (String complete : List) {
            		completes.add(complete);
            	}
            }
          Collections.sort(completes);
          return completes;
        }
		return null;
	}
}
