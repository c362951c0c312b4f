/*
 * Plays a mystery box opening animation with invisible armor stands that wear an ender chest or
 * nether star as a helmet, driven by Bukkit tasks that count ticks. setMysteryBox marks the
 * location as active, then schedules a small ender chest stand and, staggered after it, nether
 * star stands. The static map armorStand links each player's UUID to that player's current chest
 * stand. The rising box and star tasks check that map and remove their own stand once the player's
 * entry is gone. The chest's timer ends the show at tick 140, or when the player goes offline, by
 * clearing the map entry, the active location and the player's entry in
 * ConfirmManager.playerActivated.
 */
package com.WeldeMex.GadgetsMenu.mystery.box;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.listeners.mysterybox.MysteryBoxPreviewListener;
import com.WeldeMex.GadgetsMenu.mystery.newbox.confirm.ConfirmManager;
import com.WeldeMex.GadgetsMenu.utils.MathUtil;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class MysteryBoxManager2 {
	
	/**
	 * One chest stand per player UUID; put replaces the stand stored under the same UUID. Removing
	 * an entry is the signal the box and star tasks wait for.
	 */
	static HashMap<UUID, ArmorStand> armorStand = new HashMap<UUID, ArmorStand>();
	
	public static void setMysteryBox(final Player player, final int star, final Location location, final BlockFace blockFace) {
		// The location is marked active before anything spawns. Only the chest timer's cleanup
		// removes it again.
		MysteryBoxPreviewListener.activatedLocation.add(location);
		spawnEnderChest(player, location, blockFace, 0);
		// One nether star for each star above the first, 5 ticks apart, as the older animation did.
		for (int i = 1; i < star; i++) {
			// Example: star = 3 schedules stars at 5 and 10 ticks. The chest is scheduled at delay
			// 0 and so is mapped before any star task checks the map.
			spawnNetherStar(player, i * 5, location, blockFace);
		}
	}
	
	private static void spawnEnderChest(final Player player, final Location location, final BlockFace blockFace, long delay) {
		new BukkitRunnable() {
			public void run() {
				Location finalLocation = location.clone();
				// Each facing centres the stand on the block (+0.5 on x and z), raises it 2.2, and
				// sets a yaw for that face. Any other face keeps the unchanged clone and its
				// original yaw.
				if (blockFace == BlockFace.EAST) {
					finalLocation = new Location(location.getWorld(), location.getX() + 0.5, location.getY() + 2.2, location.getZ() + 0.5, 270, 0);
				} else if (blockFace == BlockFace.SOUTH) {
		    		finalLocation = new Location(location.getWorld(), location.getX() + 0.5, location.getY() + 2.2, location.getZ() + 0.5, 360, 0);
		    	} else if (blockFace == BlockFace.WEST) {
		    		finalLocation = new Location(location.getWorld(), location.getX() + 0.5, location.getY() + 2.2, location.getZ() + 0.5, 90, 0);
		    	} else if (blockFace == BlockFace.NORTH) {
		    		finalLocation = new Location(location.getWorld(), location.getX() + 0.5, location.getY() + 2.2, location.getZ() + 0.5, 180, 0);
		    	}
				final ArmorStand entityArmorStand = (ArmorStand) player.getWorld().spawnEntity(finalLocation.clone(), EntityType.ARMOR_STAND);
				entityArmorStand.setVisible(false);
				entityArmorStand.setGravity(false);
				entityArmorStand.setSmall(true);
				entityArmorStand.setHelmet(new ItemStack(Material.ENDER_CHEST, 1));
				entityArmorStand.setBasePlate(false);
				// Tags the stand with a true value stored under the plugin's name.
				entityArmorStand.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
				armorStand.put(player.getUniqueId(), entityArmorStand);
				new BukkitRunnable() {
			    	int step = 0;
			    	public void run() {
			            step++;
			            // Leaving early runs the same cleanup as the step 140 branch. Setting step
			            // to 141 has no further effect because the task is cancelled.
			            if (!player.isOnline()) {
			            	step = 141;
			            	if (entityArmorStand != null) {
			            		entityArmorStand.remove();
			            	}
			            	if (armorStand.containsKey(player.getUniqueId())) {
			            		armorStand.remove(player.getUniqueId());
			            	}
			            	if (MysteryBoxPreviewListener.activatedLocation.contains(location)) {
			            		MysteryBoxPreviewListener.activatedLocation.remove(location);
			            	}		            	
			            	if (ConfirmManager.playerActivated.contains(player.getUniqueId())) {
			            		ConfirmManager.playerActivated.remove(player.getUniqueId());
			            	}
			            	cancel();
			            	return;
			            }
			            
			            // Runs on every tick of the show, whatever the phase below.
			            ParticleEffect.CRIT_MAGIC.display(entityArmorStand.getLocation().clone().add(0, 0.8, 0), 0.22f, 0.22f, 0.22f);   
			            
			            // PARTICLES PHASE ONE
			            if (step <= 40) {
			            	ParticleEffect.ENCHANTMENT_TABLE.display(entityArmorStand.getLocation().clone().add(0, 1.9, 0), 5f, 15);
			            	
			            // SOUND EFFECTS PHASE ONE
			            } else if (step <= 44) {
		            		SoundEffect.ENTITY_FIREWORK_TWINKLE_FAR.playSound(entityArmorStand.getLocation().clone(), 1.0F, 1.0F);

		            	} else if (step == 90) {
		            		SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(entityArmorStand.getLocation().clone());
		            		
		            	} else if (step == 100) {
		            		ParticleEffect.LAVA.display(entityArmorStand.getLocation().clone().add(0, 0.8, 0), 0f, 45);
		            		ParticleEffect.FLAME.display(entityArmorStand.getLocation().clone().add(0, 0.8, 0), 0.45f, 40);
		            		
		            	} else if (step == 115) {
		            		ParticleEffect.CLOUD.display(entityArmorStand.getLocation().clone().add(0, 0.8, 0), 0.7f, 0.7f, 0.7f);
		                    SoundEffect.ENTITY_EXPERIENCE_ORB_PICKUP.playSound(entityArmorStand.getLocation());
		                    
		                } else if ((step > 115) && (step < 140)) {
		                	ParticleEffect.CLOUD.display(entityArmorStand.getLocation().clone().add(0, 0.8, 0), 0.7f, 0.7f, 0.7f);
		            	
		            	} else if (step >= 140) {
		            		// Dropping the map entry here is what makes the box stand and the
		            		// rising star stands remove themselves on their next tick.
		            		if (entityArmorStand != null) {
			            		entityArmorStand.remove();
			            	}
			            	if (armorStand.containsKey(player.getUniqueId())) {
			            		armorStand.remove(player.getUniqueId());
			            	}
			            	if (MysteryBoxPreviewListener.activatedLocation.contains(location)) {
			            		MysteryBoxPreviewListener.activatedLocation.remove(location);
			            	}		            	
			            	if (ConfirmManager.playerActivated.contains(player.getUniqueId())) {
			            		ConfirmManager.playerActivated.remove(player.getUniqueId());
			            	}
				            cancel();
			            	return;
			            }
			    	}
			    }.runTaskTimer(GadgetsMenu.getInstance(), 0, 1);
				
				// A separate note timer fires every 8 ticks. The guard limits sound to steps 1 to
				// 7, each step a pair of bass notes. The pitch climbs from 0.5 to 1.05 and the
				// echo from 0.53 to 1.1.
				new BukkitRunnable() {
					int step = 0;
					float pitch = 0.5f;
					float delayedPitch = 0.53f;
					public void run() {
						step++;
						// Going offline only stops the notes here; the particle timer above does
						// the cleanup.
						if (!player.isOnline()) {
							cancel();
							return;
						}
						if (step <= 7) {
							if (step == 1) {
								pitch = 0.5f;
								delayedPitch = 0.53f;
							} else if (step == 2) {
								pitch = 0.56f;
								delayedPitch = 0.6f;
							} else if (step == 3) {
								pitch = 0.63f;
								delayedPitch = 0.7f;
							} else if (step == 4) {
								pitch = 0.75f;
								delayedPitch = 0.8f;
							} else if (step == 5) {
								pitch = 0.85f;
								delayedPitch = 0.9f;
							} else if (step == 6) {
								pitch = 0.95f;
								delayedPitch = 1.0f;
							} else if (step == 7) {
								pitch = 1.05f;
								delayedPitch = 1.1f;
							} else if (step == 8) {
								pitch = 1.2f;
								delayedPitch = 1.25f;
							} else if (step == 9) {
								pitch = 1.3f;
								delayedPitch = 1.4f;
							} else if (step == 10) {
								pitch = 1.5f;
								delayedPitch = 1.6f;
							} else if (step == 11) {
								pitch = 1.7f;
								delayedPitch = 1.8f;
							} else if (step == 12) {
								pitch = 1.9f;
								delayedPitch = 2.0f;
							}
							SoundEffect.BLOCK_NOTE_BASS.playSound(entityArmorStand.getLocation().clone(), 1.0F, pitch);
							new BukkitRunnable() {
								public void run() {
									// delayedPitch is read when this runs, 3 ticks after the first
									// note. The next step changes it only 8 ticks after that note,
									// so the echo still uses the pitch set for its own step.
									SoundEffect.BLOCK_NOTE_BASS.playSound(entityArmorStand.getLocation().clone(), 1.0F, delayedPitch);
								}
							}.runTaskLater(GadgetsMenu.getInstance(), 3L);
						} else {
							// Reached at step 8, 56 ticks after start, so the last echo at tick 51
							// has already played.
							cancel();
						}
					}
				}.runTaskTimer(GadgetsMenu.getInstance(), 0, 8);
			}
		}.runTaskLater(GadgetsMenu.getInstance(), delay);
	}
	
	/**
	 * Spawns a full-size ender chest stand below the given location, offset and turned by face;
	 * the south offsets differ slightly from the others. It lives only as long as the player has
	 * an entry in armorStand.
	 */
	public static void spawnMysteryBox(final Player player, final Location location, final BlockFace blockFace) {
		Location finalLocation = location.clone();
    	if (blockFace == BlockFace.EAST) {
    		finalLocation = new Location(location.getWorld(), location.getX() + 0.75, location.getY() - 1.75, location.getZ() + 0.475, 90, 0);
    	} else if (blockFace == BlockFace.SOUTH) {
    		finalLocation = new Location(location.getWorld(), location.getX() + 0.515, location.getY() - 1.35, location.getZ() + 0.495, 360, 0);
    	} else if (blockFace == BlockFace.WEST) {
    		finalLocation = new Location(location.getWorld(), location.getX() + 0.75, location.getY() - 1.75, location.getZ() + 0.475, 270, 0);
    	} else if (blockFace == BlockFace.NORTH) {
    		finalLocation = new Location(location.getWorld(), location.getX() + 0.475, location.getY() - 1.75, location.getZ() + 0.75, 0, 0);
    	}
    	// Unlike the chest in spawnEnderChest, this stand is placed at once rather than scheduled.
    	final ArmorStand stand = (ArmorStand) player.getWorld().spawnEntity(finalLocation, EntityType.ARMOR_STAND);
    	stand.setVisible(false);
    	stand.setGravity(false);
    	stand.setSmall(false);
    	stand.setHelmet(new ItemStack(Material.ENDER_CHEST, 1));
    	stand.setBasePlate(false);
    	stand.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
    	
    	new BukkitRunnable() {
    		int step = 0;
    		public void run() {
    			step++;
    			// Rises 0.18 per tick for 10 ticks, 1.8 blocks in all, then stays put. Every tick
    			// in both branches it checks the map. If the player has no entry at the first
    			// tick, the stand is removed at once.
    			if (step <= 10) {
    				stand.teleport(stand.getLocation().add(0, 0.18, 0));
    				if (!armorStand.containsKey(player.getUniqueId())) {
    					stand.remove();
    					cancel();
    				}
    			} else if (!armorStand.containsKey(player.getUniqueId())) {
    				stand.remove();
    				cancel();
    			}
    		}
    	}.runTaskTimer(GadgetsMenu.getInstance(), 0, 1);
	}
	
    /**
     * Spawns a nether star stand after delay ticks. It rises, circles for 50 ticks and is removed
     * at step 60. Only the rising phase checks the player's map entry.
     */
    public static void spawnNetherStar(final Player player, int delay, final Location location, final BlockFace blockFace) {
    	Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
    		@Override
    		public void run() {
		    	Location finalLocation = location.clone();
		    	if (blockFace == BlockFace.EAST) {
		    		finalLocation = new Location(location.getWorld(), location.getX() + 0.75, location.getY() - 1.75, location.getZ() + 0.475, 90, 0);
		    	} else if (blockFace == BlockFace.SOUTH) {
		    		finalLocation = new Location(location.getWorld(), location.getX() + 0.475, location.getY() - 1.75, location.getZ() + 0.75, 360, 0);
		    	} else if (blockFace == BlockFace.WEST) {
		    		finalLocation = new Location(location.getWorld(), location.getX() + 0.75, location.getY() - 1.75, location.getZ() + 0.475, 270, 0);
		    	} else if (blockFace == BlockFace.NORTH) {
		    		finalLocation = new Location(location.getWorld(), location.getX() + 0.475, location.getY() - 1.75, location.getZ() + 0.75, 0, 0);
		    	}
		    	final ArmorStand stand = (ArmorStand) player.getWorld().spawnEntity(finalLocation, EntityType.ARMOR_STAND);
		    	stand.setVisible(false);
		    	stand.setGravity(false);
		    	stand.setSmall(false);
		    	stand.setHelmet(new ItemStack(Material.NETHER_STAR, 1));
		    	stand.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));

		    	new BukkitRunnable() {
		            int step = 0;
		            int angleStep = 0;
		            public void run() {
		            	step++;
		                // Steps 1 to 7 lift the star 0.18 each, 1.26 blocks in all.
		                if (step <= 7) {
		                	stand.teleport(stand.getLocation().add(0, 0.18, 0));
		                	if (!armorStand.containsKey(player.getUniqueId())) {
		                		stand.remove();
		                		cancel();
		                	}
		                } else if (step <= 57) {
		                	angleStep++;
		                	// This increment is 2π/50, so angleStep 1 to 50 over steps 8 to 57
		                	// sweeps one full turn.
		                	double inc = 0.12566370614359174;
		                    double angle = angleStep * inc;
		                    Vector v = new Vector();
		                    double x = 0;
		                    double z = 0;
		                    // Each face pairs a sine and cosine pattern of length 0.14 with the x
		                    // or z rotation angle that MathUtil.rotateVector receives. A face
		                    // other than these four leaves v at zero and the star does not move.
		                    if (blockFace == BlockFace.EAST) {
			            		v.setX(-Math.sin(angle) * 0.14);
			                    v.setZ(-Math.cos(angle) * 0.14);
			                    x = 0;
			                    z = 1.5;
			            	} else if (blockFace == BlockFace.SOUTH) {
			            		v.setX(Math.cos(angle) * 0.14);
			                    v.setZ(Math.sin(angle) * 0.14);
			                    x = 1.5;
			                    z = 0;
		                    } else if (blockFace == BlockFace.WEST) {
			            		v.setX(-Math.sin(angle) * 0.14);
			                    v.setZ(Math.cos(angle) * 0.14);
			                    x = 0;
			                    z = 1.5;
		                    } else if (blockFace == BlockFace.NORTH) {
		                    	v.setX(-Math.cos(angle) * 0.14);
			                    v.setZ(Math.sin(angle) * 0.14);
			                    x = 1.5;
			                    z = 0;
		                    }
		                    MathUtil.rotateVector(v, x, 0, z);
		                    // The stand is moved by v after the rotateVector call, one small step
		                    // per tick along the turn.
		                    stand.teleport(stand.getLocation().add(v));
		                } else if (step >= 60) {
		                	stand.remove();
		                    cancel();
		                }
		            }
		        }.runTaskTimer(GadgetsMenu.getInstance(), 0, 1);
    		}
    	}, delay);
    }
    
    /**
     * Removes every mapped chest stand and empties the map. The box and star tasks then remove
     * their own stands when they next check for the missing entry.
     */
    public static void forceClearArmorStand() {
    	for (ArmorStand as : armorStand.values()) {
    		as.remove();
    	}
    	// The map is cleared after the loop, not inside it, so the values are never modified while
    	// being iterated.
    	armorStand.clear();
    }

}
