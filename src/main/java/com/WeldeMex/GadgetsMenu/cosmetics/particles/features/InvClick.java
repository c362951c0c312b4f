/*
 * Handles clicks inside a per-particle options menu. The menu is recognised when its title equals
 * the formatted Name of an entry under "GadgetsMenu Particles", and the clicked item is then
 * matched against seven configured "Particles Features" slots, each starting a different display
 * shape with that entry's Effect. Starting a shape first calls removeParticle, which stops the
 * running particle task and clears the glow entry. Only after that is the pending glow value
 * copied from ParticlesGUI.ParticlesAddGlow_BeforeComplete into ParticlesGUI.ParticlesAddGlow. A
 * Go Back item reopens page 1 of the particles menu, and clicks in inventories whose title matches
 * no entry are left untouched.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Particles.Features;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.ParticlesGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClick implements Listener {

    @EventHandler
    public void InvClickParticlesFeatures(InventoryClickEvent e) {
        // The inventory title is what identifies the menu, and every path inside a match returns,
        // so when two entries share a formatted Name only the first key in iteration order is ever
        // handled.
        String Inv = e.getInventory().getName();
        Player p = (Player) e.getWhoClicked();

        SettingsManager File = SettingsManager.getParticlesFile();
        SettingsManager Config = SettingsManager.getConfigFile();

        // Prefix for per-entry keys; with key s it builds paths such as "GadgetsMenu Particles." +
        // s + ".Effect".
        String Particles = "GadgetsMenu Particles.";

        for (String s : MainAPI.getKeys(File, "GadgetsMenu Particles")) {
            if (Inv.equals(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
                // When particles are disabled for the player or their world is disabled, the click
                // is cancelled and the menu closed before any item is looked at.
                if (ParticlesAPI.disabledParticles(p) || MainAPI.disabledWorlds(p)) {
                    e.setCancelled(true);
                    p.closeInventory();
                    return;
                }
                // Empty slots and items without meta or display name are only cancelled, so each
                // slot matcher below receives an item that has a display name.
                if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                    e.setCancelled(true);
                    return;
                }
                // Slot 1 draws a halo; the seven slot branches differ only in the shape method
                // called and its numeric arguments, here 4 and 2.
                if (MainAPI.getCurrentItem(e, File.getString("Particles Features.Slot 1.Name"), File.getInt("Particles Features.Slot 1.Material"), File.getInt("Particles Features.Slot 1.MaterialData"))) {
                    // removeParticle must run before the glow put below, because it also removes
                    // the player's ParticlesAddGlow entry; in the other order the new selection
                    // would be erased right after being recorded.
                    removeParticle(p);
                    // Effect.valueOf needs the configured string to be an exact Effect constant
                    // name and otherwise throws IllegalArgumentException; by then removeParticle
                    // has already stopped the old particle.
                    Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
                    if (Inv.equals(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
                        ParticlesAPI.displayParticleHalo(p, effect, 4, 2);
                        sendMessage(p, s);
                        // Commits the selection: the value staged under the player's name in
                        // ParticlesAddGlow_BeforeComplete is copied into ParticlesAddGlow, storing
                        // null if nothing was staged.
                        ParticlesGUI.ParticlesAddGlow.put(p.getName(), ParticlesGUI.ParticlesAddGlow_BeforeComplete.get(p.getName()));
                    }
                    e.setCancelled(true);
                    p.closeInventory();
                    return;
                }
                if (MainAPI.getCurrentItem(e, File.getString("Particles Features.Slot 2.Name"), File.getInt("Particles Features.Slot 2.Material"), File.getInt("Particles Features.Slot 2.MaterialData"))) {
                    removeParticle(p);
                    Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
                    if (Inv.equals(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
                        // Slots 2 and 3 both use the random pattern and differ only in the middle
                        // argument, 15 here against 10 for slot 3.
                        ParticlesAPI.displayParticleRandom(p, effect, 5, 15, 10);
                        sendMessage(p, s);
                        ParticlesGUI.ParticlesAddGlow.put(p.getName(), ParticlesGUI.ParticlesAddGlow_BeforeComplete.get(p.getName()));
                    }
                    e.setCancelled(true);
                    p.closeInventory();
                    return;
                }
                if (MainAPI.getCurrentItem(e, File.getString("Particles Features.Slot 3.Name"), File.getInt("Particles Features.Slot 3.Material"), File.getInt("Particles Features.Slot 3.MaterialData"))) {
                    removeParticle(p);
                    Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
                    if (Inv.equals(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
                        ParticlesAPI.displayParticleRandom(p, effect, 5, 10, 10);
                        sendMessage(p, s);
                        ParticlesGUI.ParticlesAddGlow.put(p.getName(), ParticlesGUI.ParticlesAddGlow_BeforeComplete.get(p.getName()));
                    }
                    e.setCancelled(true);
                    p.closeInventory();
                    return;
                }
                if (MainAPI.getCurrentItem(e, File.getString("Particles Features.Slot 4.Name"), File.getInt("Particles Features.Slot 4.Material"), File.getInt("Particles Features.Slot 4.MaterialData"))) {
                    removeParticle(p);
                    Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
                    if (Inv.equals(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
                        ParticlesAPI.displayParticleCircle(p, effect, 4, 1);
                        sendMessage(p, s);
                        ParticlesGUI.ParticlesAddGlow.put(p.getName(), ParticlesGUI.ParticlesAddGlow_BeforeComplete.get(p.getName()));
                    }
                    e.setCancelled(true);
                    p.closeInventory();
                    return;
                }
                if (MainAPI.getCurrentItem(e, File.getString("Particles Features.Slot 5.Name"), File.getInt("Particles Features.Slot 5.Material"), File.getInt("Particles Features.Slot 5.MaterialData"))) {
                    removeParticle(p);
                    Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
                    if (Inv.equals(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
                        ParticlesAPI.displayParticleStar(p, effect, 5, 2);
                        sendMessage(p, s);
                        ParticlesGUI.ParticlesAddGlow.put(p.getName(), ParticlesGUI.ParticlesAddGlow_BeforeComplete.get(p.getName()));
                    }
                    e.setCancelled(true);
                    p.closeInventory();
                    return;
                }
                if (MainAPI.getCurrentItem(e, File.getString("Particles Features.Slot 6.Name"), File.getInt("Particles Features.Slot 6.Material"), File.getInt("Particles Features.Slot 6.MaterialData"))) {
                    removeParticle(p);
                    Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
                    if (Inv.equals(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
                        ParticlesAPI.displayParticleHelix(p, effect, 5, 5);
                        sendMessage(p, s);
                        ParticlesGUI.ParticlesAddGlow.put(p.getName(), ParticlesGUI.ParticlesAddGlow_BeforeComplete.get(p.getName()));
                    }
                    e.setCancelled(true);
                    p.closeInventory();
                    return;
                }
                if (MainAPI.getCurrentItem(e, File.getString("Particles Features.Slot 7.Name"), File.getInt("Particles Features.Slot 7.Material"), File.getInt("Particles Features.Slot 7.MaterialData"))) {
                    removeParticle(p);
                    Effect effect = Effect.valueOf(File.getString(Particles + s + ".Effect"));
                    if (Inv.equals(ChatUtil.format(File.getString(Particles + s + ".Name")))) {
                        // Wings get 5 for COLOURED_DUST and SMOKE and 15 for every other effect.
                        if (effect.equals(Effect.COLOURED_DUST) || effect.equals(Effect.SMOKE))
                            ParticlesAPI.displayParticleWings(p, effect, 5);
                        else ParticlesAPI.displayParticleWings(p, effect, 15);
                        sendMessage(p, s);
                        ParticlesGUI.ParticlesAddGlow.put(p.getName(), ParticlesGUI.ParticlesAddGlow_BeforeComplete.get(p.getName()));
                    }
                    e.setCancelled(true);
                    p.closeInventory();
                    return;
                }
                // Go Back passes its Allow flag and command list to MainAPI.runCommands, then
                // reopens page 1 of the particles menu.
                if (MainAPI.getCurrentItem(e, Config.getString("Items.Go Back.Name"), Config.getInt("Items.Go Back.Material"), Config.getInt("Items.Go Back.MaterialData"))) {
                    MainAPI.runCommands(Config.getBoolean("Items.Go Back.Run Commands.Allow"), Config.getStringList("Items.Go Back.Run Commands.Commands"), p);
                    e.setCancelled(true);
                    ParticlesGUI.guiParticles(p, 1);
                    return;
                }
                // Clicks on any other item of a matched menu are cancelled so its contents cannot
                // be taken.
                e.setCancelled(true);
                return;
            }
        }
    }

    /**
     * Cancels the scheduler task whose id is stored for this player in ParticlesAPI.particles and
     * drops the player from the moving and particles maps, so a new shape does not run alongside
     * the old one; the glow entry is removed whether or not a task existed.
     */
    private static void removeParticle(Player player) {
        if (ParticlesAPI.particles.containsKey(player.getName())) {
            Bukkit.getScheduler().cancelTask(ParticlesAPI.particles.get(player.getName()));
            ParticlesAPI.moving.remove(player.getName());
            ParticlesAPI.particles.remove(player.getName());
        }
        if (ParticlesGUI.ParticlesAddGlow.containsKey(player.getName()))
            ParticlesGUI.ParticlesAddGlow.remove(player.getName());
    }

    /**
     * {PARTICLE} is replaced with the raw entry Name before ChatUtil.format runs, so the name goes
     * through the same formatting as the message; the particles prefix is prepended unformatted.
     */
    private static void sendMessage(Player player, String s) {
        SettingsManager File = SettingsManager.getParticlesFile();
        player.sendMessage(ParticlesAPI.getPrefix() + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Select Particle").replace("{PARTICLE}", File.getString("GadgetsMenu Particles." + s + ".Name"))));
    }
}
