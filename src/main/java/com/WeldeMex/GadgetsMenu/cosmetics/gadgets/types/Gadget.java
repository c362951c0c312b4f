/*
 * Base for one player's active gadget. Constructing it with a player's UUID checks that the type
 * is enabled and that the player has its permission, then replaces any gadget they already had. It
 * starts a per-tick task, registers the gadget and its GadgetListener, and finally records the
 * gadget as the player's current one. The task drives the action-bar cooldown and onUpdate, and
 * the listener turns matching right-clicks into onClick calls. clear() reverses the registration.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class Gadget implements Listener {
	
	//Gadget info
	private GadgetType type;
	private Player player;
	/**
	 * Null when constructed without a player and after clear(); GadgetListener compares the
	 * clicker's UUID against it.
	 */
	public UUID uuid;
	/**
	 * The GadgetListener built in the constructor, unregistered together with this gadget in
	 * unregisterListeners.
	 */
	private Listener listener;
	
	public Gadget(UUID uuid, GadgetType type) {
		this.type = type;
		// A disabled type leaves uuid and player null, so nothing is scheduled or registered and
		// clear() does nothing.
		if (!type.isEnabled()) return;
		if (uuid != null) {
			this.uuid = uuid;
			player = Bukkit.getPlayer(uuid);
			// Without permission the gadget is removed and construction stops before the task
			// starts, so this object never becomes current.
			if (MainAPI.noPermission(getPlayer(), type.getPermission(), false)) {
				GadgetAPI.removeGadget(getPlayer(), true);
				return;
			} else if(GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget() != null) {
				// Drops the previous gadget first so the player holds at most one current gadget.
				GadgetsMenu.getPlayerManager(getPlayer()).removeGadget();
			}
			try {
				BukkitRunnable runnable = new BukkitRunnable() {
					public void run() {
						// Runs every tick on the main thread. It stops itself once the player is
						// offline or their current gadget is gone or of another type, and clear()
						// relies on this to end it.
						if (Bukkit.getPlayer(getPlayerUUID()) == null || GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget() == null || GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget().getType() != getType()) {
							cancel();
							return;
						}
						if (GadgetsMenu.getPlayerManager(getPlayer()).isCooldownInActionBarEnabled() && GadgetsMenu.getPlayerManager(player).gadgetCooldown().containsKey(getType())) {
							// Cooldown values are expiry times in epoch milliseconds; with an
							// expiry 3000 ms ahead the bar is shown, and once the difference
							// reaches zero, or bypass is on, the bar is reset and the entry
							// dropped.
							if (GadgetsMenu.getPlayerManager(player).gadgetCooldown().get(getType()) - System.currentTimeMillis() <= 0 || GadgetsMenu.getPlayerManager(player).isBypassCooldown()) {
								GadgetsMenu.getPlayerManager(getPlayer()).resetCooldownBar();
								GadgetsMenu.getPlayerManager(player).gadgetCooldown().remove(getType());
							} else {
								GadgetsMenu.getPlayerManager(getPlayer()).sendCooldownBar(type.getDisplayName(), GadgetsMenu.getPlayerManager(player).gadgetCooldown().get(getType()), type.getCooldown());
							}
						}
						onUpdate();
					}
				};
				// Delay 0 and period 1 tick, so it repeats every server tick until it cancels
				// itself.
				runnable.runTaskTimer(GadgetsMenu.getInstance(), 0, 1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			listener = new GadgetListener(this);
			GadgetsMenu.getInstance().registerListener(listener);
			// Registering the gadget itself lets subclasses declare their own event handlers.
			GadgetsMenu.getInstance().registerListener(this);
			GadgetsMenu.getPlayerManager(getPlayer()).setCurrentGadget(this);
		}
	}
	
	protected UUID getPlayerUUID() {
		return uuid;
	}
	
	public GadgetType getType() {
		return type;
	}
	
	protected Player getPlayer() {
		return player;
	}
	
	protected abstract void onClick();
	
	protected abstract void onUpdate();
	public abstract void onClear();
	
	/**
	 * Subclasses override this to veto a click; a false result cancels the event without calling
	 * onClick or starting a cooldown.
	 */
	protected boolean checkRequirements() {
		return true;
	}
	
	/**
	 * Unregisters only this gadget, leaving the GadgetListener registered.
	 */
	public void removeListener() {
		HandlerList.unregisterAll(this);
	}
	public void unregisterListeners() {
		try {
			HandlerList.unregisterAll(this);
			HandlerList.unregisterAll(listener);
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}
	public void clear() {
		// Guards against repeated calls and gadgets that never got a player.
		if (uuid == null) return;
		if (GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget() != null) {
			GadgetsMenu.getPlayerManager(getPlayer()).setCurrentGadget(null);
		}
		unregisterListeners();
		uuid = null;
	}
	
	/**
	 * Being an inner class, its unqualified getType, getPlayer, type and checkRequirements refer
	 * to the enclosing gadget, the same object stored in its gadget field.
	 */
	public class GadgetListener implements Listener {
		
		private Gadget gadget;
		
		public GadgetListener(Gadget gadget) {
			this.gadget = gadget;
		}
		
		@EventHandler
		protected void onPlayerActivateGadget(PlayerInteractEvent e) {
			Player player = e.getPlayer();
			UUID uuid = player.getUniqueId();
			if (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
			if (!player.getItemInHand().hasItemMeta() || !player.getItemInHand().getItemMeta().hasDisplayName()) return;
			if (!uuid.equals(gadget.uuid)) return;
			if (!player.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(gadget.getType().getDisplayName()))) return;
			if (player.getItemInHand().getTypeId() != gadget.getType().getMaterialID()) return;
			if (GadgetsMenu.getPlayerManager(player).gadgetCooldown().containsKey(getType()) && !GadgetsMenu.getPlayerManager(player).isBypassCooldown()) {
				if (GadgetsMenu.getPlayerManager(player).gadgetCooldown().get(getType()) - System.currentTimeMillis() > 0) {
					// Remaining seconds round down then add one, e.g. 4500 ms shows 5 and 3000 ms
					// shows 4.
					player.sendMessage(MessageType.COOLDOWN.getFormatMessage().replace("{COOLDOWN}", String.valueOf(((GadgetsMenu.getPlayerManager(player).gadgetCooldown().get(getType()) - System.currentTimeMillis()) / 1000) + 1 )));
					player.updateInventory();
					e.setCancelled(true);
					return;
				} else {
					GadgetsMenu.getPlayerManager(player).gadgetCooldown().remove(getType());
				}
			}
			// Permission is rechecked on each click; losing it removes the gadget instead of
			// running it.
			if (MainAPI.noPermission(getPlayer(), type.getPermission(), true)) {
				GadgetAPI.removeGadget(getPlayer(), false);
				player.updateInventory();
				e.setCancelled(true);
				return;
			}
			if (checkRequirements()) {
				try {
					gadget.onClick();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// The cooldown is set even if onClick threw; a cooldown of 5 stores now + 5000 ms.
				if (!GadgetsMenu.getPlayerManager(player).isBypassCooldown()) GadgetsMenu.getPlayerManager(player).gadgetCooldown().put(getType(), System.currentTimeMillis() + (getType().getCooldown() * 1000L));
				player.updateInventory();
				e.setCancelled(true);
			} else {
				player.updateInventory();
				e.setCancelled(true);
				return;
			}
		}
	}
}
