/*
 * Stops players without permission from breaking the plugin's signs, which are recognized by a
 * first line equal to the formatted configured header. Permitted players get a message naming the
 * menu, hat or particle sign they broke.
 */
package com.WeldeMex.GadgetsMenu.Signs;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class SignBreak implements Listener {
    private final Main main;
    public SignBreak(Main main) {
        this.main = main;
    }

    @EventHandler
    public void BlockBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();
        // Only legacy wall signs and sign posts pass this check, so the cast to Sign below always
        // runs on a sign state.
        if ((e.getBlock().getType().equals(Material.WALL_SIGN)) || e.getBlock().getType().equals(Material.SIGN_POST)) {
            Sign s = (Sign) e.getBlock().getState();
            // Ordinary signs whose first line differs from the header skip everything below and
            // break normally.
            if (s.getLine(0).equalsIgnoreCase(ChatUtil.format((main.getConfig().getString("Sign"))))) {
                if(p.hasPermission("gadgetsmenu.sign.break") == true) {
                    // Matching is case-sensitive for each of the two spellings, so a line reading
                    // 'MENU' matches no branch; then no message is sent, yet the break still goes
                    // ahead.
                    if ((s.getLine(1).contains("Menu")) || s.getLine(1).contains("menu")) {
                        p.sendMessage(main.prefix + ChatUtil.format((main.getConfig().getString("Messages.BreakSign")).replace("{sign}", s.getLine(1))));
                    } else if ((s.getLine(1).contains("Hats")) || s.getLine(1).contains("hats")) {
                        p.sendMessage(main.prefix + ChatUtil.format((main.getConfig().getString("Messages.BreakSign")).replace("{sign}", s.getLine(1))));
                    } else if ((s.getLine(1).contains("Particles")) || s.getLine(1).contains("particles")) {
                        p.sendMessage(main.prefix + ChatUtil.format((main.getConfig().getString("Messages.BreakSign")).replace("{sign}", s.getLine(1))));
                    }
                }
                else {
                    p.sendMessage(main.prefix + ChatUtil.format(main.getConfig().getString("Messages.No Permission")));
                    // Cancelling the event keeps the sign in place.
                    e.setCancelled(true);
                }
            }
        }
    }
}
