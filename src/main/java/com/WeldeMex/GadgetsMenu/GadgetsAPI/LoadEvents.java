/*
 * Wires the plugin together at startup: it loads each YAML file, binds four command executors,
 * creates the GUI, listener and API helpers on the shared Main instance, and registers listeners
 * with Bukkit's plugin manager. LoadAllEvents runs these steps in a fixed order, and later code
 * reaches the helpers through the fields set on Main. The Reset methods are a separate path that
 * moves each configuration file aside as an Old copy and removes the current one.
 */
package com.WeldeMex.GadgetsMenu.GadgetsAPI;

import com.WeldeMex.GadgetsMenu.Commands.HatCommand;
import com.WeldeMex.GadgetsMenu.Commands.MenuCommand;
import com.WeldeMex.GadgetsMenu.Commands.ParticleCommand;
import com.WeldeMex.GadgetsMenu.Commands.WardrobeCommand;
import com.WeldeMex.GadgetsMenu.GUI.HatGUI;
import com.WeldeMex.GadgetsMenu.GUI.MenuGUI;
import com.WeldeMex.GadgetsMenu.GUI.ParticleGUI;
import com.WeldeMex.GadgetsMenu.GUI.WardrobeGUI;
import com.WeldeMex.GadgetsMenu.GetConfigVersion;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickHats;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickMenu;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickParticles;
import com.WeldeMex.GadgetsMenu.Inventory.InvClickWardrobe;
import com.WeldeMex.GadgetsMenu.Listener.APCE;
import com.WeldeMex.GadgetsMenu.Listener.MenuListener;
import com.WeldeMex.GadgetsMenu.Listener.PlayerEvent;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Particles.GUIParticles;
import com.WeldeMex.GadgetsMenu.Particles.InvClick;
import com.WeldeMex.GadgetsMenu.Signs.Signs;
import com.WeldeMex.GadgetsMenu.Utils.ActionBarAPI;
import com.WeldeMex.GadgetsMenu.Utils.UpdaterChecker;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;

public class LoadEvents {
	/**
	 * Shared plugin instance; every helper created here receives it and is stored back onto its
	 * fields.
	 */
	private final Main main;
	
	public LoadEvents(Main main)
	{
		this.main = main;
	}
	
	public void LoadAllEvents()
	{
		// Configuration is handled before any helper below is constructed, and the other loaders
		// run in the order listed.
		LoadConfiguration();
		LoadCommands();
		LoadParticlesEvent();
		LoadWardrobeEvent();
		LoadSignEvent();
		LoadGUI();
		LoadOtherEvent();
	}
	
	public void LoadConfiguration() 
	{
		//Load configuration files
		main.reloadStatsFile();
		// Each file is reloaded and then its default saved, one file at a time: stats, hats,
		// particles, config, then wardrobe.
		main.saveDefaultStatsFile();
		main.reloadHatsFile();
		main.saveDefaultHatsFile();
		main.reloadParticlesFile();
		main.saveDefaultParticlesFile();
		main.reloadConfigFile();
		main.saveDefaultConfigFile();
		main.reloadWardrobeFile();
		main.saveDefaultWardrobeFile();
	}
	
	/**
	 *  Load all plugins commands 
	 */
	public void LoadCommands() 
	{        
		// getCommand returns null for a name not declared in plugin.yml, so each of these lines
		// throws if its command is missing there.
		main.getCommand("menu").setExecutor(new MenuCommand (main));
		main.getCommand("hat").setExecutor(new HatCommand(main));
		main.getCommand("particle").setExecutor(new ParticleCommand(main));
		main.getCommand("wardrobe").setExecutor(new WardrobeCommand(main));
	}
	
	/**
	 *  Load particles inventory events
	 */
	public void LoadParticlesEvent() 
	{
		main.GUIParticles = new GUIParticles(main);
		main.InvClick = new InvClick(main);
		// The listener registered with Bukkit is a second InvClick object, separate from the one
		// stored on main, so fields set on one are not seen by the other; the loaders below follow
		// the same pattern.
		Bukkit.getServer().getPluginManager().registerEvents(new InvClick(main), main);
	}
	
	
	/**
	 *  Load wardrobe inventory events
	 */
	public void LoadWardrobeEvent() 
	{
		main.WardrobeGUI = new WardrobeGUI(main);
		main.InvClickWardrobe = new InvClickWardrobe(main);
		Bukkit.getServer().getPluginManager().registerEvents(new InvClickWardrobe(main), main);

	}
	
	/**
	 *  Load all plugins sign events
	 */
	public void LoadSignEvent() 
	{
		main.Signs = new Signs(main);
		Bukkit.getServer().getPluginManager().registerEvents(new Signs(main), main);

	}
	/**
	 *  Load all plugins GUI events
	 */
	public void LoadGUI() 
	{
		// The GUI builders are only stored on main; only the three click handlers below are
		// registered as listeners.
		main.HatGUI = new HatGUI(main);
		main.MenuGUI = new MenuGUI(main);
		main.ParticleGUI = new ParticleGUI(main);
		main.InvClickMenu = new InvClickMenu(main);
		main.InvClickHats = new InvClickHats(main);
		main.InvClickParticles = new InvClickParticles(main);
		Bukkit.getServer().getPluginManager().registerEvents(new InvClickMenu(main), main);
		Bukkit.getServer().getPluginManager().registerEvents(new InvClickHats(main), main);
		Bukkit.getServer().getPluginManager().registerEvents(new InvClickParticles(main), main);
	}
	
	/**
	 *  Load the remaining listeners, helpers and API
	 */
	public void LoadOtherEvent() 
	{
		main.PE = new PlayerEvent(main);
		main.APCE = new APCE(main);
		main.MenuListener = new MenuListener(main);
		// This MenuCommand is not bound to any command; the menu command's executor is the
		// instance created in LoadCommands.
		main.Commands = new MenuCommand (main);
		main.UpdaterChecker_2 = new UpdaterChecker(main);
		main.GetConfigVersion = new GetConfigVersion(main);
		main.ActionBarAPI = new ActionBarAPI(main);
		main.API = new API(main);
		// HatsAPI and ParticlesAPI are the only helpers here built without the Main instance.
		main.HatsAPI = new HatsAPI();
		main.ParticlesAPI = new ParticlesAPI();
		main.WardrobeAPI = new WardrobeAPI(main);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerEvent(main), main);
		Bukkit.getServer().getPluginManager().registerEvents(new APCE(main), main);
		Bukkit.getServer().getPluginManager().registerEvents(new MenuListener(main), main);
	}
	
	
	/**
	 * Moves aside the config, GadgetsMenu, Hats, Particles and Wardrobe files in that order;
	 * nothing here reloads or recreates them.
	 */
	public void ResetConfiguration()
	{
		ResetConfigFile();
		ResetGadgetsMenuFile();
		ResetHatsFile();
		ResetParticlesFile();
		ResetWardrobeFile();
	}
	
	public void ResetConfigFile()
	{
		PluginDescriptionFile pdf = main.getDescription();
		// The backup path is built from the working directory and the plugin name, while the
		// source comes from getDataFolder, so both name the same folder only when the data folder
		// is plugins/<name>.
		File oldconfig = new File("plugins/" + pdf.getName() + "/Oldconfig.yml");
		// renameTo returns false instead of throwing when the move fails; the delete below still
		// removes config.yml, so the current file is gone either way and the Old copy may be
		// absent.
		new File(main.getDataFolder(), "config.yml").renameTo(oldconfig);
		new File(main.getDataFolder(), "config.yml").delete();
	}
	
	public void ResetGadgetsMenuFile()
	{
		// Rename current file to Old file and delete current configuration file
		PluginDescriptionFile pdf = main.getDescription();
		File OldMenufile = new File("plugins/" + pdf.getName() + "/OldGadgetsMenu.yml");
		new File(main.getDataFolder(), "GadgetsMenu.yml").renameTo(OldMenufile);
		new File(main.getDataFolder(), "GadgetsMenu.yml").delete();
	}
	
	public void ResetHatsFile()
	{
		// Rename current file to Old file and delete current configuration file
		PluginDescriptionFile pdf = main.getDescription();
		File Oldhatfile = new File("plugins/" + pdf.getName() + "/OldHats.yml");
		new File(main.getDataFolder(), "Hats.yml").renameTo(Oldhatfile);
		new File(main.getDataFolder(), "Hats.yml").delete();
	}
	
	public void ResetParticlesFile()
	{
		// Rename current file to Old file and delete current configuration file
		PluginDescriptionFile pdf = main.getDescription();
		File Oldparticlefile = new File("plugins/" + pdf.getName() + "/OldParticles.yml");
		new File(main.getDataFolder(), "Particles.yml").renameTo(Oldparticlefile);
		new File(main.getDataFolder(), "Particles.yml").delete();
	}
	
	public void ResetWardrobeFile()
	{
		// Rename current file to Old file and delete current configuration file
		PluginDescriptionFile pdf = main.getDescription();
		File Oldwardrobefile = new File("plugins/" + pdf.getName() + "/OldWardrobe.yml");
		new File(main.getDataFolder(), "Wardrobe.yml").renameTo(Oldwardrobefile);
		new File(main.getDataFolder(), "Wardrobe.yml").delete();
	}
	
}
