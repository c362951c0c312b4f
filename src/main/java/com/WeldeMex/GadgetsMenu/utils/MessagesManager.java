package com.WeldeMex.GadgetsMenu.Utils;

import java.util.Arrays;

/**
 * Registers the default values for two files: the main config file and the GadgetsMenu file. Each
 * key is a dotted path, and nothing here reads values back.
 */
public class MessagesManager {
	
	/**
	* Default Config Messages
	*/
	public static void ImportConfigMessages() {
		
		// The color is held per category even though all are equal now, so one prefix can be
		// recolored by changing a single variable. "&" codes are color codes.
		String cat = "&3";
		String cath = "&3";
		String catp = "&3";
		String catw = "&3";
		String catd = "&3";
		String catt = "&3";
		String catg = "&3";
		// These are the same per-category colors for menu titles, kept apart from the prefix
		// colors above.
		String gui = "&b";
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
		// Every prefix ends in "&6» " with a trailing space so the message text that follows is
		// separated from it.
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Hats", cath+"Hats &6» ");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Particles", catp+"Particles &6» ");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Wardrobe", catw+"Wardrobe &6» ");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.DiscoArmor", catd+"DiscoArmor &6» ");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Tags", catt+"Tags &6» ");
		SettingsManager.getConfigFile().addDefault("GadgetsMenu Prefix.Gadgets", catg+"Gadgets &6» ");
		
		/**
		* GUI Name
		*/
		SettingsManager.getConfigFile().addDefault("GadgetsMenu GUI Name.GadgetsMenu", gui+"GadgetsMenu");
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
		// Items are given as a numeric id plus a separate data value; MaterialData 0 is the plain
		// variant. The same pair pattern repeats for every item below.
		SettingsManager.getConfigFile().addDefault("Menu.Material", 399);
		SettingsManager.getConfigFile().addDefault("Menu.MaterialData", 0);
		// Counting from 0, slot 4 is the middle of a 9-slot row.
		SettingsManager.getConfigFile().addDefault("Menu.Slot", 4);
		SettingsManager.getConfigFile().addDefault("Menu.Name", "&cGadgetsMenu &bMenu &7(Right-Click)");
		SettingsManager.getConfigFile().addDefault("Menu.Lore", Arrays.asList("", 
				"&7Enjoy fun cosmetic features!", "&7More stuff will be added over time,", "&7make sure to check our update forums!", "&7Thanks You for supporting our server."));
		SettingsManager.getConfigFile().addDefault("Menu.Run Commands.Allow", false);
		// There is one sample per prefix form: CONSOLE:, PLAYER: and PLAYERCHAT:. Line 60 leaves
		// them switched off by default.
		SettingsManager.getConfigFile().addDefault("Menu.Run Commands.Commands", Arrays.asList("CONSOLE:say &e{PLAYER} opening the GadgetsMenu!", 
				"PLAYER:say &e{PLAYER} opening the GadgetsMenu!", "PLAYERCHAT:i'm &e{PLAYER}!"));
		SettingsManager.getConfigFile().addDefault("Sign.Line 1", "&e[&cGadgets&bMenu&e]");
		// These are placeholder world names in a list, so any number of worlds may be listed.
		SettingsManager.getConfigFile().addDefault("Disabled worlds", Arrays.asList("disableworld1","disableworld2","disableworld3"));
		// All cosmetic categories start enabled; true under a key here turns that category off.
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Hats", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Particles", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Wardrobe", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.DiscoArmor", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Tags", false);
		SettingsManager.getConfigFile().addDefault("Disabled Cosmetics.Gadgets", false);
		SettingsManager.getConfigFile().addDefault("Quit Game.ClearInventory", false);
		SettingsManager.getConfigFile().addDefault("CloseInventory.No Permission", false);
		SettingsManager.getConfigFile().addDefault("CloseInventory.Select", true);
		// The lore lines below are shown only when the matching "Show in Lore" flag is true.
		SettingsManager.getConfigFile().addDefault("Permission.Show in Lore", true);
		SettingsManager.getConfigFile().addDefault("Permission.No Permission.Material", 351);
		SettingsManager.getConfigFile().addDefault("Permission.No Permission.MaterialData", 8);
		SettingsManager.getConfigFile().addDefault("Permission.No Permission.Lore", Arrays.asList("", "&7Status: &cLOCKED"));
		SettingsManager.getConfigFile().addDefault("Permission.Has Permission.Lore", "");
		SettingsManager.getConfigFile().addDefault("Items.Go Back.Name", "&eGo Back");
		SettingsManager.getConfigFile().addDefault("Items.Go Back.Material", 262);
		SettingsManager.getConfigFile().addDefault("Items.Go Back.MaterialData", 0);
		SettingsManager.getConfigFile().addDefault("Items.Go Back.Lore", "");
		SettingsManager.getConfigFile().addDefault("Items.Go Back.Run Commands.Allow", false);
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
		// Each help page names its place as [n/3] in its header and points to the next page in its
		// last line. Adding or removing a page means updating every header and the footer of the
		// new last page.
		SettingsManager.getConfigFile().addDefault("Usage.2", Arrays.asList("&e---------------&fHelp: GadgetsMenu&e---------------",
					"&3Usage: GadgetsMenu &e[command|help] &3- &eGadgetsMenu Command &b[2/3]",
					" &3/menu tags &6- &eBring up Tags Menu.",
					" &3/menu wardrobe &6- &eBring up Wardrobe Menu.",
					" &3/menu gadgets &6- &eBring up Gadgets Menu.",
					" &3/menu reload &6- &eReload GadgetsMenu configuration.",
					" &3/menu version &6- &eGet GadgetsMenu version.",
					"&3Use /menu 3 to display next page!"));
		// The last page points back to page 2, since there is no page 4.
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
		SettingsManager.getConfigFile().addDefault("Messages.GetVersion", "&b{PLUGIN} &3is running &b{VERSION} &3version by ExampleDev.");
		SettingsManager.getConfigFile().addDefault("Messages.CreateSign", "&3Successful create &b{SIGN} &3sign.");
		SettingsManager.getConfigFile().addDefault("Messages.BreakSign", "&3Successful break &b{SIGN} &3sign.");
		SettingsManager.getConfigFile().addDefault("Messages.Not Having Hat", "&cYou're not having a hat!");
		SettingsManager.getConfigFile().addDefault("Messages.Disabled World", "&cYou do not have permission to do that on this world!");
		SettingsManager.getConfigFile().addDefault("Messages.Player Not Found", "&cPlayer not found!");
		SettingsManager.getConfigFile().addDefault("Messages.Add Menu", "&3Add GadgetsMenu into your inventory!");
		SettingsManager.getConfigFile().addDefault("Messages.Select Hat", "&3Enjoy your new hat &b({HAT}&b)&3!");
		SettingsManager.getConfigFile().addDefault("Messages.Select Particle", "&3Enjoy your particle &b({PARTICLE}&b)&3!");
		SettingsManager.getConfigFile().addDefault("Messages.Select Tag", "&3Enjoy your new tag &b({TAG}&b)&3!");
		// The "s" after {COOLDOWN} is plain text, so whatever fills the token is shown as seconds.
		SettingsManager.getConfigFile().addDefault("Messages.Cooldown", "&cYou must wait &b{COOLDOWN}s &cbefore using this!");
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
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Material", 310);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.MaterialData", 0);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Slot", 11);
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Lore", Arrays.asList("&7Click here to select your Hat!"));
		SettingsManager.getGadgetsMenuFile().addDefault("GadgetsMenu Menu.1.Run Commands.Allow", false);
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
		// This uses the same Material/MaterialData pairing as the menu entries, with a non-zero
		// data value picking a variant.
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Material", 95);
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.MaterialData", 14);
		// 49 = 5 * 9 + 4 is the middle of the sixth row, so this layout needs a 54-slot menu. Keep
		// the menu entries above clear of it.
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Slot", 49);
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Lore", Arrays.asList("&7Clear all active cosmetics!"));
		// Sound playback is switched on by default, unlike command running on line 218.
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Play Sound.Allow", true);
		// The sound is stored as a name string, not a constant, so it must match a sound name the
		// server recognises.
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Play Sound.Sound", "NOTE_PLING");
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Run Commands.Allow", false);
		SettingsManager.getGadgetsMenuFile().addDefault("Reset Cosmetics.Run Commands.Commands", "");
		
	}
	
}
