/*
 * Builds a 54-slot chest menu of particle effects and handles clicks in it: selecting a particle,
 * toggling it off, resetting it, or sending a locked one to the purchase menu. openParticlesMenu
 * places each enabled particle in slots 9 to 35 as either a no-permission item or a glowing owned
 * item, adds the buttons, and opens the menu on a scheduled task. onInvClickParticles recognizes
 * the menu by title, size and chest type, then matches the clicked item's display name against the
 * buttons and then the particles. Both methods share the static selectedParticle map.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.particles;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

@SuppressWarnings("deprecation")
public class ParticleManager implements Listener{

	/**
	 * Current selection per player, keyed by UUID. A select click stores the particle's display
	 * name here, and the same map is passed to MainAPI.inventoryAddGlow when owned items are
	 * drawn.
	 */
	private static HashMap<UUID, String> selectedParticle = new HashMap<UUID, String>();
	/**
	 * There are 27 slots, 9 through 35, for the particle items. Entry i is the slot of the i-th
	 * particle drawn, so the third particle goes to slot 11.
	 */
	private static int[] INVENTORY_SLOTS_27 = new int[] { 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24,
			25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35 };

	public static void openParticlesMenu(final Player player) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		int size = ParticleType.enabled().size();
		final Inventory invParticles = Bukkit.createInventory(null, 54, ChatUtil.format(ParticleAPI.getName()));
		int i = 0;
		try {
			int from = 1;
			// The upper bound is capped at 27 so the slot index stays within the array. With 30
			// enabled particles only the first 27 are drawn, and with 5 enabled, to is 5.
			int to = 27;
			if (size < 27)
				to = size;
			for (int particleNumber = from; particleNumber <= to; particleNumber += 1) {
				if (particleNumber > size)
					break;
				// particleNumber starts at 1, so one is subtracted to index the enabled list.
				ParticleType particles = ParticleType.enabled().get(particleNumber - 1);
				if (MainAPI.noPermission(player, particles.getPermission(), false)) {
					// Lore stays null when purchasing is disabled, and then only the configured
					// no-permission lore goes with the item.
					List<String> lore = null;
					if(ParticleAPI.isPurchaseParticleEnabled())
						lore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");
					// If the player cannot afford the item, the lore is replaced with the
					// not-enough lines, and {SURPLUS_MYSTERY_DUST} becomes the shortfall. For
					// example, a cost of 500 with a balance of 120 gives 380.
					if(ParticleAPI.isPurchaseParticleEnabled() && GadgetsMenu.getPlayerManager(player).getMysteryDust() < particles.getMysteryDust() && particles.isPurchasable()){
						if(lore != null)
							lore.clear();
						for(String s : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")){
							lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", particles.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
						}
					}
					// Unpurchasable lore is checked second, so it overrides the not-enough lore
					// when both apply.
					if(ParticleAPI.isPurchaseParticleEnabled() && !particles.isPurchasable()){
						if(lore != null)
							lore.clear();
						for(String s : config.getStringList("Purchase System.Lore.Item Unpurchasable")){
							lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", particles.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
						}
					}
					// A material is configured as "id:data" and split on the colon into two
					// integers. A value without a colon, or with a non-number, throws and is
					// handled by the catch below.
					MainAPI.inventory(invParticles, particles.getDisplayName(),
							Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]),
							Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]),
							particles.getLore(), config.getStringList("Permission.No Permission.Lore"), lore, particles.getMysteryDust(), INVENTORY_SLOTS_27[i]);
					// Both branches advance i, so the drawn items fill consecutive slots.
					i++;
				} else {
					MainAPI.inventoryAddGlow(player, invParticles, particles.getDisplayName(), particles.getMaterialID(),
							particles.getMaterialData(), particles.getLore(),
							config.getStringList("Permission.Has Permission.Lore"), INVENTORY_SLOTS_27[i], selectedParticle);
					i++;
				}
			}
		} catch (Exception e) {
			// A failure while filling sends the error message and returns before the menu is
			// opened.
			e.printStackTrace();
			player.sendMessage(MessageType.ERROR.getFormatMessage());
			return;
		}
		// The buttons use fixed slots outside the particle area: back at 39, reset at 40, main
		// menu at 49.
		if (messagesFile.getBoolean("Reset Button.Reset Particle.Show"))
			MainAPI.inventory(invParticles, messagesFile.getString("Reset Button.Reset Particle.Name"),
					Integer.parseInt(
							messagesFile.getString("Reset Button.Reset Particle.Material").split("\\:")[0]),
					Integer.parseInt(
							messagesFile.getString("Reset Button.Reset Particle.Material").split("\\:")[1]),
					messagesFile.getStringList("Reset Button.Reset Particle.Lore"), 40);
		if (messagesFile.getBoolean("Items.Go Back.Show"))
			MainAPI.inventory(invParticles, messagesFile.getString("Items.Go Back.Name"),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]),
					messagesFile.getStringList("Items.Go Back.Lore"), 39);
		if (messagesFile.getBoolean("Items.MainMenu Button.Show"))
			MainAPI.mainMenuButton(player, invParticles, 49);

		// The fully built inventory is opened inside a task scheduled with Bukkit's scheduler.
		Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
			public void run() {
				player.openInventory(invParticles);
			}
		});
	}

	@SuppressWarnings("deprecation")
	
	@EventHandler
	public void onInvClickParticles(final InventoryClickEvent e) {
		FileManager config = FileManager.getConfigFile();
		FileManager messagesFile = FileManager.getMessagesFile();
		Player player = (Player) e.getWhoClicked();
		// Inventories with a different title, size or type return before any cancel, so they are
		// left to other listeners.
		if (!e.getInventory().getName().equals(ParticleAPI.getName())) 
			return;
		if (e.getInventory().getSize() != 54 || !(e.getInventory().getType() == InventoryType.CHEST))
			return;
		// If particles are disabled for this player, or the world is not enabled, the click is
		// cancelled and the menu closed.
		if (ParticleAPI.isParticlesDisabled(player) || !MainAPI.isEnabledWorlds(player, true)){
			e.setCancelled(true);
			player.closeInventory();
			return;
		}
		// Clicks on empty slots or on items without a display name fall through to the else branch
		// and are cancelled.
		if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null
				&& e.getCurrentItem().getItemMeta().getDisplayName() != null) {
			// A click in the player's own inventory while this menu is open is cancelled with no
			// other effect.
			if (!(e.getClickedInventory().getName().equals(ParticleAPI.getName()))) {
				e.setCancelled(true);
				return;
			}
			// Buttons are matched by configured name and material before the particle loop runs,
			// so a button click never reaches particle handling.
			if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
					Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {
				e.setCancelled(true);
				MainMenuManager.openMainMenu(player);
				return;
			}
			if (MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Particle.Name"),
					Integer.parseInt(
							messagesFile.getString("Reset Button.Reset Particle.Material").split("\\:")[0]),
					Integer.parseInt(
							messagesFile.getString("Reset Button.Reset Particle.Material").split("\\:")[1]))) {
				ParticleAPI.removeParticle(player, true);
				player.sendMessage(MessageType.RESET_PARTICLE.getFormatMessage());
				if (messagesFile.getBoolean("Reset Button.Reset Particle.Play Sound.Enabled"))
					SoundEffect
							.valueOf(messagesFile.getString("Reset Button.Reset Particle.Play Sound.Sound"))
							.playSound(player, 1, 2);
				e.setCancelled(true);
				player.closeInventory();
				return;
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName()
					.equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
				MainMenuManager.openMainMenu(player);
				e.setCancelled(true);
				return;
			}
			// Every ParticleType value is checked here, not only the enabled ones, by comparing
			// formatted display names.
			for (ParticleType particle : ParticleType.values()) {
				if (e.getCurrentItem().getItemMeta().getDisplayName()
						.equals(ChatUtil.format(particle.getDisplayName()))) {
					if (MainAPI.noPermission(player, particle.getPermission(), false)) {
						if(ParticleAPI.isPurchaseParticleEnabled()){
							if(!particle.isPurchasable()){
								player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
								SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5f);
								player.closeInventory();
								e.setCancelled(true);
								return;
							}
							// When the player can afford the item, the purchase menu opens and the
							// pending purchase is recorded as "Particles@@name@@displayName@@cost"
							// under the player's UUID.
							if(GadgetsMenu.getPlayerManager(player).getMysteryDust() >= particle.getMysteryDust()){
								PurchaseManager.openPurchaseMenu(player);
								PurchaseManager.PurchaseType.put(player.getUniqueId(), "Particles@@" + particle.getName() + "@@" + particle.getDisplayName() + "@@" + particle.getMysteryDust());
							} else {
								player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
								SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5f);
								player.closeInventory();
							}
							e.setCancelled(true);
							return;
						} else {
							// With purchasing disabled, MainAPI.noPermission is called again with
							// true before the sound plays, and MainAPI decides whether the menu
							// closes.
							if(MainAPI.noPermission(player, particle.getPermission(), true)){
								if (config.getBoolean("Permission.No Permission.Play Sound.Enabled"))
									SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound"))
											.playSound(player, 1, 0.5f);
		
								MainAPI.shouldCloseInventoryIfNoPermission(player);
							}
							e.setCancelled(true);
							return;
						}
					}
					try {
						// Clicking the particle that is already selected toggles it off, with the
						// same message and sound as the reset button.
						if (selectedParticle.containsKey(player.getUniqueId()) && ChatUtil.format(particle.getDisplayName()).equals(selectedParticle.get(player.getUniqueId()))) {
							ParticleAPI.removeParticle(player, true);
							player.sendMessage(MessageType.RESET_PARTICLE.getFormatMessage());
							if (messagesFile.getBoolean("Reset Button.Reset Particle.Play Sound.Enabled"))
								SoundEffect.valueOf(
										messagesFile.getString("Reset Button.Reset Particle.Play Sound.Sound"))
										.playSound(player, 1, 2);
							player.closeInventory();
							e.setCancelled(true);
							return;
						} else {
							// The current effect is removed before the new one is equipped, and
							// the map entry is overwritten.
							ParticleAPI.removeParticle(player, false);
							ParticleAPI.equipParticle(player, particle.getParticleEffect(), 5, 2L);
							ParticleManager.getSelectedParticle().put(player.getUniqueId(), particle.getDisplayName());
							player.sendMessage(MessageType.SELECT_PARTICLE.getFormatMessage().replace("{PARTICLE}",
									particle.getDisplayNameStripColor()));
							// The selection is also stored by particle name through
							// PlayerCosmeticsData.
							new PlayerCosmeticsData(player.getUniqueId()).setSelectedParticle(particle.getName());
			
							if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
								SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound"))
										.playSound(player, 1, 2);
			
							// If the menu stays open, it is rebuilt so the item display reflects
							// the new selection.
							if (MainAPI.shouldCloseInventoryAfterSelect())
								player.closeInventory();
							else
								openParticlesMenu(player);
			
							e.setCancelled(true);
							return;
						}
					} catch (Exception Ex) {
						// After an exception the loop continues, and the click is still cancelled
						// below.
						Ex.printStackTrace();
						player.sendMessage(MessageType.ERROR.getFormatMessage());
					}
				}
			}
			// Clicks that match no button or particle are cancelled, so menu items cannot be taken
			// out.
			e.setCancelled(true);
		} else {
			e.setCancelled(true);
			return;
		}
	}

	/**
	 * Returns the live shared map, so callers read and change the same per-player selection state.
	 */
	public static HashMap<UUID, String> getSelectedParticle() {
		return selectedParticle;
	}
}
