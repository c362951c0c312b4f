/*
 * Starts and stops the cosmetics plug-in and holds the state its other classes reach through
 * static accessors. onEnable runs a fixed sequence: it loads message and config defaults, picks
 * the server-internals implementation from the server's package name, creates database tables,
 * hooks optional plug-ins, fills each cosmetic category's enabled list, registers listeners and
 * commands, and then raises holograms over the stored vaults. On an unsupported server it
 * registers one listener and stops, leaving nmsManager null. onDisable uses that null as its
 * signal to skip cosmetic cleanup. The static sets and the per-player map are shared by every
 * caller, and each accessor returns the live object rather than a copy.
 */
package com.WeldeMex.GadgetsMenu;

import com.WeldeMex.GadgetsMenu.Listener.TagListener;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.api.PlayerManager;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.HatsCommand;
import com.WeldeMex.GadgetsMenu.commands.MysteryBoxCommand;
import com.WeldeMex.GadgetsMenu.commands.ParticlesCommand;
import com.WeldeMex.GadgetsMenu.commands.TagsCommand;
import com.WeldeMex.GadgetsMenu.commands.WardrobeCommand;
import com.WeldeMex.GadgetsMenu.commands.main.subcommands.CommandAbout;
import com.WeldeMex.GadgetsMenu.commands.main.subcommands.CommandEquip;
import com.WeldeMex.GadgetsMenu.commands.main.subcommands.CommandMenu;
import com.WeldeMex.GadgetsMenu.commands.main.subcommands.CommandNamePet;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandAdmin;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandBanners;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandCheckUpdate;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandCreditsAdd;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandCreditsCheck;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandCreditsPay;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandCreditsRemove;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandCreditsSet;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandDiscoArmor;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandEmotes;
import com.WeldeMex.GadgetsMenu.commands.subcommands.CommandGadgets;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.configuration.MessagesManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakManager;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.cosmetics.discoarmor.InvClickDiscoArmor;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteListener;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteManager;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetListener;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type.GadgetCreeperAstronaut;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type.GadgetExplodingSheep;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type.GadgetGhosts;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type.GadgetMelonLauncher;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type.GadgetPartyPopper;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type.GadgetTNTFountain;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type.GadgetTeleportStick;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetCryotube;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetDiamondShower;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetExplosiveBow;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types.GadgetRocket;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatManager;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.DisguiseManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.skills.SlimeballListener;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.BatWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.BlazeWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.mysterybox.listeners.MysteryBoxPlaceListener;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.WeldeMex.GadgetsMenu.cosmetics.settings.SettingManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.WeldeMex.GadgetsMenu.cosmetics.tags.TagManager;
import com.WeldeMex.GadgetsMenu.cosmetics.wardrobe.WardrobeManager;
import com.WeldeMex.GadgetsMenu.listeners.CreatureSpawnListener;
import com.WeldeMex.GadgetsMenu.listeners.EntityListeners;
import com.WeldeMex.GadgetsMenu.listeners.InvalidVersionListener;
import com.WeldeMex.GadgetsMenu.listeners.OpenMenuListener;
import com.WeldeMex.GadgetsMenu.listeners.PlayerListeners;
import com.WeldeMex.GadgetsMenu.listeners.PluginLoadListener;
import com.WeldeMex.GadgetsMenu.listeners.RenamePetListener;
import com.WeldeMex.GadgetsMenu.listeners.SignListener;
import com.WeldeMex.GadgetsMenu.listeners.cosmetics.PickupItemListener;
import com.WeldeMex.GadgetsMenu.listeners.gadgets.BlockDamageListener;
import com.WeldeMex.GadgetsMenu.listeners.gadgets.FallDamageListener;
import com.WeldeMex.GadgetsMenu.listeners.gadgets.PlayerKickListener;
import com.WeldeMex.GadgetsMenu.listeners.mysterybox.MysteryBoxBreakListener;
import com.WeldeMex.GadgetsMenu.listeners.mysterybox.MysteryBoxPreviewListener;
import com.WeldeMex.GadgetsMenu.mysql.Table;
import com.WeldeMex.GadgetsMenu.mystery.box.MysteryBoxManager2;
import com.WeldeMex.GadgetsMenu.mystery.newbox.MysteryBoxManager;
import com.WeldeMex.GadgetsMenu.mystery.newbox.confirm.ConfirmManager;
import com.WeldeMex.GadgetsMenu.nms.NMSManager;
import com.WeldeMex.GadgetsMenu.settingsmenu.EditMenu;
import com.WeldeMex.GadgetsMenu.settingsmenu.Settings;
import com.WeldeMex.GadgetsMenu.settingsmenu.hats.HatEditManager;
import com.WeldeMex.GadgetsMenu.utils.Holograms;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. The older generation called it Main.
 */
public class GadgetsMenu extends JavaPlugin {

	/**
	 * Assigned at the very start of onEnable, so getInstance and getPlugin return null to any code
	 * that runs before that.
	 */
	private static GadgetsMenu instance;
	/**
	 * One Random for the whole plug-in, handed out by random().
	 */
	private static final Random random = new Random();
	/**
	 * A plain HashSet whose contents anyone can change through disableBlockDamage().
	 */
	private static final Set<Entity> disableBlockDamage = new HashSet<Entity>();
	private static final Set<Entity> disableFallDamage = new HashSet<Entity>();
	/**
	 * Holds player UUIDs rather than entities, filled and read through disableKick().
	 */
	private static final Set<UUID> disableKick = new HashSet<UUID>();
	/**
	 * A concurrent map, because getPlayerManager may be called off the main thread. It is keyed by
	 * UUID, and no code in this class removes entries.
	 */
	private static final Map<UUID, PlayerManager> playerManagers = new ConcurrentHashMap<UUID, PlayerManager>();
	/**
	 * Set only when the version check in onEnable matches; it stays null otherwise.
	 */
	private static NMSManager nmsManager;

	/**
	 * The older gadgets' name for the disableFallDamage() set: both name the same object.
	 */
	public static Set<Entity> noFallDamageEntities = disableFallDamage;

	/**
	 * Table of the player data in database mode. It must not be "GadgetsMenu": Table.updateColumn drops that
	 * table.
	 */
	public static String MySQLName = "GadgetsMenu_PlayerData";

	@Override
	public void onEnable() {
		// Runs before everything else in onEnable, so any step below that calls getInstance gets
		// this object.
		instance = this;

		// Defaults. config.yml is wrapped by both file managers, each with its own copy in memory: the newer
		// defaults go first (their "id:data" materials must win over the older numbers), then the older ones,
		// then the newer copy is read again.
		MessagesManager.importConfigMessages();
		MessagesManager.importMessages();
		MessagesManager.importDiscoArmorMessages();
		MessagesManager.importTagsMessages();
		MessagesManager.importMysteryBoxMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportConfigMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportGadgetsMenuMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportParticlesMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportWardrobeMessages();
		com.WeldeMex.GadgetsMenu.utils.MessagesManager.ImportGadgetsMessages();
		// Without this re-read, the newer manager's in-memory copy would lack the keys that the
		// older manager wrote after it.
		FileManager.getConfigFile().reload();

		// NMS: the server's package names its version, e.g. org.bukkit.craftbukkit.v1_11_R1. Another
		// version has no implementation: joining players are told so, and nothing else starts.
		String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		// The package name is split on dots, so "org.bukkit.craftbukkit.v1_11_R1" yields [org,
		// bukkit, craftbukkit, v1_11_R1], and index 3 is the version string compared here.
		if (version.equals("v1_11_R1")) {
			nmsManager = new com.WeldeMex.GadgetsMenu.nms.v1_11_R1.NMSManagerImpl();
		} else {
			// The early return leaves nmsManager null and registers no commands. onDisable's null
			// check depends on this, and getNMSManager returns null from then on.
			registerListener(new InvalidVersionListener());
			return;
		}

		// Database
		if (MainAPI.isDatabaseEnabled()) {
			// The tables are created before any listener or command is registered below.
			Table.createTable();
			Table.createMysteryBoxTable();
		}

		// Hooks. Their classes refer to the other plug-ins' classes, so they load only when the plug-in
		// is there.
		if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
			// Receives this plug-in instance; the PlayerPoints hook below is a static call
			// instead.
			new com.WeldeMex.GadgetsMenu.hook.PlaceholderAPI(this).hook();
		}
		if (Bukkit.getPluginManager().isPluginEnabled("PlayerPoints")) {
			com.WeldeMex.GadgetsMenu.hook.PlayerPoints.hookPlayerPoints();
		}

		// The cosmetics each category offers (the main menu counts them).
		HatType.checkEnabled();
		// Touching each type class first runs its static constants, which write missing defaults
		// into that category's file. Each checkEnabled call appends to the category's enabled
		// list, as BannerType and CloakType show, so this block must run once per enable.
		ParticleType.checkEnabled();
		SuitType.checkEnabled();
		GadgetType.checkEnabled();
		PetType.checkEnabled();
		PetEntityType.checkEnabled();
		MorphType.checkEnabled();
		BannerType.checkEnabled();
		EmoteType.checkEnabled();
		CloakType.checkEnabled();
		// MainMenuType is filled after every other category above.
		MainMenuType.checkEnabled();

		// Listeners
		Listener[] listeners = {new PlayerListeners(), new PluginLoadListener(), new OpenMenuListener(), new RenamePetListener(),
				new EntityListeners(), new CreatureSpawnListener(), new SignListener(), new PickupItemListener(),
				new BlockDamageListener(), new FallDamageListener(), new PlayerKickListener(),
				new MysteryBoxBreakListener(), new MysteryBoxPreviewListener(), new MysteryBoxPlaceListener(),
				new MainMenuManager(), new SettingManager(), new PurchaseManager(), new EditMenu(), new Settings(), new HatEditManager(),
				new HatManager(), new ParticleManager(), new ParticleAPI(),
				new GadgetManager(), new GadgetListener(), new GadgetGhosts(), new GadgetTNTFountain(), new GadgetTeleportStick(),
				new GadgetPartyPopper(), new GadgetExplodingSheep(), new GadgetCreeperAstronaut(), new GadgetMelonLauncher(),
				new SuitManager(), new EquipmentManager(), new PetManager(), new PetEntityManager(),
				new MorphManager(), new SlimeballListener(), new BatWatcher(), new BlazeWatcher(),
				new BannerManager(), new CloakManager(), new EmoteManager(), new EmoteListener(),
				new WardrobeManager(), new InvClickDiscoArmor(), new TagManager(), new TagListener(),
				new MysteryBoxManager(), new ConfirmManager()};
		// Every object in the array is registered with this plug-in, including managers and single
		// gadgets that act as listeners themselves.
		for (Listener listener : listeners) {
			registerListener(listener);
		}

		// Commands
		CommandManager gmenu = new CommandManager(this, "gmenu", "GadgetsMenu");
		gmenu.registerCommand(new CommandAbout());
		gmenu.registerCommand(new CommandEquip());
		gmenu.registerCommand(new CommandMenu());
		gmenu.registerCommand(new CommandNamePet());
		CommandManager menu = new CommandManager(this, "menu", "Menu");
		menu.registerCommand(new CommandAdmin());
		menu.registerCommand(new CommandBanners());
		menu.registerCommand(new CommandCheckUpdate());
		menu.registerCommand(new CommandCreditsAdd());
		menu.registerCommand(new CommandCreditsCheck());
		menu.registerCommand(new CommandCreditsPay());
		menu.registerCommand(new CommandCreditsRemove());
		menu.registerCommand(new CommandCreditsSet());
		menu.registerCommand(new CommandDiscoArmor());
		menu.registerCommand(new CommandEmotes());
		menu.registerCommand(new CommandGadgets());
		// No subcommands are added to this manager, and the object is not kept in a variable.
		new CommandManager(this, "mysteryboxes", "Mystery Boxes");
		MysteryBoxCommand mystery = new MysteryBoxCommand();
		// Bukkit's getCommand returns null for a name not declared in plugin.yml, so "mystery",
		// "hat", "particle", "wardrobe" and "tag" must be declared there. The same
		// MysteryBoxCommand object serves as both executor and tab completer.
		getCommand("mystery").setExecutor(mystery);
		getCommand("mystery").setTabCompleter(mystery);
		getCommand("hat").setExecutor(new HatsCommand(this));
		getCommand("particle").setExecutor(new ParticlesCommand(this));
		getCommand("wardrobe").setExecutor(new WardrobeCommand(this));
		getCommand("tag").setExecutor(new TagsCommand(this));

		// Holograms over the stored mystery vaults
		FileManager vaults = FileManager.getMysteryVaultFile();
		// The section is null when the vault file has no "Mystery Vault" key, and then no hologram
		// is made.
		if (vaults.getConfigurationSection("Mystery Vault") != null) {
			// getKeys(false) returns only the direct children, so each key is one vault name.
			for (String vault : vaults.getConfigurationSection("Mystery Vault").getKeys(false)) {
				// For a vault key "Spawn", the location is read from "Mystery
				// Vault.Spawn.Location", and the key itself is passed as the hologram's name.
				Holograms.createHolograms(MainAPI.getLocation(vaults, "Mystery Vault." + vault + ".Location"), vault);
			}
		}
	}

	@Override
	public void onDisable() {
		// A null nmsManager means onEnable stopped at the version check, so none of this cleanup
		// is attempted.
		if (nmsManager != null) {
			// Each online player's active cosmetics are removed before the static gadget, disguise
			// and hologram clear-ups run.
			for (Player player : Bukkit.getOnlinePlayers()) {
				MainAPI.removeActivatedCosmetics(player, false);
			}
			GadgetRocket.onClear();
			GadgetCryotube.onClear();
			GadgetDiamondShower.onClear();
			GadgetExplosiveBow.onClear();
			DisguiseManager.onClearAllDisguiseSkills();
			MysteryBoxManager2.forceClearArmorStand();
			Holograms.forceRemoveHolograms();
			Holograms.forceRemoveLootHolograms();
		}
		// Runs whatever the server version is. It cancels every task this plug-in scheduled,
		// including the per-tick timers that CloakType.equip starts.
		getServer().getScheduler().cancelTasks(this);
	}

	public static GadgetsMenu getInstance() {
		return instance;
	}

	/**
	 * The older generation's name for getInstance().
	 */
	public static Plugin getPlugin() {
		return instance;
	}

	/**
	 * A fixed string, not read from plugin.yml.
	 */
	public static String getPluginName() {
		return "GadgetsMenu";
	}

	public static Random random() {
		return random;
	}

	/**
	 * Used by onEnable for the invalid-version listener and for every listener in its array.
	 */
	public void registerListener(Listener listener) {
		getServer().getPluginManager().registerEvents(listener, this);
	}

	/**
	 * The live set: changes made through it are seen by every other caller.
	 */
	public static Set<Entity> disableBlockDamage() {
		return disableBlockDamage;
	}

	public static Set<Entity> disableFallDamage() {
		return disableFallDamage;
	}

	public static Set<UUID> disableKick() {
		return disableKick;
	}

	/**
	 * One PlayerManager per player, kept for as long as the plug-in runs (gadget tasks ask for it
	 * off the main thread too).
	 */
	public static PlayerManager getPlayerManager(Player player) {
		// Lookup is a get followed by putIfAbsent, so two threads asking at once for the same UUID
		// end up with one instance. If thread A creates manager X and thread B has already
		// inserted Y, putIfAbsent returns Y to A and X is dropped.
		PlayerManager playerManager = playerManagers.get(player.getUniqueId());
		if (playerManager == null) {
			PlayerManager created = new PlayerManager(player.getUniqueId());
			playerManager = playerManagers.putIfAbsent(player.getUniqueId(), created);
			// Null here means this thread's object was the one stored.
			if (playerManager == null) {
				playerManager = created;
			}
		}
		return playerManager;
	}

	/**
	 * Null on a server version that has no implementation (onEnable stops early there).
	 */
	public static NMSManager getNMSManager() {
		// Callers on an unsupported server get null.
		return nmsManager;
	}

	/**
	 * Each of these three checks delegates to VersionManager.
	 */
	public static boolean is1_8Version() {
		return VersionManager.is1_8Version();
	}

	public static boolean is1_9Version() {
		return VersionManager.is1_9Version();
	}

	public static boolean is1_10Version() {
		return VersionManager.is1_10Version();
	}
}
