/*
 * Gives the plugin one YAML-backed configuration object per named file under its data folder. The
 * main config, messages and per-cosmetic files are built once as static instances, and per-player
 * files are built on demand from the player's UUID. Each instance pairs a File with a
 * FileConfiguration loaded from it in the constructor; reads go to that in-memory configuration,
 * while set and createSection write the whole configuration back to disk at once. Each reading and
 * writing method first calls createfile, so a file deleted while the server runs is recreated
 * empty before use, and reload swaps in a freshly loaded configuration.
 */
package com.WeldeMex.GadgetsMenu.configuration;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

    /**
     * Target on disk is the plugin data folder plus the given name and ".yml"; a name with a
     * leading slash such as "/cosmetics/hats" still resolves as a child path under that folder,
     * because File(parent, child) treats the child as relative.
     */
    public File file = null;
    /**
     * In-memory view of the file; reload replaces this object, so a reference obtained earlier
     * through getFile keeps the old contents.
     */
    public FileConfiguration fileConfiguration;

    /**
     * Built when the class is initialized; each constructor reads the data folder through
     * GadgetsMenu.getInstance() at that point, and each instance is then shared by every caller of
     * the matching getter.
     */
    private static FileManager config = new FileManager("config");
    private static FileManager messages = new FileManager("messages");
    private static FileManager mainMenu = new FileManager("/cosmetics/mainmenu");
    private static FileManager hats = new FileManager("/cosmetics/hats");
    private static FileManager particles = new FileManager("/cosmetics/particles");
    private static FileManager suits = new FileManager("/cosmetics/suits");
    private static FileManager gadgets = new FileManager("/cosmetics/gadgets");
    private static FileManager pets = new FileManager("/cosmetics/pets");
    private static FileManager morphs = new FileManager("/cosmetics/morphs");
    private static FileManager banners = new FileManager("/cosmetics/banners");
    private static FileManager emotes = new FileManager("/cosmetics/emotes");
    private static FileManager cloaks = new FileManager("/cosmetics/cloaks");
    private static FileManager mysteryVault = new FileManager("Mystery Vault");
    private static FileManager discoArmor = new FileManager("DiscoArmor");
    private static FileManager tags = new FileManager("Tags");

    /**
     * Private, so instances come only from the static fields and getPlayerDataFile. Besides its
     * own file it checks the data folder, userdata and Cosmetics folders, and every construction,
     * per-player ones included, repeats these checks.
     */
    private FileManager(String fileName) {
        if (!GadgetsMenu.getInstance().getDataFolder().exists()) {
            GadgetsMenu.getInstance().getDataFolder().mkdir();
        }
        File userdataFolder = new File(GadgetsMenu.getInstance().getDataFolder(), "/userdata");
        if (!userdataFolder.exists()) {
            userdataFolder.mkdirs();
        }
        File cosmetics = new File(GadgetsMenu.getInstance().getDataFolder(), "/Cosmetics");
        if (!cosmetics.exists()) {
            cosmetics.mkdirs();
        }
        // Only the File object is built here and nothing is written, so a missing file stays
        // missing until createfile runs.
        file = new File(
                GadgetsMenu.getInstance().getDataFolder(), fileName + ".yml");
        fileConfiguration = YamlConfiguration.loadConfiguration(file);
    }

    public static FileManager getConfigFile() {
        return config;
    }

    public static FileManager getMessagesFile() {
        return messages;
    }

    public static FileManager getMainMenuFile() {
        return mainMenu;
    }

    public static FileManager getHatsFile() {
        return hats;
    }

    public static FileManager getParticlesFile() {
        return particles;
    }

    public static FileManager getSuitsFile() {
        return suits;
    }

    public static FileManager getGadgetsFile() {
        return gadgets;
    }

    public static FileManager getPetsFile() {
        return pets;
    }

    public static FileManager getMorphsFile() {
        return morphs;
    }

    public static FileManager getBannersFile() {
        return banners;
    }

    public static FileManager getEmotesFile() {
        return emotes;
    }

    public static FileManager getCloaksFile() {
        return cloaks;
    }

    public static FileManager getMysteryVaultFile() {
        return mysteryVault;
    }

    public static FileManager getDiscoArmorFile() {
        return discoArmor;
    }

    public static FileManager getTagsFile() {
        return tags;
    }
    /**
     * Not cached: each call builds a new instance for userdata/<uuid>.yml, so two instances for
     * the same player hold separate copies, and a value set through one is seen by the other only
     * after its reload.
     */
    public static FileManager getPlayerDataFile(OfflinePlayer player) {
        return new FileManager("/userdata/" + player.getUniqueId().toString());
    }

    /**
     * Writes the whole configuration to disk after each change, so many calls in a row mean as
     * many file writes. A null path leaves memory and disk untouched; a failed save is printed
     * while the in-memory value stays set.
     */
    public void set(String path, Object value) {
        createfile();
        if (path == null) {
            return;
        }
        fileConfiguration.set(path, value);
        try {
            fileConfiguration.save(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets only keys that are absent, so values already in the file, including ones edited by
     * hand, are kept; when it does set, the save happens through set.
     */
    public void addDefault(String path, Object value) {
        createfile();
        if (path == null) {
            return;
        }
        if (!fileConfiguration.contains(path)) {
            set(path, value);
        }
    }

    public boolean contains(String value) {
        createfile();
        return fileConfiguration.contains(value);
    }

    /**
     * The cast is unchecked: a stored type that differs from what the caller expects fails with
     * ClassCastException at the caller's assignment, not here.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(final String path) {
        createfile();
        return (T) fileConfiguration.get(path);
    }

    /**
     * Returns the given fallback value when nothing is set at the path.
     */
    public Object get(final String path, final Object value) {
        createfile();
        return fileConfiguration.get(path, value);
    }

    public FileConfiguration getFile() {
        createfile();
        return fileConfiguration;
    }

    public String getString(String path) {
        createfile();
        return fileConfiguration.getString(path);
    }

    public List<String> getStringList(String path) {
        createfile();
        return fileConfiguration.getStringList(path);
    }

    public int getInt(String path) {
        createfile();
        return fileConfiguration.getInt(path);
    }

    public boolean getBoolean(String path) {
        createfile();
        return fileConfiguration.getBoolean(path);
    }

    public double getDouble(String path) {
        createfile();
        return fileConfiguration.getDouble(path);
    }

    public Set<String> getKeys(final boolean deep) {
        createfile();
        return fileConfiguration.getKeys(deep);
    }

    public ConfigurationSection getConfigurationSection(final String path) {
        createfile();
        return fileConfiguration.getConfigurationSection(path);
    }

    /**
     * Saved at once so the new, empty section appears in the file even if nothing is written into
     * it afterwards.
     */
    public ConfigurationSection createSection(final String path) {
        createfile();
        ConfigurationSection section = fileConfiguration.createSection(path);
        save();

        return section;
    }

    /**
     * Errors, including those from creating the file, are printed and swallowed, so callers get no
     * signal that the write failed.
     */
    public void save() {
        try {
            createfile();
            fileConfiguration.save(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the configuration object rather than updating it, so unsaved in-memory changes are
     * dropped.
     */
    public void reload() {
        try {
            createfile();
            fileConfiguration = YamlConfiguration.loadConfiguration(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parent folder is made first (the cosmetics files live in cosmetics/). On failure the error
     * is only printed, and callers keep working on the in-memory configuration.
     */
    public void createfile() {
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
