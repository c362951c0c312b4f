/*
 * Greets each joining player with the formatted version-support message from MessageType, sent as
 * soon as the join event fires.
 */
package com.WeldeMex.GadgetsMenu.listeners;

import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class InvalidVersionListener implements Listener
{
	
	@EventHandler
	public void WhenInvalidVersion(final PlayerJoinEvent e)
	{
		Player player = e.getPlayer();
		player.sendMessage(MessageType.SUPPORTED_1_8_HIGHER.getFormatMessage());
	}
}
