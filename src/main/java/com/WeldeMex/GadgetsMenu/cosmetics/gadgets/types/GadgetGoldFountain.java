/*
 * Throws a stream of randomly chosen items from the player's eyes on a repeating task and removes
 * each one shortly after. checkRequirements blocks a second use while the activated flag is set.
 * onClick sets that flag and starts a task that drops one item every 4 ticks, deletes items older
 * than 10 ticks, and clears everything after 50 drops. If the player leaves or switches gadget,
 * the task ends early through onClear. clearAll empties the shared item list and resets the flag
 * so the gadget can be used again.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.entity.Item;
import org.bukkit.event.HandlerList;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetGoldFountain extends Gadget {
	
	private boolean activated = false;
	/**
	 * Items dropped by the running task, shared with clearAll, which removes them and empties the
	 * list.
	 */
	private ArrayList<Item> items = new ArrayList<>();
	
	public GadgetGoldFountain(UUID uuid) {
		super(uuid, GadgetType.GOLD_FOUNTAIN);
	}

	@Override
	protected boolean checkRequirements() {
		if (activated) {
			getPlayer().sendMessage(MessageType.GADGET_IS_ACTIVATED.getFormatMessage().replace("{GADGET}", getType().getDisplayNameStripColor()));
			return false;
		}
		return true;
	}

	@Override
	public void onClick() {
		SoundEffect.ENTITY_HORSE_ARMOR.playSound(getPlayer().getLocation());
		activated = true;
		// Legacy numeric item ids of the gold items that are thrown out
		final int[] materials = {266, 41, 315, 285, 14, 322, 283};
		new BukkitRunnable() {
			private int step = 0;
			@Override
			public void run() {
				step++;
				// Stops when the player is offline or no longer has this gadget type equipped.
				if (!getPlayer().isOnline() || GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget() == null || GadgetsMenu.getPlayerManager(getPlayer()).getCurrentGadget().getType() != getType()) {
					step = 50;
					onClear();
					this.cancel();
					return;
				}
				for (Item item : items) {
					// Old items leave the world here but stay in the list until clearAll.
					if (item.getTicksLived() > 10) {
						item.remove();
					}
				}
				// Steps 1 to 50 each drop one item and return; step 51, about 200 ticks in, cleans
				// up.
				if (step <= 50) {		
					Item item = getPlayer().getWorld().dropItem(getPlayer().getEyeLocation(), MainAPI.createItem(UUID.randomUUID().toString(), materials[GadgetsMenu.random().nextInt(materials.length)], 0));
					item.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
					// Each horizontal component falls between -0.1 and 0.1, with a fixed upward
					// 0.3.
					item.setVelocity(new Vector((GadgetsMenu.random().nextDouble() - 0.5) / 5, 0.3, (GadgetsMenu.random().nextDouble() - 0.5) / 5));
					items.add(item);
					return;
				}	
				clearAll();
				this.cancel();				
			}
		}.runTaskTimer(GadgetsMenu.getInstance(), 0L, 4L);		
	}

	@Override
	public void onUpdate() {}

	@Override
	public void onClear() {
		clearAll();
		HandlerList.unregisterAll(this);
	}
	
	private void clearAll() {
		for (Item item : items) { 
			item.remove();
		}
		items.clear();
		activated = false;
	}
	
}
