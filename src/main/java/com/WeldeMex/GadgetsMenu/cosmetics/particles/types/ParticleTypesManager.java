/*
 * Builds and handles the menu where a player picks how a chosen particle effect is shown.
 * openParticleTypesGUI fills a caller-supplied inventory with one item per enabled
 * ParticleTypesType. Each item is either selectable or locked, depending on permission, and the
 * menu also gets reset, back and main-menu buttons. The InventoryClickEvent listener recognises
 * the menu because its title equals a ParticleType's formatted display name, then acts on the
 * clicked item's display name. Choosing a pattern stops the current particle, starts the new one
 * through ParticleAPI and records the choice in ParticleManager's map, in the static
 * selectedParticleType map and in PlayerData. The static map is what lets the menu builder mark
 * the current choice and lets a repeat click reset it.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Particles.Types;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticleAPI;
import com.WeldeMex.GadgetsMenu.API.PlayerData;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.MainMenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.ParticleType;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.GlowUtil;
import com.WeldeMex.GadgetsMenu.Utils.MessageType;
import com.WeldeMex.GadgetsMenu.Utils.PacketPotion.Potion;
import com.WeldeMex.GadgetsMenu.Utils.PacketSpawnEgg.SpawnEgg;
import com.WeldeMex.GadgetsMenu.Utils.ParticleEffects;
import com.WeldeMex.GadgetsMenu.Utils.SoundEffect;
import com.WeldeMex.GadgetsMenu.Utils.VersionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ParticleTypesManager implements Listener
{
	/**
	 * Keyed by player UUID; the value joins two raw config display names as "<particle>|<type>",
	 * e.g. "Flame|Halo". Part 0 is matched against the menu title and part 1 against an item name,
	 * both after ChatUtil.format. Being static, it is shared by every menu built here and by
	 * callers of getSelectedParticleType.
	 */
	private static HashMap<UUID, String> selectedParticleType = new HashMap<>();
	/**
	 * The seven slots of the second chest row, filled in enum order by openParticleTypesGUI. Since
	 * num indexes this array, the menu holds at most seven enabled types.
	 */
	private static int[] INVENTORY_SLOTS = {10, 11, 12, 13, 14, 15, 16};

	//Particles Types Inventory
	public static void openParticleTypesGUI(Player player, Inventory inventory, String par_name)
	{
		FileManager config = FileManager.getConfigFile();
		FileManager messages = FileManager.getMessagesFile();

		// num advances for locked and unlocked items alike, so the enabled types fill consecutive
		// slots in enum order with no gaps.
		int num = 0;
		for (ParticleTypesType pt : ParticleTypesType.enabled())
		{
			if (!MainAPI.noPermission(player, pt.getPermission(), false))
			{
				inventory(player, inventory, pt.getDisplayName(), par_name, pt.getMaterialID(), pt.getMaterialData(), pt.getLore(), INVENTORY_SLOTS[num], selectedParticleType);
				num++;
			}
			else
			{
				// The locked material comes from a config value of the form "ID:Data"; e.g.
				// "160:14" gives material ID 160 and data 14. The value must contain a colon, or
				// index [1] throws.
				inventory(inventory, pt.getDisplayName(), par_name, Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]), Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]), pt.getLore(), config.getStringList("Permission.No Permission.Lore"), INVENTORY_SLOTS[num]);
				num++;
			}
		}

		// The buttons sit at fixed slots 32 (reset), 30 (back) and 31 (main menu) whatever the
		// number of types. The click handler finds them again by display name only, not by slot.
		MainAPI.inventory(inventory, messages.getString("Reset Button.Reset Particle.Name"), Integer.parseInt(messages.getString("Reset Button.Reset Particle.Material").split("\\:")[0]), Integer.parseInt(messages.getString("Reset Button.Reset Particle.Material").split("\\:")[1]), messages.getStringList("Reset Button.Reset Particle.Lore"), 32);
		MainAPI.inventory(inventory, messages.getString("Items.Go Back.Name"), Integer.parseInt(messages.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messages.getString("Items.Go Back.Material").split("\\:")[1]), messages.getStringList("Items.Go Back.Lore"), 30);
		MainAPI.mainMenuItem(player, inventory, 31);

		// The caller's inventory title must equal the formatted display name of a ParticleType, or
		// the click handler below never recognises this menu.
		player.openInventory(inventory);
	}

	/**
	 * Runs for every inventory click on the server but only acts when the inventory title matches
	 * a particle's formatted name. Every handled path cancels the click, so items can never be
	 * taken out of the menu.
	 */
	@EventHandler
	public void InvClickParticlesTypes(InventoryClickEvent e)
	{
		FileManager File = FileManager.getParticlesFile();
		FileManager config = FileManager.getConfigFile();
		FileManager messages = FileManager.getMessagesFile();
		String inv_name = e.getInventory().getName();
		Player player = (Player) e.getWhoClicked();

		// The first ParticleType whose formatted name equals the title identifies both the menu
		// and the effect pe that any chosen pattern will use.
		for (ParticleType pe : ParticleType.values())
		{
			//Particle Inventory
			if (inv_name.equals(ChatUtil.format(pe.getDisplayName())))
			{
				// If the player has particles disabled or stands in a disabled world, the click is
				// cancelled and the menu closed without any other action.
				if (!ParticleAPI.isParticlesDisabled(player))
				{
					if (!MainAPI.disabledWorlds(player))
					{
						// Clicks on empty slots or unnamed items are only cancelled. Named items
						// are tested in the order back, reset, main menu, then types, so a type
						// sharing a button's name is handled as the button.
						if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null)
						{
							if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messages.getString("Items.Go Back.Name"))))
							{
								ParticleManager.openParticlesGUI(player, 1);
								e.setCancelled(true);
								return;
							}
							else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messages.getString("Reset Button.Reset Particle.Name"))))
							{
								// Reset stops the running particle, sends the reset message and
								// may play a sound. SoundEffect.valueOf throws
								// IllegalArgumentException if the configured sound name is not an
								// enum constant.
								ParticleAPI.removeParticle(player, true);
								player.sendMessage(MessageType.RESET_PARTICLE.getFormatMessage());
								if (messages.getBoolean("Reset Button.Reset Particle.Play Sound.Enabled"))
								{
									SoundEffect.valueOf(messages.getString("Reset Button.Reset Particle.Play Sound.Sound")).playSound(player, 1, 2);
								}
								e.setCancelled(true);
								player.closeInventory();
								return;
							}
							else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messages.getString("Items.Menu.Name"))))
							{
								MainMenuManager.openMainMenuGUI(player);
								e.setCancelled(true);
								return;
							}
							else
							{
								// Only enabled types are scanned, so an item whose name matches no
								// enabled type falls through to the plain cancel after the chain.
								for (ParticleTypesType ptt : ParticleTypesType.enabled())
								{
									if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(ptt.getDisplayName())))
									{
										// Permission is checked again at click time, so losing it
										// after the menu opened still blocks the selection.
										if (MainAPI.noPermission(player, ptt.getPermission(), true))
										{
											if (config.getBoolean("Permission.No Permission.Play Sound.Enabled"))
											{
												SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1, 0.5f);
											}
											MainAPI.closeInventory_NoPermission(player);
											e.setCancelled(true);
											return;
										}
										else
										{
											// A repeat click resets instead of selecting. Both
											// stored parts must match: the type name against part
											// 1 and the menu title against formatted part 0. The
											// same type picked in another particle's menu
											// therefore counts as a new selection.
											if (selectedParticleType.containsKey(player.getUniqueId()) && ChatUtil.format(ptt.getDisplayName()).equals(selectedParticleType.get(player.getUniqueId()).split("\\|")[1]) && inv_name.equals(ChatUtil.format(selectedParticleType.get(player.getUniqueId()).split("\\|")[0])))
											{
												ParticleAPI.removeParticle(player, true);
												player.sendMessage(MessageType.RESET_PARTICLE.getFormatMessage());
												if (messages.getBoolean("Reset Button.Reset Particle.Play Sound.Enabled"))
												{
													SoundEffect.valueOf(messages.getString("Reset Button.Reset Particle.Play Sound.Sound")).playSound(player, 1, 2);
												}
												player.closeInventory();
												e.setCancelled(true);
												return;
											}
											else
											{
												// Every pattern branch runs the same order: stop the
												// old particle, start the pattern with pe's effect,
												// message, record in all three stores, sound,
												// cancel, close. Only the display call, its numbers
												// and the stored prefix differ. This branch matches
												// the enum's own name; the others match names read
												// from the particles file.
												if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(ParticleTypesType.HALO.getDisplayName())))
												{
													ParticleAPI.removeParticle(player, false);
													ParticleAPI.displayParticleHalo(player, pe.getParticleEffect(), 5, 2L);
													sendMessage(player, pe);
													ParticleManager.getSelectedParticle().put(player.getUniqueId(), pe.getDisplayName());
													// Raw names are stored, e.g. particle "Flame" with
													// type "Halo" gives "Flame|Halo". The menu builder
													// splits this later to decide which item glows.
													selectedParticleType.put(player.getUniqueId(), pe.getDisplayName() + "|" + ptt.getDisplayName());
													PlayerData data = new PlayerData(player);
													// PlayerData keeps the pattern word first and
													// pe.getName() second, e.g. "Halo|Flame", which is
													// the reverse order from selectedParticleType and
													// uses the plain name rather than the display name.
													data.setSelectedParticle("Halo" + "|" + pe.getName());

													if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
													{
														SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);
													}
													e.setCancelled(true);
													player.closeInventory();
													return;
												}
												if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Particles Types.Random.Name"))))
												{
													ParticleAPI.removeParticle(player, false);
													ParticleAPI.displayParticleRandom(player, pe.getParticleEffect(), 5, 15, 10L);
													sendMessage(player, pe);
													ParticleManager.getSelectedParticle().put(player.getUniqueId(), pe.getDisplayName());
													selectedParticleType.put(player.getUniqueId(), pe.getDisplayName() + "|" + ptt.getDisplayName());
													PlayerData data = new PlayerData(player);
													data.setSelectedParticle("Random" + "|" + pe.getName());

													if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
													{
														SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);
													}
													e.setCancelled(true);
													player.closeInventory();
													return;
												}
												if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Particles Types.Feet.Name"))))
												{
													ParticleAPI.removeParticle(player, false);
													ParticleAPI.displayParticleFeet(player, pe.getParticleEffect(), 5, 10, 10L);
													sendMessage(player, pe);
													ParticleManager.getSelectedParticle().put(player.getUniqueId(), pe.getDisplayName());
													selectedParticleType.put(player.getUniqueId(), pe.getDisplayName() + "|" + ptt.getDisplayName());
													PlayerData data = new PlayerData(player);
													data.setSelectedParticle("Feet" + "|" + pe.getName());

													if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
													{
														SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);
													}
													e.setCancelled(true);
													player.closeInventory();
													return;
												}
												if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Particles Types.Circle.Name"))))
												{
													ParticleAPI.removeParticle(player, false);
													ParticleAPI.displayParticleCircle(player, pe.getParticleEffect(), 5, 1L);
													sendMessage(player, pe);
													ParticleManager.getSelectedParticle().put(player.getUniqueId(), pe.getDisplayName());
													selectedParticleType.put(player.getUniqueId(), pe.getDisplayName() + "|" + ptt.getDisplayName());
													PlayerData data = new PlayerData(player);
													data.setSelectedParticle("Circle" + "|" + pe.getName());

													if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
													{
														SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);
													}
													e.setCancelled(true);
													player.closeInventory();
													return;
												}
												if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Particles Types.Star.Name"))))
												{
													ParticleAPI.removeParticle(player, false);
													ParticleAPI.displayParticleStar(player, pe.getParticleEffect(), 5, 2L);
													sendMessage(player, pe);
													ParticleManager.getSelectedParticle().put(player.getUniqueId(), pe.getDisplayName());
													selectedParticleType.put(player.getUniqueId(), pe.getDisplayName() + "|" + ptt.getDisplayName());
													PlayerData data = new PlayerData(player);
													data.setSelectedParticle("Star" + "|" + pe.getName());

													if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
													{
														SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);
													}
													e.setCancelled(true);
													player.closeInventory();
													return;
												}
												if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Particles Types.Helix.Name"))))
												{
													ParticleAPI.removeParticle(player, false);
													ParticleAPI.displayParticleHelix(player, pe.getParticleEffect(), 5, 5L);
													sendMessage(player, pe);
													ParticleManager.getSelectedParticle().put(player.getUniqueId(), pe.getDisplayName());
													selectedParticleType.put(player.getUniqueId(), pe.getDisplayName() + "|" + ptt.getDisplayName());
													PlayerData data = new PlayerData(player);
													data.setSelectedParticle("Helix" + "|" + pe.getName());

													if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
													{
														SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);
													}
													e.setCancelled(true);
													player.closeInventory();
													return;
												}
												if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Particles Types.Wings.Name"))))
												{
													// The old particle is removed before either wings
													// call, so only one display runs; the last argument
													// is 5 for the listed effects and 9 for all others.
													ParticleAPI.removeParticle(player, false);
													// Redstone and smoke wings refresh faster
													if (ParticleEffects.REDSTONE.equals(pe.getParticleEffect()) || ParticleEffects.SMOKE_NORMAL.equals(pe.getParticleEffect()) || ParticleEffects.SMOKE_LARGE.equals(pe.getParticleEffect()))
													{
														ParticleAPI.displayParticleWings(player, pe.getParticleEffect(), 5, 5L);
													}
													else
													{
														ParticleAPI.displayParticleWings(player, pe.getParticleEffect(), 5, 9L);
													}

													sendMessage(player, pe);
													ParticleManager.getSelectedParticle().put(player.getUniqueId(), pe.getDisplayName());
													selectedParticleType.put(player.getUniqueId(), pe.getDisplayName() + "|" + ptt.getDisplayName());
													PlayerData data = new PlayerData(player);
													data.setSelectedParticle("Wings" + "|" + pe.getName());

													if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled"))
													{
														SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);
													}
													e.setCancelled(true);
													player.closeInventory();
													return;
												}
											}
										}
									}
								}
							}
							// Reached when a named item is not a button and matches no enabled
							// type, or matches a type none of the pattern branches handle; the
							// click is still cancelled.
							e.setCancelled(true);
						}
						else
						{
							e.setCancelled(true);
						}
					}
					else
					{
						e.setCancelled(true);
						player.closeInventory();
					}
				}
				else
				{
					e.setCancelled(true);
					player.closeInventory();
				}
				// Returns once the matching menu has been handled, whether or not anything was
				// selected, so later ParticleTypes with the same title are never checked.
				return;
			}
		}
	}

	//Add locked (no permission) Particles Types Item to Inventory
	private static ItemStack inventory(Inventory inventory, String displayName, String particlesName, int materialID, int materialData, List<String> lore, List<String> permissionLore, int slot)
	{
		// Builds a locked item from the no-permission material, with the data value passed as
		// durability.
		ItemStack item = new ItemStack(Material.getMaterial(materialID), 1, (short) materialData);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatUtil.format(displayName));

		ArrayList<String> lore_list = new ArrayList<>();
		if (lore != null)
		{
			for (String line : lore)
			{
				lore_list.add(ChatUtil.format(line));
			}
		}
		// Permission lore is appended after the type's own lore only when "Permission.Show in
		// Lore" is true, with {PARTICLE} replaced by the particle name passed in.
		if (permissionLore != null && FileManager.getConfigFile().getBoolean("Permission.Show in Lore")) 
		{
			for (String pl : permissionLore) 
			{
				lore_list.add(ChatUtil.format(pl.replace("{PARTICLE}", particlesName)));
			}
		}
		// Lore is set if either list exists. If only permissionLore exists and showing it is off,
		// the item gets an empty lore list.
		if (lore != null || permissionLore != null) 
		{
			meta.setLore(lore_list);
		}

		// On servers newer than 1.9, ID 438 becomes SPLASH_POTION and 441 LINGERING_POTION with
		// durability 0. The original materialData still reaches Potion.getPotionFromID below.
		if (materialID == 373 || materialID == 438 || materialID == 441)
		{
			if (VersionManager.isHigherThan1_9())
			{
				if (materialID == 438)
				{
					item.setType(Material.SPLASH_POTION);
					item.setDurability((short) 0);
				}
				else if (materialID == 441)
				{
					item.setType(Material.LINGERING_POTION);
					item.setDurability((short) 0);
				}
			}
		}

		// Meta is applied first because the spawn-egg and potion helpers receive this finished
		// item and return a replacement, which is what gets placed.
		item.setItemMeta(meta);
		if ((materialID == 383) && VersionManager.isHigherThan1_9())
		{
			// For ID 383, materialData must be a valid entity ID, since EntityType.fromId's result
			// is used directly.
			item = SpawnEgg.toItemStack(item, EntityType.fromId(materialData).getName());
		}
		if ((materialID == 373 || materialID == 438 || materialID == 441) && VersionManager.isHigherThan1_9())
		{
			item = Potion.getPotionFromID(item, materialID, materialData);
		}

		inventory.setItem(slot, item);
		return item;
	}

	//Add Particles Types Item to Inventory, glowing if already selected
	private static ItemStack inventory(Player player, Inventory inventory, String displayName, String particlesName, int materialID, int materialData, List<String> lore, int slot, HashMap<UUID, String> selectedParticleType)
	{
		// Builds a selectable item. Unlike the locked builder, lore is iterated without a null
		// check, so a type's lore must not be null.
		ItemStack item = new ItemStack(Material.getMaterial(materialID), 1, (short) materialData);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatUtil.format(displayName));

		ArrayList<String> lore_list = new ArrayList<>();
		for (String line : lore)
		{
			// Here {PARTICLE} is replaced after formatting, inside the type's own lore lines.
			lore_list.add(ChatUtil.format(line).replace("{PARTICLE}", particlesName));
		}
		meta.setLore(lore_list);
		item.setItemMeta(meta);

		// The item counts as selected only when the player has a stored choice, this inventory's
		// title equals formatted part 0 and stored part 1 equals this item's formatted name.
		if (selectedParticleType.containsKey(player.getUniqueId()) && inventory.getTitle().equals(ChatUtil.format(selectedParticleType.get(player.getUniqueId()).split("\\|")[0])) && selectedParticleType.get(player.getUniqueId()).split("\\|")[1].equals(ChatUtil.format(displayName)))
		{
			if (FileManager.getMessagesFile().getBoolean("Items.Already Selected.Show in Lore"))
			{
				for (String l : FileManager.getMessagesFile().getStringList("Items.Already Selected.Lore"))
				{
					lore_list.add(ChatUtil.format(l));
				}
				meta.setLore(lore_list);
				item.setItemMeta(meta);
			}
			// Glow is added to the selected item whether or not the already-selected lore is
			// shown.
			item = GlowUtil.addGlowNameLore(item, true);
		}
		else
		{
			// Items that are not the current choice may get click-to-select lore instead,
			// controlled by its own messages flag.
			if (FileManager.getMessagesFile().getBoolean("Items.Click To Select.Show in Lore"))
			{
				for (String l : FileManager.getMessagesFile().getStringList("Items.Click To Select.Lore"))
				{
					lore_list.add(ChatUtil.format(l));
				}
				meta.setLore(lore_list);
				item.setItemMeta(meta);
			}
		}
		inventory.setItem(slot, item);
		return item;
	}

	//Send Selected Particle Message
	private static void sendMessage(Player player, ParticleType pe)
	{
		// The message fills {PARTICLE} with pe.getName(), not its display name.
		player.sendMessage(MessageType.SELECT_PARTICLE.getFormatMessage().replace("{PARTICLE}", pe.getName()));
	}

	//Get Selected Particle Type HashMap
	public static HashMap<UUID, String> getSelectedParticleType()
	{
		// Returns the live static map itself, so changes made through it affect menu glow and the
		// repeat-click reset.
		return selectedParticleType;
	}
}
