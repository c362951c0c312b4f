/*
 * Registers default values on six objects obtained from SettingsManager getters: the main config,
 * the main menu, particles, wardrobe, disco armor and gadgets. Each of the six static methods
 * contains nothing but addDefault calls, each pairing a dotted string key with a literal value: a
 * boolean, an int, a String, or a fixed-size list built by Arrays.asList. Each method sends all of
 * its calls to one getter, and no two methods share a getter. The class keeps no fields and no
 * method calls another, so the shown code puts no order on them. Only the exact key spellings tie
 * these defaults to whatever reads them later.
 */
package com.WeldeMex.GadgetsMenu.utils;

import java.util.Arrays;

import com.WeldeMex.GadgetsMenu.configuration.SettingsManager;

/**
 * Every member is a public static method and there is no state, so calling a method a second time
 * repeats the same addDefault calls with the same keys and values. Text values use '&' followed by
 * one character as a formatting code, which the SignUsage text calls a Color Code. Nothing in this
 * class translates those codes, so they are passed on exactly as written.
 */
public class MessagesManager {
	
	/**
	* Default Config Messages
	*/
	public static void ImportConfigMessages() {
		
		// cat and the six cat* variables below all hold the same code "&3". Each one is
		// concatenated in front of exactly one prefix text further down. For example,
		// cat+"GadgetsMenu &6» " gives "&3GadgetsMenu &6» ". Because each variable feeds a single
		// key, changing one of them changes only that key's default, so Hats could get its own
		// color while Global keeps "&3".
		String cat = "&3";
		// The variables map one-to-one onto the prefix calls that follow, in the same order: cath
		// feeds Hats, catp Particles, catw Wardrobe, catd DiscoArmor, catt Tags and catg Gadgets.
		// Renaming or reordering them without updating the matching concatenation would attach the
		// color to a different key.
		String cath = "&3";
		String catp = "&3";
		String catw = "&3";
		String catd = "&3";
		String catt = "&3";
		String catg = "&3";
		// gui and its six variants do the same job for the GUI Name keys, each holding "&b". For
		// example, gui+"GadgetsMenu" yields "&bGadgetsMenu". Unlike the prefixes, the GUI name
		// texts carry no trailing arrow or space.
		String gui = "&b";
		// The mapping is guih to Hats, guip to Particles, guiw to Wardrobe, guid to DiscoArmor,
		// guit to Tags and guig to Gadgets, matching the order of the GUI Name calls below.
		String guih = "&b";
		String guip = "&b";
		String guiw = "&b";
		String guid = "&b";
		String guit = "&b";
		String guig = "&b";
		
		/**
		* Prefix
		*/
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Global", cat+"GadgetsMenu &6» ");
		// Every prefix default ends in "&6» " followed by a space, so anything concatenated after
		// the value starts one space after the arrow. The Hats value works out to "&3Hats &6» ":
		// the &3 code, the word, a space, the &6 code, the arrow and a trailing space.
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Hats", cath+"Hats &6» ");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Particles", catp+"Particles &6» ");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Wardrobe", catw+"Wardrobe &6» ");
		// The key segment here is "DiscoArmor" with no space. The Disabled Cosmetics key below
		// spells it "Disco Armor" with a space, so code reading these keys must use each spelling
		// exactly as it appears at its own key.
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.DiscoArmor", catd+"DiscoArmor &6» ");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Tags", catt+"Tags &6» ");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Gadgets", catg+"Gadgets &6» ");
		
		/**
		* GUI Name
		*/
		SettingsManager.getConfigFile().addDefault("GadgetsMenu GUI Name.GadgetsMenu", gui+"GadgetsMenu");
		// Each GUI Name key mirrors a prefix key of the same last segment, for example
		// "GadgetsMenu GUI Name.Hats" next to "GadgetsMenu Prefix.Hats". The two sets are still
		// separate keys, so editing one does not change the other.
		SettingsManager.getConfigFile().addDefault("GadgetsMenu GUI Name.Hats", guih+"Hats");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu GUI Name.Particles", guip+"Particles");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu GUI Name.Wardrobe", guiw+"Wardrobe");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu GUI Name.DiscoArmor", guid+"DiscoArmor");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu GUI Name.Tags", guit+"Tags");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu GUI Name.Gadgets", guig+"Gadgets");
		
		/**
		* GadgetsMenu Menu
		*/	
		SettingsManager.getConfigFile().addDefault("Menu.Give Item", true);
		// Material and MaterialData are stored as plain integers, not names, and nothing in this
		// method checks them against any list of valid values. The same numeric
		// Material/MaterialData pair pattern appears on most item-like entries below.
		SettingsManager.getConfigFile().addDefault("Menu.Material", 399);
		SettingsManager.getConfigFile().addDefault("Menu.MaterialData", 0);
		// Slot is a bare integer with no range or duplicate check in this code. Any limit on it
		// has to come from whatever reads the value.
		SettingsManager.getConfigFile().addDefault("Menu.Slot", 4);
		// The menu item name mixes three color codes, &c, &b and &7, so each word group can be
		// recolored separately by editing only its code.
		SettingsManager.getConfigFile().addDefault("Menu.Name", "&cGadgetsMenu &bMenu &7(Right-Click)");
		// Arrays.asList keeps the five lore strings in the order written and returns a fixed-size
		// list. The first element is an empty string, placed ahead of the four text lines.
		SettingsManager.getConfigFile().addDefault("Menu.Lore", Arrays.asList("", 
				"&7Enjoy fun cosmetic features!", "&7More stuff will be added over time,", "&7make sure to check our update forums!", "&7Thanks You for supporting our server."));
		// Allow defaults to false, but the Commands list under the same "Menu.Run Commands" prefix
		// is still registered. Both keys exist even while the feature is switched off by default.
		SettingsManager.getConfigFile().addDefault("Menu.Run Commands.Allow", false);
		// Each default command string starts with a word before its first colon: CONSOLE, PLAYER
		// or PLAYERCHAT, with each appearing once. The text after the colon keeps the literal
		// {PLAYER} token and &e code, since this method substitutes nothing.
		SettingsManager.getConfigFile().addDefault("Menu.Run Commands.Commands", Arrays.asList("CONSOLE:say &e{PLAYER} opening the GadgetsMenu!", 
				"PLAYER:say &e{PLAYER} opening the GadgetsMenu!", "PLAYERCHAT:i'm &e{PLAYER}!"));
		SettingsManager.getConfigFile().addDefault("Sign.Line 1", "&e[&cGadgets&bMenu&e]");
		// Disabled worlds defaults to a list of three world-name strings. An empty list would need
		// a different literal here, such as an empty Arrays.asList call.
		SettingsManager.getConfigFile().addDefault("Disabled worlds", Arrays.asList("disableworld1","disableworld2","disableworld3"));
		// Six Disabled Cosmetics booleans follow, one per cosmetic group, and all default to
		// false. Their last segments match the prefix keys except "Disco Armor", which has a
		// space.
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Hats", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Particles", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Wardrobe", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Disco Armor", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Tags", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Gadgets", false);
		// Quit Game.ClearInventory and the two CloseInventory flags are independent booleans. Only
		// CloseInventory.Select starts out true.
		SettingsManager.getConfigFile().addDefault("Quit Game.ClearInventory", false);
		SettingsManager.getConfigFile().addDefault("CloseInventory.No Permission", false);
		SettingsManager.getConfigFile().addDefault("CloseInventory.Select", true);
		// Permission.Show in Lore is paired with two lore variants. No Permission gets its own
		// Material 351, MaterialData 8 and a two-element list, while Has Permission.Lore is
		// registered as a String rather than a list.
		SettingsManager.getConfigFile().addDefault("Permission.Show in Lore", true);
		// Material 351 also appears for GadgetsMenu Menu.4 with MaterialData 11. The two items
		// differ by default only in their data value, 8 here and 11 there.
		SettingsManager.getConfigFile().addDefault("Permission.No Permission.Material", 351);
		SettingsManager.getConfigFile().addDefault("Permission.No Permission.MaterialData", 8);
		SettingsManager.getConfigFile().addDefault("Permission.No Permission.Lore", Arrays.asList("", "&7Status: &cLOCKED"));
		SettingsManager.getConfigFile().addDefault("Permission.Has Permission.Lore", "");
		// Go Back, Previous Page and Next Page each get the same six keys: Name, Material,
		// MaterialData, Lore, Run Commands.Allow and Run Commands.Commands. All three default to
		// Material 262 and MaterialData 0, so their names are the only default that differs among
		// them.
		SettingsManager.getConfigFile().addDefault("Items.Go Back.Name", "&eGo Back");
		SettingsManager.getConfigFile().addDefault("Items.Go Back.Material", 262);
		SettingsManager.getConfigFile().addDefault("Items.Go Back.MaterialData", 0);
		SettingsManager.getConfigFile().addDefault("Items.Go Back.Lore", "");
		SettingsManager.getConfigFile().addDefault("Items.Go Back.Run Commands.Allow", false);
		// Commands here is registered as a String, whereas Menu.Run Commands.Commands above is a
		// list. The value type under a Commands key therefore differs by entry.
		SettingsManager.getConfigFile().addDefault("Items.Go Back.Run Commands.Commands", "");
		SettingsManager.getConfigFile().addDefault("Items.Previous Page.Name", "&ePrevious Page");
		SettingsManager.getConfigFile().addDefault("Items.Previous Page.Material", 262);
		SettingsManager.getConfigFile().addDefault("Items.Previous Page.MaterialData", 0);
		SettingsManager.getConfigFile().addDefault("Items.Previous Page.Lore", "");
		SettingsManager.getConfigFile().addDefault("Items.Previous Page.Run Commands.Allow", false);
		SettingsManager.getConfigFile().addDefault("Items.Previous Page.Run Commands.Commands", "");
		SettingsManager.getConfigFile().addDefault("Items.Next Page.Name", "&eNext Page");
		SettingsManager.getConfigFile().addDefault("Items.Next Page.Material", 262);
		SettingsManager.getConfigFile().addDefault("Items.Next Page.MaterialData", 0);
		SettingsManager.getConfigFile().addDefault("Items.Next Page.Lore", "");
		SettingsManager.getConfigFile().addDefault("Items.Next Page.Run Commands.Allow", false);
		SettingsManager.getConfigFile().addDefault("Items.Next Page.Run Commands.Commands", "");
		// Already Selected and Click To Select each pair a Show in Lore boolean, defaulting to
		// true, with a two-element lore list. Each list starts with an empty string element
		// followed by one text line.
		SettingsManager.getConfigFile().addDefault("Items.Already Selected.Show in Lore", true);
		SettingsManager.getConfigFile().addDefault("Items.Already Selected.Lore", Arrays.asList("", "&7Already selected"));
		SettingsManager.getConfigFile().addDefault("Items.Click To Select.Show in Lore", true);
		SettingsManager.getConfigFile().addDefault("Items.Click To Select.Lore", Arrays.asList("", "&eClick To Select"));
		
		/**
		* Command Usages
		*/
		SettingsManager.getConfigFile().addDefault("Usage.1", Arrays.asList("&e---------------&fHelp: GadgetsMenu&e---------------",
					"&3Usage: GadgetsMenu &e[command|help] &3- &eGadgetsMenu Command &b[1/3]",
					" &3/menu &6- &eShow the main commands.",
					" &3/menu checkupdate &6- &eCheck latest GadgetsMenu version.",
					" &3/menu givemenu [player] &6- &eGive a player GadgetsMenu.",
					" &3/menu discoarmor &6- &eBring up DiscoArmor Menu.",
					" &3/menu hats &6- &eBring up Hats Menu.",
					" &3/menu link &6- &eGet GadgetsMenu Helpful Links.",
					" &3/menu menu &6- &eBring up GadgetsMenu Menu.",
					" &3/menu particles &6- &eBring up Particles Menu.",
					"&3Use /menu 2 to display next page!"));
		// Usage.1, Usage.2 and Usage.3 are separate keys, each holding a whole help page as a list
		// of lines. Page 1 has eleven lines, page 2 has eight and page 3 has three. Each header
		// carries its own [n/3] marker and each page ends with a hint naming another page number.
		// Adding a page therefore means editing those markers and hints as well as adding a new
		// key.
		SettingsManager.getConfigFile().addDefault("Usage.2", Arrays.asList("&e---------------&fHelp: GadgetsMenu&e---------------",
					"&3Usage: GadgetsMenu &e[command|help] &3- &eGadgetsMenu Command &b[2/3]",
					" &3/menu tags &6- &eBring up Tags Menu.",
					" &3/menu wardrobe &6- &eBring up Wardrobe Menu.",
					" &3/menu gadgets &6- &eBring up Gadgets Menu.",
					" &3/menu reload &6- &eReload GadgetsMenu configuration.",
					" &3/menu version &6- &eGet GadgetsMenu version.",
					"&3Use /menu 3 to display next page!"));
		// Page 3 lists no commands. It holds only the header, the usage line with [3/3], and a
		// line pointing back to page 2.
		SettingsManager.getConfigFile().addDefault("Usage.3", Arrays.asList("&e---------------&fHelp: GadgetsMenu&e---------------",
				"&3Usage: GadgetsMenu &e[command|help] &3- &eGadgetsMenu Command &b[3/3]",
					"&3Use /menu 2 to display page 2!"));
		
		/**
		* Sign Usages
		*/
		SettingsManager.getConfigFile().addDefault("SignUsage", Arrays.asList("&3Usage &6» &3GadgetsMenu Sign", "&fLine 1: &e[GadgetsMenu]", "&fLine 2: &eMenu&f, &eHats&f, &eParticles&f, &eWardrobe&f, &eDiscoArmor&f, &eTags&f, &eGadgets",
				"&fLine 3: &ecustomize","&fLine 4: &ecustomize","You can use Color Code(&) when you edit the sign."));
		
		/**
		* Others Messages
		*/
		SettingsManager.getConfigFile().addDefault("Messages.No Permission", "&cYou do not have the required permission &3(&b{PERMISSION}&3)&c!");
		// Like the No Permission message with its {PERMISSION} token, this template keeps the
		// {PLUGIN} and {VERSION} tokens literally. Nothing in this class fills them in.
		SettingsManager.getConfigFile().addDefault("Messages.GetVersion", "&b{PLUGIN} &3is running &b{VERSION} &3version by ExampleDev.");
		// CreateSign and BreakSign share the same {SIGN} token and color layout, differing only in
		// their verb.
		SettingsManager.getConfigFile().addDefault("Messages.CreateSign", "&3Successful create &b{SIGN} &3sign.");
		SettingsManager.getConfigFile().addDefault("Messages.BreakSign", "&3Successful break &b{SIGN} &3sign.");
		// Not Having Hat, Disabled World and Player Not Found carry no tokens, so they can be sent
		// as they are once their color codes are translated.
		SettingsManager.getConfigFile().addDefault("Messages.Not Having Hat", "&cYou're not having a hat!");
		SettingsManager.getConfigFile().addDefault("Messages.Disabled World", "&cYou do not have permission to do that on this world!");
		SettingsManager.getConfigFile().addDefault("Messages.Player Not Found", "&cPlayer not found!");
		SettingsManager.getConfigFile().addDefault("Messages.Add Menu", "&3Add GadgetsMenu into your inventory!");
		// The Select Hat, Select Particle and Select Tag templates wrap their token as
		// "&b({HAT}&b)". The second &b re-applies that color after the inserted value, so any code
		// inside the inserted name does not carry over to the closing parenthesis.
		SettingsManager.getConfigFile().addDefault("Messages.Select Hat", "&3Enjoy your new hat &b({HAT}&b)&3!");
		SettingsManager.getConfigFile().addDefault("Messages.Select Particle", "&3Enjoy your particle &b({PARTICLE}&b)&3!");
		SettingsManager.getConfigFile().addDefault("Messages.Select Tag", "&3Enjoy your new tag &b({TAG}&b)&3!");
		// The Cooldown template places a literal "s" right after {COOLDOWN}. For example, a value
		// of 5 put in place of the token would read "5s".
		SettingsManager.getConfigFile().addDefault("Messages.Cooldown", "&cYou must wait &b{COOLDOWN}s &cbefore using this!");
		// Check Update is a boolean registered among the message keys. The Config Version default
		// that follows is a plain int, 2, which this method only registers and does not compare
		// with anything.
		SettingsManager.getConfigFile().addDefault("Check Update", true);
		
		/**
		* Config Version
		*/
		SettingsManager.getConfigFile().addDefault("Config Version", 2);
	}
	
	/**
	* Default GadgetsMenu Messages
	*/
	public static void ImportGadgetsMenuMessages() {	
	
		/**
		* Menus
		*/
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Name", "&eHats");
		// Menu entries 1 through 6 each get the same seven keys: Name, Material, MaterialData,
		// Slot, Lore, Run Commands.Allow and Run Commands.Commands. The entry number is only a key
		// segment, so any ordering among them is decided by whatever reads the keys, not here.
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Material", 310);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.MaterialData", 0);
		// The default slots are 11, 15, 28, 30, 32 and 34, with Reset Cosmetics at 49, so no two
		// collide. Entries 3 to 6 step by 2, from 28 to 34. No collision check exists here, so
		// editing one slot to match another would not be caught by this method.
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Slot", 11);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Lore", Arrays.asList("&7Click here to select your Hat!"));
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Run Commands.Allow", false);
		// Commands defaults to a String on every numbered menu entry, while Lore is a one-element
		// list.
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Run Commands.Commands", "");
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.2.Name", "&eParticles");
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.2.Material", 377);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.2.MaterialData", 0);		
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.2.Slot", 15);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.2.Lore", Arrays.asList("&7Click here to select your Particle!")); 
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.2.Run Commands.Allow", false);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.2.Run Commands.Commands", "");		
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.3.Name", "&eWardrobe Builder");
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.3.Material", 307);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.3.MaterialData", 0);		
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.3.Slot", 28);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.3.Lore", Arrays.asList("&7Click here to select your Wardrobe!"));
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.3.Run Commands.Allow", false);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.3.Run Commands.Commands", "");
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.4.Name", "&eDisco Armor");
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.4.Material", 351);
		// Entry 4 is the only numbered menu entry with a non-zero MaterialData, 11. The other five
		// use data 0.
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.4.MaterialData", 11);		
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.4.Slot", 30);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.4.Lore", Arrays.asList("&7Click here to select your Disco Armor!"));
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.4.Run Commands.Allow", false);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.4.Run Commands.Commands", "");
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.5.Name", "&eTags"); 
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.5.Material", 421);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.5.MaterialData", 0);		
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.5.Slot", 32);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.5.Lore", Arrays.asList("&7Click here to select your Tag!"));
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.5.Run Commands.Allow", false);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.5.Run Commands.Commands", "");
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.6.Name", "&eGadgets");
		// Entry 6 uses Material 33 with data 0. As with the others, the number is passed through
		// untouched.
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.6.Material", 33);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.6.MaterialData", 0);		
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.6.Slot", 34);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.6.Lore", Arrays.asList("&7Click here to select your Gadget!"));
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.6.Run Commands.Allow", false);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.6.Run Commands.Commands", "");
		
		/**
		* Reset Cosmetics
		*/
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Name", "&3Reset Cosmetics");
		// Reset Cosmetics uses Material 95 with MaterialData 14. That same pair is used by each
		// reset entry in this class, in the particles, wardrobe, disco armor and gadgets methods
		// too.
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Material", 95);
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.MaterialData", 14);
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Slot", 49);
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Lore", Arrays.asList("&7Clear all active cosmetics!"));
		// Play Sound.Allow and Play Sound.Sound sit between Lore and Run Commands. The sound is
		// given by the name string "NOTE_PLING" rather than a number, and the same name appears on
		// every reset entry in the class.
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Play Sound.Allow", true);
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Play Sound.Sound", "NOTE_PLING");
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Run Commands.Allow", false);
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Run Commands.Commands", "");
		
	}


	// Sets the default entries of the particles file: the particle entries,
	// the reset particle entry and the particle feature slots.
	public static void ImportParticlesMessages() {

		// Twenty particle entries follow, numbered 1 to 20. Each gets eight keys: Name, Material,
		// MaterialData, Permission, Effect, Lore, Run Commands.Allow and Run Commands.Commands.
		// Unlike the main menu entries, none has a Slot key.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Name", "&eWater Splash");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Material", 399);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.MaterialData", 0);
		// Each Permission string is written out per entry rather than built from the Name. For
		// example, entry 15 "Enchantment Table" uses gadgetsmenu.particle.enchantment, so renaming
		// an entry leaves its permission unchanged.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Permission", "gadgetsmenu.particle.watersplash");
		// Effect is a separate name string, independent of the display Name. Entry 12, "Town
		// Aura", uses "VOID_FOG" and entry 8, "Mob Spell", uses "POTION_SWIRL_TRANSPARENT", so
		// changing what is shown does not change which effect string is stored.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Effect", "SPLASH");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Water Splash Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Name", "&eDrip Water");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Material", 326);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Permission", "gadgetsmenu.particle.dripwater");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Effect", "WATERDRIP");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Drip Water Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Name", "&eDrip Lava");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Material", 327);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Permission", "gadgetsmenu.particle.driplava");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Effect", "LAVADRIP");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Drip Lava Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Name", "&eCrit");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Material", 272);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Permission", "gadgetsmenu.particle.crit");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Effect", "CRIT");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Crit Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Name", "&eMagic Crit");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Material", 373);
		// Entries 5 and 9 share Material 373 and differ only in MaterialData, 16428 here and 8197
		// at entry 9. These are the only particle entries with a non-zero data value.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.MaterialData", 16428);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Permission", "gadgetsmenu.particle.magiccrit");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Effect", "MAGIC_CRIT");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Magic Crit Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Name", "&eSpell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Material", 130);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Permission", "gadgetsmenu.particle.spell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Effect", "SPELL");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Spell Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Name", "&eInstant Spell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Material", 370);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Permission", "gadgetsmenu.particle.instantspell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Effect", "INSTANT_SPELL");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Instant Spell Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Name", "&eMob Spell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Material", 384);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Permission", "gadgetsmenu.particle.mobspell");
		// This is one of the entries whose Effect string does not repeat its display name.
		// Searching by Name will not find the effect it refers to.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Effect", "POTION_SWIRL_TRANSPARENT");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Mob Spell Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Name", "&eWitch Spell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Material", 373);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.MaterialData", 8197);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Permission", "gadgetsmenu.particle.witchspell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Effect", "WITCH_MAGIC");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Witch Spell Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Name", "&eAngry Villager");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Material", 385);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Permission", "gadgetsmenu.particle.angryvillager");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Effect", "VILLAGER_THUNDERCLOUD");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Angry Villager Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Name", "&eHappy Villager");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Material", 388);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Permission", "gadgetsmenu.particle.happyvillager");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Effect", "HAPPY_VILLAGER");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Happy Villager Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Name", "&eTown Aura");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Material", 110);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Permission", "gadgetsmenu.particle.townaura");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Effect", "VOID_FOG");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Town Aura Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Name", "&eNote");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Material", 25);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Permission", "gadgetsmenu.particle.note");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Effect", "NOTE");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Note Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Name", "&ePortal");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Material", 368);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Permission", "gadgetsmenu.particle.portal");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Effect", "PORTAL");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Portal Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Name", "&eEnchantment Table");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Material", 116);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Permission", "gadgetsmenu.particle.enchantment");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Effect", "FLYING_GLYPH");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Enchantment Table Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Name", "&eFlame");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Material", 371);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Permission", "gadgetsmenu.particle.flame");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Effect", "FLAME");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Flame Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Name", "&eColour Dust");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Material", 331);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Permission", "gadgetsmenu.particle.colourdust");
		// The Effect string "COLOURED_DUST" and the permission "colourdust" both use the spelling
		// "colour". Any lookup by these strings has to match that spelling.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Effect", "COLOURED_DUST");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Colour Dust Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Name", "&eHeart");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Material", 38);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Permission", "gadgetsmenu.particle.heart");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Effect", "HEART");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Lore", Arrays.asList("&7Right-Click to select a.", "&7custom Heart Particle"));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Name", "&eFireworks Spark");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Material", 401);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Permission", "gadgetsmenu.particle.fireworksspark");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Effect", "FIREWORKS_SPARK");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Fireworks Spark Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Name", "&eSmoke");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Material", 402);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Permission", "gadgetsmenu.particle.smoke");
		// Entry 20 is the last numbered particle. Adding a 21st means repeating all eight keys
		// with the new number as the second key segment.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Effect", "PARTICLE_SMOKE");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Smoke Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Run Commands.Commands", "");

		// Reset Particle has no Slot key, unlike Reset Cosmetics with Slot 49. Its Lore is a
		// String rather than a list. It otherwise follows the shared reset layout: 95/14, Play
		// Sound and Run Commands.
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Name", "&3Reset Particle");
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Material", 95);
		SettingsManager.getParticlesFile().addDefault("Reset Particle.MaterialData", 14);
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Lore", "");
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Play Sound.Allow", true);
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Play Sound.Sound", "NOTE_PLING");
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Run Commands.Commands", "");

		// Seven feature slots are keyed "Slot 1" to "Slot 7", with the space included in the key
		// segment. Each has Disabled, Name, Material, MaterialData and Lore, and none has a
		// Permission or Effect key. Disabled defaults to false for all seven.
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.Name", "&eHalo");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.Material", 377);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.MaterialData", 0);
		// The lore uses the lower-case token {particlename}, unlike the upper-case tokens in the
		// main config, so any replacement has to use this exact spelling. The "&7" after the token
		// re-applies that color to the word that follows.
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.Lore", Arrays.asList("&7Display the Halo {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.Name", "&eRandom");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.Material", 371);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.Lore", Arrays.asList("&7Display the Random {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.Name", "&eFeet");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.Material", 317);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.Lore", Arrays.asList("&7Display the Feet {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.Name", "&eCircle");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.Material", 138);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.Lore", Arrays.asList("&7Display the Circle {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.Name", "&eStar");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.Material", 384);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.Lore", Arrays.asList("&7Display the Star {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.Name", "&eHelix");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.Material", 378);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.Lore", Arrays.asList("&7Display the Helix {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.Name", "&eWings");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.Material", 288);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.MaterialData", 0);
		// Slot 7 closes the feature list. Material numbers 384 and 371, used by Slots 5 and 2,
		// also appear on particle entries 8 and 16, so a material number alone does not tell a
		// feature from a particle.
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.Lore", Arrays.asList("&7Display the Wings {particlename} &7effect."));

	}


	/**
	 * Registers wardrobe defaults in three groups. The first holds Name and Lore for the helmet,
	 * chestplate, leggings and boots under seven groups: Leather, Chain, Iron, Gold, Diamond,
	 * Enchant and Remove Enchant, giving 7×4×2 = 56 keys. The second holds four per-piece reset
	 * entries of six keys each. The third is one whole-wardrobe reset, also with six keys. None of
	 * the piece entries has Material keys, and none of the wardrobe reset entries has Run Commands
	 * keys.
	 */
	public static void ImportWardrobeMessages() { //WARDROBE

	    //Leather Armor
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Helmet.Name", "&eLeather Helmet");
	    // Every wardrobe piece Lore default is a String, not a list, unlike the disco armor
	    // pieces, whose lores are lists.
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Helmet.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Chestplate.Name", "&eLeather Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Leggings.Name", "&eLeather Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Boots.Name", "&eLeather Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Leather.Boots.Lore", "");

	    //Chain Armor
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Chain.Helmet.Name", "&eChain Helmet");
	    // Chain repeats the Leather layout exactly, with "Chain" as the group segment. Each Name
	    // pairs the group word with the piece word, as in "&eChain Helmet".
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
	    // Gold follows the same four-piece, two-key layout. Its key segment is "Gold", which is
	    // the word that must match when these keys are looked up.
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
	    // Enchant and Remove Enchant are separate key groups because the group segments differ by
	    // "Remove ". For example, "Enchant.Helmet" and "Remove Enchant.Helmet" never overwrite
	    // each other.
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Helmet.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Chestplate.Name", "&eEnchant Chestplate");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Chestplate.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Leggings.Name", "&eEnchant Leggings");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Leggings.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Boots.Name", "&eEnchant Boots");
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Enchant.Boots.Lore", "");
	    // Remove Enchant repeats the four pieces with Name and Lore only. Its names add "Remove "
	    // in front, as in "&eRemove Enchant Helmet".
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
	    // The per-piece resets sit under the "GadgetsMenu Wardrobe" prefix beside the armor
	    // groups, but use "Remove Helmet" and similar names as their own segment. Each has Name,
	    // Material 95, MaterialData 14, Lore, Play Sound.Allow and Play Sound.Sound, with no Run
	    // Commands keys.
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Helmet.Material", 95);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Helmet.MaterialData", 14);
	    SettingsManager.getWardrobeFile().addDefault("GadgetsMenu Wardrobe.Remove Helmet.Lore", "");
	    // Play Sound.Allow defaults to true on all four piece resets, each naming "NOTE_PLING" as
	    // its sound.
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
	    // Reset Wardrobe is a top-level key, not nested under "GadgetsMenu Wardrobe". The disco
	    // armor reset, by contrast, is nested under its "GadgetsMenu DiscoArmor" prefix.
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.Material", 95);
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.MaterialData", 14);
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.Lore", "");
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.Play Sound.Allow", true);
	    SettingsManager.getWardrobeFile().addDefault("Reset Wardrobe.Play Sound.Sound", "NOTE_PLING");
	 
	}
	
	/**
	 * Registers a top-level Distance, then four disco armor pieces with Name, Lore list, Distance
	 * and Run Commands. After that comes one reset for the whole set and one reset per piece, each
	 * of which has eight keys: Name, Material, MaterialData, Lore, two Play Sound keys and two Run
	 * Commands keys.
	 */
	public static void ImportDiscoArmorMessages() { //DISCO ARMOR
		
		// This top-level Distance and the four per-piece Distance keys below are separate keys
		// that all default to 10. Editing one leaves the others at 10.
		SettingsManager.getDiscoArmorFile().addDefault("Distance", 10);
		
	    //Disco Armor
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Name", "&eDisco Helmet");
	    // Each disco piece has a one-element lore list. This contrasts with the wardrobe pieces,
	    // whose Lore is a String.
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Lore", Arrays.asList("&7Right-Click to select Disco Helmet."));
	    // Distance sits inside the piece entry, so each piece can be given its own value
	    // independently of the top-level Distance.
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Disco Helmet.Distance", 10);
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
	    // The full-set reset uses the same 95/14 pair and NOTE_PLING sound as the other resets in
	    // this class. Unlike the wardrobe resets, it also has Run Commands keys.
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Material", 95);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.MaterialData", 14);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Lore", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Play Sound.Allow", true);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Play Sound.Sound", "NOTE_PLING");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Run Commands.Allow" , false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset DiscoArmor.Run Commands.Commands", "");

	    //Reset DiscoArmor Piece
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Helmet.Name", "&3Reset Disco Helmet");
	    // The per-piece disco resets are named "Reset Disco Helmet" and so on. That keeps them
	    // apart from the piece entries "Disco Helmet" under the same prefix.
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
	    // Boots closes the per-piece resets. All four share identical defaults apart from their
	    // Name and key segment.
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Name", "&3Reset Disco Boots");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Material", 95);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.MaterialData", 14);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Lore", "");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Play Sound.Allow", true);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Play Sound.Sound", "NOTE_PLING");
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Run Commands.Allow" , false);
	    SettingsManager.getDiscoArmorFile().addDefault("GadgetsMenu DiscoArmor.Reset Disco Boots.Run Commands.Commands", "");
	 
	}


    /**
     * Registers the gadgets defaults. It starts with a top-level "Select Gadget Slot" of 5, then
     * nine gadget entries, each with Name, Cooldown, Lore and Run Commands. Some gadgets add their
     * own keys: Radius and BlackList, a Messages.Actived text, or two Teleport Stick messages. A
     * Reset Gadget entry with the shared reset layout comes last. No gadget entry has Material
     * keys.
     */
    public static void ImportGadgetsMessages() 
    {
        //Select Gadget
        SettingsManager.getGadgetsFile().addDefault("Select Gadget Slot", 5);
              
        //Paintball Gun
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Name", "&ePaintball Gun Gadget");
        // Radius 2 and the BlackList exist only on Paintball Gun. The list holds the two block
        // names "SAND" and "GRAVEL" as plain strings.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Radius", 2);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.BlackList", Arrays.asList("SAND", "GRAVEL"));
        // Cooldown is a bare integer. The nine default cooldowns, in order, are 1, 8, 5, 60, 30,
        // 60, 60, 5 and 3. The main config's Cooldown message shows such a value through
        // {COOLDOWN} followed by "s".
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Cooldown", 1);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Lore", Arrays.asList("&7What better way to spruce up", "&7the lobby than with a", "&7little color? Or a lot,", "&7who's counting?"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Run Commands.Commands", "");
        
        //Explosive Bow
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Name", "&eExplosive Bow Gadget");
        // Explosive Bow has only the core keys: Name, Cooldown 8, Lore and Run Commands. It has no
        // Messages entry.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Cooldown", 8);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Lore", Arrays.asList("&7Teleport Sticks are for", "&7losers. All the cool kids", "&7use the Explosive Bow"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Run Commands.Commands", "");
        
        //Bat Launcher
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Name", "&eBat Launcher Gadget");
        // Bat Launcher's Messages.Actived key, spelled exactly as written, is one of four gadgets
        // that carry it. The others are Let It Snow, Fire Trail and Party Popper.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Cooldown", 5);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Messages.Actived", "&cBat Blaster Gadget was already actived!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Lore", Arrays.asList("&7Launcher a wave of bats", "&7to which people you do", "&7not like!"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Run Commands.Commands", "");
        
        //Let It Snow
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Name", "&eLet It Snow Gadget");
        // Let It Snow shares the 60 cooldown with Party Popper and TNT Fountain, the highest value
        // in this method.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Cooldown", 60);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Messages.Actived", "&cLet It Snow Gadget was already actived!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Lore", Arrays.asList("&7Release a small snowstorm", "&7around you, covering the", "&7area in white for a short", "&7amount of time!" ));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Run Commands.Commands", "");
        
        //Fire Trail
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Name", "&eFire Trail Gadget");
        // Fire Trail's 30 sits between the short cooldowns of 1 to 8 and the 60 group.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Cooldown", 30);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Messages.Actived", "&cFire Trail Gadget was already actived!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Lore", Arrays.asList("&7Gives you Speed II and", "&7give a trail of blazing", "&7fire behind you."));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Run Commands.Commands", "");
        
        //Party Popper
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Name", "&eParty Popper Gadget");
        // Party Popper adds a Messages.Actived text alongside its 60 cooldown.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Cooldown", 60);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Messages.Actived", "&cParty Popper Gadget was already actived!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Lore", Arrays.asList("&7Explodes you into a confetti", "&7complete with noises and!", "&7everything to make your lobby", "&7party amazing."));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Run Commands.Commands", "");
        
                
        //TNT Fountain
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Name", "&eTNT Fountain Gadget");
        // TNT Fountain has a 60 cooldown but, unlike the other 60-cooldown gadgets, no
        // Messages.Actived key.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Cooldown", 60);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Lore", Arrays.asList("&7Spawns an animated fountain", "&7that rains down primed TNT."));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Run Commands.Commands", "");
        
        //Teleport Stick
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Name", "&eTeleport Stick Gadget");
        // Teleport Stick is the only gadget with two message keys, "Target Is Not A Block" and
        // "Not Enough Space", both under its Messages segment.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Cooldown", 5);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Messages.Target Is Not A Block", "&cYou must target a block!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Messages.Not Enough Space", "&cYou can't teleport there!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Lore", Arrays.asList("&7Allows you to teleport", "&7anywhere by right-clicking", "&7and pointing with this", "&7magical stick!"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Run Commands.Commands", "");
         
        //Melon Launcher
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Name", "&eMelon Launcher Gadget");
        // Melon Launcher has the second-shortest default cooldown, 3, and only the core keys.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Cooldown", 3);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Lore", Arrays.asList("&7Eat the melon slices for", "&7a temporary speed boost!"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Run Commands.Commands", "");
        
         //Reset gadget
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Name", "&3Reset Gadget");
        // Reset Gadget is top-level, like Reset Wardrobe. It uses the same 95/14 pair, a Play
        // Sound.Allow of true with "NOTE_PLING", and Run Commands.Allow false.
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Material", 95);
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.MaterialData", 14);
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Lore", "");
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Play Sound.Allow", true);
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Play Sound.Sound", "NOTE_PLING");
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Run Commands.Commands", "");
        
    }

}
