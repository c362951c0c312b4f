/*
 * Implements the Creeper Astronaut gadget. A right click with the item named as configured, by a
 * player listed in GadgetsAPI.ActiveGadgetCreeperAstronaut and not blocked by disabled worlds or
 * gadgets, spawns a creeper above the targeted block. A repeating task lifts it for nine runs with
 * smoke and explosion sounds. On the tenth run it sets off a firework, drops items, plays step
 * sounds, removes the creeper and stops. The static Cooldown map and Activated list, keyed by
 * player name, block reuse until each is cleared.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features;

import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticlesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetCreeperAstronaut implements Listener {
	
	/**
	 * Holds the names of players whose creeper animation is still running; the final task run
	 * removes the name.
	 */
	public static ArrayList<String> Activated = new ArrayList<String>();
	/**
	 * Maps a player name to the cooldown value put here from config and handed to
	 * MainAPI.cooldownRunnable; the cooldown message shows this value.
	 */
	public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();

	@EventHandler
	public void onPlayerClickGadgetCreeperAstronaut(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only right clicks, on air or on a block, go on; all other actions are ignored.
		if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if (p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasDisplayName() &&
				p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(
						SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Creeper Astronaut.Name")))) {
			if (MainAPI.disabledWorlds(p) || GadgetsAPI.disabledGadgets(p)) {
				return;
			}
			// Holding the named item is not enough: the gadget must also be marked active for this
			// player.
			if (!GadgetsAPI.ActiveGadgetCreeperAstronaut.contains(p.getName())) {
				return;
			}
			gadgetCreeperAstronaut(p);
			p.updateInventory();
			// Cancelling keeps the right click from also acting on the held item or the clicked
			// block.
			e.setCancelled(true);
		}
	}
	
	public static void gadgetCreeperAstronaut(Player player) {
		// Cooldown is checked before Activated, so while both apply the player gets the cooldown
		// message, with {COOLDOWN} replaced by the current map value.
		if (Cooldown.containsKey(player.getName())) {
			player.sendMessage(GadgetsAPI.getPrefix() +
					ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Cooldown").replace(
							"{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))
							));
			return;
		}
		if (Activated.contains(player.getName())) {
			player.sendMessage(GadgetsAPI.getPrefix() + ChatUtil.format(
					SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Creeper Astronaut.Messages.Activated")));
			return;
		}
		// The target block is looked up within 5 blocks. Only a non-empty block starts the gadget;
		// otherwise the player gets the Target A Block message and no cooldown or Activated entry
		// is set.
		Block getblock = BlockUtil.getTargetBlock(player, 5);
		if (!getblock.getLocation().getBlock().isEmpty()) {
			Activated.add(player.getName());
			Cooldown.put(player.getName(),
					SettingsManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Creeper Astronaut.Cooldown"));
			MainAPI.cooldownRunnable(player, Cooldown);
			// The offset centres the creeper horizontally on the block and places it two blocks
			// higher.
			final Creeper creeper = (Creeper) getblock.getLocation().getWorld().spawn(
					getblock.getLocation().add(0.5D, 2.0D, 0.5D), Creeper.class);
			// Tags the creeper with metadata keyed by the plugin name, with value true.
			creeper.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), true));
			new BukkitRunnable() {
				int step;
				@Override
				public void run() {
					// The first run comes 10 ticks after start and then every 5 ticks, so steps 1
					// to 9 run at ticks 10 through 50 and the finale at tick 55.
					this.step += 1;
					if (this.step <= 9) {
						ParticlesUtil.display(creeper.getLocation(), Effect.LARGE_SMOKE, 0, 0, 0.0F, 0.0F, 0.0F, 0.3F, 10);
						creeper.getWorld().playSound(getblock.getLocation(), Sound.EXPLODE, 1.0F, 1.0F);
						// Upward velocity of 0.7 is set again on every lift step, so the creeper
						// keeps rising instead of falling back.
						creeper.setVelocity(new Vector(0.0D, 0.7D, 0.0D));
					} else {
						MainAPI.displayFirework(creeper.getLocation(), FireworkEffect.Type.BURST, false, false,
								Arrays.asList(new Color[] { Color.RED }), Arrays.asList(new Color[] { Color.YELLOW }));
						MainAPI.dropItems(creeper.getLocation(), Arrays.asList(new ItemStack[] {
								new ItemStack(Material.BONE), new ItemStack(Material.RED_ROSE), new ItemStack(Material.TNT)
						}), 40, 1);
						// Two bursts of step-sound effects play, at the creeper and one block
						// above it, five times each.
						displayStepSound(creeper.getLocation(), Material.REDSTONE_BLOCK, 5);
						displayStepSound(creeper.getLocation().add(0, 1, 0), Material.REDSTONE_BLOCK, 5);
						creeper.remove();
						cancel();
						// Activated is cleared only after the creeper is removed; the cooldown
						// entry is left in place.
						if (Activated.contains(player.getName())) {
							Activated.remove(player.getName());
						}
					}
				}
			}.runTaskTimer(Main.getPlugin(), 10L, 5L);
		} else {
			player.sendMessage(ChatUtil.format(GadgetsAPI.getPrefix() +
					SettingsManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Creeper Astronaut.Messages.Target A Block")
					));
		}
	}

	private static void displayStepSound(Location loc, Material material, int times) {
		// Plays the STEP_SOUND effect for the given material `times` times; zero or a negative
		// count plays nothing.
		for (int i = 0; i < times; i++)
			loc.getWorld().playEffect(loc, Effect.STEP_SOUND, material);
	}
}
