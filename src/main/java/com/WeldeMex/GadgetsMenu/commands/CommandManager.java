/*
 * Routes one plugin command to registered subcommands and prints paged, clickable help. The
 * constructor binds the instance as executor for its label. registerCommand appends each
 * subcommand to an ordered list, also to a console list when the subcommand allows console use,
 * and records this dispatcher's title for the subcommand's class in a map shared by every
 * instance. onCommand matches the first argument against subcommands in registration order, checks
 * the player's world and the permission, then calls the player or console handler. Anything else
 * falls to printHelpMessage, which shows eight entries per page, as hover and click messages for
 * players and plain text for the console.
 */
package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandManager implements CommandExecutor
{

	//Constructors and methods starts here ---
	public CommandManager(Plugin plugin, String label, String title)
	{
		this.label = label;
		this.title = title;
		// getPluginCommand returns null when the label is not declared in plugin.yml, so that
		// declaration (with its aliases) must exist before this constructor runs.
		plugin.getServer().getPluginCommand(label).setExecutor(this);
	}

	/**
	 * Registration order is also help order and match order: onCommand runs the first subcommand
	 * whose contains accepts the argument, so a later one that accepts the same word is never
	 * reached.
	 */
	public void registerCommand(SubCommand subCommand)
	{
		subcmds.add(subCommand);
		if(subCommand.CanConsoleUse()) canConsoleUse.add(subCommand);
		// The key is the class, not the instance, so registering the same subcommand class with a
		// second dispatcher replaces the title the static printMessage will show.
		titles.put(subCommand.getClass(), title);
	}

	public void printMessage(CommandSender p, String Usage,
			String Description, String HoverText, boolean printHeader)
	{
		if (printHeader) p.sendMessage(ChatUtil.format("&e---------------"
				+ "&fHelp: " + title + "&e---------------"));
		if (p instanceof Player)
		{
			// A null hover text falls back to the description, so the tooltip still has a second
			// line.
			if (HoverText == null) HoverText = Description;
			// Players get an entry that, when clicked, puts the usage into their chat box; other
			// senders get the same line as plain text.
			GadgetsMenu.getNMSManager().newFancyMessage(
					ChatUtil.format(" &e" + Usage + " &b- "
							+ Description)).suggestCommand(Usage).showText(
					ChatUtil.format("&b" + Usage + "\n&7" + HoverText))
					.send((Player) p);
		}
		else
			p.sendMessage(ChatUtil.format(" &e" + Usage + " &b- " + Description));
	}
	
	/**
	 * Prints one subcommand's usage under the help title of the dispatcher it is registered with.
	 */
	public static void printMessage(CommandSender p, SubCommand sub)
	{
		// A class that was never registered gives a null lookup, which string concatenation prints
		// as the word null in the header.
		p.sendMessage(ChatUtil.format("&e---------------&fHelp: " + titles.get(sub.getClass()) + "&e---------------"));
		
		if (p instanceof Player)
			GadgetsMenu.getNMSManager().newFancyMessage(ChatUtil.format(" &e" + sub.getUsage() + " &b- "
									+ sub.getDescription()))
					.suggestCommand(sub.getUsage())
					.showText(ChatUtil.format("&b" + sub.getUsage() + "\n&7" + sub.getHoverText())).send(
					(Player) p);
		
		else
			p.sendMessage(ChatUtil.format(" &e" + sub.getUsage() + " &b- " + sub.getDescription()));
	}

	public void printHelpMessage(CommandSender sender, int page)
	{
		int max = 8;
		// The console is paged by its own list and every other sender by the full list; a page
		// past the last is shown as page 1 instead of an empty page.
		if (!(sender instanceof ConsoleCommandSender))
		{
			if (page > getMaxPages()) { page = 1; }
		}
		else
		{
			if (page > getConsoleMaxPages()) { page = 1; }
		}
		int size = subcmds.size();
		int from = 1;
		if (page > 1)
		{
			// from and to are 1-based positions in the list; with 20 commands, page 3 gives from =
			// 8 * 2 + 1 = 17, and since 20 < 24, to = 20.
			from = max * (page - 1) + 1;
		}
		int to = max;
		if (size < max)
		{
			to = size;
		}
		if (page > 1)
		{
			if (size >= max * page)
			{
				to = max * page;
			}
			else
			{
				to = size;
			}
		}
		if (sender instanceof Player)
		{
			sender.sendMessage(ChatUtil
					.format("&e---------------&fHelp: " + title + "&e---------------"));
			sender.sendMessage(ChatUtil
					.format("&fUsage: " + title + " &e[command|help] &3- &e" + title + " Commands &b["
							+ page + "/" + getMaxPages() + "]"));
			for (int h = from; h <= to; h++)
			{
				if (h <= subcmds.size())
				{
					SubCommand cmds = subcmds.get(h - 1);
					GadgetsMenu
							.getNMSManager()
							.newFancyMessage(
									ChatUtil.format(" &e" + cmds.getUsage()
											+ " &b- " + cmds.getDescription()))
							.suggestCommand(cmds.getUsage())
							.showText(
									ChatUtil.format("&b" + cmds.getUsage()
											+ "\n&7" + cmds.getHoverText(

									))).send((Player) sender);
				}
			}
			// On the last page the footer points back to the page before it, and only when there
			// is more than one page; on any other page it offers the next page, as a link that
			// runs the help command.
			if (page >= getMaxPages())
			{
				if(page > 1 && getMaxPages() > 1) {
					GadgetsMenu
					.getNMSManager()
					.newFancyMessage(
							ChatUtil.format("&3Use &b/" + label + " help "
										+ (getMaxPages() - 1)
										+ " &3to display page "
										+ (getMaxPages() - 1) + "!"))
					.runCommand("/" + label + " help "
								+ (getMaxPages() - 1)).send(
					(Player) sender);
				}
			}
			else
			{
				GadgetsMenu
				.getNMSManager()
				.newFancyMessage(
						ChatUtil.format("&3Use &b/" + label + " help "
									+ (page + 1) + " &3to display page "
									+ (page + 1) + "!")).runCommand(
						"/" + label + " help " + (page + 1)).send(
				(Player) sender);
			}
			sender.sendMessage("");
			GadgetsMenu
					.getNMSManager()
					.newFancyMessage("TIP")
					.style(ChatColor.BOLD)
					.color(ChatColor.YELLOW)
					.then(" Try to ")
					.color(ChatColor.GRAY)
					.then("hover")
					.color(ChatColor.WHITE)
					.style(ChatColor.UNDERLINE)
					.showText(
							ChatColor.LIGHT_PURPLE
									+ "Hover on the commands to get info about them.")
					.then(" or ")
					.color(ChatColor.GRAY)
					.then("click")
					.color(ChatColor.WHITE)
					.style(ChatColor.UNDERLINE)
					.showText(
							ChatColor.LIGHT_PURPLE
									+ "Click on the commands to insert them in the chat.")
					.then(" on the commands!").color(ChatColor.GRAY).send(
							(Player) sender);

		}
		else
		{
			sender.sendMessage(ChatUtil
					.format("&e---------------&fHelp: " + title + "&e---------------"));
			sender.sendMessage(ChatUtil
					.format("&fUsage: " + title + " &e[command|help] &3- &e" + title + " Commands &b["
							+ page + "/" + getConsoleMaxPages() + "]"));
			// from and to were computed from the full subcommand count, so this bound on the
			// console list is what keeps each index inside that list.
			for (int h = from; h <= to; h++)
			{
				if (h <= canConsoleUse.size())
				{
					SubCommand cmds = canConsoleUse.get(h - 1);
					if (!cmds.CanConsoleUse())
					{
						cmds = canConsoleUse.get(h);
						to++;
					}
					else
					{
						sender.sendMessage(ChatUtil.format(" &e" + cmds.getUsage()
								+ " &b- " + cmds.getDescription()));
					}
				}
			}
			if (page >= getConsoleMaxPages())
			{
				if(page > 1 && getConsoleMaxPages() > 1) {
					sender.sendMessage(ChatUtil
						.format("&3Use &b/" + label + " help "
								+ (getConsoleMaxPages() - 1)
								+ " &3to display page "
								+ (getConsoleMaxPages() - 1) + "!"));
				}
			}
			else
			{
				sender.sendMessage(ChatUtil.format("&3Use &b/" + label + " help " + (page + 1) + " &3to display page " + (page + 1) + "!"));
			}
		}
	}

	//Everything needed for the help starts here ---
	private int getMaxPages()
	{
		int max = 8;
		int size = subcmds.size();
		if (size % max == 0)
		{
			// A dispatcher without subcommands still has its one (empty) page.
			return Math.max(size / max, 1);
		}
		else
		{
			// size / 8 is integer division, so the floor step leaves it unchanged. With 10
			// commands this returns 1 + 1 = 2, with 16 it returns 2, and with 0 it returns 1.
			double quotient = size / 8;
			int page = (int) (Math.floor(quotient * 100)) / 100;
			return page + 1;
		}
	}

	private int getConsoleMaxPages()
	{
		int max = 8;
		int size = canConsoleUse.size();
		if (size % max == 0)
		{
			// A dispatcher without subcommands still has its one (empty) page.
			return Math.max(size / max, 1);
		}
		else
		{
			// Same arithmetic as getMaxPages, over the console list: 9 console commands give 9 / 8
			// = 1, so 2 pages.
			double quotient = size / 8;
			int page = (int) (Math.floor(quotient * 100)) / 100;
			return page + 1;
		}
	}

	//Command arguments starts here ---
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args)
	{
		// Any other kind of sender gets the coming-soon message and no subcommand runs.
		if (sender instanceof Player || sender instanceof ConsoleCommandSender)
		{
			if (args != null && args.length != 0)
			{
				for (SubCommand subcmd : subcmds)
				{
					if (subcmd.contains(args[0]))
					{
						if (sender instanceof Player)
						{
							// A player in a world where this check fails is stopped before the
							// permission check and gets nothing further from this method.
							if (!MainAPI.isEnabledWorlds((Player) sender, true))
								return true;
						}

						// A null permission means the subcommand is open to every sender.
						if (subcmd.getPermission() != null)
						{
							if (!sender.hasPermission(subcmd.getPermission()))
							{
								sender.sendMessage(MessageType.NO_PERMISSION
										.getFormatMessage().replace(
												"{PERMISSION}",
												subcmd.getPermission()));
								return true;
							}
						}
						if (sender instanceof Player)
							subcmd.onCommandPlayer((Player) sender, args);
						else if (sender instanceof ConsoleCommandSender)
							subcmd.onCommandConsole(
									(ConsoleCommandSender) sender, args);
						// Returning true tells Bukkit the command was handled, so it never prints
						// the usage text from plugin.yml; every path in this method returns true.
						return true;
					}
				}
				// "help <n>" shows page n; an unknown first argument, or a page that is no number,
				// falls through to help page 1, the same as giving no arguments.
				int page = 1;
				if (args[0].equalsIgnoreCase("help") && args.length > 1)
				{
					try
					{
						// Zero or a negative number becomes page 1; a number past the last page is
						// reset to 1 inside printHelpMessage.
						page = Math.max(Integer.parseInt(args[1]), 1);
					}
					catch (NumberFormatException ex)
					{
						page = 1;
					}
				}
				if (sender instanceof Player)
				{
					if (!MainAPI.isEnabledWorlds((Player) sender, true))
						return true;
					printHelpMessage((Player) sender, page);
				}
				else printHelpMessage(sender, page);
			}
			else
			{
				if (sender instanceof Player)
				{
					if (!MainAPI.isEnabledWorlds((Player) sender, true))
						return true;
					printHelpMessage((Player) sender, 1);
				}
				else printHelpMessage(sender, 1);
			}
		}
		else
			sender.sendMessage(MessageType.COMING_SOON.getFormatMessage());
		return true;
	}
	
	//Arrays starts here ---
	public ArrayList<SubCommand> subcmds = new ArrayList<SubCommand>();

	/**
	 * Each dispatcher keeps its own lists; only the help titles of the registered subcommand
	 * classes are shared, for the static printMessage.
	 */
	public ArrayList<SubCommand> canConsoleUse = new ArrayList<SubCommand>();

	/**
	 * Shared by all dispatchers and written only by registerCommand.
	 */
	private static HashMap<Class<?>, String> titles = new HashMap<Class<?>, String>();

	/**
	 * Command name without the slash, used to build the links that open other help pages.
	 */
	private String label;

	/**
	 * Shown in every help header and in the usage line.
	 */
	private String title;
}
