/*
 * Fires snowballs that splash random blocks near their impact point with colour for a short time,
 * then puts those blocks back. Each click launches a snowball, tracks it under the shooter's UUID
 * and polls it on a timer; once it is dead, nearby blocks are repainted through setToRestore.
 * setToRestore records each block's original "TYPE,data" in the blocks map and schedules
 * restoreBlock, which does nothing if forceRestore already restored the block. While snowballs are
 * tracked, the listeners cancel vehicle destruction near them and hanging breaks they cause. The
 * instance registers itself as a listener when built, and onClear unregisters it after removing
 * the snowballs and restoring every block.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.hanging.HangingBreakByEntityEvent;
import org.bukkit.event.vehicle.VehicleDestroyEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetPaintballGun extends Gadget implements Listener {

	/**
	 * Shooter UUID to that player's live snowballs; removeProjectile drops a key once its list
	 * becomes empty.
	 */
	private Map<UUID, ArrayList<Projectile>> projectiles = new HashMap<>();

	/**
	 * Falls back to 3 when the config key is absent; used as the radius passed to
	 * BlockUtil.getBlocksInRadius around the impact block.
	 */
	private final int radius = (FileManager.getGadgetsFile().get("Gadgets.Paintball Gun.Radius") == null ? 3 : FileManager.getGadgetsFile().getInt("Gadgets.Paintball Gun.Radius"));
	// Painted block locations mapped to their original "TYPE,data"
	private HashMap<Location, String> blocks = new HashMap<>();

	public GadgetPaintballGun(UUID uuid) {
		super(uuid, GadgetType.PAINTBALL_GUN);
		GadgetsMenu.getInstance().registerListener(this);
	}

	@Override
	public void onClick() {
		// The launch velocity is the look direction scaled by 2; the metadata tags the snowball
		// with the plugin name.
		Projectile snowball = getPlayer().launchProjectile(Snowball.class, getPlayer().getLocation().getDirection().multiply(2));
		snowball.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));

		if (projectiles.containsKey(getPlayer().getUniqueId())) {
			projectiles.get(getPlayer().getUniqueId()).add(snowball);
		} else {
			ArrayList<Projectile> projectilesList = new ArrayList<>();
			projectilesList.add(snowball);
			projectiles.put(getPlayer().getUniqueId(), projectilesList);
		}

		SoundEffect.ENTITY_CHICKEN_EGG.playSound(getPlayer());

		// First run is 1 tick after the click, then every 5 ticks, so the 100th run, where step
		// reaches 100 and the task cancels, falls at tick 1 + 99 * 5 = 496 even if the snowball
		// never dies.
		new BukkitRunnable() {
			int step = 0;

			public void run() {
				step++;

				if (step >= 100) {
					cancel();
				}if (snowball.isDead()) {
					// Untracked before painting, so the vehicle and hanging listeners stop
					// reacting to it.
					removeProjectile(snowball);
					Location center = snowball.getLocation();
					for (Block block : BlockUtil.getBlocksInRadius(center.getBlock().getLocation(), radius, false)) {
						// Data value from 0 to 14, picked separately for each block.
						byte color = (byte) GadgetsMenu.random().nextInt(15);
						// Values 0 and 1 out of 0 to 6 pass, so about 2 in 7 blocks in the radius
						// are chosen.
						int random = GadgetsMenu.random().nextInt(7);
						if (random <= 1) {
							// 159 is stained clay, coloured by the random data value
							setToRestore(getPlayer(), block, 159, color, 60);

							// Plays at every chosen block, even one that setToRestore skips.
							SoundEffect.BLOCK_STONE_PLACE.playSound(block.getLocation());
						}
					}

					// Cancelling here makes the impact handled only once.
					cancel();
				}
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 1L, 5L);
	}

	@Override
	public void onUpdate() {

	}

	@Override
	public void onClear() {
		clearAll();
		HandlerList.unregisterAll(this);
	}

	/**
	 * Removes every tracked snowball entity, then restores all painted blocks at once without
	 * waiting for their scheduled tasks.
	 */
	private void clearAll() {
		for (ArrayList<Projectile> projs : projectiles.values()) {
			for (Projectile proj : projs) {
				proj.remove();
			}
			projs.clear();
		}
		forceRestore();
	}

	/**
	 * Each stored value splits on the comma into a Material name and a byte, e.g. "GRASS,0" gives
	 * GRASS with data 0.
	 */
	private void forceRestore() {
		if (blocks.isEmpty()) {
			return;
		}
		for (Location loc : blocks.keySet()) {
			Block b = loc.getBlock();
			String s = blocks.get(loc);
			Material m = Material.valueOf(s.split(",")[0]);
			byte d = Byte.valueOf(s.split(",")[1]).byteValue();

			b.setType(m);
			b.setData(d);
			// Dropping the marker lets a later shot paint this block again.
			b.removeMetadata(GadgetsMenu.getInstance().getPluginName(), GadgetsMenu.getInstance());
		}

		// The map is cleared only after the loop, since removing keys while iterating keySet would
		// throw ConcurrentModificationException.
		blocks.clear();
	}

	/**
	 * Runs from the delayed task; the early return keeps it from touching a block that
	 * forceRestore has already restored and removed from the map.
	 */
	private void restoreBlock(Player player, Location location) {
		if (!blocks.containsKey(location)) {
			return;
		}
		Block b = location.getBlock();
		String s = (String) blocks.get(location);
		Material m = Material.valueOf(s.split(",")[0]);
		byte d = Byte.valueOf(s.split(",")[1]).byteValue();

		b.setType(m);
		b.setData(d);
		b.removeMetadata(GadgetsMenu.getInstance().getPluginName(), GadgetsMenu.getInstance());
		blocks.remove(location);
	}

	/**
	 * Paints one block to newType/newData and schedules its restore after tickDelay ticks (60 from
	 * onClick).
	 */
	private void setToRestore(final Player player, final Block block, final int newType, final byte newData, final int tickDelay) {
		// A block already painted is skipped, so the saved original is never overwritten with
		// paint.
		if (blocks.containsKey(block.getLocation())) {
			return;
		}

		final Block bUp = block.getRelative(BlockFace.UP);

		// Paints only when the type is outside the hard-coded exclusion list and the config list
		// "Gadgets.Paintball Gun.BlackList" (compared in upper case), its name contains neither
		// "door" nor "plate", the BlockUtil checks on the block and on the block above all return
		// false, and the block carries no plugin marker.
		if ((block.getType() != Material.AIR) && (block.getType() != Material.SAPLING) && (block.getType() != Material.WATER) && (block.getType() != Material.STATIONARY_WATER) && (block.getType() != Material.LAVA) && (block.getType() != Material.STATIONARY_LAVA) && (block.getType() != Material.DISPENSER) && (block.getType() != Material.BED) && (block.getType() != Material.BED_BLOCK) && (block.getType() != Material.PISTON_BASE) && (block.getType() != Material.PISTON_EXTENSION) && (block.getType() != Material.PISTON_MOVING_PIECE) && (block.getType() != Material.PISTON_STICKY_BASE) && (block.getType() != Material.LONG_GRASS) && (block.getType() != Material.DEAD_BUSH) && (block.getType() != Material.YELLOW_FLOWER) && (block.getType() != Material.RED_ROSE) && (block.getType() != Material.RED_MUSHROOM) && (block.getType() != Material.BROWN_MUSHROOM) && (block.getType() != Material.TORCH) && (block.getType() != Material.FIRE) && (block.getType() != Material.FURNACE) && (block.getType() != Material.BURNING_FURNACE) && (!block.getType().toString().toLowerCase().contains("door")) && (block.getType() != Material.WALL_SIGN) && (block.getType() != Material.LEVER) && (!block.getType().toString().toLowerCase().contains("plate")) && (block.getType() != Material.REDSTONE_TORCH_OFF) && (block.getType() != Material.REDSTONE_TORCH_ON) && (block.getType() != Material.STONE_BUTTON) && (block.getType() != Material.SNOW) && (block.getType() != Material.CACTUS) && (block.getType() != Material.SUGAR_CANE_BLOCK) && (block.getType() != Material.JUKEBOX) && (block.getType() != Material.NOTE_BLOCK) && (block.getType() != Material.PORTAL) && (block.getType() != Material.CAKE_BLOCK) && (block.getType() != Material.PUMPKIN_STEM) && (block.getType() != Material.MELON_STEM) && (block.getType() != Material.VINE) && (block.getType() != Material.WATER_LILY) && (block.getType() != Material.NETHER_WARTS) && (block.getType() != Material.ENCHANTMENT_TABLE) && (block.getType() != Material.WORKBENCH) && (block.getType() != Material.ANVIL) && (block.getType() != Material.ENDER_PORTAL) && (block.getType() != Material.ENDER_PORTAL_FRAME) && (block.getType() != Material.DRAGON_EGG) && (block.getType() != Material.COCOA) && (block.getType() != Material.TRIPWIRE_HOOK) && (block.getType() != Material.TRIPWIRE) && (block.getType() != Material.REDSTONE_WIRE) && (block.getType() != Material.BEACON) && (block.getType() != Material.FLOWER_POT) && (block.getType() != Material.FLOWER_POT_ITEM) && (block.getType() != Material.CARROT) && (block.getType() != Material.POTATO) && (block.getType() != Material.WOOD_BUTTON) && (block.getType() != Material.TRAPPED_CHEST) && (block.getType() != Material.HOPPER) && (block.getType() != Material.DROPPER) && (block.getType() != Material.BARRIER) && (block.getType() != Material.CARPET) && (block.getType() != Material.DOUBLE_PLANT) && (block.getType() != Material.WALL_BANNER) && (block.getType() != Material.STANDING_BANNER) && (block.getType() != Material.BREWING_STAND) && (block.getType() != Material.SIGN_POST) && (block.getType() != Material.CHEST) && (block.getType() != Material.CROPS) && (block.getType() != Material.LADDER) && (block.getType() != Material.SOIL) && (block.getType() != Material.WEB) && (block.getType() != Material.COMMAND) && (block.getType() != Material.SKULL) && (block.getType() != Material.REDSTONE_LAMP_ON) && (block.getType() != Material.getMaterial(356)) && (block.getType() != Material.REDSTONE_COMPARATOR) && (block.getType() != Material.REDSTONE_COMPARATOR_ON) && (block.getType() != Material.REDSTONE_COMPARATOR_OFF) && (block.getType() != Material.valueOf(BlockUtil.getV1_9ChorusPlant())) && !((ArrayList<String>)FileManager.getGadgetsFile().getStringList("Gadgets.Paintball Gun.BlackList")).contains(block.getType().toString().toUpperCase()) && (!BlockUtil.isItemFrame(block)) && (!BlockUtil.isPortalBlock(block)) && (!BlockUtil.isCocoaBlock(block)) && (!BlockUtil.isChorusPlant(block)) && (!BlockUtil.isMushroomBlock(block)) && (!BlockUtil.a(bUp)) && (!block.hasMetadata(GadgetsMenu.getInstance().getPluginName())) && (!this.blocks.containsKey(block.getLocation())) && (!block.hasMetadata(GadgetsMenu.getInstance().getPluginName()))) {
			// The original type and data are saved before the block is changed, e.g. "STONE,0".
			this.blocks.put(block.getLocation(), new StringBuilder(String.valueOf(block.getType().toString())).append(",").append(block.getData()).toString());

			block.setType(Material.getMaterial(newType));
			block.setData(newData);

			ParticleEffect.BLOCK_CRACK.display(new ParticleEffect.BlockData(Material.CLAY, (byte) 1), block.getLocation().clone().add(0.0D, 0.8D, 0.0D), 0.15F, 0.15F, 0.15F, 1.0F, 3);

			// The marker makes later shots skip this block until it is restored.
			block.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), Boolean.valueOf(true)));

			// With a delay of 60, the block reverts 60 ticks after it is painted, unless
			// forceRestore has already done so.
			Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
				public void run() {
					GadgetPaintballGun.this.restoreBlock(player, block.getLocation());
				}
			}, tickDelay);
		}
	}

	/**
	 * Linear scan of every player's list; true if any list holds this snowball.
	 */
	private boolean mapContainsProjectile(Projectile projectile) {
		for(ArrayList<Projectile> plist : projectiles.values()) {
			if(plist.contains(projectile)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes the snowball from the first list that holds it and drops that player's key when the
	 * list empties.
	 */
	private void removeProjectile(Projectile projectile) {
		Iterator iterator = projectiles.keySet().iterator();
		while(iterator.hasNext()) {
			UUID uuid = (UUID) iterator.next();
			ArrayList<Projectile> plist = projectiles.get(uuid);
			if(plist.contains(projectile)) {
				plist.remove(projectile);
				if(plist.isEmpty()) {
					projectiles.remove(uuid);
				}

				// Returning right after the map is changed means the key-set iterator is never
				// advanced again, which would otherwise throw ConcurrentModificationException.
				return;
			}
		}
	}

	/**
	 * Cancels destruction of any vehicle within 10 blocks of any tracked snowball.
	 */
	@EventHandler(priority= EventPriority.MONITOR)
	public void onVehicleDestroy(VehicleDestroyEvent e) {
		for(ArrayList<Projectile> projectile : projectiles.values()) {
			for(Projectile proj : projectile) {
				// The world check comes first because Location.distance throws for locations in
				// different worlds.
				if(proj.getWorld() != e.getVehicle().getWorld()) {
					continue;
				}
				if(proj.getLocation().distance(e.getVehicle().getLocation()) < 10.0D) {
					e.setCancelled(true);
				}
			}
		}
	}

	/**
	 * Cancels hanging-entity breaks only when the remover is a snowball this gadget is tracking.
	 */
	@EventHandler(priority=EventPriority.LOWEST)
	public void onItemFrameBreak(HangingBreakByEntityEvent e) {
		if((e.getRemover() instanceof Projectile)) {
			if(mapContainsProjectile((Projectile) e.getRemover())) {
				e.setCancelled(true);
				return;
			}
			return;
		}
	}
}
