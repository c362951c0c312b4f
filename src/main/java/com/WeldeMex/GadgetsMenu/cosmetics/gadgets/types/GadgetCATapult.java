/*
 * Launches five cats from the player's eyes and then turns three of them into fountains of dropped
 * items. onClick starts a one-tick timer that spawns the cats over twenty ticks and pushes each
 * along the direction the player faced when it spawned. At tick 30 the timer removes every cat,
 * and each of the first three cats gets a firework burst plus its own item-dropping timer. The
 * player's name stays in Activated, which blocks a second run through checkRequirements, until a
 * burst timer ends or the player leaves. The items map tracks what was dropped so that
 * onClear(Player) can remove it.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Ocelot;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetCATapult extends Gadget {

	public GadgetCATapult() {
		super(GadgetType.CATAPULT, cooldown);
	}

	/**
	 * Names of players whose catapult is still running; names are removed when a timer finishes or
	 * the player goes offline.
	 */
	private ArrayList<String> Activated = new ArrayList<>();
	private static HashMap<UUID, Integer> cooldown;
	/**
	 * Item entities dropped for each player name, kept so that expired drops and leftovers can be
	 * removed.
	 */
	private HashMap<String, ArrayList<Item>> items = new HashMap<>();

	@Override
	protected boolean checkRequirements(final Player player) {
		if (Activated.contains(player.getName())) {
			player.sendMessage(MessageType.GADGET_ACTIVATED.getFormatMessage().replace("{GADGET}", "CATapult"));
			return false;
		}
		return true;
	}

	@Override
	public void onClick(final Player player) {
		Activated.add(player.getName());
		this.items.put(player.getName(), new ArrayList<Item>());
		// Each cat is mapped to the player's facing direction captured when it spawned, so later
		// turns by the player don't steer cats already thrown.
		final HashMap<Ocelot, Vector> ocelots = new HashMap<>();

		new BukkitRunnable() {
			int step = 0;

			public void run() {
				if (!player.isOnline()) {
					this.step = 120;
					if (Activated.contains(player.getName())) {
						Activated.remove(player.getName());
					}
					onClear(player);
					for (Ocelot ocelot : ocelots.keySet()) {
						ocelot.remove();
					}
					cancel();
					return;
				}
				if (!ocelots.isEmpty()) {
					for (Ocelot ocelot : ocelots.keySet()) {
						// Velocity is reset every tick to half the stored unit direction, so each
						// cat keeps moving at about 0.5 blocks per tick along its line.
						ocelot.setVelocity(new Vector((ocelots.get(ocelot)).getX() / 2.0D, (ocelots.get(ocelot)).getY() / 2.0D, (ocelots.get(ocelot)).getZ() / 2.0D));
					}
				}
				this.step += 1;
				// Spawns happen on ticks 1, 5, 10, 15 and 20, giving five cats in total.
				if ((this.step == 1) || (this.step == 5) || (this.step == 10) || (this.step == 15) || (this.step == 20)) {
					Ocelot ocelot = ((Ocelot) player.getWorld().spawn(player.getEyeLocation(), Ocelot.class));
					Ocelot.Type[] types = new Ocelot.Type[]{Ocelot.Type.BLACK_CAT, Ocelot.Type.RED_CAT, Ocelot.Type.SIAMESE_CAT, Ocelot.Type.WILD_OCELOT};
					ocelot.setCatType(types[GadgetsMenu.getInstance().random().nextInt(types.length)]);
					// Tags the cat with metadata keyed by the plugin's name.
					ocelot.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
					ocelots.put(ocelot, player.getLocation().getDirection());
					SoundEffect.ENTITY_FIREWORK_LAUNCH.playSound(player);
				} else if (this.step == 30) {
					int ocelotIndex = 0;
					for (final Ocelot ocelot : ocelots.keySet()) {
						// Only the first three cats burst into items
						if (ocelotIndex < 3) {
							MainAPI.displayFirework(ocelot.getLocation(), FireworkEffect.Type.BURST, false, false, Arrays.asList(new Color[]{Color.RED}), Arrays.asList(new Color[]{Color.RED}));
							// Legacy numeric item ids
							final int[] materials = new int[]{38, 352, 287};
							new BukkitRunnable() {
								int ticks = 0;
								
								public void run() {
									this.ticks += 1;
									if (items.containsKey(player.getName())) {
										for (Item item : items.get(player.getName())) {
											// Items older than 80 ticks are removed from the world
											// but stay in the list until onClear.
											if (item.getTicksLived() > 80) {
												item.remove();
											}
										}
									}
									// For the first 40 ticks, one item drops per tick at the cat's
									// eye location.
									if (this.ticks <= 40) {
										Item i = player.getWorld().dropItem(ocelot.getEyeLocation(), MainAPI.createItem(UUID.randomUUID().toString(), materials[GadgetsMenu.getInstance().random().nextInt(materials.length)], 0));
										i.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
										// Each horizontal component is (r - 0.5) / 1.7, which
										// falls in about -0.29 to 0.29, and the upward speed is a
										// fixed 0.4.
										i.setVelocity(new Vector((GadgetsMenu.getInstance().random().nextDouble() - 0.5D) / 1.7D, 0.4D, (GadgetsMenu.getInstance().random().nextDouble() - 0.5D) / 1.7D));
										items.get(player.getName()).add(i);
										// Because of ticks <= 2, footstep particles appear only on
										// the first two ticks and only if the cat is on the
										// ground.
										if ((ocelot.isOnGround()) && (this.ticks <= 2)) {
											ParticleEffect.FOOTSTEP.display(ocelot.getLocation(), 1.0F, 0.0F, 1.0F, 0.0F, 5, new ParticleEffect.ItemData(Material.REDSTONE_BLOCK, (byte) 0));
										}
									} else if (this.ticks >= 120) {
										if (Activated.contains(player.getName())) {
											Activated.remove(player.getName());
										}
										onClear(player);
										cancel();
									}
								}
							}.runTaskTimer(GadgetsMenu.getInstance(), 0L, 1L);
						}
						ocelotIndex++;
						ocelot.remove();
					}
					// Stops the spawn timer, while the burst timers keep running on their own.
					cancel();
				}
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 0L, 1L);
	}

	public void onClear(Player player) {
		if (this.items.containsKey(player.getName())) {
			for (Item item : this.items.get(player.getName())) {
				item.remove();
			}
			this.items.remove(player.getName());
		}
	}

	/**
	 * Forgets every player's tracked items by emptying each list and then the map; no item
	 * entities are removed here.
	 */
	public void onClear() {
		if (!this.items.isEmpty()) {
			for (ArrayList<Item> item : this.items.values()) {
				item.clear();
			}
			this.items.clear();
		}
	}
}
