package com.WeldeMex.GadgetsMenu;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.configuration.SettingsManager;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. The older generation called it Main.
 */
public class GadgetsMenu extends JavaPlugin {

	private static GadgetsMenu instance;
	private static final Random random = new Random();
	private static final Set<Entity> disableBlockDamage = new HashSet<Entity>();
	private static final Set<Entity> disableFallDamage = new HashSet<Entity>();
	private static final Set<UUID> disableKick = new HashSet<UUID>();

	/**
	 * Table of the player data in database mode. It must not be "GadgetsMenu": Table.updateColumn drops that
	 * table.
	 */
	public static String MySQLName = "GadgetsMenu_PlayerData";

	@Override
	public void onEnable() {
		instance = this;

		// Defaults. config.yml is wrapped by both file managers, each with its own copy in memory, so each
		// one reloads after the other has written it.
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportConfigMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportGadgetsMenuMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportParticlesMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportWardrobeMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportDiscoArmorMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportGadgetsMessages();
		FileManager.getConfigFile().reload();
		com.WeldeMex.GadgetsMenu.configuration.MessagesManager.importConfigMessages();
		com.WeldeMex.GadgetsMenu.configuration.MessagesManager.importMessages();
		SettingsManager.getConfigFile().reload();
	}

	@Override
	public void onDisable() {
		getServer().getScheduler().cancelTasks(this);
	}

	public static GadgetsMenu getInstance() {
		return instance;
	}

	public static String getPluginName() {
		return "GadgetsMenu";
	}

	public static Random random() {
		return random;
	}

	public void registerListener(Listener listener) {
		getServer().getPluginManager().registerEvents(listener, this);
	}

	public static Set<Entity> disableBlockDamage() {
		return disableBlockDamage;
	}

	public static Set<Entity> disableFallDamage() {
		return disableFallDamage;
	}

	public static Set<UUID> disableKick() {
		return disableKick;
	}
}
