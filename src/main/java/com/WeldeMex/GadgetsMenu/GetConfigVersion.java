/*
 * Compares the Version value in the version file with known releases and runs the matching
 * configuration update. Each of 2.1 to 2.5 deletes the stats file, resets the files that release
 * lists, sets updateconfigAvailable and logs the plugin name with the old and current versions.
 * Version 2.6 does nothing, and any other value only deletes the stats file and logs an error.
 */
package com.WeldeMex.GadgetsMenu;

import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;

public class GetConfigVersion {
	
	public void getpluginversion()
	{
		PluginDescriptionFile pdf = getPlugin().getDescription();
		
		// get returns a raw Object, and equals against a double literal matches only a Double, so
		// a Version stored as text or an integer falls through to the else branch. A missing key
		// gives null, and this first equals call then throws.
		if (getPlugin().getVersionFile().get("Version").equals(2.1)) {
			getPlugin().LoadPlugin.DeleteStatsFile();
			getPlugin().LoadPlugin.ResetParticlesFile(true);
			getPlugin().LoadPlugin.ResetWardrobeFile(true);
			getPlugin().updateconfigAvailable = true;
			Bukkit.getServer().getConsoleSender().sendMessage(pdf.getName() + " Update configuration from version 2.1 to " + pdf.getVersion() + " - By ExampleDev");
						
		} else if (getPlugin().getVersionFile().get("Version").equals(2.2)) {
			getPlugin().LoadPlugin.DeleteStatsFile();
			getPlugin().updateconfigAvailable = true;
			Bukkit.getServer().getConsoleSender().sendMessage(pdf.getName() + " Update configuration from version 2.2 to " + pdf.getVersion() + " - By ExampleDev");
			
		} else if (getPlugin().getVersionFile().get("Version").equals(2.3)) {
			getPlugin().LoadPlugin.DeleteStatsFile();
			getPlugin().LoadPlugin.ResetConfiguration();
			getPlugin().updateconfigAvailable = true;
			Bukkit.getServer().getConsoleSender().sendMessage(pdf.getName() + " Update configuration from version 2.3 to " + pdf.getVersion() + " - By ExampleDev");
						
		} else if (getPlugin().getVersionFile().get("Version").equals(2.4)) {
			getPlugin().LoadPlugin.DeleteStatsFile();
			getPlugin().LoadPlugin.ResetGadgetsMenuFile(true);
			getPlugin().updateconfigAvailable = true;
			Bukkit.getServer().getConsoleSender().sendMessage(pdf.getName() + " Update configuration from version 2.4 to " + pdf.getVersion() + " - By ExampleDev");
			
		} else if (getPlugin().getVersionFile().get("Version").equals(2.5)) {
			getPlugin().LoadPlugin.DeleteStatsFile();
			// Release 2.5 resets both the hats and the particles files, passing false to each.
			getPlugin().LoadPlugin.ResetHatsFile(false);
			getPlugin().LoadPlugin.ResetParticlesFile(false);
			getPlugin().updateconfigAvailable = true;
			Bukkit.getServer().getConsoleSender().sendMessage(pdf.getName() + " Update configuration from version 2.5 to " + pdf.getVersion() + " - By ExampleDev");
			
		} else if (getPlugin().getVersionFile().get("Version").equals(2.6)) {
			//no update configuration available
			
		} else {
			// An unrecognised version still loses the stats file but does not set
			// updateconfigAvailable.
			getPlugin().LoadPlugin.DeleteStatsFile();	
			Bukkit.getServer().getConsoleSender().sendMessage(pdf.getName() + ChatUtil.format(" &cPlugin version Error!!! Reloading stats.txt..."));
		}
	}

	private Main getPlugin() {
		return Main.GadgetsMenu;
	}
	
}
