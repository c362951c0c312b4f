/*
 * Spawns a sheep just in front of the player that flashes between red and white with click sounds,
 * then vanishes in explosion particles. The click handler applies the same item-name, world,
 * toggle, selection and permission checks as the other gadgets before calling the static method.
 * That method checks Cooldown first and then Activated, records both, spawns and tags the sheep,
 * and starts a 4-tick timer that runs the flashing and the finale.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.ParticlesUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetExplodingSheep
  implements Listener
{
  /**
   * Holds the names of players whose sheep is still flashing. A name is cleared at the start of
   * the final step.
   */
  public static ArrayList<String> Activated = new ArrayList<String>();
  /**
   * Maps each player name to the cooldown value shown in the cooldown message. It is seeded from
   * the config Cooldown key and handed to MainAPI.cooldownRunnable.
   */
  public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();
  
  @EventHandler
  public void onPlayerClickGadgetExplodingSheep(PlayerInteractEvent e)
  {
    final Player p = e.getPlayer();
    if ((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
      return;
    }
    if ((!p.getItemInHand().hasItemMeta()) || (!p.getItemInHand().getItemMeta().hasDisplayName()) || (!p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Exploding Sheep.Name"))))) {
      return;
    }
    if (MainAPI.disabledWorlds(p)) {
      return;
    }
    if (GadgetAPI.isGadgetsDisabled(p)) {
      return;
    }
    // Fires only for players who have this gadget selected and hold the permission. The click is
    // then cancelled.
    if ((GadgetAPI.ActiveGadgetExplodingSheep.contains(p.getName())) && (!MainAPI.noPermission("gadgetsmenu.gadgets.explodingsheep", MainAPI.getPrefix(), p)))
    {
      gadgetExplodingSheep(p);
      p.updateInventory();
      e.setCancelled(true);
    }
  }
  
  public static void gadgetExplodingSheep(Player player)
  {
    // A player still on cooldown is refused before the Activated check, whatever state the sheep
    // is in.
    if (Cooldown.containsKey(player.getName()))
    {
      player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
      
      return;
    }
    if (Activated.contains(player.getName()))
    {
      player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Exploding Sheep.Messages.Activated")));
      
      return;
    }
    Activated.add(player.getName());
    Cooldown.put(player.getName(), Integer.valueOf(FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Exploding Sheep.Cooldown")));
    MainAPI.cooldownRunnable(player, Cooldown);
    
    // The spawn point is half a block along the look direction. Y is then reset to feet plus one,
    // so looking up or down does not move the sheep vertically.
    Location loc = player.getLocation().add(player.getLocation().getDirection().multiply(0.5D));
    loc.setY(player.getLocation().getY() + 1.0D);
    
    final Sheep sheep = (Sheep)player.getWorld().spawn(loc, Sheep.class);
    // Plugin metadata marks the sheep as spawned by the gadget.
    sheep.setMetadata(GadgetsMenu.getPluginName(), new FixedMetadataValue(GadgetsMenu.getPlugin(), Boolean.valueOf(true)));
    sheep.setAgeLock(true);
    
    new BukkitRunnable()
    {
      int step = 0;
      public void run()
      {
        // The timer runs at once and then every 4 ticks. Steps 1–14, at ticks 0 to 52, each flip
        // the colour: red becomes white, and any other colour becomes red. Step 15, at tick 56,
        // ends the effect.
        this.step += 1;
        if (this.step <= 14)
        {
          SoundEffect.UI_BUTTON_CLICK.playSound(sheep);
          if (sheep.getColor() == DyeColor.RED) {
            sheep.setColor(DyeColor.WHITE);
          } else {
            sheep.setColor(DyeColor.RED);
          }
        }
        else
        {
          // Activated is cleared before the finale, so the only remaining limit on reuse is the
          // cooldown.
          if (GadgetExplodingSheep.Activated.contains(player.getName())) {
            GadgetExplodingSheep.Activated.remove(player.getName());
          }
          // Only particles and a sound mark the blast. No world explosion is created, so no blocks
          // or entities are affected.
          ParticlesUtil.display(sheep.getLocation().add(0.0D, 1.0D, 0.0D), Effect.EXPLOSION_LARGE, 0, 0, 0.0F, 0.0F, 0.0F, 0.5F, 5);
          SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(sheep);
          
          sheep.remove();
          cancel();
        }
      }
    }.runTaskTimer(GadgetsMenu.getPlugin(), 0L, 4L);
  }
}
