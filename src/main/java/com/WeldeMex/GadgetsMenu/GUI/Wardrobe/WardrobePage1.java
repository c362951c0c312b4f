/*
 * Builds the first page of a wardrobe menu and opens it for a player. The one method reads a
 * wardrobe configuration obtained from Main. It turns each configured entry into an item with a
 * numeric material id, stack size, damage value, formatted name and formatted lore, and writes
 * that item into the inventory held in Main's invwardrobe field, then opens the inventory.
 * Twenty-eight entries cover helmets, chestplates, leggings and boots in leather, chain, iron,
 * gold and diamond, each with an enchant and a remove-enchant button; three more entries are page
 * controls. Because the inventory lives on Main rather than on this object, every call rewrites
 * the same shared inventory, and the last item written to a slot is the one that stays.
 */
package com.WeldeMex.GadgetsMenu.GUI.Wardrobe;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps no state besides the Main reference, so all menu contents go into Main's shared inventory
 * rather than into this object.
 */
public class WardrobePage1
{

	/**
	 * Supplies both the wardrobe configuration through getWardrobeFile and the target inventory
	 * through invwardrobe. guiwardrobe reads both on every call, so Main must have both ready
	 * before the menu is first opened, or the first use of either fails with a null dereference.
	 */
	private final Main main;

	/**
	 * Only stores the reference. The configuration is read inside guiwardrobe on each call, never
	 * here.
	 */
	public WardrobePage1(final Main main)
	{
		this.main = main;
	}

	/**
	 * Writes thirty-one items into the shared inventory in a fixed order, then opens it; the
	 * player argument is used for nothing but the final open. Nothing clears the inventory first,
	 * so any slot the configuration never names keeps whatever the shared inventory already held.
	 * If two entries share a Slot value, the later block wins: with Leather.Helmet.Slot and Reset
	 * Wardrobe.Slot both set to 10, slot 10 ends up showing the Reset Wardrobe item.
	 */
	public void guiwardrobe(final Player player)
	{
		// Every item is built from three numeric keys in its own section. Material is an id
		// resolved with the legacy Material.getMaterial(int). Amount is the stack size.
		// MaterialData is cast to short and passed as the damage value. The cast keeps only the
		// low 16 bits, so 65537 becomes 1 and 40000 becomes -25536. With the Bukkit configuration
		// API, a missing numeric key reads as 0 unless the file supplies a default.
		final ItemStack item1 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.MaterialData"));
		// The name and lore are set on this meta object and reach the item only when setItemMeta
		// writes it back further down.
		final ItemMeta item1Meta = item1.getItemMeta();
		// The Name string goes through ChatUtil.format before it becomes the item's title, and so
		// does each lore line below.
		item1Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.Name")));
		// A new list for each item, so lore lines from one entry never carry over into the next.
		final ArrayList<String> item1Lore = new ArrayList<String>();
		// getStringList returns an empty list for a missing Lore key, and the item then gets an
		// empty lore. Otherwise each configured line is formatted and kept in the order the file
		// lists it.
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.Lore"))
			item1Lore.add(ChatUtil.format(s1));
		item1Meta.setLore(item1Lore);
		// Without this write-back the stack keeps its default name and no lore, even though the
		// meta above was filled in.
		item1.setItemMeta(item1Meta);
		// Slot is a zero-based inventory index. In an inventory nine slots wide, Slot 10 is the
		// second row, second column (10 / 9 = 1 remainder 1).
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Helmet.Slot"), item1);

		// Same recipe as the leather helmet but reading the Chain.Helmet section. All five
		// material sections use identical child key names, so only the section prefix differs
		// between blocks.
		final ItemStack item2 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.MaterialData"));
		final ItemMeta item2Meta = item2.getItemMeta();
		item2Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.Name")));
		final ArrayList<String> item2Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.Lore"))
			item2Lore.add(ChatUtil.format(s1));
		item2Meta.setLore(item2Lore);
		item2.setItemMeta(item2Meta);
		// Like every armour entry, its position comes only from its own Slot key. The layout on
		// screen is therefore set by the configuration, not by the order of these blocks.
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Helmet.Slot"), item2);

		// Iron.Helmet section. Each block reads only its own section and writes only its own slot,
		// so blocks can be reordered without changing the result unless two of them share a slot.
		final ItemStack item3 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.MaterialData"));
		final ItemMeta item3Meta = item3.getItemMeta();
		item3Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.Name")));
		final ArrayList<String> item3Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.Lore"))
			item3Lore.add(ChatUtil.format(s1));
		item3Meta.setLore(item3Lore);
		item3.setItemMeta(item3Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Helmet.Slot"), item3);

		// Gold.Helmet section, built exactly like the helmets before it.
		final ItemStack item4 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.MaterialData"));
		final ItemMeta item4Meta = item4.getItemMeta();
		item4Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.Name")));
		final ArrayList<String> item4Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.Lore"))
			item4Lore.add(ChatUtil.format(s1));
		item4Meta.setLore(item4Lore);
		item4.setItemMeta(item4Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Helmet.Slot"), item4);

		// Diamond.Helmet finishes the five material helmets. The two enchant-related helmet
		// buttons follow.
		final ItemStack item5 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.MaterialData"));
		final ItemMeta item5Meta = item5.getItemMeta();
		item5Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.Name")));
		final ArrayList<String> item5Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.Lore"))
			item5Lore.add(ChatUtil.format(s1));
		item5Meta.setLore(item5Lore);
		item5.setItemMeta(item5Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Helmet.Slot"), item5);

		// The enchant buttons are keyed action first and armour piece second (Enchant.Helmet), the
		// reverse of nothing else here but matching the material sections' section-then-piece
		// shape. The paths are literal strings, so renaming a key in the file means changing the
		// matching string in this method.
		final ItemStack item6 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Helmet.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Helmet.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Helmet.MaterialData"));
		final ItemMeta item6Meta = item6.getItemMeta();
		item6Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Enchant.Helmet.Name")));
		final ArrayList<String> item6Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Enchant.Helmet.Lore"))
			item6Lore.add(ChatUtil.format(s1));
		item6Meta.setLore(item6Lore);
		item6.setItemMeta(item6Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Helmet.Slot"), item6);

		// The section name Remove Enchant contains a space, which is an ordinary key character in
		// a configuration path; only the dot separates levels.
		final ItemStack item7 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Helmet.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Helmet.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Helmet.MaterialData"));
		final ItemMeta item7Meta = item7.getItemMeta();
		item7Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Helmet.Name")));
		final ArrayList<String> item7Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Helmet.Lore"))
			item7Lore.add(ChatUtil.format(s1));
		item7Meta.setLore(item7Lore);
		item7.setItemMeta(item7Meta);
		// Ends the helmet group of seven entries. The chestplate, leggings and boots groups below
		// repeat the same seven sections in the same order.
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Helmet.Slot"), item7);

		// The chestplate group starts here with Leather.Chestplate. Each chestplate entry reads
		// its own Slot, so arranging the groups into rows or columns is entirely up to the
		// configuration.
		final ItemStack item8 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.MaterialData"));
		final ItemMeta item8Meta = item8.getItemMeta();
		item8Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.Name")));
		final ArrayList<String> item8Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.Lore"))
			item8Lore.add(ChatUtil.format(s1));
		item8Meta.setLore(item8Lore);
		item8.setItemMeta(item8Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Chestplate.Slot"), item8);

		// Chain.Chestplate section. A MaterialData of 0, which is also what a missing key gives,
		// produces the undamaged form of whatever material the id names.
		final ItemStack item9 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.MaterialData"));
		final ItemMeta item9Meta = item9.getItemMeta();
		item9Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.Name")));
		final ArrayList<String> item9Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.Lore"))
			item9Lore.add(ChatUtil.format(s1));
		item9Meta.setLore(item9Lore);
		item9.setItemMeta(item9Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Chestplate.Slot"), item9);

		// Iron.Chestplate section. The Amount is passed to the ItemStack constructor exactly as
		// read, with no range check in this method.
		final ItemStack item10 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.MaterialData"));
		final ItemMeta item10Meta = item10.getItemMeta();
		item10Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.Name")));
		final ArrayList<String> item10Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.Lore"))
			item10Lore.add(ChatUtil.format(s1));
		item10Meta.setLore(item10Lore);
		item10.setItemMeta(item10Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Chestplate.Slot"), item10);

		final ItemStack item11 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.MaterialData"));
		final ItemMeta item11Meta = item11.getItemMeta();
		item11Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.Name")));
		final ArrayList<String> item11Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.Lore"))
			item11Lore.add(ChatUtil.format(s1));
		item11Meta.setLore(item11Lore);
		item11.setItemMeta(item11Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Chestplate.Slot"), item11);

		// Diamond.Chestplate finishes the material chestplates.
		final ItemStack item12 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.MaterialData"));
		final ItemMeta item12Meta = item12.getItemMeta();
		item12Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.Name")));
		final ArrayList<String> item12Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.Lore"))
			item12Lore.add(ChatUtil.format(s1));
		item12Meta.setLore(item12Lore);
		item12.setItemMeta(item12Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Chestplate.Slot"), item12);

		// Enchant.Chestplate button. This method only places the item and registers no click
		// behaviour for it.
		final ItemStack item13 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Chestplate.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Chestplate.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Chestplate.MaterialData"));
		final ItemMeta item13Meta = item13.getItemMeta();
		item13Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Enchant.Chestplate.Name")));
		final ArrayList<String> item13Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Enchant.Chestplate.Lore"))
			item13Lore.add(ChatUtil.format(s1));
		item13Meta.setLore(item13Lore);
		item13.setItemMeta(item13Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Chestplate.Slot"), item13);

		// Remove Enchant.Chestplate button, built from the same five keys plus Slot as the armour
		// items.
		final ItemStack item14 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Chestplate.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Chestplate.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Chestplate.MaterialData"));
		final ItemMeta item14Meta = item14.getItemMeta();
		item14Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Chestplate.Name")));
		final ArrayList<String> item14Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Chestplate.Lore"))
			item14Lore.add(ChatUtil.format(s1));
		item14Meta.setLore(item14Lore);
		item14.setItemMeta(item14Meta);
		// Completes the second group, so fourteen of the thirty-one entries have been written at
		// this point.
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Chestplate.Slot"), item14);

		// The leggings group starts with Leather.Leggings and uses the same section layout as the
		// two groups above.
		final ItemStack item15 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.MaterialData"));
		final ItemMeta item15Meta = item15.getItemMeta();
		item15Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.Name")));
		final ArrayList<String> item15Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.Lore"))
			item15Lore.add(ChatUtil.format(s1));
		item15Meta.setLore(item15Lore);
		item15.setItemMeta(item15Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Leggings.Slot"), item15);

		final ItemStack item16 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.MaterialData"));
		final ItemMeta item16Meta = item16.getItemMeta();
		item16Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.Name")));
		final ArrayList<String> item16Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.Lore"))
			item16Lore.add(ChatUtil.format(s1));
		item16Meta.setLore(item16Lore);
		item16.setItemMeta(item16Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Leggings.Slot"), item16);

		// Iron.Leggings section. If its Slot matches an entry written earlier, such as a helmet,
		// this leggings item replaces that one.
		final ItemStack item17 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.MaterialData"));
		final ItemMeta item17Meta = item17.getItemMeta();
		item17Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.Name")));
		final ArrayList<String> item17Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.Lore"))
			item17Lore.add(ChatUtil.format(s1));
		item17Meta.setLore(item17Lore);
		item17.setItemMeta(item17Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Leggings.Slot"), item17);

		final ItemStack item18 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.MaterialData"));
		final ItemMeta item18Meta = item18.getItemMeta();
		item18Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.Name")));
		final ArrayList<String> item18Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.Lore"))
			item18Lore.add(ChatUtil.format(s1));
		item18Meta.setLore(item18Lore);
		item18.setItemMeta(item18Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Leggings.Slot"), item18);

		// Diamond.Leggings finishes the material leggings.
		final ItemStack item19 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.MaterialData"));
		final ItemMeta item19Meta = item19.getItemMeta();
		item19Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.Name")));
		final ArrayList<String> item19Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.Lore"))
			item19Lore.add(ChatUtil.format(s1));
		item19Meta.setLore(item19Lore);
		item19.setItemMeta(item19Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Leggings.Slot"), item19);

		// Enchant.Leggings button. Its stack size comes from Amount like every other entry, so a
		// value above 1 shows a count on the button.
		final ItemStack item20 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Leggings.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Leggings.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Leggings.MaterialData"));
		final ItemMeta item20Meta = item20.getItemMeta();
		item20Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Enchant.Leggings.Name")));
		final ArrayList<String> item20Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Enchant.Leggings.Lore"))
			item20Lore.add(ChatUtil.format(s1));
		item20Meta.setLore(item20Lore);
		item20.setItemMeta(item20Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Leggings.Slot"), item20);

		final ItemStack item21 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Leggings.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Leggings.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Leggings.MaterialData"));
		final ItemMeta item21Meta = item21.getItemMeta();
		item21Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Leggings.Name")));
		final ArrayList<String> item21Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Leggings.Lore"))
			item21Lore.add(ChatUtil.format(s1));
		item21Meta.setLore(item21Lore);
		item21.setItemMeta(item21Meta);
		// Completes the third group, so twenty-one entries are now in place.
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Leggings.Slot"), item21);

		// The boots group starts here and is the last of the four armour groups.
		final ItemStack item22 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Boots.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Boots.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Boots.MaterialData"));
		final ItemMeta item22Meta = item22.getItemMeta();
		item22Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Leather.Boots.Name")));
		final ArrayList<String> item22Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Leather.Boots.Lore"))
			item22Lore.add(ChatUtil.format(s1));
		item22Meta.setLore(item22Lore);
		item22.setItemMeta(item22Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Leather.Boots.Slot"), item22);

		final ItemStack item23 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Boots.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Boots.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Boots.MaterialData"));
		final ItemMeta item23Meta = item23.getItemMeta();
		item23Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Chain.Boots.Name")));
		final ArrayList<String> item23Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Chain.Boots.Lore"))
			item23Lore.add(ChatUtil.format(s1));
		item23Meta.setLore(item23Lore);
		item23.setItemMeta(item23Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Chain.Boots.Slot"), item23);

		final ItemStack item24 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Boots.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Boots.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Boots.MaterialData"));
		final ItemMeta item24Meta = item24.getItemMeta();
		item24Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Iron.Boots.Name")));
		final ArrayList<String> item24Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Iron.Boots.Lore"))
			item24Lore.add(ChatUtil.format(s1));
		item24Meta.setLore(item24Lore);
		item24.setItemMeta(item24Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Iron.Boots.Slot"), item24);

		// Gold.Boots section. A negative MaterialData in the file stays negative after the short
		// cast, for example -1 stays -1.
		final ItemStack item25 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Boots.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Boots.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Boots.MaterialData"));
		final ItemMeta item25Meta = item25.getItemMeta();
		item25Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Gold.Boots.Name")));
		final ArrayList<String> item25Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Gold.Boots.Lore"))
			item25Lore.add(ChatUtil.format(s1));
		item25Meta.setLore(item25Lore);
		item25.setItemMeta(item25Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Gold.Boots.Slot"), item25);

		final ItemStack item26 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.MaterialData"));
		final ItemMeta item26Meta = item26.getItemMeta();
		item26Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.Name")));
		final ArrayList<String> item26Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.Lore"))
			item26Lore.add(ChatUtil.format(s1));
		item26Meta.setLore(item26Lore);
		item26.setItemMeta(item26Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Diamond.Boots.Slot"), item26);

		final ItemStack item27 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Boots.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Boots.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Boots.MaterialData"));
		final ItemMeta item27Meta = item27.getItemMeta();
		item27Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Enchant.Boots.Name")));
		final ArrayList<String> item27Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Enchant.Boots.Lore"))
			item27Lore.add(ChatUtil.format(s1));
		item27Meta.setLore(item27Lore);
		item27.setItemMeta(item27Meta);
		// Enchant.Boots uses its own Slot key; nothing ties it to the position of the other
		// enchant buttons.
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Enchant.Boots.Slot"), item27);

		// Remove Enchant.Boots is the last armour-related entry. The three blocks after it are
		// page controls.
		final ItemStack item28 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Boots.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Boots.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Boots.MaterialData"));
		final ItemMeta item28Meta = item28.getItemMeta();
		item28Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Boots.Name")));
		final ArrayList<String> item28Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Boots.Lore"))
			item28Lore.add(ChatUtil.format(s1));
		item28Meta.setLore(item28Lore);
		item28.setItemMeta(item28Meta);
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Remove Enchant.Boots.Slot"), item28);

		// Go Back reads Material, Amount, MaterialData, Name and Lore like every other entry but
		// never reads a Slot key.
		final ItemStack item29 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Go Back.Material")), this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Go Back.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Go Back.MaterialData"));
		final ItemMeta item29Meta = item29.getItemMeta();
		item29Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Go Back.Name")));
		final ArrayList<String> item29Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Go Back.Lore"))
			item29Lore.add(ChatUtil.format(s1));
		item29Meta.setLore(item29Lore);
		item29.setItemMeta(item29Meta);
		// The Go Back button always goes to index 39, whatever the configuration says. In a
		// nine-wide inventory that is the fifth row, fourth column (39 / 9 = 4 remainder 3). Any
		// earlier entry configured for slot 39 is replaced here, while Reset Wardrobe or Page 2
		// configured for 39 would in turn replace Go Back.
		this.main.invwardrobe.setItem(39, item29);

		// Reset Wardrobe button, placed by its own Slot key like the armour entries.
		final ItemStack item30 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Material")),
				this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.MaterialData"));
		final ItemMeta item30Meta = item30.getItemMeta();
		item30Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Name")));
		final ArrayList<String> item30Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Lore"))
			item30Lore.add(ChatUtil.format(s1));
		item30Meta.setLore(item30Lore);
		item30.setItemMeta(item30Meta);
		// Written after Go Back, so a Reset Wardrobe Slot of 39 would overwrite the fixed Go Back
		// button.
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Reset Wardrobe.Slot"), item30);

		// The Page 2 button's keys sit under the path Page 1.Page 2, because every key this method
		// reads hangs under the Page 1 section.
		final ItemStack item31 = new ItemStack(Material.getMaterial(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Page 2.Material")), this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Page 2.Amount"), (short) this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Page 2.MaterialData"));
		final ItemMeta item31Meta = item31.getItemMeta();
		item31Meta.setDisplayName(ChatUtil.format(this.main.getWardrobeFile().getString("GadgetsMenu Wardrobe.Page 1.Page 2.Name")));
		final ArrayList<String> item31Lore = new ArrayList<String>();
		for (final String s1 : this.main.getWardrobeFile().getStringList("GadgetsMenu Wardrobe.Page 1.Page 2.Lore"))
			item31Lore.add(ChatUtil.format(s1));
		item31Meta.setLore(item31Lore);
		item31.setItemMeta(item31Meta);
		// Written last, so this item takes precedence over any earlier entry that shares its Slot
		// value.
		this.main.invwardrobe.setItem(this.main.getWardrobeFile().getInt("GadgetsMenu Wardrobe.Page 1.Page 2.Slot"), item31);

		// Opens only after all thirty-one writes, so the player sees the finished page. Every
		// player gets the same inventory object, so all of them see the contents written by the
		// most recent call.
		player.openInventory(this.main.invwardrobe);
	}
}
