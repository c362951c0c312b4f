/*
 * Turns a left or right click with the configured morph slimeball item into the active morph's
 * skill, gated by world, morph state and a per-player cooldown. The handler checks the held item's
 * display name first, then the world, then whether the player is disguised or has a selected
 * morph, then the cooldown map. Only after all of these pass does it call
 * DisguiseManager.slimeballWatcher with the selected disguise type. Every matching click is
 * cancelled, whether the skill fires or not.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.skills;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.DisguiseManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.HashMap;
import java.util.UUID;

import me.libraryaddict.disguise.disguisetypes.DisguiseType;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SlimeballListener implements Listener {
	/**
	 * Maps each player's UUID to the time in epoch milliseconds when their cooldown ends; it is
	 * static, so all listener instances share it. An entry is removed only when a later click
	 * finds it expired.
	 */
	private static HashMap<UUID, Long> morphSkillCooldown = new HashMap<UUID, Long>();

	@EventHandler
	public void onPlayerClickMenu(PlayerInteractEvent e) {
		Player player = e.getPlayer();
		// Any action other than a left or right click, on air or on a block, is ignored.
		if (e.getAction() != Action.LEFT_CLICK_AIR && e.getAction() != Action.LEFT_CLICK_BLOCK
				&& e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		// The held item is recognised only by its display name, compared with the configured name
		// after formatting.
		if (player.getItemInHand().hasItemMeta() && player.getItemInHand().getItemMeta().hasDisplayName()
				&& player.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getMessagesFile().getString("Items.Morph Slimeball.Name")))) {
			if (MainAPI.isEnabledWorlds(player, true) == false) {
				e.setCancelled(true);
				return;
			}
			// Continues if the player is disguised or has a selected morph; with neither, the
			// click is just cancelled.
			if (DisguiseManager.isDisguised(player) == false && MorphManager.getSelectedMorph().containsKey(player.getUniqueId()) == false) {
				e.setCancelled(true);
				return;
			}
			if (morphSkillCooldown.containsKey(player.getUniqueId()) && GadgetsMenu.getPlayerManager(player).isBypassCooldown() == false) {
				// The stored value is an expiry time, so a positive remainder means the cooldown
				// is still running; for example, 2500 ms left prints (2500 / 1000) + 1 = 3
				// seconds.
				if ((morphSkillCooldown.get(player.getUniqueId()) - System.currentTimeMillis()) > 0) {
					player.sendMessage(MessageType.COOLDOWN.getFormatMessage().replace("{COOLDOWN}", String.valueOf((((morphSkillCooldown.get(player.getUniqueId()) - System.currentTimeMillis()) / 1000) + 1))));
					player.updateInventory();
					e.setCancelled(true);
					return;
				}
				morphSkillCooldown.remove(player.getUniqueId());
			}
			DisguiseManager.slimeballWatcher(player, DisguiseType.valueOf(MorphAPI.getSelected().get(player.getUniqueId())));
			if (GadgetsMenu.getPlayerManager(player).isBypassCooldown() == false) {
				// Stores an expiry rather than a start time, e.g. a morph cooldown of 5 gives now
				// + 5000 ms; players who bypass cooldowns never get an entry.
				morphSkillCooldown.put(player.getUniqueId(), System.currentTimeMillis() + (MorphType.valueOf(new PlayerCosmeticsData(player.getUniqueId()).getSelectedMorph()).getCooldown() * 1000L));
			}
			e.setCancelled(true);
			return;
		}
	}

	/**
	 * @return the morphSkillCooldown
	 */
	public static HashMap<UUID, Long> morphSkillCooldown() {
		// Returns the live map itself, so callers can read or change the shared cooldowns.
		return morphSkillCooldown;
	}
}
