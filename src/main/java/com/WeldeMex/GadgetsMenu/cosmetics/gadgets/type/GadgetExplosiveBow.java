/*
 * Shoots a flaming arrow that, after a short flight, is replaced by a primed TNT with a one-second
 * fuse. The click handler filters on action, item display name, world, disabled gadgets, selection
 * and permission before calling the static method. Reuse is gated only by the Cooldown map, with
 * no Activated list, so a new arrow can be fired as soon as the cooldown clears, even while an
 * earlier one is still running. A 5-tick timer draws the trail and then swaps in the TNT.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Type;

import com.WeldeMex.GadgetsMenu.API.GadgetAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticlesUtil;
import com.WeldeMex.GadgetsMenu.Utils.SoundEffect;

import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetExplosiveBow implements Listener
{
  /**
   * Maps each player name to the cooldown value shown in the cooldown message. It is filled after
   * each shot and handed to MainAPI.cooldownRunnable.
   */
  public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();
  
  @EventHandler
  public void onPlayerClickGadgetExplosiveBow(PlayerInteractEvent e)
  {
    final Player p = e.getPlayer();
    if ((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
      return;
    }
    if ((!p.getItemInHand().hasItemMeta()) || (!p.getItemInHand().getItemMeta().hasDisplayName()) || (!p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Explosive Bow.Name"))))) {
      return;
    }
    if (MainAPI.disabledWorlds(p)) {
      return;
    }
    if (GadgetAPI.disabledGadgets(p)) {
      return;
    }
    // Runs only for a selected gadget and a permitted player. The event is cancelled so the click
    // does nothing else.
    if ((GadgetAPI.ActiveGadgetExplosiveBow.contains(p.getName())) && (!MainAPI.noPermission("gadgetsmenu.gadgets.explosivebow", MainAPI.getPrefix(), p)))
    {
      gadgetExplosiveBow(p);
      p.updateInventory();
      e.setCancelled(true);
    }
  }
  
  public static void gadgetExplosiveBow(final Player player)
  {
    if (Cooldown.containsKey(player.getName()))
    {
      player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
      
      return;
    }
    // The launch velocity is the look direction scaled by 1.25, plus 0.1 upward for a slight lift.
    final Arrow arrow = (Arrow)player.launchProjectile(Arrow.class, player.getLocation().getDirection().multiply(1.25D).add(new Vector(0.0D, 0.1D, 0.0D)));
    arrow.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), Boolean.valueOf(true)));
    
    // The cooldown starts only after the arrow is launched.
    Cooldown.put(player.getName(), Integer.valueOf(FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Explosive Bow.Cooldown")));
    MainAPI.cooldownRunnable(player, Cooldown);
    
    new BukkitRunnable()
    {
      int step = 0;
      public void run()
      {
        // The timer starts after 6 ticks and repeats every 5. Steps 1–6, at ticks 6 to 31, draw
        // flame and lava particles at the arrow. Step 7, at tick 36, replaces the arrow with TNT.
        this.step += 1;
        if (this.step <= 6)
        {
          ParticlesUtil.display(arrow.getLocation(), Effect.FLAME, 0, 0, 0.0F, 0.0F, 0.0F, 0.3F, 10);
          ParticlesUtil.display(arrow.getLocation(), Effect.LAVA_POP, 1.0F);
          
          SoundEffect.ENTITY_ARROW_SHOOT.playSound(arrow);
        }
        else
        {
          TNTPrimed tnt = (TNTPrimed)player.getWorld().spawn(arrow.getLocation(), TNTPrimed.class);
          // A 20-tick fuse is one second at the normal 20 ticks per second.
          tnt.setFuseTicks(20);
          // Nudges the TNT along the arrow location's facing, scaled down to 0.3.
          tnt.setVelocity(arrow.getLocation().getDirection().multiply(0.3D));
          
          // Tags the TNT as plugin-spawned, the same way as the arrow.
          tnt.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), Boolean.valueOf(true)));
          
          // Scheduled for when the fuse runs out.
          new BukkitRunnable()
          {
            public void run()
            {
              // The TNT's location is read when this task runs, so the particles appear where the
              // TNT has moved to. The delay comes from the fuse value read at scheduling time
              // (20).
              ParticlesUtil.display(tnt.getLocation(), Effect.EXPLOSION_HUGE, 0.1F);
            }
          }.runTaskLater(Main.getPlugin(), tnt.getFuseTicks());
          
          // The arrow is removed only after its location has been used to spawn the TNT.
          arrow.remove();
          cancel();
        }
      }
    }.runTaskTimer(Main.getPlugin(), 6L, 5L);
  }
}
