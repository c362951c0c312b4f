/*
 * Shields entities that carry metadata under the plugin's name from the world's normal rules. Each
 * handler reads that metadata from the entity the event concerns and, when it is present, cancels
 * the event or changes its outcome. No state is kept here: the tag, set elsewhere, is the only
 * link to the plugin's entities. Handlers declared with ignoreCancelled skip events another
 * listener already cancelled.
 */
package com.WeldeMex.GadgetsMenu.Listener;

import com.WeldeMex.GadgetsMenu.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.EntityBlockFormEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityInteractEvent;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class EntityListeners implements Listener {

    // Other Entity Damaged By Entity Event
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
        // The attacker is checked rather than the victim, so a tagged entity deals no damage to
        // anything it hits.
        if (e.getDamager().hasMetadata(Main.getPluginName())) {
            e.setCancelled(true);
        }
    }

    // Other Entity Damaged Event
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityDamage(EntityDamageEvent e) {
        // Here the damaged entity is checked, so a tagged entity takes no damage from any cause.
        if (e.getEntity().hasMetadata(Main.getPluginName())) {
            e.setCancelled(true);
        }
    }

    // Other Entity Explode Event
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onEntityExplode(EntityExplodeEvent e) {
        // Cancelling stops the explosion of a tagged entity, so none of the blocks it would
        // destroy are broken.
        if (e.getEntity().hasMetadata(Main.getPluginName())) {
            e.setCancelled(true);
        }
    }

    // Other Entity Teleport Event
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onEntityTeleport(EntityPortalEvent e) {
        if (e.getEntity().hasMetadata(Main.getPluginName())) {
            e.setCancelled(true);
        }
    }

    // Other Block Form Event
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onBlockForm(EntityBlockFormEvent e) {
        // Only snow formed by a tagged entity is handled: the event goes ahead, but the state it
        // places is switched to air, so no snow stays in the world.
        if (e.getEntity().hasMetadata(Main.getPluginName())
                && e.getNewState().getType().equals(Material.SNOW)) {
            e.setCancelled(false);
            e.getNewState().setType(Material.AIR);
        }
    }

    // Other Interact Event
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onEntityInteract(EntityInteractEvent e) {
        if (e.getEntity().hasMetadata(Main.getPluginName())) {
            e.setCancelled(true);
        }
    }

    // Other Player Interact Entity Event
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
        if (e.getRightClicked().hasMetadata(Main.getPluginName())) {
            e.setCancelled(true);
        }
    }

    // Other Entity Combust Event
    @EventHandler(priority = EventPriority.LOWEST, ignoreCancelled = true)
    public void onEntityCombust(EntityCombustEvent e) {
        if (e.getEntity().hasMetadata(Main.getPluginName())) {
            // Clearing fire ticks as well as cancelling also puts out fire already on the entity,
            // not only the new ignition.
            e.getEntity().setFireTicks(0);
            e.setCancelled(true);
        }
    }

}
