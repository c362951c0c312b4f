package com.WeldeMex.GadgetsMenu.commands;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * One subcommand of a CommandManager (/gmenu, /menu, /mysteryboxes). args[0] is the alias typed.
 */
public abstract class SubCommand
{

	private String usage;
	private String description;
	private String hoverText;
	private String permission;
	private String[] aliases;
	private boolean canConsoleUse;

	/**
	 * A null hover text shows the description; a null permission lets anyone use the subcommand.
	 */
	public SubCommand(String usage, String description, String hoverText, String permission,
			String[] aliases, boolean canConsoleUse)
	{
		this.usage = usage;
		this.description = description;
		this.hoverText = hoverText;
		this.permission = permission;
		this.aliases = aliases;
		this.canConsoleUse = canConsoleUse;
	}

	public SubCommand(String usage, String description, String permission, String[] aliases,
			boolean canConsoleUse)
	{
		this(usage, description, description, permission, aliases, canConsoleUse);
	}

	public String getUsage()
	{
		return usage;
	}

	public String getDescription()
	{
		return description;
	}

	public String getHoverText()
	{
		return hoverText == null ? description : hoverText;
	}

	public String getPermission()
	{
		return permission;
	}

	public boolean CanConsoleUse()
	{
		return canConsoleUse;
	}

	/**
	 * True when the argument is one of the aliases, in any letter case.
	 */
	public boolean contains(String arg)
	{
		for (String alias : aliases)
		{
			if (alias.equalsIgnoreCase(arg)) return true;
		}
		return false;
	}

	protected void notAllowed(CommandSender sender)
	{
		sender.sendMessage(ChatUtil.format(FileManager.getMessagesFile().getString("Not-Allowed-From-Console")));
	}

	protected abstract void onCommandPlayer(Player player, String[] args);

	protected abstract void onCommandConsole(ConsoleCommandSender sender, String[] args);
}
