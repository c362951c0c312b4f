/*
 * Opens the cosmetics menu when a player right-clicks with the configured menu item, and strips
 * active cosmetics from online players when this plugin is disabled. A click passes its gates in
 * order (right-click action, display name, world, then material and data) before the GUI opens and
 * the configured commands run. On disable, each player is handed to the cosmetic APIs, and then
 * the launcher and popper gadgets' own state is cleared.
 */
package com.WeldeMex.GadgetsMenu.Listener;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.API.PetsAPI;
import com.WeldeMex.GadgetsMenu.API.TagsAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetBatLauncher;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetMelonLauncher;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.Features.GadgetPartyPopper;
import com.WeldeMex.GadgetsMenu.Cosmetics.MenuGUI;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.server.PluginDisableEvent;

public class MenuListener implements Listener {

    // Menu Event
    @EventHandler
    public void onPlayerClickMenu(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        if (!(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
            return;
        }

        // The name in hand must equal Menu.Name after ChatUtil.format. Items without meta or a
        // display name stop here, before their name could be compared.
        if (!p.getItemInHand().hasItemMeta() || !p.getItemInHand().getItemMeta().hasDisplayName()
                || !p.getItemInHand().getItemMeta().getDisplayName()
                .equals(ChatUtil.format(SettingsManager.getConfigFile().getString("Menu.Name")))) {
            return;
        }
        // Disabled Worlds
        if (MainAPI.disabledWorlds(p)) {
            return;
        }
        // If Item Is Same Material Of The Menu Item
        if (p.getItemInHand().getType() != Material.getMaterial(getPlugin().getConfig().getInt("Menu.Material"))
                || p.getItemInHand().getDurability() != getPlugin().getConfig().getInt("Menu.MaterialData")) {
            return;
        }
        // Open Menu Gui
        MenuGUI.guimenu(p);
        // Run Commands
        MainAPI.runCommands(SettingsManager.getConfigFile().getBoolean("Menu.Run Commands.Allow"), SettingsManager.getConfigFile().getStringList("Menu.Run Commands.Commands"), p);
    }

    // Remove All Active Cosmetics On Plugin Disable Event
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPluginDisable(PluginDisableEvent e) {
        // Bukkit fires this for every plugin that is disabled, so only this plugin's own
        // disable triggers cleanup.
        if (e.getPlugin() != getPlugin()) {
            return;
        }
        // With no players online nothing below runs, including the block restore and the gadget
        // clears.
        if (Bukkit.getOnlinePlayers().size() <= 0) {
            return;
        }

        for (Player online : Bukkit.getOnlinePlayers()) {
            // Each player's cleanup has its own try, so an exception for one player is printed and
            // the loop moves on to the next player.
            try {
                GadgetsAPI.removeAllGadgets(online);
                DiscoArmorAPI.removeDiscoArmor(online);
                ParticlesAPI.removeParticle(online);
                TagsAPI.removePlayerTag(online);
                PetsAPI.removePet(online);
                // The block restore and the three onClear calls sit inside the loop, so they run
                // once for every online player.
                BlockUtil.forceRestoreAll();
                // GadgetsMenu Gadgets Types OnClear
                GadgetMelonLauncher.onClear();
                GadgetBatLauncher.onClear();
                GadgetPartyPopper.onClear();
            } catch (Exception Ex) {
                Ex.printStackTrace();
            }
        }
    }

    private static Main getPlugin() {
        return Main.GadgetsMenu;
    }

}
