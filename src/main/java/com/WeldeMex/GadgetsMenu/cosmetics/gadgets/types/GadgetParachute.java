/*
 * Lifts the player 45 blocks and lets them float down under a cluster of leashed chickens.
 * checkRequirements refuses while a drop is active or when the box 28 to 50 blocks above the
 * player is not empty. onClick teleports the player, spawns 11 chickens after 5 ticks and starts a
 * per-tick task that slows the fall. On landing, or once the player is offline or no longer has
 * this gadget equipped, the task removes the chickens and the player's collide-gadget entry. The
 * unleash listener removes the lead items dropped next to this gadget's chickens.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.CuboID;
import com.WeldeMex.GadgetsMenu.utils.MathUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityUnleashEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetParachute extends Gadget implements Listener {

	/**
	 * Set by onClick and reset by clearAll; blocks a second drop while one is running.
	 */
	private boolean activated = false;
	private ArrayList<Chicken> chickens = new ArrayList<>();

	public GadgetParachute(UUID uuid) {
		super(uuid, GadgetType.PARACHUTE);

		GadgetsMenu.getInstance().registerListener(this);
	}

	@Override
	protected boolean checkRequirements() {
		if (this.activated) {
			getPlayer().sendMessage(MessageType.GADGET_IS_ACTIVATED.getFormatMessage().replace("{GADGET}", getType().getDisplayNameStripColor()));
			return false;
		}
		// The space above the player must be free for the drop
		Location loc1 = getPlayer().getLocation().clone().add(2.0D, 28.0D, 2.0D);
		// The box spans ±2 on x and z and 28 to 50 blocks up, which contains the +45 teleport
		// target.
		Location loc2 = getPlayer().getLocation().clone().add(-2.0D, 50.0D, -2.0D);

		CuboID checkCuboid = new CuboID(loc1, loc2);
		if (!checkCuboid.isEmpty()) {
			getPlayer().sendMessage(MessageType.NOT_ENOUGH_SPACE.getFormatMessage());
			return false;
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick() {
		// Adds an entry only when none exists; an existing entry is kept.
		if (!GadgetAPI.getCollideGadget().containsKey(getPlayer().getUniqueId())) {
			GadgetAPI.getCollideGadget().put(getPlayer().getUniqueId(), ChatUtil.format(GadgetType.PARACHUTE.getDisplayName()));
		}
		this.activated = true;
		Location loc = getPlayer().getLocation();

		getPlayer().teleport(loc.clone().add(0.0D, 45.0D, 0.0D));

		// The 5-tick delay spawns the chickens at the player's position after the teleport; i runs
		// from 0 to 10, so 11 chickens, each 3 blocks up and offset 0 to 0.5 on x and z.
		Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
			public void run() {
				for (int i = 0; i <= 10; i++) {
					Chicken chicken = (Chicken) getPlayer().getWorld().spawnEntity(getPlayer().getLocation().add(MathUtil.randomDouble(0.0D, 0.5D), 3.0D, MathUtil.randomDouble(0.0D, 0.5D)), EntityType.CHICKEN);
					chickens.add(chicken);
					chicken.setLeashHolder(getPlayer());
					chicken.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), Boolean.valueOf(true)));
				}
			}
		}, 5L);

		BukkitRunnable runnable = new BukkitRunnable() {
			public void run() {
				// If the player is offline or the current gadget is missing or of another type,
				// onClear removes the chickens and unregisters the listener before the task stops.
				if (!getPlayer().isOnline() || GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget() == null || GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget().getType() != getType()) {
					onClear();
					if (GadgetAPI.getCollideGadget().containsKey(getPlayer().getUniqueId())) {
						GadgetAPI.getCollideGadget().remove(getPlayer().getUniqueId());
					}
					cancel();
					return;
				}
				if (!getPlayer().isOnGround()) {
					// Slow the fall down
					if (getPlayer().getVelocity().getY() < -0.3D) {
						// Adds 0.1 upward each tick while falling faster than 0.3, e.g. a y
						// velocity of -0.8 becomes -0.7.
						MathUtil.applyVelocity(getPlayer(), getPlayer().getVelocity().add(new Vector(0.0D, 0.1D, 0.0D)));
					}
				} else if (getPlayer().isOnGround()) {
					try {
						if (GadgetAPI.getCollideGadget().containsKey(getPlayer().getUniqueId())) {
							GadgetAPI.getCollideGadget().remove(getPlayer().getUniqueId());
						}

						clearAll();
						// A small upward push of 0.15 on landing.
						MathUtil.applyVelocity(getPlayer(), new Vector(0.0D, 0.15D, 0.0D));
						cancel();
					} catch (Exception ex) {
						ex.printStackTrace();
						clearAll();
						MathUtil.applyVelocity(getPlayer(), new Vector(0.0D, 0.15D, 0.0D));
					}
				}
			}
		};
		// Starts at tick 7, after the chickens spawn at tick 5, and runs every tick.
		runnable.runTaskTimer(GadgetsMenu.getInstance(), 7L, 1L);
	}

	@Override
	public void onUpdate() {

	}

	@Override
	public void onClear() {
		clearAll();
		HandlerList.unregisterAll(this);
	}

	private void clearAll() {
		for (Chicken chicken : this.chickens) {
			chicken.setLeashHolder(null);
			chicken.remove();
		}
		this.chickens.clear();
		this.activated = false;
	}

	@EventHandler(priority= EventPriority.LOWEST)
	public void onLeashBreak(EntityUnleashEvent e) {
		// Only this gadget's chickens matter; leads within 1 block of the chicken are removed.
		if (this.chickens.contains(e.getEntity())) {
			// Remove the lead items (id 420) dropped when a chicken is unleashed
			for (Entity ent : e.getEntity().getNearbyEntities(1.0D, 1.0D, 1.0D)) {
				if (!(ent instanceof Item)) {
					continue;
				}
				if (!((Item) ent).getItemStack().getType().equals(Material.getMaterial(420))) {
					continue;
				}
				ent.remove();
			}
		} else {
			return;
		}
	}
}
