package com.WeldeMex.GadgetsMenu.Utils;

import java.util.Arrays;

/**
 * Registers default values for the wardrobe and disco armor config files. Every entry is a full
 * dot-separated path, so code that reads a key must match these strings exactly, spaces and case
 * included.
 */
public class MessagesManager {

	/**
	 * Fills defaults for the wardrobe file. Each material and the enchant and remove-enchant
	 * groups get a Name and a Lore for all four pieces, and the reset buttons get a Name,
	 * Material, MaterialData, Lore and a sound pair.
	 */
	public static void ImportWardrobeMessages() { //WARDROBE

	    //Leather Armor
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Helmet.Name", "&eLeather Helmet");
	    // Lore defaults to an empty string, not a list, for every piece in this method.
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Helmet.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Chestplate.Name", "&eLeather Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Leggings.Name", "&eLeather Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Boots.Name", "&eLeather Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Boots.Lore", "");

	    //Chain Armor
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Chain.Helmet.Name", "&eChain Helmet");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Chain.Helmet.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Chain.Chestplate.Name", "&eChain Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Chain.Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Chain.Leggings.Name", "&eChain Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Chain.Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Chain.Boots.Name", "&eChain Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Chain.Boots.Lore", "");

	    //Iron Armor
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Iron.Helmet.Name", "&eIron Helmet");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Iron.Helmet.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Iron.Chestplate.Name", "&eIron Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Iron.Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Iron.Leggings.Name", "&eIron Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Iron.Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Iron.Boots.Name", "&eIron Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Iron.Boots.Lore", "");

	    //Gold Armor
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Gold.Helmet.Name", "&eGold Helmet");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Gold.Helmet.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Gold.Chestplate.Name", "&eGold Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Gold.Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Gold.Leggings.Name", "&eGold Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Gold.Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Gold.Boots.Name", "&eGold Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Gold.Boots.Lore", "");

	    //Diamond Armor
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Diamond.Helmet.Name", "&eDiamond Helmet");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Diamond.Helmet.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Diamond.Chestplate.Name", "&eDiamond Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Diamond.Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Diamond.Leggings.Name", "&eDiamond Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Diamond.Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Diamond.Boots.Name", "&eDiamond Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Diamond.Boots.Lore", "");

	    //Enchants
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Helmet.Name", "&eEnchant Helmet");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Helmet.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Chestplate.Name", "&eEnchant Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Leggings.Name", "&eEnchant Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Boots.Name", "&eEnchant Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Boots.Lore", "");
	    // "Remove Enchant" is a single path segment with a space in it, kept apart from the
	    // "Enchant" group above.
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Enchant.Helmet.Name", "&eRemove Enchant Helmet");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Enchant.Helmet.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Enchant.Chestplate.Name", "&eRemove Enchant Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Enchant.Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Enchant.Leggings.Name", "&eRemove Enchant Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Enchant.Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Enchant.Boots.Name", "&eRemove Enchant Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Enchant.Boots.Lore", "");

	    //Reset Armor Piece
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Helmet.Name", "&3Reset Helmet");
	    // Material and MaterialData are stored as plain integers, not names. Every reset button in
	    // both files uses the same pair, 95 and 14, so changing the look of one button means
	    // editing each button's own keys.
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Helmet.Material", 95);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Helmet.MaterialData", 14);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Helmet.Lore", "");
	    // Play Sound.Allow and Play Sound.Sound go together per button. The sound is kept by its
	    // constant name as a string, so the name must be spelled exactly.
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Helmet.Play Sound.Allow", true);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Helmet.Play Sound.Sound", "NOTE_PLING");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Chestplate.Name", "&3Reset Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Chestplate.Material", 95);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Chestplate.MaterialData", 14);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Chestplate.Play Sound.Allow", true);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Chestplate.Play Sound.Sound", "NOTE_PLING");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Leggings.Name", "&3Reset Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Leggings.Material", 95);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Leggings.MaterialData", 14);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Leggings.Play Sound.Allow", true);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Leggings.Play Sound.Sound", "NOTE_PLING");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Boots.Name", "&3Reset Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Boots.Material", 95);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Boots.MaterialData", 14);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Boots.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Boots.Play Sound.Allow", true);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Boots.Play Sound.Sound", "NOTE_PLING");

	    //Reset Wardrobe
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.Name", "&3Reset Wardrobe");
	    // The Reset Wardrobe keys sit at the file root, outside the "GadgetsMenu Wardrobe"
	    // section, so their paths carry no section prefix and must be read without one.
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.Material", 95);
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.MaterialData", 14);
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.Play Sound.Allow", true);
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.Play Sound.Sound", "NOTE_PLING");
	 
	}
	
	/**
	 * Fills defaults for the disco armor file. Each disco piece gets Name, Lore, Distance and a
	 * Run Commands switch. The whole-set reset and each per-piece reset get Material,
	 * MaterialData, Lore, a sound pair and a Run Commands pair.
	 */
	public static void ImportDiscoArmorMessages() { //DISCO ARMOR
		
		// This root-level Distance of 10 is a separate key from the Distance of 10 under each
		// disco piece. Changing one leaves the others at their own value.
		SettingsManager.getDiscoArmorFile().addDefault("Distance", 10);
		
	    //Disco Armor
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Name", "&eDisco Helmet");
	    // Lore here is a one-line list built with Arrays.asList, while every wardrobe Lore default
	    // is an empty string. The "&7" prefix is part of the stored text.
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Lore", Arrays.asList("&7Right-Click to select Disco Helmet."));
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Distance", 10);
	    // Commands are off by default for every disco piece and reset button. While Allow is
	    // false, Commands defaults to an empty string rather than a list.
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Run Commands.Allow", false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Run Commands.Commands", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Chestplate.Name", "&eDisco Chestplate");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Chestplate.Lore", Arrays.asList("&7Right-Click to select Disco Chestplate."));
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Chestplate.Distance", 10);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Chestplate.Run Commands.Allow", false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Chestplate.Run Commands.Commands", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Leggings.Name", "&eDisco Leggings");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Leggings.Lore", Arrays.asList("&7Right-Click to select Disco Leggings."));
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Leggings.Distance", 10);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Leggings.Run Commands.Allow", false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Leggings.Run Commands.Commands", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Boots.Name", "&eDisco Boots");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Boots.Lore", Arrays.asList("&7Right-Click to select Disco Boots."));
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Boots.Distance", 10);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Boots.Run Commands.Allow", false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Boots.Run Commands.Commands", "");

	    //Reset DiscoArmor
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Name", "&3Reset Disco Armor");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Material", 95);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.MaterialData", 14);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Lore", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Play Sound.Allow", true);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Play Sound.Sound", "NOTE_PLING");
	    // Disco reset buttons carry a Run Commands pair as well as the sound pair, which the
	    // wardrobe reset buttons do not.
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Run Commands.Allow" , false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Run Commands.Commands", "");

	    //Reset DiscoArmor Piece
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Name", "&3Reset Disco Helmet");
	    // Reset Disco Helmet is a key group separate from Disco Helmet above. Both Name values
	    // begin with a colour code inside the stored string: "&3" for reset buttons, "&e" for
	    // pieces.
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Material", 95);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.MaterialData", 14);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Lore", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Play Sound.Allow", true);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Play Sound.Sound", "NOTE_PLING");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Run Commands.Allow" , false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Run Commands.Commands", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Name", "&3Reset Disco Chestplate");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Material", 95);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.MaterialData", 14);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Lore", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Play Sound.Allow", true);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Play Sound.Sound", "NOTE_PLING");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Run Commands.Allow" , false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Run Commands.Commands", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Name", "&3Reset Disco Leggings");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Material", 95);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.MaterialData", 14);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Lore", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Play Sound.Allow", true);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Play Sound.Sound", "NOTE_PLING");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Run Commands.Allow" , false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Run Commands.Commands", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Name", "&3Reset Disco Boots");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Material", 95);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.MaterialData", 14);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Lore", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Play Sound.Allow", true);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Play Sound.Sound", "NOTE_PLING");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Run Commands.Allow" , false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Run Commands.Commands", "");
	 
	}
}
