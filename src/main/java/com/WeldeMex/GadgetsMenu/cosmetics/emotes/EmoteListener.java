/*
 * Handles right-clicks made while holding a named skull item whose display name matches an emote,
 * and starts that emote for the player. Before starting, it checks in turn whether emotes are
 * disabled or the world is not enabled, whether an emote is already running, whether the
 * per-player cooldown has expired, and whether the player has permission. Each rejected click
 * cancels the event and resyncs the player's inventory. A successful start hands the emote's
 * textures and repeat delay to EmoteAPI, then marks the player as activated and updating.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.emotes;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EmoteListener implements Listener {
	
	/**
	 * Maps a player UUID to the epoch milliseconds at which that player's emote cooldown ends; an
	 * expired entry is only removed when that player clicks again.
	 */
	private static HashMap<UUID, Long> cooldown = new HashMap<UUID, Long>();
	
	@EventHandler
	public void onPlayerClickEmote(PlayerInteractEvent e) {
		final Player player = e.getPlayer();
		
		if (!(e.getAction() == Action.RIGHT_CLICK_AIR) && !(e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			return;
		}
		
		if (!player.getItemInHand().hasItemMeta() || !player.getItemInHand().getItemMeta().hasDisplayName()) {
			return;
		}
		
		if (!player.getItemInHand().getType().equals(Material.SKULL_ITEM)) {
			return;
		}
		
		for (final EmoteType emote : EmoteType.values()) {
			
			// The held item is matched to an emote only by comparing its display name with the
			// emote's color-formatted display name.
			if (player.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(emote.getDisplayName()))) {
				
				if (EmoteAPI.isEmotesDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
					// Each rejected path cancels the interaction and calls updateInventory so the
					// client's view of the held item is resent to match the server.
					player.updateInventory();
					e.setCancelled(true);
					return;
				}
				
				if (EmoteAPI.isActivated(player.getUniqueId())) {
					player.sendMessage(MessageType.EMOTE_IS_ACTIVATED.getFormatMessage());
					e.setCancelled(true);
					player.updateInventory();
					return;
				}
				
				
				if (cooldown.containsKey(player.getUniqueId()) && !GadgetsMenu.getPlayerManager(player).isBypassCooldown()) {
					// The remaining time is rounded up to whole seconds: 2500 ms left gives
					// 2500/1000 + 1 = 3, and exactly 2000 ms left also shows 3.
					if (cooldown.get(player.getUniqueId()) - System.currentTimeMillis() > 0) {
						player.sendMessage(MessageType.COOLDOWN.getFormatMessage().replace("{COOLDOWN}", String.valueOf((long) ((cooldown.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000 + 1))));
						player.updateInventory();
						e.setCancelled(true);
						return;
					} else {
						cooldown.remove(player.getUniqueId());
					}
				}
				
				
				if (MainAPI.noPermission(player, emote.getPermission(), true)) {
					e.setCancelled(true);
					player.updateInventory();
					return;
				}
				
				// Starting the texture update before adding the UUID to both sets means
				// EmoteAPI.isActivated blocks a second emote from then on.
				EmoteAPI.updateTexture(player, emote.getTextures(), emote.getRepeatDelay());
				EmoteAPI.Activated().add(player.getUniqueId());
				EmoteAPI.UpdatingTexture().add(player.getUniqueId());
				
				
				// Players who may bypass the cooldown get no cooldown entry
				if (!GadgetsMenu.getPlayerManager(player).isBypassCooldown()) {
					// The cooldown length, in seconds times 1000, comes from the emote that was
					// used.
					cooldown.put(player.getUniqueId(), System.currentTimeMillis() + emote.getCooldown() * 1000L);
				}
				
				
				player.updateInventory();
				e.setCancelled(true);
			}
		}
		
	}
}
