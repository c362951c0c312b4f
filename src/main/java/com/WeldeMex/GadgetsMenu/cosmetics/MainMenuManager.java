/*
 * Builds and handles the cosmetics main menu: openMainMenuGUI sizes a chest inventory by the count
 * from EnabledCosmetics, places one icon per server-enabled cosmetic type plus a reset button, and
 * opens it. onInvClickMainMenu recognises that menu by its configured title and matches the
 * clicked item's display name against the same configured names. A click on the reset button
 * clears the player's active cosmetics; any other match goes through the per-player check
 * isEnableCosmetics before selectItem opens that type's own menu. Icon names and materials come
 * from the main menu file, and the menu title and reset button come from the config file, both
 * re-read on every open and click.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics;

import com.WeldeMex.GadgetsMenu.API.BannerAPI;
import com.WeldeMex.GadgetsMenu.API.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.API.GadgetAPI;
import com.WeldeMex.GadgetsMenu.API.HatAPI;
import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.MorphAPI;
import com.WeldeMex.GadgetsMenu.API.ParticleAPI;
import com.WeldeMex.GadgetsMenu.API.PetAPI;
import com.WeldeMex.GadgetsMenu.API.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Banners.BannerManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Banners.Patterns.PatternLettersManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.DiscoArmor.DiscoArmorManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Gadgets.GadgetManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Hats.HatManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Morphs.MorphManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Pets.PetManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Wardrobe.WardrobeManager;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.EnabledCosmetics;
import com.WeldeMex.GadgetsMenu.Utils.Potion;
import com.WeldeMex.GadgetsMenu.Utils.SoundEffect;
import com.WeldeMex.GadgetsMenu.Utils.SpawnEgg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Registered as a Bukkit listener so onInvClickMainMenu receives inventory clicks; every other
 * member is static and needs no instance.
 */
public class MainMenuManager implements Listener {


    /**
     * Only types that pass isEnabledCosmetics get an icon, and each one takes the next free slot
     * from the chosen layout.
     */
    public static void openMainMenuGUI(Player player) {

        FileManager mainMenuFile = FileManager.getMainMenuFile();
        FileManager configFile = FileManager.getConfigFile();
        String menuPath = "MainMenu.";

        // Position in slots of the next icon; it grows only when an icon is actually placed.
        int index = 0;
        // Default layout for seven types; it stays in use only when the count from
        // EnabledCosmetics matches none of the branches below.
        int[] slots = {11, 13, 15, 28, 30, 32, 34};
        int inventorySize = 54;

        // Menu size and slot layout depend on how many cosmetic types are enabled
        if (EnabledCosmetics() == 1) {
            inventorySize = 27;
            slots = new int[]{13};
        } else if (EnabledCosmetics() == 2) {
            inventorySize = 27;
            slots = new int[]{11, 15};
        } else if (EnabledCosmetics() == 3) {
            inventorySize = 27;
            slots = new int[]{11, 13, 15};
        } else if (EnabledCosmetics() == 4) {
            inventorySize = 27;
            slots = new int[]{10, 12, 14, 16};
        } else if (EnabledCosmetics() == 5) {
            inventorySize = 54;
            slots = new int[]{11, 15, 28, 31, 34};
        } else if (EnabledCosmetics() == 6) {
            inventorySize = 54;
            slots = new int[]{11, 15, 28, 30, 32, 34};
        } else if (EnabledCosmetics() == 7) {
            inventorySize = 54;
            slots = new int[]{11, 13, 15, 28, 30, 32, 34};
        } else if (EnabledCosmetics() == 8) {
            inventorySize = 54;
            slots = new int[]{10, 12, 14, 16, 28, 30, 32, 34};
        }

        // The inventory has no holder, so the click handler can only recognise it by this
        // formatted title.
        Inventory invMenu = Bukkit.createInventory(null, inventorySize, ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.MainMenu")));

        // Key order in the main menu file decides which type gets which slot; with three enabled
        // types the layout is {11, 13, 15}, so the first enabled key in file order lands in slot
        // 11.
        for (String s : MainAPI.getKeys(mainMenuFile, "MainMenu")) {

            // The name check skips any other key under MainMenu, so they never use up a slot.
            if (isEnabledCosmetics(s) && Arrays.asList("Hats", "Gadgets", "Particles", "Pets", "Morphs", "Wardrobe", "DiscoArmor", "Banners").contains(s)) {
                if (!s.equals("Banners")) {
                    // Material is an "id:data" string split on the colon, so a value like "35:14"
                    // gives id 35 and data 14; the extra lore adds a blank line, the unlock count
                    // from getSize, another blank line and a browse hint.
                    inventory(invMenu, mainMenuFile.getString(menuPath + s + ".Name"), Integer.parseInt(mainMenuFile.getString(menuPath + s + ".Material").split("\\:")[0]), Integer.parseInt(mainMenuFile.getString(menuPath + s + ".Material").split("\\:")[1]), mainMenuFile.getStringList(menuPath + s + ".Lore"), Arrays.asList("", getSize(player, s), "", "&eClick to browse!"), (slots[index]));
                } else {
                    // Banners use the configured material only when its id differs from 10001 and
                    // its data part is 0; in every other case the built banner below is shown.
                    if (Integer.parseInt(mainMenuFile.getString("MainMenu.Banners.Material").split("\\:")[0]) != 10001 && Integer.parseInt(mainMenuFile.getString("MainMenu.Banners.Material").split("\\:")[1]) == 0) {
                        inventory(invMenu, mainMenuFile.getString(menuPath + s + ".Name"), Integer.parseInt(mainMenuFile.getString("MainMenu.Banners.Material").split("\\:")[0]), Integer.parseInt(mainMenuFile.getString("MainMenu.Banners.Material").split("\\:")[1]), mainMenuFile.getStringList(menuPath + s + ".Lore"), Arrays.asList("", getSize(player, s), "", "&eClick to browse!"), (slots[index]));
                    } else {
                        // The icon is a banner with patterns taken from PatternLettersManager, and
                        // the same name and lore are applied to it.
                        inventoryBanner(invMenu, PatternLettersManager.BannerLetterB(), mainMenuFile.getString(menuPath + s + ".Name"), mainMenuFile.getStringList(menuPath + s + ".Lore"), Arrays.asList("", getSize(player, s), "", "&eClick to browse!"), (slots[index]));

                    }
                }
                // Incremented only after a placed icon, so the number of icons drawn equals the
                // number of slots used.
                index++;
            }
        }
        // Slot 49 is the middle of the bottom row of a 54-slot chest (row 5, column 4, counting
        // from 0), and slot 22 is the middle of the bottom row of a 27-slot one.
        MainAPI.inventory(invMenu, configFile.getString("Reset Button.Reset Cosmetics.Name"), Integer.parseInt(configFile.getString("Reset Button.Reset Cosmetics.Material").split("\\:")[0]), Integer.parseInt(configFile.getString("Reset Button.Reset Cosmetics.Material").split("\\:")[1]), configFile.getStringList("Reset Button.Reset Cosmetics.Lore"), (inventorySize == 54 ? 49 : 22));

        player.openInventory(invMenu);
    }

    /**
     * Runs for clicks in every inventory; the title comparison below limits it to the main menu.
     */
    @EventHandler
    public void onInvClickMainMenu(InventoryClickEvent e) {

        Player p = (Player) e.getWhoClicked();

        FileManager mainMenuFile = FileManager.getMainMenuFile();
        FileManager configFile = FileManager.getConfigFile();
        String menuPath = "MainMenu.";

        // The same formatted title used in openMainMenuGUI, so changing the config key or the
        // formatting in one place must be matched in the other.
        if (e.getInventory().getName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.MainMenu")))) {
            if (e.getCurrentItem() != null) {
                if (e.getCurrentItem().getItemMeta() != null) {
                    if (e.getCurrentItem().getItemMeta().getDisplayName() != null) {
                        // The reset button is recognised only by its formatted display name, so a
                        // cosmetic icon given the same name would act as the reset button.
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(configFile.getString("Reset Button.Reset Cosmetics.Name")))) {
                            // The true flag is passed on to MainAPI.removeActivatedCosmetics,
                            // whose effect is not visible here.
                            MainAPI.removeActivatedCosmetics(p, true);
                            if (configFile.getBoolean("Reset Button.Reset Cosmetics.Play Sound.Enabled")) {
                                SoundEffect.valueOf(configFile.getString("Reset Button.Reset Cosmetics.Play Sound.Sound")).playSound(p, 1.0F, 2.0F);
                            }
                            // The inventory is closed before the click is cancelled, so the player
                            // ends up with no menu open after a reset.
                            p.closeInventory();
                            e.setCancelled(true);
                        } else {
                            // Each key's configured name is formatted and compared with the
                            // clicked name; a match opens that type's menu through selectItem.
                            for (String s : MainAPI.getKeys(mainMenuFile, "MainMenu")) {
                                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(mainMenuFile.getString(menuPath + s + ".Name")))) {
                                    // Per-player gate: a player for whom the type is disabled gets
                                    // the click cancelled and nothing opens.
                                    if (isEnableCosmetics(s, p)) {
                                        selectItem(p, s);
                                    } else {
                                        e.setCancelled(true);
                                        return;
                                    }
                                }
                            }
                            // Reached after the loop whether or not a name matched, so items can
                            // never be taken out of the main menu.
                            e.setCancelled(true);
                        }
                    } else {
                        // Items with no display name, no meta, or an empty slot are all cancelled,
                        // so nothing in the menu can be moved.
                        e.setCancelled(true);
                    }
                } else {
                    e.setCancelled(true);
                }
            } else {
                e.setCancelled(true);
            }
        }
    }

    /**
     * Per-player check used by clicks. It returns false only when the matching API reports the
     * type disabled for this player; unknown names return true.
     */
    public static boolean isEnableCosmetics(String s, Player player) {
        switch (s) {
            case "Hats":
                if (HatAPI.isHatsDisabled(player))
                    return false;
                break;
            case "Gadgets":
                if (GadgetAPI.isGadgetsDisabled(player))
                    return false;
                break;
            case "Particles":
                if (ParticleAPI.isParticlesDisabled(player))
                    return false;
                break;
            case "Pets":
                if (PetAPI.isPetsDisabled(player))
                    return false;
                break;
            case "Morphs":
                // Morphs are checked for the player only when morphs are enabled, LibsDisguises is
                // hooked and the server is 1.9 or 1.10; otherwise this returns true.
                if (MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked()) {
                    if (Main.is1_9Version() || Main.is1_10Version()) {
                        if (MorphAPI.isMorphsDisabled(player))
                            return false;
                    }
                }
                break;
            case "Wardrobe":
                if (WardrobeAPI.isWardrobeDisabled(player))
                    return false;
                break;
            case "DiscoArmor":
                if (DiscoArmorAPI.isDiscoArmorDisabled(player))
                    return false;
                break;
            case "Banners":
                if (BannerAPI.isBannersDisabled(player))
                    return false;
                break;
        }
        // Reached by any name not listed above and by every type that is not disabled for the
        // player.
        return true;
    }

    /**
     * Server-wide check. Names not listed here return true; openMainMenuGUI places only the eight
     * listed names.
     */
    public static boolean isEnabledCosmetics(String s) {
        switch (s) {
            case "Hats":
                if (!HatAPI.isHatsEnabled())
                    return false;
                break;
            case "Gadgets":
                if (!GadgetAPI.isGadgetsEnabled())
                    return false;
                break;
            case "Particles":
                if (!ParticleAPI.isParticlesEnabled())
                    return false;
                break;
            case "Pets":
                if (!PetAPI.isPetsEnabled())
                    return false;
                break;
            case "Morphs":
                // Morphs count as enabled only when they are switched on, LibsDisguises is hooked,
                // and the version check passes; the same three conditions are used in
                // EnabledCosmetics, selectItem and getSize.
                if (MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked()) {
                    if (Main.is1_9Version() || Main.is1_10Version()) {
                        if (!MorphAPI.isMorphsEnabled())
                            return false;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
                break;
            case "Wardrobe":
                if (!WardrobeAPI.isWardrobeEnabled())
                    return false;
                break;
            case "DiscoArmor":
                if (!DiscoArmorAPI.isDiscoArmorEnabled())
                    return false;
                break;
            case "Banners":
                if (!BannerAPI.isBannersEnabled())
                    return false;
                break;
        }
        return true;
    }

    /**
     * Opens the chosen type's menu; Hats, Particles, Pets, Morphs, Wardrobe and Banners are passed
     * 1, while Gadgets and DiscoArmor take only the player. Unknown names do nothing.
     */
    public static void selectItem(Player player, String s) {
        switch (s) {
            case "Hats":
                HatManager.openHatsGUI(player, 1);
                break;
            case "Gadgets":
                GadgetManager.openGadgetsGUI(player);
                break;
            case "Particles":
                ParticleManager.openParticlesGUI(player, 1);
                break;
            case "Pets":
                PetManager.openPetsGUI(player, 1);
                break;
            case "Morphs":
                // Without the LibsDisguises hook or on other versions, a Morphs click opens
                // nothing.
                if (MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked()) {
                    if (Main.is1_9Version() || Main.is1_10Version()) {
                        MorphManager.openMorphsGUI(player, 1);
                    }
                }
                break;
            case "Wardrobe":
                WardrobeManager.openWardrobeGUI(player, 1);
                break;
            case "DiscoArmor":
                DiscoArmorManager.openDiscoArmorGUI(player);
                break;
            case "Banners":
                BannerManager.openBannersGUI(player, 1);
                break;
        }
    }

    /**
     * Counts enabled types under the same rules as isEnabledCosmetics, so the layout chosen in
     * openMainMenuGUI has as many slots as types that can be placed; the result ranges from 0 to
     * 8.
     */
    public static int EnabledCosmetics() {
        int enablecosmetics = 0;
        if (HatAPI.isHatsEnabled()) {
            enablecosmetics++;
        }
        if (ParticleAPI.isParticlesEnabled()) {
            enablecosmetics++;
        }
        if (WardrobeAPI.isWardrobeEnabled()) {
            enablecosmetics++;
        }
        if (DiscoArmorAPI.isDiscoArmorEnabled()) {
            enablecosmetics++;
        }
        if (GadgetAPI.isGadgetsEnabled()) {
            enablecosmetics++;
        }
        if (PetAPI.isPetsEnabled()) {
            enablecosmetics++;
        }
        // Morphs add to the count only under the same hook and version conditions that
        // isEnabledCosmetics checks.
        if (MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked()) {
            if (Main.is1_9Version() || Main.is1_10Version()) {
                enablecosmetics++;
            }
        }
        if (BannerAPI.isBannersEnabled()) {
            enablecosmetics++;
        }
        return enablecosmetics;
    }

    /**
     * Builds the "Unlocked" lore line from the player's unlocked count over the total. The
     * percentage uses integer division and truncates, so 3 of 8 gives "3/8 (37%)".
     */
    private static String getSize(Player player, String s) {
        // Returned unchanged for names not listed below, and for Morphs when the hook or version
        // check fails.
        String name = "&7Unlocked: &c0/1 &8(0%)";
        switch (s) {
            case "Hats":
                // The total is the number of top-level keys under "GadgetsMenu Hats" in the hats
                // file; the sections below follow the same pattern with their own files and
                // section names.
                name = "&7Unlocked: " + "&c" + EnabledCosmetics.getEnabledHatsSize(player) + "/" + FileManager.getHatsFile().getConfigurationSection("GadgetsMenu Hats").getKeys(false).size() +
                        " &8(" + EnabledCosmetics.getEnabledHatsSize(player) * 100 / FileManager.getHatsFile().getConfigurationSection("GadgetsMenu Hats").getKeys(false).size() + "%)";
                break;
            case "Gadgets":
                name = "&7Unlocked: " + "&c" + EnabledCosmetics.getEnabledGadgetsSize(player) + "/" + FileManager.getGadgetsFile().getConfigurationSection("GadgetsMenu Gadgets").getKeys(false).size() +
                        " &8(" + EnabledCosmetics.getEnabledGadgetsSize(player) * 100 / FileManager.getGadgetsFile().getConfigurationSection("GadgetsMenu Gadgets").getKeys(false).size() + "%)";
                break;
            case "Particles":
                name = "&7Unlocked: " + "&c" + EnabledCosmetics.getEnabledParticlesSize(player) + "/" + FileManager.getParticlesFile().getConfigurationSection("Particles").getKeys(false).size() +
                        " &8(" + EnabledCosmetics.getEnabledParticlesSize(player) * 100 / FileManager.getParticlesFile().getConfigurationSection("Particles").getKeys(false).size() + "%)";
                break;
            case "Pets":
                name = "&7Unlocked: " + "&c" + EnabledCosmetics.getEnabledPetsSize(player) + "/" + FileManager.getPetsFile().getConfigurationSection("Pets").getKeys(false).size() +
                        " &8(" + EnabledCosmetics.getEnabledPetsSize(player) * 100 / FileManager.getPetsFile().getConfigurationSection("Pets").getKeys(false).size() + "%)";
                break;
            case "Morphs":
                if (MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked()) {
                    if (Main.is1_9Version() || Main.is1_10Version()) {
                        name = "&7Unlocked: " + "&c" + EnabledCosmetics.getEnabledMorphsSize(player) + "/" + FileManager.getMorphsFile().getConfigurationSection("Morphs").getKeys(false).size() +
                                " &8(" + EnabledCosmetics.getEnabledMorphsSize(player) * 100 / FileManager.getMorphsFile().getConfigurationSection("Morphs").getKeys(false).size() + "%)";
                    }
                }
                break;
            case "Wardrobe":
                // Wardrobe uses a fixed total of 68 rather than a count from a file.
                name = "&7Unlocked: " + "&c" + EnabledCosmetics.getEnabledWardrobeSize(player) + "/" + "68" + " &8(" + EnabledCosmetics.getEnabledWardrobeSize(player) * 100 / 68 + "%)";
                break;
            case "DiscoArmor":
                // DiscoArmor uses a fixed total of 4, so 1 unlocked gives "1/4 (25%)".
                name = "&7Unlocked: " + "&c" + EnabledCosmetics.getEnabledDiscoArmorSize(player) + "/" + "4" + " &8(" + EnabledCosmetics.getEnabledDiscoArmorSize(player) * 100 / 4 + "%)";
                break;
            case "Banners":
                name = "&7Unlocked: " + "&c" + EnabledCosmetics.getEnabledBannersSize(player) + "/" + FileManager.getBannersFile().getConfigurationSection("Banners").getKeys(false).size() +
                        " &8(" + EnabledCosmetics.getEnabledBannersSize(player) * 100 / FileManager.getBannersFile().getConfigurationSection("Banners").getKeys(false).size() + "%)";
                break;
        }
        return name;
    }

    /**
     * Builds one icon from a numeric material id and data value, formats the name and lore, and
     * places it in the slot; the configured lore comes first and the extra lore is appended after
     * it.
     */
    private static ItemStack inventory(Inventory inv, String displayName, int material, int materialData, List<String> lore, List<String> hasLore, int slot) {
        // The data value is cast to short and used as the item's damage value.
        ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));
        ArrayList<String> objlore = new ArrayList<String>();
        // A null configured lore is skipped, so the item then shows only the extra lore.
        if (lore != null)
            for (String s : lore) {
                objlore.add(ChatUtil.format(s));
            }
        for (String s : hasLore) {
            objlore.add(ChatUtil.format(s));
        }
        itemMeta.setLore(objlore);
        // On 1.9, ids 438 and 441 are switched to SPLASH_POTION and LINGERING_POTION with
        // durability reset to 0; id 373 keeps its type here.
        if (material == 373 || material == 438 || material == 441) {
            if (Main.is1_9Version()) {
                if (material == 438) {
                    item.setType(Material.SPLASH_POTION);
                    item.setDurability((short) 0);
                } else if (material == 441) {
                    item.setType(Material.LINGERING_POTION);
                    item.setDurability((short) 0);
                }
            }
        }
        // The meta is applied before the spawn egg and potion conversions below, so they receive
        // an item that already has its name and lore.
        item.setItemMeta(itemMeta);
        if (material == 383) {
            if (Main.is1_9Version()) {
                // On 1.9, the data value is read as an entity type id, and its name is passed to
                // SpawnEgg.
                item = SpawnEgg.toItemStack(item, EntityType.fromId(materialData).getName());
            }
        }
        if (material == 373 || material == 438 || material == 441) {
            if (Main.is1_9Version() || Main.is1_10Version()) {
                // On 1.9 or 1.10, the item is replaced by what Potion.getPotionFromID builds from
                // the id and data value.
                item = Potion.getPotionFromID(item, material, materialData);
            }
        }

        inv.setItem(slot, item);
        return item;
    }

    /**
     * Places a banner icon; it follows the same name and lore steps as inventory but takes a
     * ready-made ItemStack.
     */
    private static ItemStack inventoryBanner(Inventory inv, ItemStack itemStack, String displayName, List<String> lore, List<String> hasLore, int slot) {
        // Works on a copy made by the ItemStack copy constructor, so the stack passed in is not
        // renamed.
        ItemStack item = new ItemStack(itemStack);
        // The cast requires the passed stack to be a banner item, since only banners carry
        // BannerMeta.
        BannerMeta itemMeta = (BannerMeta) item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));
        ArrayList<String> objlore = new ArrayList<String>();
        if (lore != null)
            for (String s : lore) {
                objlore.add(ChatUtil.format(s));
            }
        for (String s : hasLore) {
            objlore.add(ChatUtil.format(s));
        }
        itemMeta.setLore(objlore);
        item.setItemMeta(itemMeta);
        inv.setItem(slot, item);
        return item;
    }

}
