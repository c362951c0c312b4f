/*
 * Turns the next chat message of a player waiting to rename a pet into the pet's new name, or ends
 * the wait when they type cancel. Waiting players are tracked in the set returned by
 * PetManager.renamePetTime(). An accepted name is applied by a task on the server thread. The
 * player then leaves the set, and the chat line is cancelled so others don't see it.
 */
package com.WeldeMex.GadgetsMenu.listeners;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.main.subcommands.CommandNamePet;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class RenamePetListener implements Listener
{
	
	@EventHandler
	public void ChatFormat(final AsyncPlayerChatEvent e)
	{
		
		String name = "";
		Player player = e.getPlayer();
		if (!PetManager.renamePetTime().contains(player.getUniqueId()))
		{
			return;
		}
		// Matches in any case, e.g. "Cancel", and drops the player from the waiting set without
		// renaming the pet.
		if (e.getMessage().equalsIgnoreCase("cancel"))
		{
			player.sendMessage(MessageType.CANCEL_RENAME_PET.getFormatMessage());
			if (PetManager.renamePetTime().contains(player.getUniqueId()))
			{
				PetManager.renamePetTime().remove(player.getUniqueId());
			}
			e.setCancelled(true);
			
		} else if (e.getMessage().equals("") || e.getMessage().equalsIgnoreCase("cancel"))
		{
			return;
		} else
		{
			
			name = name + e.getMessage();
			if (name == "")
			{
				CommandManager.printMessage(player, new CommandNamePet());
				return;
			}
			// Remove the space at the end
			if (name.endsWith(" "))
			{
				// Only one trailing space is cut: "Rex  " becomes "Rex ".
				name = name.substring(0, name.length() - 1);
			}
			
			// Falls back to 30 characters when the key is missing from the config.
			int maxLength = FileManager.getConfigFile().get("GadgetsMenu.Settings.Max-Name-Pet-Length") == null ? 30 : FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Max-Name-Pet-Length");
			// Check the name is not longer than the maximum length
			if (name.length() > maxLength)
			{
				// The player stays in the waiting set and the event is not cancelled, so this chat
				// line still goes out and their next message is tried as a name again.
				player.sendMessage(MessageType.LENGTH_TOO_LONG.getFormatMessage());
				return;
			}
			// Change the pet name on the server thread, since chat arrives on its own thread
			final String petName = name;
			Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable()
			{
				@Override
				public void run()
				{
					PetAPI.renamePet(player, petName);
				}
			});
			// Message the player their custom pet name
			player.sendMessage(ChatUtil.format(MessageType.RENAME_PET.getFormatMessage().replace("{NAME}", name)));
			// Remove them from the queue
			if (PetManager.renamePetTime().contains(player.getUniqueId()))
			{
				PetManager.renamePetTime().remove(player.getUniqueId());
			}
			e.setCancelled(true);
		}
		
	}
	
}
