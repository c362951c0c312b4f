/*
 * Handles clicks inside the first wardrobe page, a menu whose title is the configured wardrobe
 * name plus a page-1 suffix. The single handler first checks that the open view is that menu. It
 * then compares the clicked item's display name with button names read from the wardrobe config,
 * trying them in a fixed order until one matches. A matching button goes back to the main menu,
 * strips wardrobe armor, equips a configured armor piece, or adds or removes Unbreaking on a worn
 * piece. Armor given here is named with the wardrobe name, and the reset and enchant buttons check
 * for that name before touching a worn piece.
 */
package com.WeldeMex.GadgetsMenu.Inventory.Wardrobe;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps no per-player state. Each decision comes from the event, the player's worn armor, and
 * values read from main.getWardrobeFile() on every click rather than cached here.
 */
public class InvClickWardrobePage1 implements Listener {
	
	/**
	 * Plugin instance, used for the wardrobe config, the chat prefix and the main menu objects.
	 */
	private final Main main;
	
	public InvClickWardrobePage1(Main main) {
		this.main = main;
	}
	
    /**
     * Runs for every inventory click, so the title check is what limits it to this menu. Each
     * button test uses contains, so the first configured name found inside the clicked item's name
     * wins. For example, if an earlier button name were just Helmet, a click on an item named
     * Diamond Helmet would run that earlier branch instead of its own.
     */
    @EventHandler
    public void onInvClickWardrobe(InventoryClickEvent e) {
		// getWhoClicked returns a HumanEntity. It is cast to Player so messages, sounds and armor
		// slots can be used.
		Player p = (Player) e.getWhoClicked();
		// Wardrobe Inventory (Page 1) Click Actions
		if (e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name") + " &e(Page 1)"))) {
			// getInventory returns the top inventory of the view, so clicks in the player's own
			// lower inventory also reach here and are matched by name the same way. Items with no
			// meta or no display name return before any setCancelled call, and so do names
			// matching no button, so this handler does not block those clicks.
			if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			// "GadgetsMenu Wardrobe.Page 1.Go Back" for return to GadgetsMenu
			if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Go Back.Name")))) {
				// Cancelled before switching menus, so the button item stays in its slot instead
				// of going onto the cursor.
				e.setCancelled(true);
				// guimenu(p) runs before the open, so whatever it sets up for this player is in
				// place when main.invmenu is shown.
				main.MenuGUI.guimenu(p);
				p.openInventory(main.invmenu);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Reset Wardrobe" to reset Wardrobe
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Name")))) {
				// Cancelled first, so the button stays put even if the sound lookup further down
				// throws.
				e.setCancelled(true);
				// A slot is cleared only when its item's display name equals the wardrobe name,
				// ignoring case. That is the name the equip branches give their armor, so pieces
				// with any other name stay on. A slot holding a nameless item is skipped by the
				// null checks.
				if (p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getItemMeta() != null && p.getInventory().getHelmet().getItemMeta().getDisplayName() != null && p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
					// An AIR stack empties the slot. The removed piece is not put anywhere else,
					// just as the equip branches create pieces from nothing.
					p.getInventory().setHelmet(new ItemStack(Material.AIR));
				}
				// The four slot checks are independent. A player wearing two wardrobe pieces and
				// two pieces of their own loses only the two wardrobe pieces.
				if (p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getItemMeta() != null && p.getInventory().getChestplate().getItemMeta().getDisplayName() != null && p.getInventory().getChestplate().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
					p.getInventory().setChestplate(new ItemStack(Material.AIR));
				}
				if (p.getInventory().getLeggings() != null && p.getInventory().getLeggings().getItemMeta() != null && p.getInventory().getLeggings().getItemMeta().getDisplayName() != null && p.getInventory().getLeggings().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
					p.getInventory().setLeggings(new ItemStack(Material.AIR));
				}
				// Boots are the last slot checked. Any sound is played only after all four slots
				// have been handled.
				if (p.getInventory().getBoots() != null && p.getInventory().getBoots().getItemMeta() != null && p.getInventory().getBoots().getItemMeta().getDisplayName() != null && p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
					p.getInventory().setBoots(new ItemStack(Material.AIR));
				}
				if (main.getWardrobeFile().getBoolean("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Play Sound.Allow")) {
					// The config value must spell a Sound constant exactly, because valueOf throws
					// for any other name. The armor removal above has already happened by then,
					// and the close below is not reached.
					Sound sound = Sound.valueOf(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Play Sound.Sound"));
					// Volume and pitch of 1.0 give normal loudness and speed. Player.playSound
					// plays at the player's own location for that player only.
					p.playSound(p.getLocation(), sound, 1.0F, 1.0F);
				}
				e.setCancelled(true);
				// Closing the menu ends the interaction after a reset, while the equip buttons
				// leave the menu open for more choices.
				p.closeInventory();
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Page 2" button
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Page 2.Name")))) {
				// Only cancels the click. Nothing in this branch opens another view.
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Leather.Helmet" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.Name")))) {
				// Builds the piece from three config values: a numeric material id looked up with
				// getMaterial(int), a stack amount, and a data value cast to short. The cast keeps
				// only the low 16 bits, so a configured 65536 becomes 0 and 40000 becomes -25536.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				// The wardrobe name on the piece is what lets the reset and enchant buttons
				// recognise it later. If this name changes, those branches stop matching the
				// piece.
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				// setHelmet overwrites whatever was in the slot, and this code keeps no copy of
				// the earlier item, so a helmet of the player's own is replaced outright.
				p.getInventory().setHelmet(item1);
				// Cancelling only keeps the menu button in place. The armor was set directly on
				// the player, so the cancel does not undo it.
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Chain.Helmet" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.Name")))) {
				// Same construction as the leather helmet, with values from the Chain.Helmet
				// section. Only the config path differs between the five material branches of each
				// slot.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setHelmet(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Iron.Helmet" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.Name")))) {
				// Iron helmet, from the Material, Amount and MaterialData keys under Iron.Helmet.
				// A missing key reads as 0 through getInt.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setHelmet(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Gold.Helmet" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.Name")))) {
				// Gold helmet. It is built and named the same way, so a later reset removes it
				// like any other wardrobe helmet.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setHelmet(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Diamond.Helmet" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.Name")))) {
				// Last helmet material branch. After it, the enchant buttons act on whichever
				// helmet is now worn.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setHelmet(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Enchant.Helmet" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Enchant.Helmet.Name")))) {
				// There are three outcomes. No helmet, or a helmet without a display name, sends
				// the refusal message. A named helmet that is not wardrobe armor is left alone
				// with no message. A wardrobe helmet gains Unbreaking III.
				if (p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getItemMeta() != null && p.getInventory().getHelmet().getItemMeta().getDisplayName() != null) {
					if (p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
						// Unbreaking is Enchantment.DURABILITY in this API. addEnchantment
						// validates the level, and 3 is that enchantment's top level.
						p.getInventory().getHelmet().addEnchantment(Enchantment.DURABILITY, 3);
					}
					// Cancelled in both named cases. Unlike the equip branches there is no return,
					// so control falls to the end of the method with nothing left to run.
					e.setCancelled(true);
				} else {
					// main.prefix is added as is, and only the message body goes through
					// ChatUtil.format.
					p.sendMessage(main.prefix + ChatUtil.format("&cYou're not allowed to do that."));
					e.setCancelled(true);
					return;
				}
			}
			// "GadgetsMenu Wardrobe.Page 1.Remove Enchant.Helmet" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Helmet.Name")))) {
				// Mirrors the enchant check: the refusal message appears only when the helmet slot
				// is empty or the helmet has no display name.
				if (p.getInventory().getHelmet() != null && p.getInventory().getHelmet().getItemMeta() != null && p.getInventory().getHelmet().getItemMeta().getDisplayName() != null) {
					if (p.getInventory().getHelmet().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
						// removeEnchantment on a helmet without Unbreaking has nothing to remove,
						// so a repeated click changes nothing.
						p.getInventory().getHelmet().removeEnchantment(Enchantment.DURABILITY);
					}
					e.setCancelled(true);
				} else {
					p.sendMessage(main.prefix + ChatUtil.format("&cYou're not allowed to do that."));
					e.setCancelled(true);
					return;
				}
			}
			// "GadgetsMenu Wardrobe.Page 1.Leather.Chestplate" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.Name")))) {
				// Chestplate branches follow the helmet pattern with setChestplate. The Chestplate
				// section of each material supplies the id, amount and data value.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				// Replaces any chestplate in the slot. Only the chestplate is touched, so wardrobe
				// pieces in other slots stay as they were.
				p.getInventory().setChestplate(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Chain.Chestplate" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.Name")))) {
				// Chain chestplate: the same build from Chain.Chestplate keys, named with the
				// wardrobe name as the marker.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setChestplate(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Iron.Chestplate" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.Name")))) {
				// Iron chestplate. The data value passes through the same short cast as every
				// other piece.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setChestplate(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Gold.Chestplate" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.Name")))) {
				// Gold chestplate, built from Gold.Chestplate keys.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setChestplate(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.Name")))) {
				// Diamond chestplate, the last chestplate material branch before the chestplate
				// enchant buttons.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setChestplate(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Enchant.Chestplate" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Enchant.Chestplate.Name")))) {
				// Same null chain as the helmet version, applied to the chestplate slot.
				if (p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getItemMeta() != null && p.getInventory().getChestplate().getItemMeta().getDisplayName() != null) {
					if (p.getInventory().getChestplate().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
						// Only wardrobe-named chestplates get Unbreaking III. A named chestplate
						// from elsewhere passes the outer check but is left unchanged.
						p.getInventory().getChestplate().addEnchantment(Enchantment.DURABILITY, 3);
					}
					e.setCancelled(true);
				} else {
					p.sendMessage(main.prefix + ChatUtil.format("&cYou're not allowed to do that."));
					e.setCancelled(true);
					return;
				}
			}
			// "GadgetsMenu Wardrobe.Page 1.Remove Enchant.Chestplate" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Chestplate.Name")))) {
				// Removes Unbreaking from the worn chestplate under the same three-way rule as the
				// enchant button.
				if (p.getInventory().getChestplate() != null && p.getInventory().getChestplate().getItemMeta() != null && p.getInventory().getChestplate().getItemMeta().getDisplayName() != null) {
					if (p.getInventory().getChestplate().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
						p.getInventory().getChestplate().removeEnchantment(Enchantment.DURABILITY);
					}
					e.setCancelled(true);
				} else {
					// Sent only when the slot is empty or the chestplate has no display name, not
					// when the chestplate is merely from elsewhere.
					p.sendMessage(main.prefix + ChatUtil.format("&cYou're not allowed to do that."));
					e.setCancelled(true);
					return;
				}
			}
			// "GadgetsMenu Wardrobe.Page 1.Leather.Leggings" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.Name")))) {
				// Leggings branches use setLeggings with values from each material's Leggings
				// section.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				// The wardrobe name set just above lets the reset button clear these leggings
				// later.
				p.getInventory().setLeggings(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Chain.Leggings" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.Name")))) {
				// Chain leggings, built from Chain.Leggings keys.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setLeggings(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Iron.Leggings" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.Name")))) {
				// Iron leggings, built from Iron.Leggings keys.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setLeggings(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Gold.Leggings" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.Name")))) {
				// Gold leggings, built from Gold.Leggings keys.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setLeggings(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Diamond.Leggings" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.Name")))) {
				// Diamond leggings, the last leggings material branch.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setLeggings(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Enchant.Leggings" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Enchant.Leggings.Name")))) {
				// The leggings enchant button guards the slot with the same null checks before
				// comparing the name.
				if (p.getInventory().getLeggings() != null && p.getInventory().getLeggings().getItemMeta() != null && p.getInventory().getLeggings().getItemMeta().getDisplayName() != null) {
					if (p.getInventory().getLeggings().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
						// Adds Unbreaking III to wardrobe leggings only.
						p.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 3);
					}
					e.setCancelled(true);
				} else {
					p.sendMessage(main.prefix + ChatUtil.format("&cYou're not allowed to do that."));
					e.setCancelled(true);
					return;
				}
			}
			// "GadgetsMenu Wardrobe.Page 1.Remove Enchant.Leggings" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Leggings.Name")))) {
				// The leggings removal follows the same rule: refusal for an empty or unnamed
				// slot, nothing for foreign named leggings.
				if (p.getInventory().getLeggings() != null && p.getInventory().getLeggings().getItemMeta() != null && p.getInventory().getLeggings().getItemMeta().getDisplayName() != null) {
					if (p.getInventory().getLeggings().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
						// Strips Unbreaking from wardrobe leggings. Other enchantments on the
						// piece are not touched.
						p.getInventory().getLeggings().removeEnchantment(Enchantment.DURABILITY);
					}
					e.setCancelled(true);
				} else {
					p.sendMessage(main.prefix + ChatUtil.format("&cYou're not allowed to do that."));
					e.setCancelled(true);
					return;
				}
			}
			// "GadgetsMenu Wardrobe.Page 1.Leather.Boots" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Leather.Boots.Name")))) {
				// Boots branches use setBoots with values from each material's Boots section.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Boots.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Boots.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Boots.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				// Any boots already worn are replaced. A later reset clears these boots because of
				// the wardrobe name set just above.
				p.getInventory().setBoots(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Chain.Boots" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Chain.Boots.Name")))) {
				// Chain boots, built from Chain.Boots keys.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Boots.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Boots.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Boots.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setBoots(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Iron.Boots" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Iron.Boots.Name")))) {
				// Iron boots, built from Iron.Boots keys.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Boots.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Boots.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Boots.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setBoots(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Gold.Boots" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Gold.Boots.Name")))) {
				// Gold boots, built from Gold.Boots keys.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Boots.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Boots.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Boots.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setBoots(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Diamond.Boots" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.Name")))) {
				// Diamond boots, the last material branch in the chain.
				final ItemStack item1 = new ItemStack(Material.getMaterial(main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.Material")), main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.Amount"), (short) main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.MaterialData"));
				final ItemMeta item1Meta = item1.getItemMeta();
				item1Meta.setDisplayName(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")));
				item1.setItemMeta(item1Meta);
				p.getInventory().setBoots(item1);
				e.setCancelled(true);
				return;
			}
			// "GadgetsMenu Wardrobe.Page 1.Enchant.Boots" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Enchant.Boots.Name")))) {
				// The boots enchant button applies the same three-way rule to the boots slot.
				if (p.getInventory().getBoots() != null && p.getInventory().getBoots().getItemMeta() != null && p.getInventory().getBoots().getItemMeta().getDisplayName() != null) {
					if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
						// Adds Unbreaking III to wardrobe boots only.
						p.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 3);
					}
					e.setCancelled(true);
				} else {
					p.sendMessage(main.prefix + ChatUtil.format("&cYou're not allowed to do that."));
					e.setCancelled(true);
					return;
				}
			}
			// "GadgetsMenu Wardrobe.Page 1.Remove Enchant.Boots" Action
			else if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Boots.Name")))) {
				// The last button tested. A clicked name that matches none of the configured names
				// reaches the end of the method uncancelled.
				if (p.getInventory().getBoots() != null && p.getInventory().getBoots().getItemMeta() != null && p.getInventory().getBoots().getItemMeta().getDisplayName() != null) {
					if (p.getInventory().getBoots().getItemMeta().getDisplayName().equalsIgnoreCase(ChatUtil.format(main.getWardrobeFile().getString("Wardrobe Name")))) {
						// Removes Unbreaking from wardrobe boots. Boots with any other name keep
						// their enchantments.
						p.getInventory().getBoots().removeEnchantment(Enchantment.DURABILITY);
					}
					// Cancelled for any named boots, whether or not they were wardrobe boots.
					e.setCancelled(true);
				} else {
					// Refusal for an empty boots slot or boots without a display name, sent with
					// the plugin prefix like the other slots.
					p.sendMessage(main.prefix + ChatUtil.format("&cYou're not allowed to do that."));
					e.setCancelled(true);
					return;
				}
			}
		} 
    }
}
