/*
 * Starts the plugin's runtime pieces in a fixed order. The MessagesManager imports run first, then
 * every settings file is reloaded and saved. Last, the menu command and all event listeners are
 * registered against the plugin instance held in Main.GadgetsMenu. Every method reaches the plugin
 * through getPlugin(), so that field must be set before any of them is called.
 */
package com.WeldeMex.GadgetsMenu.API;

import com.WeldeMex.GadgetsMenu.Commands.MenuCommand;
import com.WeldeMex.GadgetsMenu.Cosmetics.DiscoArmor.InvClickDiscoArmor;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetBatBlaster;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetTNT;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.InvClickGadgets;
import com.WeldeMex.GadgetsMenu.Cosmetics.Hats.InvClickHats;
import com.WeldeMex.GadgetsMenu.Cosmetics.InvClickMenu;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.Features.InvClick;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.InvClickParticles;
import com.WeldeMex.GadgetsMenu.Cosmetics.Tags.InvClickTags;
import com.WeldeMex.GadgetsMenu.Cosmetics.Wardrobe.InvClickWardrobe;
import com.WeldeMex.GadgetsMenu.Listener.APCE;
import com.WeldeMex.GadgetsMenu.Listener.MenuListener;
import com.WeldeMex.GadgetsMenu.Listener.PlayerEvent;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Signs.Signs;
import com.WeldeMex.GadgetsMenu.Utils.MessagesManager;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

public class LoadPlugin {

    /**
     * Configuration comes first, so the files are reloaded before any listener or the command can
     * read them.
     */
    public static void LoadAllEvents(){
        LoadConfiguration();
        LoadEvents();
    }

    /**
     * Touches only files, so calling it again does not register listeners twice; each file is
     * reloaded and then saved, in the same order as the imports.
     */
    public static void LoadConfiguration(){
        MessagesManager.ImportConfigMessages();
        MessagesManager.ImportGadgetsMenuMessages();
        MessagesManager.ImportHatsMessages();
        MessagesManager.ImportParticlesMessages();
        MessagesManager.ImportWardrobeMessages();
        MessagesManager.ImportDiscoArmorMessages();
        MessagesManager.ImportTagsMessages();
        MessagesManager.ImportGadgetsMessages();
        SettingsManager.getConfigFile().reload();
        SettingsManager.getConfigFile().save();
        SettingsManager.getGadgetsMenuFile().reload();
        SettingsManager.getGadgetsMenuFile().save();
        SettingsManager.getHatsFile().reload();
        SettingsManager.getHatsFile().save();
        SettingsManager.getParticlesFile().reload();
        SettingsManager.getParticlesFile().save();
        SettingsManager.getWardrobeFile().reload();
        SettingsManager.getWardrobeFile().save();
        SettingsManager.getDiscoArmorFile().reload();
        SettingsManager.getDiscoArmorFile().save();
        SettingsManager.getTagsFile().reload();
        SettingsManager.getTagsFile().save();
        SettingsManager.getGadgetsFile().reload();
        SettingsManager.getGadgetsFile().save();
    }

    private static void LoadEvents(){
        // MenuCommands holds one MenuCommand, and a second, separate instance becomes the
        // executor; getCommand finds "menu" only if the plugin declares that command.
        getPlugin().MenuCommands = new MenuCommand(getPlugin());
        getPlugin().getCommand("menu").setExecutor(new MenuCommand(getPlugin()));

        PluginManager pm = Bukkit.getServer().getPluginManager();

        // Each listener is registered once with the plugin as its owner; registering more
        // instances would make their handlers fire more than once per event.
        pm.registerEvents(new PlayerEvent(getPlugin()), getPlugin());
        pm.registerEvents(new APCE(), getPlugin());
        pm.registerEvents(new MenuListener(), getPlugin());
        pm.registerEvents(new Signs(), getPlugin());
        // ParticlesAPI is registered as a listener as well as serving as an API class.
        pm.registerEvents(new ParticlesAPI(), getPlugin());
        pm.registerEvents(new InvClickMenu(), getPlugin());
        pm.registerEvents(new InvClickHats(), getPlugin());
        pm.registerEvents(new InvClickParticles(), getPlugin());
        pm.registerEvents(new InvClickWardrobe(), getPlugin());
        pm.registerEvents(new InvClickDiscoArmor(), getPlugin());
        pm.registerEvents(new InvClickTags(), getPlugin());
        pm.registerEvents(new InvClickGadgets(), getPlugin());
        pm.registerEvents(new InvClick(), getPlugin());
        pm.registerEvents(new GadgetTNT(), getPlugin());
        pm.registerEvents(new GadgetBatBlaster(), getPlugin());
    }

    /**
     * Unlike the rest of this class, this is an instance method. config.yml is only deleted after
     * renameTo has moved it to the backup file.
     */
    public void ResetConfigFile() {
        // The backup is placed in getDataFolder(), next to config.yml.
        File oldconfig = new File(getPlugin().getDataFolder(), "Oldconfig.yml");
        // renameTo returns false when the move fails, for example when config.yml is missing, and
        // then nothing is deleted; whether an existing Oldconfig.yml is replaced depends on the
        // platform.
        if (new File(getPlugin().getDataFolder(), "config.yml").renameTo(oldconfig)) {
            new File(getPlugin().getDataFolder(), "config.yml").delete();
        }
    }

    /**
     * Returns the static Main.GadgetsMenu field; if it is null, every method that uses the plugin
     * fails.
     */
    private static Main getPlugin() {
        return Main.GadgetsMenu;
    }
}
