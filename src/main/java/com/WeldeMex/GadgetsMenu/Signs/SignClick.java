/*
 * Opens a plugin GUI when a player right-clicks a sign whose first line equals the formatted
 * configured header. The second line selects the menu, hat or particle inventory held on main.
 */
package com.WeldeMex.GadgetsMenu.Signs;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignClick implements Listener {
    private final Main main;
    public SignClick(Main main) {
        this.main = main;
    }
    @EventHandler
    public void Enchant_Arrow_Damage_Interact(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        // Left clicks and clicks in the air are ignored, so the clicked block is present for the
        // checks below.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        if (e.getClickedBlock().getState() instanceof Sign) {
            Sign s = (Sign) e.getClickedBlock().getState();
            if (s.getLine(0).equalsIgnoreCase(ChatUtil.format((main.getConfig().getString("Sign"))))) {
                if ((s.getLine(1).contains("Menu")) || s.getLine(1).contains("menu")) {
                    // The player-specific guimenu call runs before main.invmenu is opened, and the
                    // hat and particle branches keep the same order.
                    main.MenuGUI.guimenu(p);
                    p.openInventory(main.invmenu);
                } else if ((s.getLine(1).contains("Hats")) || s.getLine(1).contains("hats")) {
                    main.HatGUI.guihats(p);
                    p.openInventory(main.invhats);
                } else if ((s.getLine(1).contains("Particles")) || s.getLine(1).contains("particles")) {
                    main.ParticleGUI.guiparticles(p);
                    p.openInventory(main.invparticles);
                }
            }
        }
    }
}
