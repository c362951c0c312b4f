/*
 * Wires up the plugin through the Main instance it is given. LoadAllEvents first reloads and saves
 * defaults for each data file, then binds the chat commands and registers the event listeners. The
 * Reset methods move a data file to an Old*.yml copy and delete the original, and DeleteStatsFile
 * removes stats.txt; none of them reload anything afterwards.
 */
package com.WeldeMex.GadgetsMenu.GadgetsAPI;

import com.WeldeMex.GadgetsMenu.Commands.DiscoArmorCommand;
import com.WeldeMex.GadgetsMenu.Commands.HatsCommand;
import com.WeldeMex.GadgetsMenu.Commands.MenuCommand;
import com.WeldeMex.GadgetsMenu.Commands.ParticlesCommand;
import com.WeldeMex.GadgetsMenu.Commands.TagsCommand;
import com.WeldeMex.GadgetsMenu.Commands.WardrobeCommand;
import com.WeldeMex.GadgetsMenu.GetConfigVersion;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickDiscoArmor;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickHats;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickMenu;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickParticles;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickTags;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickWardrobe;
import com.WeldeMex.GadgetsMenu.Listener.APCE;
import com.WeldeMex.GadgetsMenu.Listener.MenuListener;
import com.WeldeMex.GadgetsMenu.Listener.PlayerEvent;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Particles.InvClick;
import com.WeldeMex.GadgetsMenu.Signs.Signs;
import com.WeldeMex.GadgetsMenu.Utils.UpdaterChecker;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

public class LoadPlugin 
{
	private final Main main;
	
	public LoadPlugin(Main main)
	{
		this.main = main;
	}
	
	/**
	 * Configuration runs first, so the command and listener objects built in LoadEvents are
	 * created after the files have been read.
	 */
	public void LoadAllEvents()
	{
		LoadConfiguration();
		LoadEvents();
	}
	
	/**
	 * For each of the nine files (stats, hats, particles, config, wardrobe, disco armor, tags,
	 * version and user data), the reload call comes before saveDefault.
	 */
	public void LoadConfiguration()
	{
		main.reloadStatsFile();
		main.saveDefaultStatsFile();
		
		main.reloadHatsFile();
		main.saveDefaultHatsFile();
		
        main.reloadParticlesFile();
        main.saveDefaultParticlesFile();
        
        main.reloadConfigFile();
        main.saveDefaultConfigFile();
        
        main.reloadWardrobeFile();
		main.saveDefaultWardrobeFile();
		
		main.reloadDiscoArmorFile();
		main.saveDefaultDiscoArmorFile();
		
		main.reloadTagsFile();
		main.saveDefaultTagsFile();
		
		main.reloadVersionFile();
        main.saveDefaultVersionFile();
        
        main.reloadUserDataFile();
        main.saveDefaultUserDataFile();
	}
	
	private void LoadEvents()
	{
		// main.MenuCommands keeps its own MenuCommand, separate from the instance bound as the
		// menu executor below. The UpdaterChecker is built and no reference to it is kept.
		main.MenuCommands = new MenuCommand(main);
		new UpdaterChecker(main);
		main.GetConfigVersion = new GetConfigVersion();
		
		//Command
		main.getCommand("menu").setExecutor(new MenuCommand(main));
		// getCommand returns null for a name absent from the plugin description, so each of these
		// names must be declared there or setExecutor throws.
		main.getCommand("hat").setExecutor(new HatsCommand(main));
		main.getCommand("particle").setExecutor(new ParticlesCommand(main));
		main.getCommand("wardrobe").setExecutor(new WardrobeCommand(main));
		main.getCommand("discoarmor").setExecutor(new DiscoArmorCommand(main));
		main.getCommand("tag").setExecutor(new TagsCommand(main));
		
		//Register
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// Every listener is registered with main as its owning plugin. PlayerEvent, Signs,
		// InvClickParticles, InvClickWardrobe and InvClick receive main, and the rest are built
		// without it.
		pm.registerEvents(new PlayerEvent(main), main);
		pm.registerEvents(new APCE(), main);
		pm.registerEvents(new MenuListener(), main);
		pm.registerEvents(new Signs(main), main);
		pm.registerEvents(new InvClickMenu(), main);
		pm.registerEvents(new InvClickHats(), main);
		pm.registerEvents(new InvClickParticles(main), main);
		pm.registerEvents(new InvClickWardrobe(main), main);
		pm.registerEvents(new InvClickDiscoArmor(), main);
		pm.registerEvents(new InvClickTags(), main);
		pm.registerEvents(new InvClick(main), main);
	}
	
	/**
	 * Each call renames its file to an Old*.yml copy before deleting it. The calls are
	 * independent, so a failed rename in one does not stop the rest.
	 */
	public void ResetConfiguration()
	{
		//Reset
		ResetConfigFile(true);
		ResetGadgetsMenuFile(true);
		ResetHatsFile(true);
		ResetParticlesFile(true);
		ResetWardrobeFile(true);
		ResetDiscoArmorFile(true);
	}
	
	public void DeleteStatsFile()
	{
		// File.delete returns false when stats.txt is absent, and that result is ignored.
		File stats = new File(main.getDataFolder(), "stats.txt");
        stats.delete();
	}
	
	/**
	 * The Old*.yml target is built from "plugins/<name>/" relative to the working directory, not
	 * from getDataFolder. After a rename the delete finds nothing; if the rename fails, the file
	 * is left in place and not deleted.
	 */
	public void ResetConfigFile(boolean Rename)
	{
		PluginDescriptionFile pdf = main.getDescription();
        File Oldconfig = new File("plugins/"+pdf.getName()+"/Oldconfig.yml");
        if(Rename)
        {
        	if(!(new File(main.getDataFolder(), "config.yml")).renameTo(Oldconfig))
        	{
        		return;
        	}
        }
        (new File(main.getDataFolder(), "config.yml")).delete();
	}
	
	/**
	 * The rename result is ignored here. After a successful rename the delete finds nothing, and
	 * if the rename fails the original GadgetsMenu.yml is deleted without a copy. With Rename
	 * false the file is simply deleted.
	 */
	public void ResetGadgetsMenuFile(boolean Rename)
	{
		PluginDescriptionFile pdf = main.getDescription();
        File OldGadgetsMenu = new File("plugins/"+pdf.getName()+"/OldGadgetsMenu.yml");
        if(Rename)
        {
        	(new File(main.getDataFolder(), "GadgetsMenu.yml")).renameTo(OldGadgetsMenu);
        }
        (new File(main.getDataFolder(), "GadgetsMenu.yml")).delete();
	}
	
	/**
	 * Same rename-then-delete steps as ResetGadgetsMenuFile, applied to Hats.yml; the rename
	 * outcome does not affect the delete.
	 */
	public void ResetHatsFile(boolean Rename)
	{
		PluginDescriptionFile pdf = main.getDescription();
        File OldHats = new File("plugins/"+pdf.getName()+"/OldHats.yml");
        if(Rename)
        {
        	(new File(main.getDataFolder(), "Hats.yml")).renameTo(OldHats);
        }
        (new File(main.getDataFolder(), "Hats.yml")).delete();
	}
	
	public void ResetParticlesFile(boolean Rename)
	{
		PluginDescriptionFile pdf = main.getDescription();
        File OldParticles = new File("plugins/"+pdf.getName()+"/OldParticles.yml");
        if(Rename)
        {
        	(new File(main.getDataFolder(), "Particles.yml")).renameTo(OldParticles);
        }
        (new File(main.getDataFolder(), "Particles.yml")).delete();
	}
	
	public void ResetWardrobeFile(boolean Rename)
	{
		PluginDescriptionFile pdf = main.getDescription();
		File OldWardrobe = new File("plugins/"+pdf.getName()+"/OldWardrobe.yml");
        if(Rename)
        {
        	(new File(main.getDataFolder(), "Wardrobe.yml")).renameTo(OldWardrobe);
        }
        (new File(main.getDataFolder(), "Wardrobe.yml")).delete();
	}
	
	public void ResetDiscoArmorFile(boolean Rename)
	{
		PluginDescriptionFile pdf = main.getDescription();
		File OldWardrobe = new File("plugins/"+pdf.getName()+"/OldDiscoArmor.yml");
        if(Rename)
        {
        	(new File(main.getDataFolder(), "DiscoArmor.yml")).renameTo(OldWardrobe);
        }
        (new File(main.getDataFolder(), "DiscoArmor.yml")).delete();
	}
	
	/**
	 * Follows the same rename-then-delete steps, on Tags.yml with OldTags.yml as the backup name.
	 */
	public void ResetTagsFile(boolean Rename)
	{
		PluginDescriptionFile pdf = main.getDescription();
		File OldWardrobe = new File("plugins/"+pdf.getName()+"/OldTags.yml");
        if(Rename)
        {
        	(new File(main.getDataFolder(), "Tags.yml")).renameTo(OldWardrobe);
        }
        (new File(main.getDataFolder(), "Tags.yml")).delete();
	}
}
