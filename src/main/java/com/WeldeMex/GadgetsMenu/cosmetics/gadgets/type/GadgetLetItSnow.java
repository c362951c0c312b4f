/*
 * While a player has the Let It Snow gadget active, a per-tick task shows snow particles above
 * them, plays a rain sound at intervals and passes nearby liquid blocks to BlockUtil for 200
 * ticks. The click handler runs the same checks as the other gadgets: a right-click, a name match,
 * world and disabled checks, membership in GadgetAPI.ActiveGadgetLetItSnow and permission. It then
 * calls gadgetLetItSnow. That method checks the static Cooldown and Activated collections, both
 * keyed by player name, starts the cooldown and launches the task, which removes the player from
 * Activated when it ends.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Type;

import com.WeldeMex.GadgetsMenu.API.GadgetAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticlesUtil;
import com.WeldeMex.GadgetsMenu.Utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetLetItSnow implements Listener {
	
	public static ArrayList<String> Activated = new ArrayList<>();
    public static HashMap<String, Integer> Cooldown = new HashMap<>();

    @EventHandler
    public void onPlayerClickGadgetLetItSnow(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if ((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
            return;
        }
        if ((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName()) && (p
          .getItemInHand().getItemMeta().getDisplayName()
          .equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Let It Snow.Name"))))) {
            if ((!MainAPI.disabledWorlds(p)) && (!GadgetAPI.disabledGadgets(p))) {
              if (GadgetAPI.ActiveGadgetLetItSnow.contains(p.getName())) {
                if (!MainAPI.noPermission("gadgetsmenu.gadgets.letitsnow", MainAPI.getPrefix(), p)) {
                  gadgetLetItSnow(p);
                  e.setCancelled(true);
                  p.updateInventory();
                }
              }
            }
        }
    }

  public static void gadgetLetItSnow(final Player player) {
        // Cooldown takes priority over the already-activated message.
        if (Cooldown.containsKey(player.getName())) {
        	player.sendMessage(new StringBuilder(String.valueOf(MainAPI.getPrefix())).append(ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName()))))).toString());
        	return;
        }
        if (Activated.contains(player.getName())) {
          		player.sendMessage(new StringBuilder(String.valueOf(MainAPI.getPrefix())).append(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Let It Snow.Messages.Activated"))).toString());
          		return;
        }
        // The sound, activation and cooldown are all set before the task's first run.
        SoundEffect.ENTITY_ZOMBIE_VILLAGER_CURE.playSound(player);
        Activated.add(player.getName());
        Cooldown.put(player.getName(), Integer.valueOf(FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Let It Snow.Cooldown")));
        MainAPI.cooldownRunnable(player, Cooldown);
        
        new BukkitRunnable() {
    
          // step counts ticks since the start and ends the effect after 200. step2 starts at 25,
          // so the first rain sound plays on tick 5 and then every 30 ticks (5, 35, 65, ...).
          int step = 0;
          int step2 = 25;
    
          public void run() {
            this.step += 1;
            this.step2 += 1;
            // Losing the active gadget cancels the task, but the current run still carries on to
            // the checks below.
            if (!GadgetAPI.ActiveGadgetLetItSnow.contains(player.getName())) {
              cancel();
            }
            if (this.step <= 200) {
             // Particles are centred three blocks above the player, with a spread of 2.5 on each
             // axis.
             Location snow = player.getLocation().add(0.0D, 3.0D, 0.0D);
             ParticlesUtil.display(snow, Effect.SNOW_SHOVEL, 0, 0, 2.5F, 2.5F, 2.5F, 0.0F, 10);
              if (this.step2 == 30) {
                SoundEffect.WEATHER_RAIN_ABOVE.playSound(player);
                this.step2 = 0;
              }
                // Each liquid block within radius 3 on the XZ plane, as BlockUtil computes it, is
                // handed to BlockUtil for restoring. Lava and stationary lava get ID 49, other
                // liquids get ID 79, with data 0 and 60 as the last argument.
                for (Block block : BlockUtil.getBlocksInRadiusXZ(player.getLocation(), 3)) {
                         if (block.isLiquid()) {
                           int blockID = 79;
                           if ((block.getType() == Material.LAVA) || (block.getType() == Material.STATIONARY_LAVA)) {
                             blockID = 49;
                           }
                         BlockUtil.setToRestore_LetItSnow(block, blockID, (byte)0, 60);
                         ParticlesUtil.display(block.getLocation(), Effect.SNOWBALL_BREAK, 0, 0, 0.7F, 0.7F, 0.7F, 1.0F, 10);
                     }
               }
          } else {
              // Once 200 ticks have passed, the player is taken out of Activated and the task
              // stops.
              if (GadgetLetItSnow.Activated.contains(player.getName())) {
                   GadgetLetItSnow.Activated.remove(player.getName());
              }
		    cancel();
          }
      }
    
    }.runTaskTimer(Main.getPlugin(), 0L, 1L); }
  
}
