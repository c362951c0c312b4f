/*
 * Launches a creeper upward from the block the player is looking at, then bursts it into a
 * firework and dropped items. The click handler checks the action, the item's display name, the
 * world, the gadget toggle, the selected gadget and the permission, and only then calls the static
 * gadget method. That method is gated by two shared collections keyed by player name: Cooldown,
 * which is seeded from config and handed to MainAPI.cooldownRunnable, and Activated, which blocks
 * a second launch while one is running. A repeating task lifts the creeper for nine steps and
 * finishes on the tenth by removing it and clearing Activated.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.type;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.ParticlesUtil;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetCreeperAstronaut implements Listener
{
  /**
   * Holds the names of players whose creeper task is still running. A name is added before the
   * spawn and removed only in the task's final step.
   */
  public static ArrayList<String> Activated = new ArrayList<String>();
  /**
   * Maps each player name to the cooldown value shown in the cooldown message. It is seeded from
   * the config Cooldown key on each launch and handed to MainAPI.cooldownRunnable.
   */
  public static HashMap<String, Integer> Cooldown = new HashMap<String, Integer>();
  
  @EventHandler
  public void onPlayerClickGadgetCreeperAstronaut(PlayerInteractEvent e)
  {
    final Player p = e.getPlayer();
    if ((e.getAction() != Action.RIGHT_CLICK_AIR) && (e.getAction() != Action.RIGHT_CLICK_BLOCK)) {
      return;
    }
    // The gadget item is recognised only by its formatted display name matching the config Name.
    // Items with no meta or no display name stop here, before getDisplayName is read.
    if ((!p.getItemInHand().hasItemMeta()) || (!p.getItemInHand().getItemMeta().hasDisplayName()) || (!p.getItemInHand().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Creeper Astronaut.Name"))))) {
      return;
    }
    if (MainAPI.disabledWorlds(p)) {
      return;
    }
    if (GadgetAPI.isGadgetsDisabled(p)) {
      return;
    }
    // Runs only when the player has this gadget selected and noPermission returns false.
    // Cancelling the event keeps the right-click from also doing its normal action.
    if ((GadgetAPI.ActiveGadgetCreeperAstronaut.contains(p.getName())) && (!MainAPI.noPermission("gadgetsmenu.gadgets.creeperastronaut", MainAPI.getPrefix(), p)))
    {
      gadgetCreeperAstronaut(p);
      p.updateInventory();
      e.setCancelled(true);
    }
  }
  
  public static void gadgetCreeperAstronaut(final Player player)
  {
    // Cooldown is checked before Activated, so a player still on cooldown gets the cooldown
    // message even while the creeper is airborne.
    if (Cooldown.containsKey(player.getName()))
    {
      player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Cooldown").replace("{COOLDOWN}", String.valueOf(Cooldown.get(player.getName())))));
      
      return;
    }
    if (Activated.contains(player.getName()))
    {
      player.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Creeper Astronaut.Messages.Activated")));
      
      return;
    }
    // Looks for a target block up to 5 blocks away. If that block is empty, the player is told to
    // target a block, and nothing is recorded, so no cooldown is spent.
    final Block getblock = BlockUtil.getTargetBlock(player, 5);
    if (getblock.getLocation().getBlock().isEmpty())
    {
      player.sendMessage(ChatUtil.format(MainAPI.getPrefix() + FileManager.getGadgetsFile().getString("GadgetsMenu Gadgets.Creeper Astronaut.Messages.Target A Block")));
      
      return;
    }
    // Both records are written before the creeper exists, so a click in the same tick is refused.
    Activated.add(player.getName());
    Cooldown.put(player.getName(), Integer.valueOf(FileManager.getGadgetsFile().getInt("GadgetsMenu Gadgets.Creeper Astronaut.Cooldown")));
    MainAPI.cooldownRunnable(player, Cooldown);
    // The 0.5 offsets centre the creeper on the block's X and Z, and the 2.0 offset places it
    // above the block.
    final Creeper creeper = (Creeper)getblock.getLocation().getWorld().spawn(getblock.getLocation().add(0.5D, 2.0D, 0.5D), Creeper.class);
    // Tags the creeper with plugin metadata under the plugin's name so other code can recognise it
    // as gadget-spawned.
    creeper.setMetadata(GadgetsMenu.getPluginName(), new FixedMetadataValue(GadgetsMenu.getPlugin(), Boolean.valueOf(true)));
    new BukkitRunnable()
    {
      int step = 0;
      
      public void run()
      {
        // The timer starts after 10 ticks and repeats every 5. Steps 1–9 run at ticks 10, 15, …,
        // 50, and each resets the upward velocity to 0.7. Step 10 runs at tick 55 and ends the
        // effect.
        this.step += 1;
        if (this.step <= 9)
        {
          ParticlesUtil.display(creeper.getLocation(), Effect.LARGE_SMOKE, 0, 0, 0.0F, 0.0F, 0.0F, 0.3F, 10);
          
          SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(creeper, getblock.getLocation());
          creeper.setVelocity(new Vector(0.0D, 0.7D, 0.0D));
        }
        else
        {
          MainAPI.displayFirework(creeper.getLocation(), FireworkEffect.Type.BURST, false, false, Arrays.asList(new Color[] { Color.RED }), Arrays.asList(new Color[] { Color.YELLOW }));
          
          // Drops a bone, a red rose and TNT at the creeper's last location.
          MainAPI.dropItems(creeper.getLocation(), Arrays.asList(new ItemStack[] { new ItemStack(Material.BONE), new ItemStack(Material.RED_ROSE), new ItemStack(Material.TNT) }), 40, 1);
          
          // Two block-break effects, one block apart, cover the creeper's height.
          GadgetCreeperAstronaut.displayStepSound(creeper.getLocation(), Material.REDSTONE_BLOCK, 5);
          GadgetCreeperAstronaut.displayStepSound(creeper.getLocation().add(0.0D, 1.0D, 0.0D), Material.REDSTONE_BLOCK, 5);
          
          creeper.remove();
          cancel();
          if (GadgetCreeperAstronaut.Activated.contains(player.getName())) {
            GadgetCreeperAstronaut.Activated.remove(player.getName());
          }
        }
      }
    }.runTaskTimer(GadgetsMenu.getPlugin(), 10L, 5L);
  }
  
  /**
   * Plays the STEP_SOUND effect with the material's break particles `times` times at the same
   * location, which only thickens the effect. A count of zero or less plays nothing.
   */
  private static void displayStepSound(Location loc, Material material, int times)
  {
    for (int i = 0; i < times; i++) {
      loc.getWorld().playEffect(loc, Effect.STEP_SOUND, material);
    }
  }
}
