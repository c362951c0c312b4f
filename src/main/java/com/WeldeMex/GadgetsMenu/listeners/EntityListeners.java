/*
 * Shields entities and blocks tagged with metadata keyed by the plugin name from damage,
 * explosions, portals, interactions, fire and breaking, and shields disguised morph users from
 * damage. MONITOR handlers run after every other plugin, so their cancellation state is final;
 * LOWEST handlers run first, so later handlers still see and may change their result. Snow formed
 * by tagged entities is turned into air, and custom spawns cancelled elsewhere are allowed again
 * while pets or gadgets are in use.
 */
package com.WeldeMex.GadgetsMenu.listeners;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;

import me.libraryaddict.disguise.DisguiseAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.EntityBlockFormEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class EntityListeners implements Listener
{
    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent e)
    {
        // A tagged entity never deals damage, whatever it hits.
        if(e.getDamager().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
        {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntityDamage(EntityDamageEvent e)
    {
        // A tagged entity never takes damage from any cause.
        if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
        {
            e.setCancelled(true);
        }
    }
    @EventHandler(priority = EventPriority.MONITOR)
    public void onDamage(EntityDamageEvent e)
    {
        // Only players present in MorphAPI's selected map are checked, and only those DisguiseAPI
        // reports as disguised are protected; a selected but undisguised player still takes
        // damage.
        if(e.getEntity() instanceof Player && MorphAPI.getSelected().containsKey(e.getEntity().getUniqueId()))
        {
            if(!DisguiseAPI.isDisguised(e.getEntity())) return;
            e.setCancelled(true);
        }
    }
    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntityExplode(EntityExplodeEvent e)
    {
        // Cancels the whole explosion, so no blocks are destroyed by a tagged entity.
        if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
        {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onEntityTeleport(EntityPortalEvent e)
    {
        if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
        {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockForm(EntityBlockFormEvent e)
    {
        // The snow block a tagged entity would leave is replaced with air in the pending state, so
        // no snow trail appears.
        if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName()) && e.getNewState().getType().equals(Material.SNOW))
        {
            // Uncancelling at LOWEST runs before other handlers, so they can still cancel the
            // formation.
            e.setCancelled(false);
            e.getNewState().setType(Material.AIR);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onEntityInteract(EntityInteractEvent e)
    {
        if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
        {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerInteractEntity(PlayerInteractEntityEvent e)
    {
        if(e.getRightClicked().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
        {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerInteractAtEntity(PlayerInteractAtEntityEvent e)
    {
        if(e.getRightClicked().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
        {
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onEntityCombust(EntityCombustEvent e)
    {
        if(e.getEntity().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
        {
            // Clearing fire ticks also puts out an entity that was already burning.
            e.getEntity().setFireTicks(0);
            e.setCancelled(true);
        }
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onCreatureSpawn(CreatureSpawnEvent event)
    {
        // Reverses another plugin's cancellation of a CUSTOM spawn when a pet or gadget is active
        // and pets or gadgets are enabled; MONITOR runs last, so this choice stands.
        if(event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.CUSTOM
                && (PetAPI.getActivatedPet() != null || GadgetAPI.SelectedGadget() != null)
                && (PetAPI.isPetsEnabled() || GadgetAPI.isGadgetsEnabled())
                && event.isCancelled())
        {
            event.setCancelled(false);
        }
    }
    @EventHandler(priority = EventPriority.MONITOR)
    public void onBlockBreak(BlockBreakEvent e)
    {
        if(e.getBlock().hasMetadata(GadgetsMenu.getInstance().getPluginName()))
        {
            // Pushes the block's current state back to the world so clients that predicted the
            // break see the block again.
            e.getBlock().getState().update();
            e.setCancelled(true);
        }
    }
}
