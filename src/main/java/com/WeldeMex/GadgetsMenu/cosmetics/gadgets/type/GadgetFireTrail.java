/*
 * Gives the player speed and, for 160 ticks, hands the blocks around their feet to
 * BlockUtil.setToRestore_FireTrial while they walk on open ground. The click handler filters the
 * same way as the other gadgets. A 1-tick timer drives the trail and stops early if the gadget is
 * deselected. The other four listeners act near any location keyed in
 * BlockUtil.blocksToRestore_FireTrail: they cancel spread, melting of ice and snow, block burning,
 * and fire damage to nearby entities.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Type;

import com.WeldeMex.GadgetsMenu.API.GadgetAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockFadeEvent;
import org.bukkit.event.block.BlockSpreadEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetFireTrail
  implements Listener
{
  /**
   * Holds the names of players whose trail is running. A name is removed when the trail ends or
   * the gadget is deselected.
   */
  public static ArrayList<String> Activated = new ArrayList<String>();
  /**
   * Maps each player name to the cooldown value shown in the cooldown message. It is seeded from
   * config and handed to MainAPI.cooldownRunnable.
   */
  public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();
  
  @EventHandler
  public void onPlayerClickGadgetFireTrail(PlayerInteractEvent e)
  {
    final Player p = e.getPlayer();
    if ((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
      return;
    }
    if ((!p.getItemInHand().hasItemMeta()) || (!p.getItemInHand().getItemMeta().hasDisplayName()) || (!p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Fire Trail.Name"))))) {
      return;
    }
    if (MainAPI.disabledWorlds(p)) {
      return;
    }
    if (GadgetAPI.disabledGadgets(p)) {
      return;
    }
    // Runs only for a selected gadget and a permitted player. The click is cancelled.
    if ((GadgetAPI.ActiveGadgetFireTrail.contains(p.getName())) && (!MainAPI.noPermission("gadgetsmenu.gadgets.firetrail", MainAPI.getPrefix(), p)))
    {
      gadgetFireTrail(p);
      p.updateInventory();
      e.setCancelled(true);
    }
  }
  
  public static void gadgetFireTrail(final Player player)
  {
    // Cooldown is checked before Activated, so a player on cooldown never reaches the Activated
    // check.
    if (Cooldown.containsKey(player.getName()))
    {
      player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
      
      return;
    }
    if (Activated.contains(player.getName()))
    {
      player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Fire Trail.Messages.Activated")));
      
      return;
    }
    // Speed amplifier 1 lasts 160 ticks, the same length as the 160-step trail at one step per
    // tick.
    player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 160, 1));
    
    Activated.add(player.getName());
    Cooldown.put(player.getName(), Integer.valueOf(FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Fire Trail.Cooldown")));
    MainAPI.cooldownRunnable(player, Cooldown);
    
    new BukkitRunnable()
    {
      int step = 0;
      
      public void run()
      {
        this.step += 1;
        // Deselecting the gadget in GadgetAPI ends the trail early, so the player is removed from
        // Activated here.
        if (!GadgetAPI.ActiveGadgetFireTrail.contains(player.getName())) {
          GadgetFireTrail.Activated.remove(player.getName());
          cancel();
          return;
        }
        // The timer runs every tick from tick 0, so steps 1–160 lay the trail and step 161 ends
        // it.
        if (this.step <= 160)
        {
          Block getBlock = player.getLocation().getBlock();
          // A tick is skipped, but still counted, when the player's own block is not empty or the
          // player is not on the ground.
          if ((!getBlock.isEmpty()) || (!player.isOnGround())) {
            return;
          }
          // Every block within radius 1 of the player's feet block is passed to
          // BlockUtil.setToRestore_FireTrial.
          for (Block block : BlockUtil.getBlocksInRadius(getBlock.getLocation(), 1, false))
          {
            BlockUtil.setToRestore_FireTrial(block, 51, (byte)0, 60);
            getBlock.setMetadata(Main.getPluginName(), new FixedMetadataValue(Main.getPlugin(), Boolean.valueOf(true)));
          }
        }
        else
        {
          if (GadgetFireTrail.Activated.contains(player.getName())) {
            GadgetFireTrail.Activated.remove(player.getName());
          }
          // Clears the player's fire ticks so they do not keep burning after the trail stops.
          player.setFireTicks(0);
          cancel();
        }
      }
    }.runTaskTimer(Main.getPlugin(), 0L, 1L);
  }
  
  @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
  public void onBlockSpread(BlockSpreadEvent e)
  {
    // Spread is cancelled only when the event block's location exactly equals a recorded location.
    for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
      if (e.getBlock().getLocation().equals(loc)) {
        e.setCancelled(true);
      }
    }
  }
  
  @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
  public void onBlockFade(BlockFadeEvent e)
  {
    for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet())
    {
      // Ice, snow and snow blocks within 10 blocks of any recorded location are kept from fading.
      // For example, a block 9.5 away is kept, and one 10.5 away is not.
      if (e.getBlock().getLocation().distance(loc) > 10.0D) {
        continue;
      }
      if ((e.getBlock().getType() == Material.ICE) || (e.getBlock().getType() == Material.SNOW) || (e.getBlock().getType() == Material.SNOW_BLOCK)) {
        e.setCancelled(true);
      }
    }
  }
  
  @EventHandler(priority=EventPriority.MONITOR, ignoreCancelled=true)
  public void onBlockBurn(BlockBurnEvent e)
  {
    for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet())
    {
      // The world is compared first because Location.distance throws for locations in different
      // worlds. Any block burning within 10 blocks of a recorded location is then cancelled.
      if ((!e.getBlock().getWorld().equals(loc.getWorld())) || (e.getBlock().getLocation().distance(loc) > 10.0D)) {
        continue;
      }
      e.setCancelled(true);
    }
  }
  
  /**
   * LOWEST priority lets this handler cancel fire damage before later handlers see it. It applies
   * to any entity, not just the gadget's owner.
   */
  @EventHandler(priority=EventPriority.LOWEST, ignoreCancelled=true)
  public void onEntityDamage(EntityDamageEvent e)
  {
    if ((e.getCause() != EntityDamageEvent.DamageCause.FIRE) && (e.getCause() != EntityDamageEvent.DamageCause.FIRE_TICK)) {
      return;
    }
    for (Location loc : BlockUtil.blocksToRestore_FireTrail.keySet()) {
      // An entity strictly closer than 3 blocks to a recorded location is extinguished, and the
      // damage is cancelled.
      if (e.getEntity().getLocation().distance(loc) < 3.0D)
      {
        e.getEntity().setFireTicks(0);
        e.setCancelled(true);
      }
    }
  }
}
