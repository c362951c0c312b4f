/*
 * Implements the Exploding Sheep gadget, triggered by a right click with the item named as
 * configured, by a player listed in GadgetsAPI.ActiveGadgetExplodingSheep. It spawns an age-locked
 * sheep at the player. A repeating task then switches its wool between red and white with a click
 * sound for fourteen runs. On the next run it shows a large explosion effect, plays an explosion
 * sound and removes the sheep. The static Cooldown map and Activated list gate reuse the same way
 * as in the other gadget listeners.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticlesUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetExplodingSheep implements Listener {
	
	/**
	 * Holds the names of players whose sheep is still counting down; the final task run removes
	 * the name.
	 */
	public static ArrayList<String> Activated = new ArrayList<String>();
	/**
	 * Maps a player name to the configured cooldown value handed to MainAPI.cooldownRunnable and
	 * shown in the cooldown message.
	 */
	public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();

	@EventHandler
	public void onPlayerClickGadgetExplodingSheep(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName() &&
				p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(
						SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Exploding Sheep.Name")))) {
			if (MainAPI.disabledWorlds(p) || GadgetsAPI.disabledGadgets(p)) {
				return;
			}
			// The gadget only fires for players it has been activated for in the menu.
			if (!GadgetsAPI.ActiveGadgetExplodingSheep.contains(p.getName())) {
				return;
			}
			gadgetExplodingSheep(p);
			p.updateInventory();
			e.setCancelled(true);
		}
	}
	
	public static void gadgetExplodingSheep(Player player) {
		// Cooldown is checked first, so a player still in cooldown never reaches the Activated
		// message.
		if (Cooldown.containsKey(player.getName())) {
			player.sendMessage(GadgetsAPI.getPrefix() +
					ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace(
							"{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))
							));
			return;
		}
		if (Activated.contains(player.getName())) {
			player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(
					SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Exploding Sheep.Messages.Activated")));
			return;
		}
		// No target block is needed here. Both entries are set before the sheep spawns, so a
		// second right click during the countdown is rejected at once.
		Activated.add(player.getName());
		Cooldown.put(player.getName(),
				SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Exploding Sheep.Cooldown"));
		MainAPI.cooldownRunnable(player, Cooldown);
		final Sheep sheep = (Sheep) player.getWorld().spawn(player.getLocation(), Sheep.class);
		sheep.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
		// Age lock keeps the spawned sheep's age from changing while the countdown runs.
		sheep.setAgeLock(true);
		new BukkitRunnable() {
			int step;
			@Override
			public void run() {
				this.step += 1;
				// The task starts at once and repeats every 4 ticks, so steps 1 to 14 run at ticks
				// 0 through 52 and the explosion comes at tick 56.
				if (this.step <= 14) {
					sheep.getWorld().playSound(sheep.getLocation(), Sound.CLICK, 1.0F, 0.0F);
					// Any colour other than red becomes red, so after the first run the wool
					// alternates red and white.
					if (sheep.getColor() == DyeColor.RED) {
						sheep.setColor(DyeColor.WHITE);
					} else {
						sheep.setColor(DyeColor.RED);
					}
				} else {
					// Activated is cleared before the sheep is removed; the cooldown entry is not
					// touched here.
					Activated.remove(player.getName());
					ParticlesUtil.display(sheep.getLocation().add(0, 1, 0), Effect.EXPLOSION_LARGE, 0, 0, 0.0F, 0.0F, 0.0F, 0.5F, 5);
					sheep.getWorld().playSound(sheep.getLocation(), Sound.EXPLODE, 1.0F, 1.0F);
					sheep.remove();
					cancel();
				}
			}
		}.runTaskTimer(Main.getPlugin(), 0L, 4L);
	}
}
