package com.WeldeMex.GadgetsMenu.configuration;

import java.util.Arrays;

public class MessagesManager {

	/**
	 * Fills the main config file. Under Bukkit's addDefault a value already in the file always
	 * wins, so changing a default here only reaches servers whose file lacks that key. The
	 * headings and blank lines in this method mean nothing to the file; only the key strings and
	 * values do.
	 */
	public static void importConfigMessages() {
		// Gadgets Menu
		FileManager.getConfigFile().addDefault("GadgetsMenu.Prefix", "&3GadgetsMenu &6\u00bb ");
		
		// Each dot is a path separator, so "GadgetsMenu.GUI.MainMenu" nests three levels deep. A
		// dot typed inside a key name would split it into another level.
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.MainMenu", "GadgetsMenu");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Hats", "Hats");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Particles", "Particles");
		
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Wardrobe", "Wardrobe");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.DiscoArmor", "Disco Armor");
		
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Gadgets", "Gadgets");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Pets", "Pets");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Morphs", "Morphs");
		
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Banners", "Banners");
		
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Emotes", "Emotes");
		
		// This default is an int. A quoted value in the file would be a string instead and reads
		// as a different type.
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Gadget-Slot", 5);
		// This limit is also an int, so the same typing rule as Gadget-Slot applies.
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Max-Name-Pet-Length", 30);
		// Keys under Settings contain spaces, as in "Hat Name". They are matched by the exact
		// string, so spacing and case must be the same wherever they are read.
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Hat Name", "&eHat");
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Wardrobe Name", "&eWardrobe");
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.DiscoArmor Name", "&eDisco Armor");
		
		
		// {PLAYER} is kept literally in the stored text. Renaming the token here without matching
		// it where the name is built leaves it unreplaced.
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Default Pet Name", "&b{PLAYER} Pet");
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Banner Name", "&eBanner");
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Emote Name", "&eEmote");
		
		
		
		// Database
		FileManager.getConfigFile().addDefault("Player-Data.Use Database", false);
		// The connection values are placeholders meant to be replaced in the file. A server that
		// already has a key set keeps its own value.
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.hostname", "localhost");
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.username", "root");
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.database", "minecraft");
		// The port is stored as a string, not an int. Code that needs the number must parse "3306"
		// (MySQL's usual port) itself, and a file that writes it unquoted holds an int instead.
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.port", "3306");
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.password", "password");
		
		
		
		// Enable Coin System
		FileManager.getConfigFile().addDefault("Coin System.Enabled", true);
		FileManager.getConfigFile().addDefault("Coin System.Enabled Cosmetics.Hats", true);
		FileManager.getConfigFile().addDefault("Coin System.Enabled Cosmetics.Particles", true);
		
		
		FileManager.getConfigFile().addDefault("Coin System.Enabled Cosmetics.Gadgets", true);
		FileManager.getConfigFile().addDefault("Coin System.Enabled Cosmetics.Pets", true);
		FileManager.getConfigFile().addDefault("Coin System.Enabled Cosmetics.Morphs", true);
		
		FileManager.getConfigFile().addDefault("Coin System.Enabled Cosmetics.Banners", true);
		
		FileManager.getConfigFile().addDefault("Coin System.Enabled Cosmetics.Emotes", true);
		
		// The command template holds two tokens, {PLAYER} and {PERMISSION}. Both must stay spelled
		// exactly as shown.
		FileManager.getConfigFile().addDefault("Coin System.Run Command", "pex user {PLAYER} add {PERMISSION}");
		// New balances start at 0 unless a server sets its own number.
		FileManager.getConfigFile().addDefault("Coin System.Starter Credits", 0);
		
		// The leading "" is an empty list element. When the list is shown line by line, it puts a
		// blank line above the price line.
		FileManager.getConfigFile().addDefault("Coin System.Lore.Enough Credits", Arrays.asList("", "&eClick to craft for &b{CREDITS} &eCredits!"));
		// {SURPLUSCREDITS} is a different token from {CREDITS}. Both must keep their exact
		// spelling, braces included, to be recognised as tokens.
		FileManager.getConfigFile().addDefault("Coin System.Lore.Not Enough Credits", Arrays.asList("&cYou need &b{SURPLUSCREDITS} &cmore credits!"));
		
		
		
		// Configuration
		FileManager.getConfigFile().addDefault("Menu.Give Item", true);
		// The material is written as "number:number" text, the same form used by every Material
		// key in these files. Both parts belong to one string value.
		FileManager.getConfigFile().addDefault("Menu.Material", "399:0");
		FileManager.getConfigFile().addDefault("Menu.Slot", 4);
		FileManager.getConfigFile().addDefault("Menu.Name", "&aGadgetsMenu");
		// This is the same lore list as "Items.Menu.Lore" in the messages file. They are separate
		// keys in separate files, so editing one leaves the other unchanged.
		FileManager.getConfigFile().addDefault("Menu.Lore", Arrays.asList("&7Credits: &b{CREDITS}", "", "&7Enjoy fun cosmetic features!",
				"&7More stuff will be added over time,","&7make sure to check our update forums!", "&7Thanks You for supporting our server."));
		
		
		// Disabled
		FileManager.getConfigFile().addDefault("Disabled worlds", Arrays.asList("disableworld1", "disableworld2", "disableworld3"));
		// Every flag defaults to false, so a cosmetic stays on unless a server sets its flag to
		// true. This section spells "Disco Armor" with a space, while GUI and Settings use
		// "DiscoArmor". Each section must be read with its own spelling.
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Hats", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Particles", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Wardrobe", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Disco Armor", false);
		
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Gadgets", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Pets", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Morphs", false);
		
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Banners", false);
		
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Emotes", false);
		
		
		// Close Inventory
		FileManager.getConfigFile().addDefault("CloseInventory.No Permission", true);
		FileManager.getConfigFile().addDefault("CloseInventory.Select", true);
		
		
		// Permission
		FileManager.getConfigFile().addDefault("Permission.Show in Lore", true);
		
		// This item defaults to "351:8", while the reset buttons use "95:14". Each key carries its
		// own material.
		FileManager.getConfigFile().addDefault("Permission.No Permission.Material", "351:8");
		FileManager.getConfigFile().addDefault("Permission.No Permission.Play Sound.Enabled", true);
		// Sound names are stored as plain text in upper-case constant form. They are kept exactly
		// as written, with no check at this point.
		FileManager.getConfigFile().addDefault("Permission.No Permission.Play Sound.Sound", "ENTITY_ENDERMEN_TELEPORT");
		// This lore default is an empty string, not a list like the lore defaults that carry
		// lines.
		FileManager.getConfigFile().addDefault("Permission.No Permission.Lore", "");
		
		FileManager.getConfigFile().addDefault("Permission.Has Permission.Play Sound.Enabled", true);
		FileManager.getConfigFile().addDefault("Permission.Has Permission.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		FileManager.getConfigFile().addDefault("Permission.Has Permission.Lore", "");
		
		
		// Other
		FileManager.getConfigFile().addDefault("Check Update", true);
		// Like every default here, this version number only appears when the file lacks the key. A
		// file already saved with an earlier number keeps it, so this line alone never raises the
		// version on an existing server.
		FileManager.getConfigFile().addDefault("Config Version", 7);
	}
	
	/**
	 * Fills the messages file. Texts that start with {PREFIX} carry the token for the prefix.
	 * Those without it, such as the Select and Reset texts, have no such token to expand.
	 */
	public static void importMessages() {
		// Listeners
		FileManager.getMessagesFile().addDefault("No-Permission", "{PREFIX}&cYou don't have the required permission {PERMISSION}!");
		FileManager.getMessagesFile().addDefault("World-Disabled", "{PREFIX}&cYou don't have permission to do that on this world!");
		FileManager.getMessagesFile().addDefault("Cooldown", "{PREFIX}&cYou must wait &b{COOLDOWN}s &cbefore using this!");
		FileManager.getMessagesFile().addDefault("Player-Not-Found", "{PREFIX}&cPlayer not found!");
		FileManager.getMessagesFile().addDefault("Received-Menu", "{PREFIX}&eAdded a Menu into your inventory!");
		FileManager.getMessagesFile().addDefault("Gave-Menu", "{PREFIX}&eYou've successfully gave a Menu to &b{PLAYER}&e.");
		
		
		
		// Disabled Cosmetics
		FileManager.getMessagesFile().addDefault("Banners-Is-Disabled", "{PREFIX}&cCosmetic banners is disabled!");
		FileManager.getMessagesFile().addDefault("DiscoArmor-Is-Disabled", "{PREFIX}&cCosmetic disco armor is disabled!");
		FileManager.getMessagesFile().addDefault("Emotes-Is-Disabled", "{PREFIX}&cCosmetic emotes is disabled!");
		FileManager.getMessagesFile().addDefault("Gadgets-Is-Disabled", "{PREFIX}&cCosmetic gadgets is disabled!");
		FileManager.getMessagesFile().addDefault("Hats-Is-Disabled", "{PREFIX}&cCosmetic hats is disabled!");
		FileManager.getMessagesFile().addDefault("Morphs-Is-Disabled", "{PREFIX}&cCosmetic morphs is disabled!");
		FileManager.getMessagesFile().addDefault("Particles-Is-Disabled", "{PREFIX}&cCosmetic particles is disabled!");
		FileManager.getMessagesFile().addDefault("Pets-Is-Disabled", "{PREFIX}&cCosmetic pets is disabled!");
		FileManager.getMessagesFile().addDefault("Wardrobe-Is-Disabled", "{PREFIX}&cCosmetic wardrobe is disabled!");
		
		
		
		// Select
		FileManager.getMessagesFile().addDefault("Select-Hat", "&eYou selected {HAT}&e.");
		// None of the Select texts include {PREFIX}.
		FileManager.getMessagesFile().addDefault("Select-Particle", "&eYou selected {PARTICLE} &eparticle.");
		FileManager.getMessagesFile().addDefault("Select-Pet", "&eSpawned your {PET} &epet.");
		FileManager.getMessagesFile().addDefault("Select-Morph", "&eYou selected {MORPH}&e.");
		FileManager.getMessagesFile().addDefault("Select-Banner", "&eYou selected {BANNER}&e.");
		FileManager.getMessagesFile().addDefault("Select-Emote", "&eYou selected {EMOTE}&e.");
		
		FileManager.getMessagesFile().addDefault("Reset-Hat", "&eReset your Hat.");
		FileManager.getMessagesFile().addDefault("Reset-Particle", "&eReset your Particle.");
		FileManager.getMessagesFile().addDefault("Reset-Wardrobe", "&eReset your Wardrobe.");
		FileManager.getMessagesFile().addDefault("Reset-DiscoArmor", "&eReset your DiscoArmor.");
		FileManager.getMessagesFile().addDefault("Reset-Gadget", "&eReset your Gadget.");
		FileManager.getMessagesFile().addDefault("Reset-Pet", "&eReset your Pet.");
		FileManager.getMessagesFile().addDefault("Reset-Morph", "&eReset your Morph.");
		FileManager.getMessagesFile().addDefault("Reset-Banner", "&eReset your Banner.");
		FileManager.getMessagesFile().addDefault("Reset-Emote", "&eReset your Emote.");
		
		
		
		// Other
		FileManager.getMessagesFile().addDefault("No-Pet-Spawned", "{PREFIX}&cYou don't currently have a pet spawned!");
		// Unlike its neighbours, this text has no {PREFIX} token.
		FileManager.getMessagesFile().addDefault("Is-Not-Morphed", "&cYou're not currently morphed!");
		FileManager.getMessagesFile().addDefault("Gadget-Is-Activated", "{PREFIX}&c{GADGET} Gadget is already activate!");
		FileManager.getMessagesFile().addDefault("Emote-Is-Activated", "{PREFIX}&cEmote is already activate!");
		FileManager.getMessagesFile().addDefault("Collided-Gadget", "{PREFIX}&cThere is a {GADGET} &cactivated! Please try again later.");
		FileManager.getMessagesFile().addDefault("Rename-Pet", "&eSet your pet's name to &a{NAME}&e.");
		FileManager.getMessagesFile().addDefault("Not-Looking-At-Block", "&cYou're not looking at block.");
		FileManager.getMessagesFile().addDefault("Target-A-Block", "{PREFIX}&cYou must target a block!");
		FileManager.getMessagesFile().addDefault("Not-Enough-Space", "{PREFIX}&cThere isn't enough space above you!");
		FileManager.getMessagesFile().addDefault("Not-On-Ground", "{PREFIX}&cYou must be on the ground to use this!");
		FileManager.getMessagesFile().addDefault("No-Player-Nearby", "{PREFIX}&cThere aren't any players nearby!");
		FileManager.getMessagesFile().addDefault("Required-Number-Format", "{PREFIX}&cA number is required!");
		FileManager.getMessagesFile().addDefault("Required-Positive-Number", "{PREFIX}&cA positive number is required!");
		FileManager.getMessagesFile().addDefault("Required-LibsDisguises-And-ProtocolLib", "{PREFIX}&cRequired LibsDisguises and ProtocolLib.");
		
		
		
		// Credits
		FileManager.getMessagesFile().addDefault("Purchase-Is-Disabled", "{PREFIX}&cPurchase feature has been disabled!");
		FileManager.getMessagesFile().addDefault("Failed-To-Purchase", "&cFailed to get your purchase item!");
		FileManager.getMessagesFile().addDefault("Not-Enough-Credits", "{PREFIX}&cSorry, you don't have enough Credits to buy this item!");
		FileManager.getMessagesFile().addDefault("Pay-Credits-To-Self", "{PREFIX}&cYou can't pay credits to yourself!");
		FileManager.getMessagesFile().addDefault("Added-Credits", "{PREFIX}&eYou've successfully added &b{CREDITS} &ecredits to &b{PLAYER}&e.");
		FileManager.getMessagesFile().addDefault("Check-Credits", "&e{PLAYER} Credits: &b{CREDITS}.");
		FileManager.getMessagesFile().addDefault("Received-Credits", "{PREFIX}&eYou've received &b{CREDITS} &ecredits from &b{PLAYER}&e.");
		FileManager.getMessagesFile().addDefault("Removed-Credits", "{PREFIX}&eYou've removed &b{CREDITS} &ecredits from &b{PLAYER}&e.");
		FileManager.getMessagesFile().addDefault("Sent-Credits", "{PREFIX}&eYou've sent &b{CREDITS} &ecredits to &b{PLAYER}&e.");
		FileManager.getMessagesFile().addDefault("Set-Credits", "{PREFIX}&eYou've set &b{CREDITS} &ecredits for &b{PLAYER}&e.");
		
		
		FileManager.getMessagesFile().addDefault("Removed-Credits-From-Player", "{PREFIX}&b{CREDITS} &ecredits has been removed from your account.");
		
		
		
		// Commands
		FileManager.getMessagesFile().addDefault("Checking-For-Update", "{PREFIX}&rChecking for updates...");
		FileManager.getMessagesFile().addDefault("Error", "{PREFIX}&cAn error occurred while executing this command!");
		FileManager.getMessagesFile().addDefault("Not-Allowed-From-Console", "&cYou cannot use this command from console!");
		FileManager.getMessagesFile().addDefault("Reloaded-Configuration", "{PREFIX}&3Successful reload configuration.");
		FileManager.getMessagesFile().addDefault("Reloading-Configuration", "{PREFIX}&3Reloading configuration...");
		FileManager.getMessagesFile().addDefault("Length-Too-Long", "{PREFIX}&cLength is too long! Please try it again.");
		
		
		
		// Items (Basic)
		FileManager.getMessagesFile().addDefault("Items.Go Back.Name", "&eGo Back");
		// Go Back, Previous Page and Next Page all default to "262:0". Each has its own key, so
		// changing one leaves the others as they are.
		FileManager.getMessagesFile().addDefault("Items.Go Back.Material", "262:0");
		// Only Go Back carries a Show flag. The Previous Page and Next Page items have no such
		// key.
		FileManager.getMessagesFile().addDefault("Items.Go Back.Show", true);
		FileManager.getMessagesFile().addDefault("Items.Go Back.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Items.Previous Page.Name", "&ePrevious Page");
		FileManager.getMessagesFile().addDefault("Items.Previous Page.Material", "262:0");
		FileManager.getMessagesFile().addDefault("Items.Previous Page.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Items.Next Page.Name", "&eNext Page");
		FileManager.getMessagesFile().addDefault("Items.Next Page.Material", "262:0");
		FileManager.getMessagesFile().addDefault("Items.Next Page.Lore", "");
		
		
		
		// Items (Cosmetics)
		FileManager.getMessagesFile().addDefault("Items.Already Selected.Show in Lore", true);
		// The Show in Lore flag and the lore list are separate keys. Turning the flag off leaves
		// the list in place.
		FileManager.getMessagesFile().addDefault("Items.Already Selected.Lore", Arrays.asList("", "&7Already selected"));
		
		FileManager.getMessagesFile().addDefault("Items.Click To Select.Show in Lore", true);
		FileManager.getMessagesFile().addDefault("Items.Click To Select.Lore", Arrays.asList("", "&eClick To Select"));
		
		
		// Items (Menu)
		FileManager.getMessagesFile().addDefault("Items.Menu.Name", "&aGadgetsMenu");
		FileManager.getMessagesFile().addDefault("Items.Menu.Material", "146:0");
		FileManager.getMessagesFile().addDefault("Items.Menu.Lore", Arrays.asList("&7Credits: &b{CREDITS}", "", "&7Enjoy fun cosmetic features!",
				"&7More stuff will be added over time,","&7make sure to check our update forums!", "&7Thanks You for supporting our server."));
		
		
		// One line carries three tokens: {HASPERMISSION}, {SIZE} and {PERCENTAGE}. The % after
		// {PERCENTAGE} is plain text, not part of the token.
		FileManager.getMessagesFile().addDefault("Items.Unlocked.Lore", Arrays.asList("", "&7Unlocked: &c{HASPERMISSION}/{SIZE} &8({PERCENTAGE}%)", "", "&eClick to browse!"));
		
		
		
		// Reset Buttons
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Name", "&cReset Cosmetics");
		// Every reset button repeats the same five keys: Name, Material, Lore, Play Sound.Enabled
		// and Play Sound.Sound. A button added for a new cosmetic needs all five.
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Name", "&cReset Hat");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Name", "&cReset Particle");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Name", "&cReset Wardrobe");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Name", "&cReset Disco Armor");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Name", "&cReset Gadget");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Name", "&cReset Pet");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Name", "&cReset Morph");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Name", "&cReset Banner");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Name", "&cReset Emote");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
	}
	
	/**
	 * Fills the disco armor file. Each of the four pieces gets a Name, a Lore list and a Distance.
	 * Each reset entry gets the same five keys as the reset buttons in the messages file.
	 */
	public static void importDiscoArmorMessages() {
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Name", "&eDisco Helmet");	
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Lore", Arrays.asList("&7Right-Click to select Disco Helmet."));
		// Distance is an int, 10 for every piece. Each piece has its own key, so changing one
		// leaves the others at 10.
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Distance", 10);
		
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Chestplate.Name", "&eDisco Chestplate");	
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Chestplate.Lore", Arrays.asList("&7Right-Click to select Disco Chestplate."));
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Chestplate.Distance", 10);
		
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Leggings.Name", "&eDisco Leggings");	
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Leggings.Lore", Arrays.asList("&7Right-Click to select Disco Leggings."));
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Leggings.Distance", 10);
		
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Boots.Name", "&eDisco Boots");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Boots.Lore", Arrays.asList("&7Right-Click to select Disco Boots."));
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Boots.Distance", 10);
		
		// Reset entries here use "&3" where the messages file's reset buttons use "&c". Colour is
		// set per key, not shared.
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Name", "&3Reset Disco Helmet");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Material", "95:14");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Lore", "");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Play Sound.Enabled", true);
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Name", "&3Reset Disco Chestplate");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Material", "95:14");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Lore", "");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Play Sound.Enabled", true);
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Chestplate.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Name", "&3Reset Disco Leggings");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Material", "95:14");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Lore", "");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Play Sound.Enabled", true);
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Leggings.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");	
		
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Name", "&3Reset Disco Boots");	
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Material", "95:14");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Lore", "");
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Play Sound.Enabled", true);
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
	}
}
