/*
 * Handles clicks on every page of the pets menu, recognised by a title starting with
 * PetsAPI.getName(), the same text PetsGUI puts before each page counter. Fixed buttons are tested
 * first (Go Back, Reset Pet, then Previous and Next Page), and only then is the clicked display
 * name compared with each configured pet's formatted Name. Selecting a pet replaces the current
 * one through PetsAPI.removePet and PetsAPI.activePet and records the pet's formatted Name in
 * PetsGUI.PetsAddGlow. That record also turns a second click on the same pet into a reset.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Pets;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.PetsAPI;
import com.WeldeMex.GadgetsMenu.Configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.MenuGUI;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;

import org.bukkit.DyeColor;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickPets implements Listener {

    @EventHandler
    public void onInvClickPets(InventoryClickEvent e) {
        SettingsManager File = SettingsManager.getPetsFile();
        SettingsManager Config = SettingsManager.getConfigFile();

        String Pets = "GadgetsMenu Pets.";
        Player p = (Player) e.getWhoClicked();

        if (e.getInventory().getName().startsWith(PetsAPI.getName())) {
            if (PetsAPI.disabledPets(p) || MainAPI.disabledWorlds(p)) {
                e.setCancelled(true);
                p.closeInventory();
                return;
            }
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                e.setCancelled(true);
                return;
            }
            // Go Back is tested before Previous Page; PetsGUI puts one or the other in slot 39, Go
            // Back on page 1 and Previous Page after it.
            if (MainAPI.getCurrentItem(e, Config.getString("Items.Go Back.Name"), Config.getInt("Items.Go Back.Material"), Config.getInt("Items.Go Back.MaterialData"))) {
                MainAPI.runCommands(Config.getBoolean("Items.Go Back.Run Commands.Allow"), Config.getStringList("Items.Go Back.Run Commands.Commands"), p);
                e.setCancelled(true);
                MenuGUI.guimenu(p);
                return;
            }
            // Reset Pet runs its configured commands, removes the pet, plays the configured sound
            // at volume and pitch 1 when allowed, then closes the menu.
            if (MainAPI.getCurrentItem(e, File.getString("Reset Pet.Name"), File.getInt("Reset Pet.Material"), File.getInt("Reset Pet.MaterialData"))) {
                MainAPI.runCommands(File.getBoolean("Reset Pet.Run Commands.Allow"), File.getStringList("Reset Pet.Run Commands.Commands"), p);
                PetsAPI.removePet(p);
                if (File.getBoolean("Reset Pet.Play Sound.Allow")) {
                    // Sound.valueOf throws IllegalArgumentException for a name that is not a Sound
                    // constant; this branch lies outside the try below, so such an exception
                    // leaves the handler before the click is cancelled.
                    Sound sound = Sound.valueOf(File.getString("Reset Pet.Play Sound.Sound"));
                    p.playSound(p.getLocation(), sound, 1, 1);
                }
                p.closeInventory();
                e.setCancelled(true);
                return;
            }
            if (MainAPI.getCurrentItem(e, Config.getString("Items.Previous Page.Name"), Config.getInt("Items.Previous Page.Material"), Config.getInt("Items.Previous Page.MaterialData"))) {
                // The current page is read back from the open menu and stepped by one; PetsGUI
                // draws Previous Page only from page 2 and Next Page only below the last page.
                PetsGUI.guiPets(p, MainAPI.getCurrentPage(p, SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Pets"), File, "GadgetsMenu Pets") - 1);
                e.setCancelled(true);
                return;
            }
            if (MainAPI.getCurrentItem(e, Config.getString("Items.Next Page.Name"), Config.getInt("Items.Next Page.Material"), Config.getInt("Items.Next Page.MaterialData"))) {
                PetsGUI.guiPets(p, MainAPI.getCurrentPage(p, SettingsManager.getConfigFile().getString("GadgetsMenu GUI Name.Pets"), File, "GadgetsMenu Pets") + 1);
                e.setCancelled(true);
                return;
            }
            for (String s : MainAPI.getKeys(File, "GadgetsMenu Pets")) {
                // The first pet whose formatted Name equals the clicked display name acts; a
                // permission failure does not return, so the loop goes on to further entries.
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(File.getString(Pets + s + ".Name")))) {
                    if (MainAPI.noTagsPermission(File.getString(Pets + s + ".Permission"), PetsAPI.getPrefix(), p)) {
                        MainAPI.closeInventory_NoPermission(p);
                        e.setCancelled(true);
                    } else {
                        try {
                            // Clicking the pet already recorded in PetsAddGlow for this player
                            // repeats the Reset Pet steps, so the same item toggles the pet off.
                            if (PetsGUI.PetsAddGlow.containsKey(p.getName()) && ChatUtil.format(File.getString(Pets + s + ".Name")).equals(PetsGUI.PetsAddGlow.get(p.getName()))) {
                                MainAPI.runCommands(File.getBoolean("Reset Pet.Run Commands.Allow"), File.getStringList("Reset Pet.Run Commands.Commands"), p);
                                PetsAPI.removePet(p);
                                if (File.getBoolean("Reset Pet.Play Sound.Allow")) {
                                    Sound sound = Sound.valueOf(File.getString("Reset Pet.Play Sound.Sound"));
                                    p.playSound(p.getLocation(), sound, 1, 1);
                                }
                                e.setCancelled(true);
                                p.closeInventory();
                                return;
                            }
                            boolean adult = File.getBoolean(Pets + s + ".Adult");
                            String dyeColor = File.getString(Pets + s + ".Color");
                            int size = File.getInt(Pets + s + ".Size");
                            // A missing Color falls back to WHITE and a missing Adult to true;
                            // these checks use File.get on the raw key and override whatever
                            // getString and getBoolean returned above.
                            if (File.get(Pets + s + ".Color") == null)
                                dyeColor = "WHITE";
                            if (File.get(Pets + s + ".Adult") == null)
                                adult = true;

                            // For entity types flagged by EntityPet.getPetNotWorking, a white
                            // adult sheep of the configured size is spawned instead, while the
                            // glow entry, commands and message still use the configured pet's
                            // Name.
                            if (EntityPet.getPetNotWorking(EntityType.valueOf(File.getString(Pets + s + ".EntityType").toUpperCase()))) {
                                PetsAPI.removePet(p);
                                PetsAPI.activePet(p, EntityType.SHEEP, true, DyeColor.valueOf("WHITE"), size);
                                PetsGUI.PetsAddGlow.put(p.getName(), ChatUtil.format(File.getString(Pets + s + ".Name")));
                                MainAPI.runCommands(File.getBoolean(Pets + s + ".Run Commands.Allow"), File.getStringList(Pets + s + ".Run Commands.Commands"), p);
                                p.sendMessage(ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Select Pet").replace("{PET}", File.getString(Pets + s + ".Name"))));
                                MainAPI.closeInventory_Select(p);
                                e.setCancelled(true);
                                return;
                            }
                            // The old pet is removed, then the new one is spawned with the
                            // configured type and the upper-cased colour, both of which valueOf
                            // must recognise.
                            PetsAPI.removePet(p);
                            PetsAPI.activePet(p, EntityType.valueOf(File.getString(Pets + s + ".EntityType").toUpperCase()), adult, DyeColor.valueOf(dyeColor.toUpperCase()), size);
                            PetsGUI.PetsAddGlow.put(p.getName(), ChatUtil.format(File.getString(Pets + s + ".Name")));
                            MainAPI.runCommands(File.getBoolean(Pets + s + ".Run Commands.Allow"), File.getStringList(Pets + s + ".Run Commands.Commands"), p);
                            p.sendMessage(ChatUtil.format(SettingsManager.getConfigFile().getString("Messages.Select Pet").replace("{PET}", File.getString(Pets + s + ".Name"))));
                            MainAPI.closeInventory_Select(p);
                            e.setCancelled(true);
                            return;
                        } catch (Exception Ex) {
                            Ex.printStackTrace();
                            p.sendMessage(PetsAPI.getPrefix() + ChatUtil.format("&cERROR! Please check pets.yml, something going wrong."));
                        }
                    }
                }
            }
            // Reached when no button returned, including unmatched items, permission failures and
            // caught errors, so nothing can be taken from the menu.
            e.setCancelled(true);
        }
    }
}
