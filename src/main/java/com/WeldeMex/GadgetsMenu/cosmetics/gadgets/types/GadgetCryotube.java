/*
 * Encases the player in an ice tube for 40 steps of five ticks each (200 ticks). checkRequirements
 * refuses a second run or a spot without three free blocks. onClick centers the player on their
 * block and starts the timer, which places two ice blocks and a slab, emits particles and adds the
 * player to the plugin's disableBlockDamage set. Every placed block is recorded in the static
 * blocks map under the player's UUID, and the static onClear methods use that map to turn the
 * blocks back to air.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.CuboID;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetCryotube extends Gadget {

	public GadgetCryotube() {
		super(GadgetType.CRYOTUBE, cooldown);
	}

	/**
	 * Names of players with a running tube, checked in checkRequirements.
	 */
	private ArrayList<String> Activated = new ArrayList<>();
	/**
	 * Each step adds the same three blocks again, so one player's list grows by 3 per step, to 120
	 * entries after 40 steps.
	 */
	public static HashMap<UUID, ArrayList<Block>> blocks = new HashMap<>();
	private static HashMap<UUID, Integer> cooldown;

	@Override
	protected boolean checkRequirements(Player player) {
		if (this.Activated.contains(player.getName())) {
			player.sendMessage(MessageType.GADGET_ACTIVATED.getFormatMessage().replace("{GADGET}", "Cryotube"));
			return false;
		}
		// The tube needs three free blocks above the player's feet
		Location loc1 = player.getLocation().clone().add(0.0D, 0.0D, 0.0D);
		Location loc2 = player.getLocation().clone().add(0.0D, 2.0D, 0.0D);
		// The region from the feet block to two blocks above must report empty; otherwise the
		// player is told there is no room.
		CuboID checkCuboid = new CuboID(loc1, loc2);
		if (!checkCuboid.isEmpty()) {
			player.sendMessage(MessageType.NOT_ENOUGH_SPACE.getFormatMessage());
			return false;
		}
		return true;
	}

	@Override
	public void onClick(final Player player) {
		this.Activated.add(player.getName());
		// The block-aligned corner of the player's block; the +0.5 on x and z in the teleport puts
		// the player in the middle of the tube and keeps their facing.
		final Location location = player.getLocation().getBlock().getLocation();
		player.teleport(location.clone().add(0.5D, 0.0D, 0.5D).setDirection(player.getLocation().getDirection()));
		blocks.put(player.getUniqueId(), new ArrayList<Block>());
		new BukkitRunnable() {
			int step = 0;

			public void run() {
				if (!player.isOnline()) {
					// For an offline player, the jump to 40 plus the increment gives 41, so this
					// same run goes to the clearing branch.
					this.step = 40;
				}
				this.step += 1;
				if (this.step <= 40) {
					ParticleEffect.SPELL_INSTANT.display(location.clone().add(0.5D, 2.0D, 0.5D), 1.0F, 10);
					ParticleEffect.FLAME.display(location.clone().add(0.5D, 2.0D, 0.5D), 0.0F, 10);
					ParticleEffect.SNOWBALL.display(location.clone().add(0.5D, 2.0D, 0.5D), 0.0F, 10);
					// i = 0 and 1 place ice at foot and head height.
					for (int i = 0; i <= 1; i++) {
						Block ice = location.clone().add(0.0D, i, 0.0D).getBlock();
						ice.setType(Material.ICE);
						ice.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
						GadgetCryotube.blocks.get(player.getUniqueId()).add(ice);
					}
					Block step = location.clone().add(0.0D, 2.0D, 0.0D).getBlock();
					step.setType(Material.STEP);
					step.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
					GadgetCryotube.blocks.get(player.getUniqueId()).add(step);
					// Adds the player to disableBlockDamage only once; onClear(Player) takes them
					// out again.
					if (!GadgetsMenu.getInstance().disableBlockDamage().contains(player)) {
						GadgetsMenu.getInstance().disableBlockDamage().add(player);
					}
				} else {
					onClear(player);
					if (Activated.contains(player.getName())) {
						Activated.remove(player.getName());
					}
					cancel();
				}
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 0L, 5L);
	}

	/**
	 * Turns every recorded block back to air and empties the map; disableBlockDamage is left as it
	 * is.
	 */
	public static void onClear() {
		if (!blocks.isEmpty()) {
			for (ArrayList<Block> playerBlocks : blocks.values()) {
				for (Block block : playerBlocks) {
					block.setType(Material.AIR);
				}
			}
		}
		blocks.clear();
	}

	/**
	 * Turns this player's blocks to air, duplicates included, drops their entry and removes them
	 * from disableBlockDamage.
	 */
	public static void onClear(Player player) {
		if (blocks.containsKey(player.getUniqueId())) {
			for (Block block : blocks.get(player.getUniqueId())) {
				block.setType(Material.AIR);
			}
			blocks.remove(player.getUniqueId());
		}
		if (GadgetsMenu.getInstance().disableBlockDamage().contains(player)) {
			GadgetsMenu.getInstance().disableBlockDamage().remove(player);
		}
	}
}
