package com.WeldeMex.GadgetsMenu.Listener;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.HatsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.API.TagsAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.DiscoArmor.DiscoArmorGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.GadgetsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Hats.HatsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.MenuGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.ParticlesGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Tags.TagsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Wardrobe.WardrobeGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener {

    // Create Sign Event
    @EventHandler
    public void onSignCreate(SignChangeEvent e) {
        Player p = e.getPlayer();
        // The tag is matched ignoring case, so [GadgetsMenu] or [GADGETSMENU] also start sign
        // creation; other signs are left untouched.
        if (e.getLine(0).equalsIgnoreCase("[gadgetsmenu]")) {
            // Without the gadgetsmenu.sign.create permission the handler stops here and the lines
            // are not rewritten.
            if (MainAPI.noPermission("gadgetsmenu.sign.create", MainAPI.getPrefix(), p)) {
                return;
            }
            // These are the accepted second-line names, in singular and plural forms. Matching
            // ignores case, so Hats or HATS also pass; the line keeps its typed casing apart from
            // formatting, and the interact handler compares it again ignoring case.
            String[] cosmetics = {"menu", "hat", "hats", "particle", "particles",
                    "wardrobe", "disco armor", "discoarmor", "tag", "tags", "gadget", "gadgets", "pet", "pets"};
            for (String str : cosmetics) {
                if (e.getLine(1).equalsIgnoreCase(str)) {
                    CreateSignMsg(e, p);
                    return;
                }
            }
            // An empty second line and an unrecognised one both send the player every SignUsage
            // line from the config.
            if (e.getLine(1).isEmpty()) {
                for (String message : SettingsManager.getConfigFile().getStringList("SignUsage")) {
                    p.sendMessage(ChatUtil.format(message));
                }
                return;
            }
            for (String message : SettingsManager.getConfigFile().getStringList("SignUsage")) {
                p.sendMessage(ChatUtil.format(message));
            }
        }
    }

    private void CreateSignMsg(SignChangeEvent e, Player p) {
        e.setLine(0, ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")));
        e.setLine(1, ChatUtil.format(e.getLine(1)));
        e.setLine(2, ChatUtil.format(e.getLine(2)));
        e.setLine(3, ChatUtil.format(e.getLine(3)));
        // The line is read after formatting, so {SIGN} in Messages.CreateSign is replaced by the
        // formatted cosmetic name, for example hats.
        String getline1 = e.getLine(1);
        p.sendMessage(MainAPI.getPrefix() + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.CreateSign").replace("{SIGN}", getline1)));
    }

    // Break Sign Event
    @EventHandler
    public void onSignBreak(BlockBreakEvent e) {

        Player p = e.getPlayer();

        // Sign, sign post and wall sign types are all checked before the cast to Sign below.
        if (e.getBlock().getType().equals(Material.SIGN) || e.getBlock().getType().equals(Material.SIGN_POST) || e.getBlock().getType().equals(Material.WALL_SIGN)) {
            Sign s = (Sign) e.getBlock().getState();
            if (s.getLine(0).equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")))) {
                // A player without gadgetsmenu.sign.break cannot break the sign at all, because
                // the break event is cancelled.
                if (MainAPI.noPermission("gadgetsmenu.sign.break", MainAPI.getPrefix(), p)) {
                    e.setCancelled(true);
                    return;
                }

                String[] cosmetics = {"menu", "hat", "hats", "particle", "particles",
                        "wardrobe", "disco armor", "discoarmor", "tag", "tags", "gadget", "gadgets", "pet", "pets"};
                // The names differ even ignoring case, so at most one matches and the break
                // message is sent at most once. If none matches, the break still proceeds,
                // silently.
                for (String str : cosmetics) {
                    if (s.getLine(1).equalsIgnoreCase(str)) {
                        BreskSignMsg(e, p);
                    }
                }
            }
        }
    }

    /**
     * The second line is read from the block's state, which still holds the text while the break
     * event is being handled.
     */
    private void BreskSignMsg(BlockBreakEvent e, Player p) {
        Sign s = (Sign) e.getBlock().getState();
        p.sendMessage(MainAPI.getPrefix() + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.BreakSign").replace("{SIGN}", s.getLine(1))));
    }

    // Interact Sign Event
    @EventHandler
    public void onSignInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Only right-clicks on a block can reach a sign, and for that action getClickedBlock is
        // not null.
        if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }
        // Checking the state with instanceof covers every sign block type without listing
        // materials.
        if (e.getClickedBlock().getState() instanceof Sign) {
            Sign s = (Sign) e.getClickedBlock().getState();
            if (s.getLine(0).equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")))) {
                // Disabled Worlds
                if (MainAPI.disabledWorlds(p)) {
                    return;
                }
                // Menu
                if (s.getLine(1).equalsIgnoreCase("menu")) {
                    MenuGUI.guimenu(p);
                    return;
                }
                // Hats
                if (s.getLine(1).equalsIgnoreCase("hats") || s.getLine(1).equalsIgnoreCase("hat")) {
                    // Each cosmetic branch keeps the same order. If the feature is disabled for
                    // the player, the click is cancelled and any open inventory is closed.
                    // Otherwise the player needs the matching permission before the GUI opens,
                    // here at page 1.
                    if (HatsAPI.disabledHats(p)) {
                        e.setCancelled(true);
                        p.closeInventory();
                    } else {
                        if (MainAPI.noPermission("gadgetsmenu.hat", HatsAPI.getPrefix(), p)) {
                            return;
                        }
                        HatsGUI.guiHats(p, 1);
                    }
                    return;
                }
                // Particles
                if (s.getLine(1).equalsIgnoreCase("particles") || s.getLine(1).equalsIgnoreCase("particle")) {
                    if (ParticlesAPI.disabledParticles(p)) {
                        e.setCancelled(true);
                        p.closeInventory();
                    } else {
                        if (MainAPI.noPermission("gadgetsmenu.particle", ParticlesAPI.getPrefix(), p)) {
                            return;
                        }
                        ParticlesGUI.guiParticles(p, 1);
                    }
                    return;
                }
                // Wardrobe
                if (s.getLine(1).equalsIgnoreCase("wardrobe")) {
                    if (WardrobeAPI.disabledWardrobe(p)) {
                        e.setCancelled(true);
                        p.closeInventory();
                    } else {
                        if (MainAPI.noPermission("gadgetsmenu.wardrobe", WardrobeAPI.getPrefix(), p)) {
                            return;
                        }
                        WardrobeGUI.guiWardrobe(p, 1);
                    }
                    return;
                }
                // Disco Armor
                if (s.getLine(1).equalsIgnoreCase("discoarmor") || s.getLine(1).equalsIgnoreCase("disco armor")) {
                    if (DiscoArmorAPI.disabledDiscoArmor(p)) {
                        e.setCancelled(true);
                        p.closeInventory();
                    } else {
                        if (MainAPI.noPermission("gadgetsmenu.discoarmor", DiscoArmorAPI.getPrefix(), p)) {
                            return;
                        }
                        // Disco armor, like gadgets below, opens its GUI without a page number.
                        DiscoArmorGUI.guiDiscoArmor(p);
                    }
                    return;
                }
                // Tags
                if (s.getLine(1).equalsIgnoreCase("tags") || s.getLine(1).equalsIgnoreCase("tag")) {
                    if (TagsAPI.disabledTags(p)) {
                        e.setCancelled(true);
                        p.closeInventory();
                    } else {
                        if (MainAPI.noPermission("gadgetsmenu.tag", TagsAPI.getPrefix(), p)) {
                            return;
                        }
                        TagsGUI.guiTags(p, 1);
                    }
                    return;
                }
                // Gadgets
                if (s.getLine(1).equalsIgnoreCase("gadgets") || s.getLine(1).equalsIgnoreCase("gadget")) {
                    if (GadgetsAPI.disabledGadgets(p)) {
                        e.setCancelled(true);
                        p.closeInventory();
                    } else {
                        if (MainAPI.noPermission("gadgetsmenu.gadget", GadgetsAPI.getPrefix(), p)) {
                            return;
                        }
                        GadgetsGUI.guiGadgets(p);
                    }
                    return;
                }
            }
        }
    }

}
