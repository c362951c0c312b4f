package com.WeldeMex.GadgetsMenu.listeners;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.updater.UpdaterManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.RewardSystem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.spigotmc.event.entity.EntityDismountEvent;

public class PlayerListeners implements Listener
{

	/**
	 * MONITOR runs after every other priority has handled the join.
	 */
	@EventHandler(priority = EventPriority.MONITOR)
	public void PlayerJoin(final PlayerJoinEvent e)
	{
		Player player = e.getPlayer();
		FileManager config = FileManager.getConfigFile();
		
		if (MainAPI.isEnabledWorlds(player, false))
		{
			MainAPI.giveMenuItem(player, config.getInt("Menu Item.Slot"));
			// Data work waits 10 ticks (half a second at 20 ticks per second); disabled cosmetics
			// are stripped last so that anything just loaded is filtered too.
			new BukkitRunnable()
			{
				
				@Override
				public void run()
				{
					
					// Register the player data to file
					GadgetsMenu.getPlayerManager(player).registerToFile();
					// Update player name
					GadgetsMenu.getPlayerManager(player).updatePlayerName();
					// Select the cosmetics
					new PlayerCosmeticsData(player.getUniqueId()).loadSelectedCosmeticsData();
					// Remove disabled cosmetics
					MainAPI.removeDisabledCosmetics(player);
				}
			}.runTaskLater(GadgetsMenu.getInstance(), 10L);
			
		}
		// The update notice does not depend on the world being enabled.
		if (UpdaterManager.isUpdateAvailable() && player.hasPermission("gadgetsmenu.commands.checkupdate"))
		{
			player.sendMessage(MainAPI.getPrefix() + UpdaterManager.getMessage());
		}
		
		if (config.getBoolean("Mystery Box.Mystery-Box-Reward.Enabled"))
		{
			// The task id is stored so quitting can cancel it; the repeat time is both the first
			// delay and the period.
			GadgetsMenu.getPlayerManager(player).setMysteryBoxRewardRunnable(Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(GadgetsMenu.getInstance(), new RewardSystem(player), RewardSystem.getRepeatTime(), RewardSystem.getRepeatTime()));
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void PlayerQuit(final PlayerQuitEvent e)
	{
		Player player = e.getPlayer();
		
		// The reward task runs in every world, so it stops whatever world the player leaves from
		Bukkit.getScheduler().cancelTask(GadgetsMenu.getPlayerManager(player).getMysteryBoxRewardRunnable());
		
		// Check if the menu has been disabled for that world
		if (!MainAPI.isEnabledWorlds(player, false))
		{
			return;
		}
		MainAPI.removeActivatedCosmetics(player, false);
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void PlayerChangeWorld(final PlayerChangedWorldEvent e)
	{
		Player player = e.getPlayer();
		
		if (!MainAPI.isEnabledWorlds(player, false))
		{
			MainAPI.removeMenuItem(player);
			MainAPI.removeActivatedCosmetics(player, true);
		} else
		{
			// Give item because they've entered a world where menu is not disabled
			MainAPI.giveMenuItem(player, FileManager.getConfigFile().getInt("Menu Item.Slot"));
			// On entering an enabled world the current pet is removed and then reloaded from the
			// saved selection.
			PetAPI.removePet(player, false);
			new PlayerCosmeticsData(player.getUniqueId()).loadSelectedPetData();
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onPlayerDeath(final PlayerDeathEvent e)
	{
		// Make sure the player is not an NPC
		if (e.getEntity() instanceof Player && !e.getEntity().hasMetadata("NPC"))
		{
			
			Player player = e.getEntity();
			// Remove the menu item from the drops
			FileManager File = FileManager.getConfigFile();
			int Slot = File.getInt("Menu Item.Slot");
			
			if (!MainAPI.isEnabledWorlds(player, false))
			{
				return;
			}
			// Only the configured slot is checked; a menu item held in any other slot still drops.
			if (player.getInventory().getItem(Slot) != null)
			{
				if (player.getInventory().getItem(Slot).hasItemMeta())
				{
					if (player.getInventory().getItem(Slot).getItemMeta().hasDisplayName())
					{
						if (player.getInventory().getItem(Slot).getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString("Menu Item.Name"))))
						{
							// Taken out of both the drops and the slot so it is neither dropped
							// nor kept; respawn hands out a fresh one.
							e.getDrops().remove(player.getInventory().getItem(Slot));
							player.getInventory().setItem(Slot, null);
						}
					}
				}
			}
			// Remove active cosmetics
			MainAPI.removeActivatedCosmetics(player, false);
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onRespawn(final PlayerRespawnEvent e)
	{
		Player player = e.getPlayer();
		// Check if menu has been disabled in player world 
		if (!MainAPI.isEnabledWorlds(player, false))
		{
			return;
		}
		MainAPI.giveMenuItem(player, FileManager.getConfigFile().getInt("Menu Item.Slot"));
		// Reload the selected cosmetics shortly after respawning
		new BukkitRunnable()
		{
			
			@Override
			public void run()
			{
				new PlayerCosmeticsData(player.getUniqueId()).loadSelectedCosmeticsData();
			}
		}.runTaskLater(GadgetsMenu.getInstance(), 10L);
		
	}	
		@EventHandler(priority = EventPriority.HIGHEST)
		public void onToggleSneak(final PlayerToggleSneakEvent e){
			// Leave the vehicle when sneaking
			
			if (!MainAPI.isEnabledWorlds(e.getPlayer(), false))
			{
				return;
			}
			
			// Any sneak toggle in an enabled world makes the player leave their vehicle.
			GadgetsMenu.getNMSManager().leaveVehicle(e.getPlayer());
		}	
		
		@EventHandler(priority = EventPriority.HIGHEST)
		public void onDismountPlayer(final EntityDismountEvent e){
			// Make sure it is a player being dismounted
			
			if(!(e.getDismounted() instanceof Player)){
				// Only dismounts of players are passed on.
				return;
			}
			// Make sure the GadgetsMenu is enabled in that world
			if (!MainAPI.isEnabledWorlds((Player) e.getDismounted(), false))
			{
				return;
			}
			
			GadgetsMenu.getNMSManager().passengerDismount(e);
		}
}
