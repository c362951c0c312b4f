/*
 * Wraps one YAML file in the plugin's data folder, loading it into a Bukkit FileConfiguration and
 * passing reads and writes through to it. Nine shared instances for the main config, menu and
 * cosmetic files are built when the class loads. Player data isn't cached: getPlayerData builds a
 * new instance, re-reading the file from disk on every call. set and addDefault save right after
 * changing a value; changes made through getFile need save().
 */
package com.WeldeMex.GadgetsMenu.configuration;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SettingsManager {

	/**
	 * The backing file and its parsed contents; reload replaces the configuration object.
	 */
	public File file;
	public FileConfiguration fileConfiguration;
	
	//SettingsManager Variables
	private static SettingsManager Config = new SettingsManager("config");
	private static SettingsManager GadgetsMenu = new SettingsManager("GadgetsMenu");
	private static SettingsManager Hats = new SettingsManager("Hats");
	private static SettingsManager Particles = new SettingsManager("Particles");
	private static SettingsManager Wardrobe = new SettingsManager("Wardrobe");
	private static SettingsManager DiscoArmor = new SettingsManager("DiscoArmor");
	private static SettingsManager Tags = new SettingsManager("Tags");
	private static SettingsManager Gadgets = new SettingsManager("Gadgets");
	private static SettingsManager Pets = new SettingsManager("Pets");
	
	/**
	 * Takes a name without ".yml" that may hold a subpath, e.g. "Pets" gives
	 * <dataFolder>/Pets.yml. mkdir creates only the data folder itself, while mkdirs also creates
	 * any missing parents of userdata.
	 */
	private SettingsManager(String file) {
		if (!getPlugin().getDataFolder().exists()) {
            getPlugin().getDataFolder().mkdir();
        }
        File f = new File(getPlugin().getDataFolder(), "/userdata");
        if (!f.exists()) {
            f.mkdirs();
        }
		this.file = new File(getPlugin().getDataFolder(), file + ".yml");
		if (!this.file.exists()) {
			try {
				this.file.createNewFile();
			} catch (Exception Ex) {
				Ex.printStackTrace();
			}
		}
		// A newly created empty file loads as an empty configuration, so every read then returns
		// its type's default.
		this.fileConfiguration = YamlConfiguration.loadConfiguration(this.file);
	}
	
	public static SettingsManager getConfigFile() {
		return Config;
	}
	
	public static SettingsManager getGadgetsMenuFile() {
		return GadgetsMenu;
	}
	
	public static SettingsManager getHatsFile() {
		return Hats;
	}
	
	public static SettingsManager getParticlesFile() {
		return Particles;
	}
	
	public static SettingsManager getWardrobeFile() {
		return Wardrobe;
	}
	
	public static SettingsManager getDiscoArmorFile() {
		return DiscoArmor;
	}
	
	public static SettingsManager getTagsFile() {
		return Tags;
	}
	
	public static SettingsManager getGadgetsFile() {
		return Gadgets;
	}
	
	public static SettingsManager getPetsFile() {
		return Pets;
	}
	
	public static SettingsManager getEditFile() {
		return null;
	}
	
	public static SettingsManager getPlayerData(Player p) {
		// Gives <dataFolder>/userdata/<uuid>.yml; changes saved through one returned instance
		// aren't seen by an earlier instance until it reloads.
		return new SettingsManager("/userdata/" + p.getUniqueId().toString());
	}
	
	/**
	 * Writes the whole file on every call, so many set calls mean many disk writes.
	 */
	public void set(String path, Object value) {
		fileConfiguration.set(path, value);
		try {
			fileConfiguration.save(file);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
	}
	
	/**
	 * Existing keys keep their values; only missing paths are written and saved.
	 */
	public void addDefault(String path, Object value) {
		if (!fileConfiguration.contains(path)) {
			set(path, value);
		}
	}
	public boolean contains(String path) {
		return fileConfiguration.contains(path);
	}
	
	/**
	 * Unchecked cast: a wrong type T fails with ClassCastException where the caller uses the
	 * result, not here.
	 */
	public <T> T get(String path) {
		return (T) fileConfiguration.get(path);
	}
	
	/**
	 * The second argument is returned when the path is missing.
	 */
	public Object get(String path, Object value) {
		return fileConfiguration.get(path, value);
	}

	public FileConfiguration getFile() {
		return fileConfiguration;
	}
	
	public String getString(String path) {
		return fileConfiguration.getString(path);
	}
	
	public List<String> getStringList(String path) {
		return fileConfiguration.getStringList(path);
	}

	public int getInt(String path) {
		return fileConfiguration.getInt(path);
	}

	public boolean getBoolean(String path) {
		return fileConfiguration.getBoolean(path);
	}

	public double getDouble(String path) {
		return fileConfiguration.getDouble(path);
	}
	
	public Set<String> getKeys(boolean deep) {
		return fileConfiguration.getKeys(deep);
	}
	
	public ConfigurationSection getConfigurationSection(String path) {
		return fileConfiguration.getConfigurationSection(path);
	}
	
	public void save() {
		try {
			fileConfiguration.save(file);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
	}
	
	/**
	 * References taken earlier from getFile still point at the old, unreloaded data.
	 */
	public void reload() {
		try {
			fileConfiguration = YamlConfiguration.loadConfiguration(file);
		} catch (Exception Ex) {
			Ex.printStackTrace();
		}
	}
	
	/**
	 * Fully qualified because the static field named GadgetsMenu would otherwise be taken as the
	 * call target.
	 */
	private static GadgetsMenu getPlugin() {
	        return com.WeldeMex.GadgetsMenu.GadgetsMenu.getInstance();
    }
	
}
