/*
 * Seeds the plugin's settings files with default keys and values, passing each one to addDefault
 * on a FileManager taken from a static getter: getConfigFile, getMessagesFile, getDiscoArmorFile
 * or getTagsFile. Each key is a dot-separated path, and each value is a String, boolean, int or a
 * List of Strings built with Arrays.asList. The five static methods share no state in this class,
 * and none reads a value back. importConfigMessages fills only the config file, importMessages
 * only the messages file and importDiscoArmorMessages only the disco armor file.
 * importTagsMessages and importMysteryBoxMessages each write into more than one file. Strings keep
 * their '&' codes and {TOKEN} placeholders as plain text, because nothing here substitutes them.
 */
package com.WeldeMex.GadgetsMenu.configuration;

import java.util.Arrays;

/**
 * Holds only static methods and no fields, so nothing is remembered between calls; each call sends
 * its whole set of keys again to the FileManager it uses.
 */
public class MessagesManager {

	/**
	 * Every call in this method goes through getConfigFile, one addDefault per key. Adding a
	 * setting means adding one more line with its full path and a value of the type it should be
	 * stored as.
	 */
	public static void importConfigMessages() {
		// Gadgets Menu
		FileManager.getConfigFile().addDefault("GadgetsMenu.Prefix", "&3GadgetsMenu &6\u00bb ");
		
		// Titles for the GUI menus, one plain string per menu. Unlike most strings in this method,
		// none of them carries an '&' code.
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.MainMenu", "GadgetsMenu");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Hats", "Hats");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Particles", "Particles");
		
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Wardrobe", "Wardrobe");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.DiscoArmor", "Disco Armor");
		
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Gadgets", "Gadgets");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Suits", "Suits");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Pets", "Pets");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Morphs", "Morphs");
		
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Banners", "Banners");
		
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Emotes", "Emotes");
		FileManager.getConfigFile().addDefault("GadgetsMenu.GUI.Cloaks", "Cloaks");
		
		// Gadget-Slot and Max-Name-Pet-Length are passed as ints, not strings, so the Java type of
		// the literal here is the type that is written. Keep them ints when editing.
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Gadget-Slot", 5);
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Max-Name-Pet-Length", 30);
		// These keys contain spaces, as in 'Hat Name', while their neighbours use hyphens, as in
		// 'Gadget-Slot'. The space is part of the path and has to be kept exactly.
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Hat Name", "&eHat");
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Wardrobe Name", "&eWardrobe");
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.DiscoArmor Name", "&eDisco Armor");
		
		
		// {PLAYER} stays in the default pet name as literal text. This class never substitutes it.
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Default Pet Name", "&b{PLAYER} Pet");
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Banner Name", "&eBanner");
		FileManager.getConfigFile().addDefault("GadgetsMenu.Settings.Emote Name", "&eEmote");
		
		
		
		// Database
		FileManager.getConfigFile().addDefault("Player-Data.Use Database", false);
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.hostname", "localhost");
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.username", "root");
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.database", "minecraft");
		// The port is passed as the string "3306", while slot numbers in this method are ints. The
		// stored type follows the literal, so changing the quotes changes the type.
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.port", "3306");
		FileManager.getConfigFile().addDefault("Player-Data.MySQL.password", "password");
		// Where mystery dust is kept: file, mysql or playerpoints.
		FileManager.getConfigFile().addDefault("Player-Data.Mystery Dust Storage", "file");
		
		
		
		// Enable Coin System
		FileManager.getConfigFile().addDefault("Coin System.Enabled", true);
		// Each Enabled Cosmetics flag is a separate boolean, and all default to true. The nine
		// names here are the same nine that importMysteryBoxMessages loops over for
		// Loots-Can-Be-Found, listed in a different order.
		FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Hats", true);
		FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Particles", true);
		
		
		FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Gadgets", true);
		FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Suits", true);
		FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Pets", true);
		FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Morphs", true);
		
		FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Banners", true);
		
		FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Emotes", true);
		FileManager.getConfigFile().addDefault("Purchase System.Enabled Cosmetics.Cloaks", true);
		
		// The command template holds the {PLAYER} and {PERMISSION} tokens. The same text is
		// written again for Mystery Box.Run-Command in importMysteryBoxMessages, as a separate
		// key, so the two can differ once edited.
		FileManager.getConfigFile().addDefault("Purchase System.Run-Command", "pex user {PLAYER} add {PERMISSION}");
		// Starter Credits belongs to the Coin System section even though it sits among the
		// Purchase System calls. The key path, not the position of the call in this method,
		// decides where the value lands.
		FileManager.getConfigFile().addDefault("Coin System.Starter Credits", 0);
		
		// Lore values are lists with one element per lore line. The leading empty string puts a
		// blank line before the price line, which carries the {CREDITS} token.
		FileManager.getConfigFile().addDefault("Purchase System.Lore.Enough Mystery Dust", Arrays.asList("", "&eClick to craft for &b{CREDITS} &eCredits!"));
		// {SURPLUS_MYSTERY_DUST} is a different token from {CREDITS}. Both must keep their exact
		// spelling, braces included, to be recognised as tokens.
		FileManager.getConfigFile().addDefault("Purchase System.Lore.Not Enough Mystery Dust", Arrays.asList("&cYou need &b{SURPLUS_MYSTERY_DUST} &cmore credits!"));
		// A one-element list, kept as a list so that it has the same shape as the other two
		// Purchase System lore keys.
		FileManager.getConfigFile().addDefault("Purchase System.Lore.Item Unpurchasable", Arrays.asList("&cThis item can't be purchased!"));
		
		
		
		// Signs (listeners/SignListener)
		FileManager.getConfigFile().addDefault("Sign.Line 1", "&8[&3GadgetsMenu&8]");
		// SignUsage is a root key outside the Sign section, written as a single value holding a
		// three-element list. The menu words on its last line are plain display text.
		FileManager.getConfigFile().addDefault("SignUsage", Arrays.asList("&3Sign usage:", "&eLine 1: &b[gadgetsmenu]",
				"&eLine 2: &bmenu, hats, particles, wardrobe, discoarmor, gadgets, pets, morphs, banners"));
		// {SIGN} is the only token in these two messages. They go to the config file under
		// Messages, not to the messages file used by importMessages.
		FileManager.getConfigFile().addDefault("Messages.Create-Sign", "&eCreated a {SIGN} &esign.");
		FileManager.getConfigFile().addDefault("Messages.Break-Sign", "&eRemoved a {SIGN} &esign.");
		
		// Configuration
		FileManager.getConfigFile().addDefault("Menu.Give Item", true);
		// Menu.Material is one string of two numbers joined by a colon. The tags file stores the
		// same kind of setting as separate int keys, Material and MaterialData.
		FileManager.getConfigFile().addDefault("Menu.Material", "399:0");
		FileManager.getConfigFile().addDefault("Menu.Slot", 4);
		FileManager.getConfigFile().addDefault("Menu.Name", "&aGadgetsMenu");
		// This lore list matches Items.Menu.Lore in the messages file line for line. The two are
		// separate keys in separate files, so editing one leaves the other unchanged.
		FileManager.getConfigFile().addDefault("Menu.Lore", Arrays.asList("&7Credits: &b{CREDITS}", "", "&7Enjoy fun cosmetic features!",
				"&7More stuff will be added over time,","&7make sure to check our update forums!", "&7Thanks You for supporting our server."));
		
		// The menu item in the hotbar (given on join, respawn and world change)
		FileManager.getConfigFile().addDefault("Menu Item.Give Item", true);
		// Menu Item repeats the Menu section's Material and Slot values but has its own Name and
		// Lore. It also has the Able to Move flag, which the Menu section lacks.
		FileManager.getConfigFile().addDefault("Menu Item.Material", "399:0");
		FileManager.getConfigFile().addDefault("Menu Item.Slot", 4);
		FileManager.getConfigFile().addDefault("Menu Item.Name", "&aGadgetsMenu &7(Right Click)");
		// {CREDITS} follows a 'Mystery Dust' label here, while Menu.Lore places it after
		// 'Credits'. The token name is the same in both.
		FileManager.getConfigFile().addDefault("Menu Item.Lore", Arrays.asList("&7Mystery Dust: &b{CREDITS}", "", "&eRight click to open the menu!"));
		FileManager.getConfigFile().addDefault("Menu Item.Able to Move", false);
		
		
		// Disabled
		FileManager.getConfigFile().addDefault("Disabled worlds", Arrays.asList("disableworld1", "disableworld2", "disableworld3"));
		// Disabled Cosmetics flags default to false, the opposite of the Enabled Cosmetics flags,
		// which default to true. This group also covers Wardrobe and Disco Armor, which have no
		// entry in the purchase list.
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Hats", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Particles", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Wardrobe", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Disco Armor", false);
		
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Gadgets", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Suits", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Pets", false);
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Morphs", false);
		
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Banners", false);
		
		FileManager.getConfigFile().addDefault("Disabled Cosmetics.Emotes", false);
		
		
		// Close Inventory
		FileManager.getConfigFile().addDefault("CloseInventory.No Permission", true);
		FileManager.getConfigFile().addDefault("CloseInventory.Select", true);
		
		
		// Permission
		FileManager.getConfigFile().addDefault("Permission.Show in Lore", true);
		
		// Uses the same colon-joined number format as Menu.Material. The two Play Sound keys below
		// are a boolean switch and an upper-case constant name stored as a plain string.
		FileManager.getConfigFile().addDefault("Permission.No Permission.Material", "351:8");
		FileManager.getConfigFile().addDefault("Permission.No Permission.Play Sound.Enabled", true);
		FileManager.getConfigFile().addDefault("Permission.No Permission.Play Sound.Sound", "ENTITY_ENDERMEN_TELEPORT");
		// Lore is an empty string here, not a list as in Menu.Lore. Keep the type in mind when
		// giving it lines.
		FileManager.getConfigFile().addDefault("Permission.No Permission.Lore", "");
		
		FileManager.getConfigFile().addDefault("Permission.Has Permission.Play Sound.Enabled", true);
		FileManager.getConfigFile().addDefault("Permission.Has Permission.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		FileManager.getConfigFile().addDefault("Permission.Has Permission.Lore", "");
		
		
		// Other
		FileManager.getConfigFile().addDefault("Check Update", true);
		FileManager.getConfigFile().addDefault("Config Version", 7);
	}
	
	/**
	 * Every call in this method goes through getMessagesFile. Only some messages start with
	 * {PREFIX}; the Select and Reset messages and a few others do not. Whether a message carries
	 * the prefix token is therefore fixed by its default text here.
	 */
	public static void importMessages() {
		// Listeners
		FileManager.getMessagesFile().addDefault("No-Permission", "{PREFIX}&cYou don't have the required permission {PERMISSION}!");
		FileManager.getMessagesFile().addDefault("World-Disabled", "{PREFIX}&cYou don't have permission to do that on this world!");
		// The 's' after {COOLDOWN} is literal template text, so only a number fits the token.
		FileManager.getMessagesFile().addDefault("Cooldown", "{PREFIX}&cYou must wait &b{COOLDOWN}s &cbefore using this!");
		FileManager.getMessagesFile().addDefault("Player-Not-Found", "{PREFIX}&cPlayer not found!");
		FileManager.getMessagesFile().addDefault("Received-Menu", "{PREFIX}&eAdded a Menu into your inventory!");
		FileManager.getMessagesFile().addDefault("Gave-Menu", "{PREFIX}&eYou've successfully gave a Menu to &b{PLAYER}&e.");
		FileManager.getMessagesFile().addDefault("Supported-Version", "{PREFIX}&cGadgetsMenu does not support this server version!");
		
		
		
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
		FileManager.getMessagesFile().addDefault("Cloaks-Is-Disabled", "{PREFIX}&cCosmetic cloaks is disabled!");
		FileManager.getMessagesFile().addDefault("Suits-Is-Disabled", "{PREFIX}&cCosmetic suits is disabled!");
		FileManager.getMessagesFile().addDefault("Mystery-Box-Is-Disabled", "{PREFIX}&cMystery boxes are disabled!");
		
		
		
		// Select
		FileManager.getMessagesFile().addDefault("Select-Hat", "&eYou selected {HAT}&e.");
		FileManager.getMessagesFile().addDefault("Select-Particle", "&eYou selected {PARTICLE} &eparticle.");
		FileManager.getMessagesFile().addDefault("Select-Pet", "&eSpawned your {PET} &epet.");
		FileManager.getMessagesFile().addDefault("Select-Morph", "&eYou selected {MORPH}&e.");
		FileManager.getMessagesFile().addDefault("Select-Banner", "&eYou selected {BANNER}&e.");
		FileManager.getMessagesFile().addDefault("Select-Emote", "&eYou selected {EMOTE}&e.");
		FileManager.getMessagesFile().addDefault("Select-Cloak", "&eYou selected {CLOAK}&e.");
		FileManager.getMessagesFile().addDefault("Select-Gadget", "&eYou selected {GADGET}&e.");
		FileManager.getMessagesFile().addDefault("Select-Suit", "&eYou selected {SUIT}&e.");
		
		// Reset messages carry no tokens. Reset-Helmet through Reset-Boots cover single armour
		// pieces and follow the per-cosmetic ones.
		FileManager.getMessagesFile().addDefault("Reset-Hat", "&eReset your Hat.");
		FileManager.getMessagesFile().addDefault("Reset-Particle", "&eReset your Particle.");
		FileManager.getMessagesFile().addDefault("Reset-Wardrobe", "&eReset your Wardrobe.");
		FileManager.getMessagesFile().addDefault("Reset-DiscoArmor", "&eReset your DiscoArmor.");
		FileManager.getMessagesFile().addDefault("Reset-Gadget", "&eReset your Gadget.");
		FileManager.getMessagesFile().addDefault("Reset-Pet", "&eReset your Pet.");
		FileManager.getMessagesFile().addDefault("Reset-Morph", "&eReset your Morph.");
		FileManager.getMessagesFile().addDefault("Reset-Banner", "&eReset your Banner.");
		FileManager.getMessagesFile().addDefault("Reset-Emote", "&eReset your Emote.");
		FileManager.getMessagesFile().addDefault("Reset-Cloak", "&eReset your Cloak.");
		FileManager.getMessagesFile().addDefault("Reset-Cosmetics", "&eReset your Cosmetics.");
		FileManager.getMessagesFile().addDefault("Reset-Suit", "&eReset your Suit.");
		FileManager.getMessagesFile().addDefault("Reset-Helmet", "&eReset your Helmet.");
		FileManager.getMessagesFile().addDefault("Reset-Chestplate", "&eReset your Chestplate.");
		FileManager.getMessagesFile().addDefault("Reset-Leggings", "&eReset your Leggings.");
		FileManager.getMessagesFile().addDefault("Reset-Boots", "&eReset your Boots.");
		
		
		
		// Other
		FileManager.getMessagesFile().addDefault("No-Pet-Spawned", "{PREFIX}&cYou don't currently have a pet spawned!");
		FileManager.getMessagesFile().addDefault("Is-Not-Morphed", "&cYou're not currently morphed!");
		// {GADGET} appears in Gadget-Is-Activated, Collided-Gadget and Gadget-Activated, while
		// Emote-Is-Activated has no token at all.
		FileManager.getMessagesFile().addDefault("Gadget-Is-Activated", "{PREFIX}&c{GADGET} Gadget is already activate!");
		FileManager.getMessagesFile().addDefault("Emote-Is-Activated", "{PREFIX}&cEmote is already activate!");
		FileManager.getMessagesFile().addDefault("Collided-Gadget", "{PREFIX}&cThere is a {GADGET} &cactivated! Please try again later.");
		FileManager.getMessagesFile().addDefault("Gadget-Activated", "{PREFIX}&cYour {GADGET} is still running!");
		FileManager.getMessagesFile().addDefault("Morph-Skill-Is-Activated", "{PREFIX}&cThe {MORPH} &cskill is already activate!");
		FileManager.getMessagesFile().addDefault("Rename-Pet-In-Chat", "{PREFIX}&eType your pet's new name in chat, or &ccancel&e.");
		FileManager.getMessagesFile().addDefault("Cancel-Rename-Pet", "{PREFIX}&cCancelled renaming your pet.");
		FileManager.getMessagesFile().addDefault("Timed-Out", "{PREFIX}&cTimed out!");
		FileManager.getMessagesFile().addDefault("Can-Only-Open-One-Mystery-Box", "{PREFIX}&cYou can only open one mystery box at a time!");
		FileManager.getMessagesFile().addDefault("Open-Mystery-Vault-At-A-Time", "{PREFIX}&cSomeone is opening a mystery box at this vault! Please try again later.");
		FileManager.getMessagesFile().addDefault("Failed-To-Get-Data", "{PREFIX}&cFailed to get the data from the database!");
		// {NAME} is distinct from {PLAYER}; each message has its own token names, which must be
		// kept exactly, braces included.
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
		FileManager.getMessagesFile().addDefault("Purchased-Item", "{PREFIX}&eYou've purchased &b{ITEM}&e.");
		FileManager.getMessagesFile().addDefault("Purchase-Cancelled", "{PREFIX}&cPurchase cancelled.");
		FileManager.getMessagesFile().addDefault("Item-Unpurchasable", "{PREFIX}&cThis item can't be purchased!");
		// Two separate keys with parallel wording, one for Mystery Dust and one for Credits.
		// Editing one leaves the other unchanged.
		FileManager.getMessagesFile().addDefault("Not-Enough-Mystery-Dust-To-Purchase", "{PREFIX}&cSorry, you don't have enough Mystery Dust to buy this item!");
		FileManager.getMessagesFile().addDefault("Not-Enough-Credits", "{PREFIX}&cSorry, you don't have enough Credits to buy this item!");
		FileManager.getMessagesFile().addDefault("Pay-Credits-To-Self", "{PREFIX}&cYou can't pay credits to yourself!");
		FileManager.getMessagesFile().addDefault("Added-Credits", "{PREFIX}&eYou've successfully added &b{CREDITS} &ecredits to &b{PLAYER}&e.");
		FileManager.getMessagesFile().addDefault("Check-Credits", "&e{PLAYER} Credits: &b{CREDITS}.");
		FileManager.getMessagesFile().addDefault("Received-Credits", "{PREFIX}&eYou've received &b{CREDITS} &ecredits from &b{PLAYER}&e.");
		FileManager.getMessagesFile().addDefault("Removed-Credits", "{PREFIX}&eYou've removed &b{CREDITS} &ecredits from &b{PLAYER}&e.");
		FileManager.getMessagesFile().addDefault("Sent-Credits", "{PREFIX}&eYou've sent &b{CREDITS} &ecredits to &b{PLAYER}&e.");
		FileManager.getMessagesFile().addDefault("Set-Credits", "{PREFIX}&eYou've set &b{CREDITS} &ecredits for &b{PLAYER}&e.");
		
		
		// These two are worded for the player whose balance changed. Removed-Credits and
		// Set-Credits above are worded for whoever made the change.
		FileManager.getMessagesFile().addDefault("Removed-Credits-From-Player", "{PREFIX}&b{CREDITS} &ecredits has been removed from your account.");
		FileManager.getMessagesFile().addDefault("Set-Credits-From-Player", "{PREFIX}&eYour credits have been set to &b{CREDITS}&e.");
		
		
		
		// Commands
		FileManager.getMessagesFile().addDefault("Checking-For-Update", "{PREFIX}&rChecking for updates...");
		FileManager.getMessagesFile().addDefault("Error", "{PREFIX}&cAn error occurred while executing this command!");
		FileManager.getMessagesFile().addDefault("Not-Allowed-From-Console", "&cYou cannot use this command from console!");
		FileManager.getMessagesFile().addDefault("Reloaded-Configuration", "{PREFIX}&3Successful reload configuration.");
		FileManager.getMessagesFile().addDefault("Reloading-Configuration", "{PREFIX}&3Reloading configuration...");
		FileManager.getMessagesFile().addDefault("Length-Too-Long", "{PREFIX}&cLength is too long! Please try it again.");
		FileManager.getMessagesFile().addDefault("Coming-Soon", "{PREFIX}&eComing soon!");
		// {TYPE} is shared by Invalid-Type and Type-Is-Not-Enabled.
		FileManager.getMessagesFile().addDefault("Invalid-Type", "{PREFIX}&cInvalid {TYPE} type!");
		FileManager.getMessagesFile().addDefault("Type-Is-Not-Enabled", "{PREFIX}&cThis {TYPE} is not enabled!");
		
		
		
		// Items (Basic)
		FileManager.getMessagesFile().addDefault("Items.Go Back.Name", "&eGo Back");
		FileManager.getMessagesFile().addDefault("Items.Go Back.Material", "262:0");
		FileManager.getMessagesFile().addDefault("Items.Go Back.Show", true);
		FileManager.getMessagesFile().addDefault("Items.Go Back.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Items.Previous Page.Name", "&ePrevious Page");
		FileManager.getMessagesFile().addDefault("Items.Previous Page.Material", "262:0");
		FileManager.getMessagesFile().addDefault("Items.Previous Page.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Items.Next Page.Name", "&eNext Page");
		FileManager.getMessagesFile().addDefault("Items.Next Page.Material", "262:0");
		FileManager.getMessagesFile().addDefault("Items.Next Page.Lore", "");
		
		
		
		// MainMenu Button.Lore is a one-element list, while the navigation buttons above use an
		// empty string for Lore.
		FileManager.getMessagesFile().addDefault("Items.MainMenu Button.Name", "&eMain Menu");
		FileManager.getMessagesFile().addDefault("Items.MainMenu Button.Material", "399:0");
		FileManager.getMessagesFile().addDefault("Items.MainMenu Button.Lore", Arrays.asList("&7Back to the main menu"));
		FileManager.getMessagesFile().addDefault("Items.MainMenu Button.Show", true);
		// The morph skill item (api/MorphAPI, SlimeballListener) is told apart by this name alone.
		FileManager.getMessagesFile().addDefault("Items.Morph Slimeball.Name", "&aMorph Skill");
		FileManager.getMessagesFile().addDefault("Items.Morphs Self View.Name", "&aMorphs Self View");
		FileManager.getMessagesFile().addDefault("Items.Morphs Self View.Material", "381:0");
		// {STATUS} is the only token in this lore. The blank middle element separates the status
		// line from the click hint.
		FileManager.getMessagesFile().addDefault("Items.Morphs Self View.Lore", Arrays.asList("&7Status: {STATUS}", "", "&eClick to toggle!"));
		FileManager.getMessagesFile().addDefault("Items.Morphs Self View.Show", true);
		FileManager.getMessagesFile().addDefault("Items.Rename Pet.Name", "&aRename Pet");
		FileManager.getMessagesFile().addDefault("Items.Rename Pet.Material", "421:0");
		FileManager.getMessagesFile().addDefault("Items.Rename Pet.Lore", Arrays.asList("&7Give your pet a name in chat."));
		FileManager.getMessagesFile().addDefault("Items.Rename Pet.Show", true);
		
		
		
		// Items (Cosmetics)
		FileManager.getMessagesFile().addDefault("Items.Already Selected.Show in Lore", true);
		FileManager.getMessagesFile().addDefault("Items.Already Selected.Lore", Arrays.asList("", "&7Already selected"));
		
		FileManager.getMessagesFile().addDefault("Items.Click To Select.Show in Lore", true);
		FileManager.getMessagesFile().addDefault("Items.Click To Select.Lore", Arrays.asList("", "&eClick To Select"));
		
		
		// Items (Menu)
		FileManager.getMessagesFile().addDefault("Items.Menu.Name", "&aGadgetsMenu");
		FileManager.getMessagesFile().addDefault("Items.Menu.Material", "146:0");
		FileManager.getMessagesFile().addDefault("Items.Menu.Lore", Arrays.asList("&7Credits: &b{CREDITS}", "", "&7Enjoy fun cosmetic features!",
				"&7More stuff will be added over time,","&7make sure to check our update forums!", "&7Thanks You for supporting our server."));
		
		
		// Three tokens share one line, and the '%' after {PERCENTAGE} is literal. For example, the
		// values 3, 12 and 25 would make the line read 'Unlocked: &c3/12 &8(25%)'.
		FileManager.getMessagesFile().addDefault("Items.Unlocked.Lore", Arrays.asList("", "&7Unlocked: &c{HASPERMISSION}/{SIZE} &8({PERCENTAGE}%)", "", "&eClick to browse!"));
		FileManager.getMessagesFile().addDefault("Items.Unlocked.Show in Lore", true);
		// Main menu buttons, settings menu and purchase menu (cosmetics/mainmenu, settings, purchasemenu)
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Show", true);
		FileManager.getMessagesFile().addDefault("Items.Settings.Show", true);
		FileManager.getMessagesFile().addDefault("Items.Settings.Name", "&aSettings");
		FileManager.getMessagesFile().addDefault("Items.Settings.Material", "404:0");
		FileManager.getMessagesFile().addDefault("Items.Settings.Lore", Arrays.asList("&7Change your personal settings."));
		// Enabled and Disabled are two complete item definitions, each with its own Name, Material
		// and Lore, not one item with a toggled field.
		FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Name", "&8Settings");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Enabled.Name", "&aEnabled");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Enabled.Material", "351:10");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Enabled.Lore", Arrays.asList("&7Click to disable!"));
		FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Disabled.Name", "&cDisabled");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Disabled.Material", "351:8");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Settings Menu.Items.Disabled.Lore", Arrays.asList("&7Click to enable!"));
		// The Confirm and Cancel items use the same two Material strings as the Open and Cancel
		// items of the mystery box Confirm Menu in importMysteryBoxMessages.
		FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Name", "&8Confirm Purchase");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Confirm.Name", "&aConfirm");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Confirm.Material", "159:5");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Confirm.Lore", Arrays.asList("&7Buy this item with mystery dust."));
		FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Cancel.Name", "&cCancel");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Cancel.Material", "159:14");
		FileManager.getMessagesFile().addDefault("GUI-Menus.Purchase Menu.Items.Cancel.Lore", Arrays.asList("&7Keep your mystery dust."));
		
		
		
		// Reset Buttons
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Name", "&cReset Cosmetics");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Lore", "");
		
		// Play Sound is a nested section written as two keys. Enabled is a boolean and Sound is a
		// constant name held in a string.
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cosmetics.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Name", "&cReset Hat");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Lore", "");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Show", true);
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Hat.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Name", "&cReset Particle");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Lore", "");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Show", true);
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Particle.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		// Reset Wardrobe has no Show key, unlike Reset Hat and Reset Particle above.
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Name", "&cReset Wardrobe");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Wardrobe.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		// The key spells DiscoArmor without a space, while the displayed name has one.
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Name", "&cReset Disco Armor");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset DiscoArmor.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Name", "&cReset Gadget");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Lore", "");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Show", true);
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Gadget.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Name", "&cReset Suit");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Lore", "");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Show", true);
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Suit.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		// For Pet and Morph, Show is written before Material. The order of calls inside a group
		// does not change the key paths.
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Name", "&cReset Pet");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Show", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Pet.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Name", "&cReset Morph");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Show", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Lore", "");
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Morph.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Name", "&cReset Banner");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Lore", "");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Show", true);
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Banner.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Name", "&cReset Emote");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Lore", "");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Show", true);
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Emote.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Name", "&cReset Cloak");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Lore", "");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Show", true);
		
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Cloak.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
	}
	
	/**
	 * Every call here goes through getDiscoArmorFile. Each of the four pieces gets a Name, a
	 * one-line Lore list and its own Distance of 10, next to the root Distance key. Each piece
	 * also gets a matching 'Reset Disco <Piece>' button with the same Material and sound as the
	 * reset buttons in the messages file.
	 */
	public static void importDiscoArmorMessages() {
		// Ticks between two colours of the pieces shown in the disco armor menu.
		FileManager.getDiscoArmorFile().addDefault("Distance", 10);
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Name", "&eDisco Helmet");	
		FileManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Lore", Arrays.asList("&7Right-Click to select Disco Helmet."));
		// The per-piece Distance repeats the root value of 10 as a separate key. Changing one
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
		
		// These reset names start with &3, while the reset buttons in the messages file start with
		// &c. Each Reset Disco button has no Show key.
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
	
	/**
	 * Fills the tags file with two tags, numbered from 1 as the tags menu reads them, and writes
	 * the tags menu's reset button and messages.
	 */
	public static void importTagsMessages() {
		// Each tag is a section under a numeric key, and has six fields: Name, Permission,
		// Material, MaterialData, Lore and Tag. A third tag would take the same six fields under
		// 'GadgetsMenu Tags.3'. Material and MaterialData are ints here, not a colon-joined
		// string.
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.1.Name", "&eVIP Tag");
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.1.Permission", "gadgetsmenu.tags.vip");
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.1.Material", 421);
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.1.MaterialData", 0);
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.1.Lore", Arrays.asList("&7Chat tag: &e[VIP]"));
		// The Tag value ends with a space, which is part of the stored string.
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.1.Tag", "&e[VIP] ");
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.2.Name", "&bMVP Tag");
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.2.Permission", "gadgetsmenu.tags.mvp");
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.2.Material", 421);
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.2.MaterialData", 0);
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.2.Lore", Arrays.asList("&7Chat tag: &b[MVP]"));
		FileManager.getTagsFile().addDefault("GadgetsMenu Tags.2.Tag", "&b[MVP] ");
		
		// The tag reset button goes into the messages file beside the other reset buttons. Like
		// Reset Wardrobe, it has no Show key.
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Tag.Name", "&cReset Tag");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Tag.Material", "95:14");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Tag.Lore", "");
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Tag.Play Sound.Enabled", true);
		FileManager.getMessagesFile().addDefault("Reset Button.Reset Tag.Play Sound.Sound", "ENTITY_EXPERIENCE_ORB_PICKUP");
		
		// These two tag messages go into the config file under Messages, next to
		// Messages.Create-Sign. Reset-Hat and the other Reset and Select messages are in the
		// messages file instead.
		FileManager.getConfigFile().addDefault("Messages.Reset Tag", "&eReset your Tag.");
		FileManager.getConfigFile().addDefault("Messages.Select Tag", "&eYou selected {TAG}&e.");
	}

	/**
	 * Fills the mystery box settings of the main config file and the vault and confirm menus of
	 * the messages file. Rarity writes its own "Mystery Box.Chance" defaults.
	 */
	public static void importMysteryBoxMessages() {
		// The two FileManager references are fetched once and reused, because both loops below
		// write into both files.
		FileManager config = FileManager.getConfigFile();
		FileManager messages = FileManager.getMessagesFile();
		// stars is indexed together with starChances, and rarities together with colours and dust.
		// Each loop runs to the length of stars or rarities, so an array it indexes that is
		// shorter than that makes the loop throw ArrayIndexOutOfBoundsException.
		String[] stars = {"One-Star", "Two-Star", "Three-Star", "Four-Star", "Five-Star"};
		String[] rarities = {"Common", "Rare", "Epic", "Legendary"};
		String[] colours = {"&f", "&9", "&5", "&6"};

		config.addDefault("Mystery Box.Enabled", true);
		// The nine cosmetic names are the same set as the Purchase System Enabled Cosmetics keys
		// in importConfigMessages, and each gets a boolean defaulting to true.
		for (String cosmetic : new String[] {"Hats", "Particles", "Suits", "Gadgets", "Pets", "Morphs", "Banners", "Emotes", "Cloaks"}) {
			config.addDefault("Mystery Box.Loots-Can-Be-Found." + cosmetic, true);
		}
		config.addDefault("Mystery Box.Run-Command", "pex user {PLAYER} add {PERMISSION}");
		config.addDefault("Mystery Box.Hologram.Mystery-Vault.Line 1", "&b&lMystery Vault");
		config.addDefault("Mystery Box.Hologram.Mystery-Vault.Line 2", "&e&lRIGHT CLICK");
		config.addDefault("Mystery Box.Mystery-Box-Reward.Enabled", true);
		config.addDefault("Mystery Box.Mystery-Box-Reward.How-Many-Chance-Will-Get-Mystery-Box", 50);
		// Time played is split into three int keys for hours, minutes and seconds, which default
		// to 1, 0 and 0.
		config.addDefault("Mystery Box.Mystery-Box-Reward.Time-Played.Hours", 1);
		config.addDefault("Mystery Box.Mystery-Box-Reward.Time-Played.Minutes", 0);
		config.addDefault("Mystery Box.Mystery-Box-Reward.Time-Played.Seconds", 0);
		config.addDefault("Mystery Box.Broadcast.Found-Mystery-Box.Enabled", true);
		config.addDefault("Mystery Box.Broadcast.Opening-Mystery-Box.Enabled", true);
		config.addDefault("Mystery Box.Broadcast.Opening-Mystery-Box.Message", "&e{PLAYER} &ais opening a Mystery Box!");
		config.addDefault("Mystery Box.Broadcast.Found-Loot.Enabled", true);
		// The five chances add up to 100 (40+30+20+8+2). Index i pairs with stars[i], so One-Star
		// gets 40 and Five-Star gets 2.
		int[] starChances = {40, 30, 20, 8, 2};
		for (int i = 0; i < stars.length; i++) {
			config.addDefault("Mystery Box.Mystery-Box-Reward.Chance." + stars[i], starChances[i]);
			// (i + 1) turns the zero-based index into the star count in the text, so i = 2 gives
			// '3 Star Mystery Box'. Without the parentheses, string concatenation would append i
			// and then 1, giving '21' for i = 2.
			config.addDefault("Mystery Box.Mystery-Box-Reward.Message." + stars[i], "&aYou found a &e" + (i + 1) + " Star Mystery Box &afor playing! Open it at a Mystery Vault.");
			config.addDefault("Mystery Box.Broadcast.Found-Mystery-Box.Message." + stars[i], "&e{PLAYER} &afound a &e" + (i + 1) + " Star Mystery Box&a!");
			// Each star level gets its own lore list, with seven item tokens, {ITEM_1} to
			// {ITEM_7}, between the Contains line and the click hint.
			messages.addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore." + stars[i], Arrays.asList("&7Quality: &e" + (i + 1) + " Star", "", "&7Contains:",
					"&7- {ITEM_1}", "&7- {ITEM_2}", "&7- {ITEM_3}", "&7- {ITEM_4}", "&7- {ITEM_5}", "&7- {ITEM_6}", "&7- {ITEM_7}", "", "&eClick to open!"));
		}
		// Dust given for an item already owned grows with its rarity.
		int[] dust = {10, 20, 40, 80};
		for (int i = 0; i < rarities.length; i++) {
			// colours[i] is placed before {ITEM} in the broadcast, message and hologram text, so
			// each rarity shows its item with its own code. For i = 0 the broadcast reads
			// '&e{PLAYER} &afound &f{ITEM} &7(Common)&a!'.
			config.addDefault("Mystery Box.Broadcast.Found-Loot.Message." + rarities[i], "&e{PLAYER} &afound " + colours[i] + "{ITEM} &7(" + rarities[i] + ")&a!");
			config.addDefault("Mystery Box.Get-Loot." + rarities[i] + ".Send-Message.Enabled", true);
			config.addDefault("Mystery Box.Get-Loot." + rarities[i] + ".Send-Message.Message", Arrays.asList("&aYou found " + colours[i] + "{ITEM} &7(" + rarities[i] + ")&a!"));
			config.addDefault("Mystery Box.Get-Loot." + rarities[i] + ".Play Sound.Enabled", true);
			config.addDefault("Mystery Box.Get-Loot." + rarities[i] + ".Play Sound.Sound", "ENTITY_PLAYER_LEVELUP");
			config.addDefault("Mystery Box.Hologram.Show-Loot." + rarities[i], colours[i] + "{ITEM}");
			config.addDefault("Mystery Box.Already-Have-This-Item." + rarities[i] + ".Give-Mystery-Dust.Enabled", true);
			// The Min and Max amounts for an item already owned come from dust[i], at the same
			// index as the rarity name.
			config.addDefault("Mystery Box.Already-Have-This-Item." + rarities[i] + ".Give-Mystery-Dust.Min", dust[i]);
			// Max is twice Min, so Common gets 10 to 20, Rare 20 to 40, Epic 40 to 80 and
			// Legendary 80 to 160.
			config.addDefault("Mystery Box.Already-Have-This-Item." + rarities[i] + ".Give-Mystery-Dust.Max", dust[i] * 2);
			config.addDefault("Mystery Box.Already-Have-This-Item." + rarities[i] + ".Send-Message.Enabled", true);
			// {MYSTERY_DUST} is the amount token here, not {CREDITS} as in the purchase lore.
			config.addDefault("Mystery Box.Already-Have-This-Item." + rarities[i] + ".Send-Message.Message", Arrays.asList("&7You already have {ITEM}&7, so you got &b{MYSTERY_DUST} Mystery Dust &7instead."));
		}

		// Items.Page.Name is written to the messages file, together with the vault and confirm
		// menu keys below.
		messages.addDefault("Items.Page.Name", "Page");
		messages.addDefault("GUI-Menus.Mystery Vault Menu.Name", "&8Mystery Vault");
		messages.addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Name", "&bMystery Box");
		messages.addDefault("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material", "130:0");
		// The Error item is a separate definition for a vault with no boxes, with its own Material
		// and lore.
		messages.addDefault("GUI-Menus.Mystery Vault Menu.Items.Error.Name", "&cNo Mystery Boxes");
		messages.addDefault("GUI-Menus.Mystery Vault Menu.Items.Error.Material", "166:0");
		messages.addDefault("GUI-Menus.Mystery Vault Menu.Items.Error.Lore", Arrays.asList("&7Play on the server to find Mystery Boxes."));
		// The confirm menu's Open and Cancel items share their Material strings with the Purchase
		// Menu's Confirm and Cancel items in importMessages.
		messages.addDefault("GUI-Menus.Confirm Menu.Name", "&8Open this Mystery Box?");
		messages.addDefault("GUI-Menus.Confirm Menu.Items.Open.Name", "&aOpen");
		messages.addDefault("GUI-Menus.Confirm Menu.Items.Open.Material", "159:5");
		messages.addDefault("GUI-Menus.Confirm Menu.Items.Open.Lore", Arrays.asList("&7Open this Mystery Box."));
		messages.addDefault("GUI-Menus.Confirm Menu.Items.Cancel.Name", "&cCancel");
		messages.addDefault("GUI-Menus.Confirm Menu.Items.Cancel.Material", "159:14");
		messages.addDefault("GUI-Menus.Confirm Menu.Items.Cancel.Lore", Arrays.asList("&7Back to the Mystery Vault."));
	}
}
