package com.WeldeMex.GadgetsMenu.Signs;

import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetsAPI;
import com.WeldeMex.GadgetsMenu.API.HatsAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticlesAPI;
import com.WeldeMex.GadgetsMenu.API.TagsAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Cosmetics.DiscoArmor.DiscoArmorGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.GadgetsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Hats.HatGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.MenuGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.ParticleGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Tags.TagsGUI;
import com.WeldeMex.GadgetsMenu.Cosmetics.Wardrobe.WardrobeGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.SettingsManager;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Holds no fields; each handler reads what it needs from the event and from
 * SettingsManager.getConfigFile() at call time.
 */
public class Signs implements Listener {

    /**
     * Only signs whose typed first line is "[gadgetsmenu]", in any case, are handled; other signs
     * pass through untouched.
     */
    @EventHandler
    public void onSignCreate(SignChangeEvent e){

        Player p = e.getPlayer();

        if (e.getLine(0).equalsIgnoreCase("[gadgetsmenu]" )) {
            // Without gadgetsmenu.sign.create the handler returns before any setLine call, so the
            // sign is placed with its text exactly as typed.
            if (MainAPI.NoPermission("gadgetsmenu.sign.create", MainAPI.prefix, p)){ return; }

            // Each recognized category word runs the same steps: the first line becomes the
            // formatted config text, and the other three lines are run through ChatUtil.format in
            // place.
            if( e.getLine(1).equalsIgnoreCase("menu") ){
                // Replacing the first line is what later lets onSignBreak and onSignInteract
                // recognize this sign.
                e.setLine(0, ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")));
                e.setLine(1, ChatUtil.format(e.getLine(1)));
                e.setLine(2, ChatUtil.format(e.getLine(2)));
                e.setLine(3, ChatUtil.format(e.getLine(3)));
                // This is read after the line has been formatted, so {sign} in Messages.CreateSign
                // gets the second line as it will be stored on the sign.
                String getline1 = e.getLine(1);
                p.sendMessage(MainAPI.prefix + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.CreateSign").replace("{sign}",getline1)));
            } else if( e.getLine(1).equalsIgnoreCase("hats") ){
                e.setLine(0, ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")));
                e.setLine(1, ChatUtil.format(e.getLine(1)));
                e.setLine(2, ChatUtil.format(e.getLine(2)));
                e.setLine(3, ChatUtil.format(e.getLine(3)));
                String getline1 = e.getLine(1);
                p.sendMessage(MainAPI.prefix + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.CreateSign").replace("{sign}",getline1)));
            } else if( e.getLine(1).equalsIgnoreCase("particles") ){
                e.setLine(0, ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")));
                e.setLine(1, ChatUtil.format(e.getLine(1)));
                e.setLine(2, ChatUtil.format(e.getLine(2)));
                e.setLine(3, ChatUtil.format(e.getLine(3)));
                String getline1 = e.getLine(1);
                p.sendMessage(MainAPI.prefix + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.CreateSign").replace("{sign}",getline1)));
            } else if( e.getLine(1).equalsIgnoreCase("wardrobe") ){
                e.setLine(0, ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")));
                e.setLine(1, ChatUtil.format(e.getLine(1)));
                e.setLine(2, ChatUtil.format(e.getLine(2)));
                e.setLine(3, ChatUtil.format(e.getLine(3)));
                String getline1 = e.getLine(1);
                p.sendMessage(MainAPI.prefix + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.CreateSign").replace("{sign}",getline1)));
            } else if( e.getLine(1).equalsIgnoreCase("discoarmor") ){
                e.setLine(0, ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")));
                e.setLine(1, ChatUtil.format(e.getLine(1)));
                e.setLine(2, ChatUtil.format(e.getLine(2)));
                e.setLine(3, ChatUtil.format(e.getLine(3)));
                String getline1 = e.getLine(1);
                p.sendMessage(MainAPI.prefix + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.CreateSign").replace("{sign}",getline1)));
            } else if( e.getLine(1).equalsIgnoreCase("tags") ){
                e.setLine(0, ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")));
                e.setLine(1, ChatUtil.format(e.getLine(1)));
                e.setLine(2, ChatUtil.format(e.getLine(2)));
                e.setLine(3, ChatUtil.format(e.getLine(3)));
                String getline1 = e.getLine(1);
                p.sendMessage(MainAPI.prefix + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.CreateSign").replace("{sign}",getline1)));
            } else if( e.getLine(1).equalsIgnoreCase("gadgets") ){
                e.setLine(0, ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")));
                e.setLine(1, ChatUtil.format(e.getLine(1)));
                e.setLine(2, ChatUtil.format(e.getLine(2)));
                e.setLine(3, ChatUtil.format(e.getLine(3)));
                String getline1 = e.getLine(1);
                p.sendMessage(MainAPI.prefix + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.CreateSign").replace("{sign}",getline1)));
            }

            else if( !e.getLine(1).equalsIgnoreCase("menu") ||
                     !e.getLine(1).equalsIgnoreCase("hats") ||
                     !e.getLine(1).equalsIgnoreCase("particles") ||
                     !e.getLine(1).equalsIgnoreCase("wardrobe") ||
                     !e.getLine(1).equalsIgnoreCase("discoarmor") ||
                     !e.getLine(1).equalsIgnoreCase("tags") ||
                     !e.getLine(1).equalsIgnoreCase("gadgets") ){

                // Any other second line reaches this branch, empty or not; both cases send every
                // line of the SignUsage list and leave the sign's text as typed.
                if( e.getLine(1).isEmpty() ) {
                    for (String message : SettingsManager.getConfigFile().getStringList("SignUsage")) {
                        p.sendMessage(ChatUtil.format(message));
                    }
                } else {
                    for (String message : SettingsManager.getConfigFile().getStringList("SignUsage")) {
                        p.sendMessage(ChatUtil.format(message));
                    }
                }
            }
        }
    }

    @EventHandler
    public void onSignBreak(BlockBreakEvent e) {

        Player p = e.getPlayer();

        // Only these three sign materials count, and this check is what makes the cast to Sign
        // below valid.
        if (!e.getBlock().getType().equals(Material.SIGN) && !e.getBlock().getType().equals(Material.SIGN_POST)
                && !e.getBlock().getType().equals(Material.WALL_SIGN)) {
            return;
        }
        Sign s = (Sign)e.getBlock().getState();
        if (s.getLine(0).equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")))) {
            // Without gadgetsmenu.sign.break the break is cancelled, so the sign stays in place.
            if (MainAPI.NoPermission("gadgetsmenu.sign.break", MainAPI.prefix, p)) {
                e.setCancelled(true);
                return;
            } else {
                // With permission the break always goes ahead; the second line only decides
                // whether Messages.BreakSign is sent, so a plugin sign with any other second line
                // is removed without a message.
                if (s.getLine(1).equalsIgnoreCase("menu")) {
                    BreskSignMsg(e, p);
                } else if (s.getLine(1).equalsIgnoreCase("hats")) {
                    BreskSignMsg(e, p);
                } else if (s.getLine(1).equalsIgnoreCase("particles")) {
                    BreskSignMsg(e, p);
                } else if (s.getLine(1).equalsIgnoreCase("wardrobe")) {
                    BreskSignMsg(e, p);
                } else if (s.getLine(1).equalsIgnoreCase("discoarmor")) {
                    BreskSignMsg(e, p);
                } else if (s.getLine(1).equalsIgnoreCase("tags")) {
                    BreskSignMsg(e, p);
                } else if (s.getLine(1).equalsIgnoreCase("gadgets")) {
                    BreskSignMsg(e, p);
                }
            }
        }
    }

    /**
     * Reads the sign again from the block, which is still a sign while BlockBreakEvent is being
     * handled, and fills {sign} with its second line.
     */
    public void BreskSignMsg(BlockBreakEvent e, Player p){

        Sign s = (Sign)e.getBlock().getState();
        p.sendMessage(MainAPI.prefix + ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.BreakSign").replace("{sign}",s.getLine(1))));
    }

    @EventHandler
    public void onSignInteract(PlayerInteractEvent e){

        Player p = e.getPlayer();

        // Only right-clicks on a block go further, so getClickedBlock() has a block to return.
        if ((e.getAction() != Action.RIGHT_CLICK_BLOCK)){ return; }

        // The instanceof test decides here rather than the material, so any block whose state is a
        // Sign is checked.
        if ((e.getClickedBlock().getState() instanceof Sign)) {
            Sign s = (Sign)e.getClickedBlock().getState();
            if (s.getLine(0).equalsIgnoreCase(ChatUtil.format(SettingsManager.getConfigFile().getString("Sign.Line 1")))) {
                // When MainAPI.DisableWorlds reports true for the player, nothing opens and the
                // click is left uncancelled.
                if (MainAPI.DisableWorlds(p)){
                    return;
                } else {
                    // The menu entry needs no permission. Each other category first asks its API's
                    // disable check, which cancels the click and closes any open inventory. It
                    // then checks the category permission and opens its GUI only if both checks
                    // pass.
                    if (s.getLine(1).equalsIgnoreCase("menu")) { MenuGUI.guimenu(p); return; }
                    else if (s.getLine(1).equalsIgnoreCase("hats")) {
                        if (HatsAPI.DisableHat(p, true)){ e.setCancelled(true); p.closeInventory(); return; }
                        // A missing permission returns without cancelling the event, unlike the
                        // disable check on the line above.
                        if (MainAPI.NoPermission("gadgetsmenu.hat", MainAPI.hatsprefix, p)) return;
                        HatGUI.guiHats(p); return;
                    }
                    else if (s.getLine(1).equalsIgnoreCase("particles")) {
                        if (ParticlesAPI.DisableParticle(p, true)){ e.setCancelled(true); p.closeInventory(); return; }
                        if (MainAPI.NoPermission("gadgetsmenu.particle", MainAPI.particlesprefix, p)) return;
                        ParticleGUI.guiParticles(p); return;
                    }
                    else if (s.getLine(1).equalsIgnoreCase("wardrobe")) {
                        if (WardrobeAPI.DisableWardrobe(p, true)){ e.setCancelled(true); p.closeInventory(); return; }
                        if (MainAPI.NoPermission("gadgetsmenu.wardrobe", MainAPI.wardrobeprefix, p)) return;
                        WardrobeGUI.guiWardrobe(p); return;
                    }
                    else if (s.getLine(1).equalsIgnoreCase("discoarmor")) {
                        if (DiscoArmorAPI.DisableDiscoArmor(p, true)){ e.setCancelled(true); p.closeInventory(); return; }
                        if (MainAPI.NoPermission("gadgetsmenu.discoarmor", MainAPI.discoarmorprefix, p)) return;
                        DiscoArmorGUI.guiDiscoArmor(p); return;
                    }
                    else if (s.getLine(1).equalsIgnoreCase("tags")) {
                        if (TagsAPI.DisableTag(p, true)){ e.setCancelled(true); p.closeInventory(); return; }
                        if (MainAPI.NoPermission("gadgetsmenu.tag", MainAPI.tagsprefix, p)) return;
                        TagsGUI.guiTags(p); return;
                    }
                    else if (s.getLine(1).equalsIgnoreCase("gadgets")) {
                        if (GadgetsAPI.DisableGadget(p, true)){ e.setCancelled(true); p.closeInventory(); return; }
                        if (MainAPI.NoPermission("gadgetsmenu.gadget", MainAPI.gadgetsprefix, p)) return;
                        GadgetsGUI.guiGadgets(p); return;
                    }
                }
            }
        }
    }
}
