package com.WeldeMex.GadgetsMenu.listeners;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.RewardSystem;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PluginLoadListener implements Listener
{
	
	/**
	 * When GadgetsMenu is enabled with players online (a reload), all of them get their items applied and cosmetics loaded.
	 */
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPluginEnable(final PluginEnableEvent e)
	{
		// Other plug-ins' enables are not ours to answer
		if (e.getPlugin() != GadgetsMenu.getInstance())
		{
			return;
		}
		// No players online so return
		if (Bukkit.getOnlinePlayers().size() <= 0)
		{
			return;
		}

		// All work runs 10 ticks later, over the players online at that moment.
		new BukkitRunnable()
		{

			@Override
			public void run()
			{
				// Data registration, name update and rewards apply to every online player; only
				// the item and cosmetics depend on the world.
				for (Player players : Bukkit.getOnlinePlayers())
				{
					
					if (MainAPI.isEnabledWorlds(players, false))
					{
						MainAPI.giveMenuItem(players, FileManager.getConfigFile().getInt("Menu Item.Slot"));
						new PlayerCosmeticsData(players.getUniqueId()).loadSelectedCosmeticsData();
						// Remove disabled cosmetics
						MainAPI.removeDisabledCosmetics(players);
					}
					// Register the player data to file
					GadgetsMenu.getPlayerManager(players).registerToFile();
					// Update their name
					GadgetsMenu.getPlayerManager(players).updatePlayerName();
					
					if (FileManager.getConfigFile().getBoolean("Mystery Box.Mystery-Box-Reward.Enabled"))
					{
						// The new task id replaces whatever id was stored for the player.
						GadgetsMenu.getPlayerManager(players).setMysteryBoxRewardRunnable(Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(GadgetsMenu.getInstance(), new RewardSystem(players), RewardSystem.getRepeatTime(), RewardSystem.getRepeatTime()));
					}
				}
			}
		}.runTaskLater(GadgetsMenu.getInstance(), 10L);
		
	}
	
}
