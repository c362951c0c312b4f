/*
 * Plays a mystery box opening animation at a block for one player, using invisible armor stands
 * driven by per-tick scheduler tasks. setMysteryBox spawns a nether star stand that rises,
 * circles, and then gives way to particles around an ender chest stand before cleanup. For star
 * values 2 to 5 it also schedules extra stars through spawnNetherStar. Every stand is stored in
 * armorStand under the player's name, and removeMysteryBox deletes those stands and the key; the
 * running tasks check that key to know they should stop.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.MysteryBox;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.Utils.MathUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticleEffects;
import com.WeldeMex.GadgetsMenu.Utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

public class MysteryBoxManager {
	/**
	 * Holds one list per player name. Calling setMysteryBox again for the same player adds to
	 * that list, so the first animation's cleanup removes the stands of both.
	 */
	static HashMap<String, ArrayList<ArmorStand>> armorStand = new HashMap<String, ArrayList<ArmorStand>>();
	/**
	 * Every location passed to setMysteryBox is appended here.
	 */
	public static ArrayList<Location> activated = new ArrayList<Location>();
	
	/**
	 * Set when the ender chest stand is spawned and cleared at cleanup; being static, one flag is
	 * shared by every running animation.
	 */
	static boolean skull = false;
	/**
	 * star 1 or lower, or above 5, gives only the main star. A face other than the four horizontal
	 * ones leaves the start point at the block location, unshifted.
	 */
	public static void setMysteryBox(Player player, int star, Location location, BlockFace blockFace) {
		armorStand.putIfAbsent(player.getName(), new ArrayList<ArmorStand>());
		activated.add(location);
		Location starlocation = location.clone();
		// All four faces use the same offset; only the pitch differs.
		if (blockFace == BlockFace.EAST) {
			starlocation.add(0.475, -1.75, 0.75);
			starlocation.setPitch(90);
		} else if (blockFace == BlockFace.SOUTH) {
			starlocation.add(0.475, -1.75, 0.75);
			starlocation.setPitch(360);
		} else if (blockFace == BlockFace.WEST) {
			starlocation.add(0.475, -1.75, 0.75);
			starlocation.setPitch(270);
		} else if (blockFace == BlockFace.NORTH) {
			starlocation.add(0.475, -1.75, 0.75);
			starlocation.setPitch(0);
		}
		
		// The stand starts 1.75 below the block; seven rises of 0.18 lift it 1.26, so it ends 0.49
		// below the block's Y before circling.
		ArmorStand at = (ArmorStand) player.getWorld().spawnEntity(starlocation, EntityType.ARMOR_STAND);
		at.setVisible(false);
		at.setGravity(false);
		at.setSmall(false);
		at.setHelmet(new ItemStack(Material.NETHER_STAR, 1));
		at.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
		armorStand.get(player.getName()).add(at);

		new BukkitRunnable() {
			int step = 0;
			int step2 = 0;
			
			public void run() {
				// The task runs every tick from now: steps 1–7 rise, 8–57 circle, 58–122 show
				// effects, and 123 cleans up.
				step++;
				// Once removeMysteryBox has cleared this player, the next tick goes straight to the
				// cleanup.
				if (step > 7 && !armorStand.containsKey(player.getName())) {
					step = 123;
				}
				if (step <= 7) {
					at.teleport(at.getLocation().add(0, 0.18, 0));
					
					// A key removed during the rise means the stands are already gone, so the task
					// stops here without cleanup.
					if (!armorStand.containsKey(player.getName())) {
						this.cancel();
					}
				} else if (step <= 57) {
					step2++;
					
					// step2 runs from 1 to 50, so the angle turns 2π/50 per tick and completes one
					// turn. Each tick moves 0.14 blocks, giving a 7-block path. Before
					// MathUtil.rotateVector the 50 steps sum to zero, with x and z picked per
					// face.
					double inc = (2 * Math.PI) / 50;
					double angle = step2 * inc;

					Vector v = new Vector();
					double x = 0, z = 0;
					if (blockFace == BlockFace.EAST) {
						v.setX(-(Math.sin(angle) * 0.14));
						v.setZ(-(Math.cos(angle) * 0.14));
						x = 0.00;
						z = 1.5;
					} else if (blockFace == BlockFace.SOUTH) {
						v.setX(Math.cos(angle) * 0.14);
						v.setZ(Math.sin(angle) * 0.14);
						x = 1.5;
						z = 0.00;
					} else if (blockFace == BlockFace.WEST) {
						v.setX(-(Math.sin(angle) * 0.14));
						v.setZ(Math.cos(angle) * 0.14);
						x = 0.00;
						z = 1.5;
					} else if (blockFace == BlockFace.NORTH) {
						v.setX(-(Math.cos(angle) * 0.14));
						v.setZ(Math.sin(angle) * 0.14);
						x = 1.5;
						z = 0.00;
					}
					
					MathUtil.rotateVector(v, x, 0, z);

					at.teleport(at.getLocation().add(v));
				} else if (step <= 122) {
					// Runs only on the first effects tick (step 58), spawning a stand that holds
					// an ender chest in a posed right arm.
					if (!skull) {
						ArmorStand at2 = (ArmorStand) player.getWorld().spawnEntity(new Location(location.getWorld(), location.getX() + 0.25, location.getY() + 1.75, location.getZ() + 0.45, 90, 0), EntityType.ARMOR_STAND);
						at2.setVisible(false);
						at2.setGravity(false);
						at2.setSmall(false);
						EulerAngle angle = new EulerAngle(-0.26, 3.94, 0);
						at2.setArms(true);
						at2.setRightArmPose(angle);
						at2.setItemInHand(new ItemStack(Material.ENDER_CHEST));
						at2.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
						armorStand.get(player.getName()).add(at2);
						skull = true;
					}
					
					ParticleEffects.ENCHANTMENT_TABLE.display(location.clone().add(0.475, 3.6, 0.5), 5.0f, 5);
					
					// Steps 58–90 add crit particles, steps 91–120 add a second enchantment burst,
					// and steps 121 and 122 each play the explosion sound with lava particles.
					if (step <= 90) {
						ParticleEffects.CRIT_MAGIC.display(location.clone().add(0.475, 2.6, 0.5), 0.1f, 0.1f, 0.1f);
					} else if (step <= 120) {
						ParticleEffects.CRIT_MAGIC.display(location.clone().add(0.475, 2.6, 0.5), 0.1f, 0.1f, 0.1f);
						ParticleEffects.ENCHANTMENT_TABLE.display(location.clone().add(0.475, 3.6, 0.5), 5.0f, 5);
					} else {
						ParticleEffects.CRIT_MAGIC.display(location.clone().add(0.475, 2.6, 0.5), 0.1f, 0.1f, 0.1f);
						SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(location.clone().add(0.475, 2.6, 0.5));
						ParticleEffects.LAVA.display(location.clone().add(0.475, 2.6, 0.5), 5.0f, 50);
					}
					
				} else {
					// Resetting skull lets the next animation spawn its chest stand;
					// removeMysteryBox also removes the extra stars.
					skull = false;
					removeMysteryBox(player);
					this.cancel();
				}
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 0, 1L);
		// The extra stars are scheduled after the main task starts. star n from 2 to 5 adds n−1
		// stars at delays of 5, 10, 15 and 20 ticks, so n stars fly in total.
		if (star <= 1) return;
		if (star == 2) {
			spawnNetherStar(player, 5, location, blockFace);
		} else if (star == 3) {
			spawnNetherStar(player, 5, location, blockFace);
			spawnNetherStar(player, 10, location, blockFace);
		} else if (star == 4) {
			spawnNetherStar(player, 5, location, blockFace);
			spawnNetherStar(player, 10, location, blockFace);
			spawnNetherStar(player, 15, location, blockFace);
		} else if (star == 5) {
			spawnNetherStar(player, 5, location, blockFace);
			spawnNetherStar(player, 10, location, blockFace);
			spawnNetherStar(player, 15, location, blockFace);
			spawnNetherStar(player, 20, location, blockFace);
		}
	}
	
	/**
	 * Each extra star spawns after the delay where the main star started. It repeats the same
	 * rise and circle, then stops at step 57 without removing itself. Only removeMysteryBox
	 * removes it.
	 */
	private static void spawnNetherStar(Player player, int delay, Location location, BlockFace blockFace) {
		Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
			@Override
			public void run() {
				// A star due after removeMysteryBox has cleared this player is not spawned.
				if (!armorStand.containsKey(player.getName())) return;
				int pitch = 0;
				if (blockFace == BlockFace.EAST) {
					pitch = 90;
				} else if (blockFace == BlockFace.SOUTH) {
					pitch = 360;
				} else if (blockFace == BlockFace.WEST) {
					pitch = 270;
				} else if (blockFace == BlockFace.NORTH) {
					pitch = 0;
				}
				// With a delay of 20, this star finishes circling about tick 77, well before the
				// main cleanup at step 123.
				ArmorStand at2 = (ArmorStand) player.getWorld().spawnEntity(new Location(location.getWorld(), location.getX() + 0.475, location.getY() - 1.75, location.getZ() + 0.75, pitch, 0), EntityType.ARMOR_STAND);
				at2.setVisible(false);
				at2.setGravity(false);
				at2.setSmall(false);
				at2.setHelmet(new ItemStack(Material.NETHER_STAR, 1));
				at2.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
				armorStand.get(player.getName()).add(at2);

				new BukkitRunnable() {
					int step = 0;
					int step2 = 0;
					
					public void run() {
						step++;
						if (step <= 7) {
							at2.teleport(at2.getLocation().add(0, 0.18, 0));
							
							if (!armorStand.containsKey(player.getName())) {
								this.cancel();
							}
						} else if (step <= 57) {
							step2++;
							
							double inc = (2 * Math.PI) / 50;
							double angle = step2 * inc;

							Vector v = new Vector();
							double x = 0, z = 0;
							if (blockFace == BlockFace.EAST) {
								v.setX(-(Math.sin(angle) * 0.14));
								v.setZ(-(Math.cos(angle) * 0.14));
								x = 0.00;
								z = 1.5;
							} else if (blockFace == BlockFace.SOUTH) {
								v.setX(Math.cos(angle) * 0.14);
								v.setZ(Math.sin(angle) * 0.14);
								x = 1.5;
								z = 0.00;
							} else if (blockFace == BlockFace.WEST) {
								v.setX(-(Math.sin(angle) * 0.14));
								v.setZ(Math.cos(angle) * 0.14);
								x = 0.00;
								z = 1.5;
							} else if (blockFace == BlockFace.NORTH) {
								v.setX(-(Math.cos(angle) * 0.14));
								v.setZ(Math.sin(angle) * 0.14);
								x = 1.5;
								z = 0.00;
							}
							
							MathUtil.rotateVector(v, x, 0, z);

							at2.teleport(at2.getLocation().add(v));
						} else {
							this.cancel();
						}
					}
				}.runTaskTimer(GadgetsMenu.getInstance(), 0, 1L);
			}
		}, delay);
	}
	
	// Returns the face of b that touches a, or null if the blocks are not adjacent.
	public static BlockFace getBlockFace(Block a, Block b) {
		// The loop also covers diagonal faces and SELF, so two equal blocks return SELF. For
		// example, if b is north of a, NORTH matches and SOUTH is returned.
		for (BlockFace bf : BlockFace.values()) {
		    if (a.getRelative(bf).getLocation().equals(b.getLocation())) {
		        return bf.getOppositeFace();
		    }
		}
		return null;
	}
	
	@SuppressWarnings("deprecation") 
	public static void removeMysteryBox(Player player) {
		if (armorStand.containsKey(player.getName())) {
			// This covers the main star, any extra stars and the ender chest stand.
			for (ArmorStand as : armorStand.get(player.getName())) {
				as.remove();
			}
			// Dropping the key also ends the main animation and the stars that are still rising, at
			// their next tick.
			armorStand.remove(player.getName());
		} else {
			return;
		}
	}
}
