/*
 * Builds the main cosmetics menu for a player and handles clicks inside it. openMainMenu places
 * one item per enabled MainMenuType, plus optional reset, settings and main-menu buttons, and
 * picks the inventory size and slots from how many categories are enabled. Each item's lore comes
 * from getSize, which fills in the player's unlock counts. onInvClickMainMenu recognises the menu
 * by its configured title and each item by its formatted display name, so those configured strings
 * must match what openMainMenu wrote. A category click is checked with isEnableCosmetics and then
 * handed to selectItem, which opens that category's own menu; inventory, inventoryBanner and
 * inventoryEmote build a plain, banner or textured-head item, place it in a slot and return it.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.mainmenu;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.BannerAPI;
import com.WeldeMex.GadgetsMenu.api.CloakAPI;
import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.api.SuitAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakManager;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteManager;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatManager;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.cosmetics.settings.SettingManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.nms.interfaces.Potion;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;
import com.WeldeMex.GadgetsMenu.utils.banners.PatternLettersManager;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Implements Listener so that onInvClickMainMenu can receive click events; every other member is
 * static and needs no instance.
 */
public class MainMenuManager implements Listener {

    /**
     * Building and opening are two separate scheduled tasks, so the inventory is opened by a later
     * task than the one that filled it.
     */
    public static void openMainMenu(Player player) {

        // Held in a final local so the anonymous Runnable below can read it.
        final FileManager messagesFile = FileManager.getMessagesFile();

        // Build the menu on the main thread, then open it on the main thread
        Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
            @Override
            public void run() {

                // Default layout of seven slots in a 54-slot inventory, kept when the enabled
                // count matches none of the branches below.
                int[] slots = {11, 13, 15, 28, 30, 32, 34};
                // Index into slots, advanced once per placed category in step with h.
                int i = 0;
                int invslot = 54;
                // The order of MainMenuType.enabled() decides which category lands in which slot.
                int size = MainMenuType.enabled().size();

                // Inventory size and item slots depend on how many categories are enabled
                if (size ==  1) {
                    // Slots count row by row from 0, nine per row, so in a 27-slot inventory 13 is
                    // the centre of the middle row and 11, 15 or 10, 12, 14, 16 spread two to four
                    // items across it.
                    invslot = 27;
                    slots = new int[] {13};
                } else if (size ==  2) {
                    invslot = 27;
                    slots = new int[] {11, 15};
                } else if (size ==  3) {
                    invslot = 27;
                    slots = new int[] {11, 13, 15};
                } else if (size ==  4) {
                    invslot = 27;
                    slots = new int[] {10, 12, 14, 16};
                } else if (size ==  5) {
                    // From five categories up the menu grows to six rows, using the second row
                    // (slots 9 to 17) and the fourth row (27 to 35); with nine or ten items they
                    // reach the row edges.
                    invslot = 54;
                    slots = new int[] {11, 15, 28, 31, 34};
                } else if (size ==  6) {
                    invslot = 54;
                    slots = new int[] {11, 15, 28, 30, 32, 34};
                } else if (size ==  7) {
                    invslot = 54;
                    slots = new int[] {11, 13, 15, 28, 30, 32, 34};
                } else if (size ==  8) {
                    invslot = 54;
                    slots = new int[] {10, 12, 14, 16, 28, 30, 32, 34};
                } else if (size ==  9) {
                    invslot = 54;
                    slots = new int[] {10, 12, 14, 16, 27, 29, 31, 33, 35};
                } else if (size == 10) {
                    invslot = 54;
                    slots = new int[] {9, 11, 13, 15, 17, 27, 29, 31, 33, 35};
                }

                // The click handler formats the same config key again to recognise this inventory,
                // so both places must keep using the same key.
                final Inventory invMenu = Bukkit.createInventory(null, invslot, ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.MainMenu")));

                // h runs from 1 to size and get(h - 1) reads the enabled list in order, while i
                // picks the matching slot.
                for(int h = 1; h <= size; h++) {

                    final MainMenuType mainmenu = MainMenuType.enabled().get(h - 1);

                    // Material 1217 marks special items: data 0 is a banner, data 1 a textured head
                    if (mainmenu.getMaterialID() == 1217 && mainmenu.getMaterialData() == 0 ) {
                        // The banner item is a copy of the stack returned by
                        // PatternLettersManager.bannerLetterB(); its extra lore is the
                        // Items.Unlocked.Lore template filled in by getSize.
                        inventoryBanner(invMenu, PatternLettersManager.bannerLetterB(), mainmenu.getDisplayName(), mainmenu.getLore(), getSize(player, mainmenu.getName(), messagesFile.getStringList("Items.Unlocked.Lore")), slots[i]);
                    } else if (mainmenu.getMaterialID() == 1217 && mainmenu.getMaterialData() == 1 ) {
                        // The fixed texture identifier is appended by inventoryEmote to the skin
                        // texture address to give the head its skin.
                        inventoryEmote(invMenu, mainmenu.getDisplayName(), mainmenu.getLore(), getSize(player, mainmenu.getName(), messagesFile.getStringList("Items.Unlocked.Lore")), "60c432cbc490a8af6e9dfeb28095c0a0ec79fff705fb184674d1e743bd05baa", slots[i]);
                    } else {
                        // Ordinary categories use their numeric material ID and data value
                        // directly.
                        inventory(invMenu, mainmenu.getDisplayName(), mainmenu.getMaterialID(), mainmenu.getMaterialData(), mainmenu.getLore(), getSize(player, mainmenu.getName(), messagesFile.getStringList("Items.Unlocked.Lore")), slots[i]);
                    }
                    i++;
                }

                // The Material value must have the form "id:data", since both halves are parsed as
                // integers. The button goes in slot 50 of a 54-slot menu, next to the main-menu
                // button at 49; in a 27-slot menu it goes in 22, or in 23 when the main-menu
                // button already takes 22.
                if (messagesFile.getBoolean("Reset Button.Reset Cosmetics.Show")) {
                    MainAPI.inventory(invMenu, messagesFile.getString("Reset Button.Reset Cosmetics.Name"),
                            Integer.parseInt(messagesFile.getString("Reset Button.Reset Cosmetics.Material").split("\\:")[0]),
                            Integer.parseInt(messagesFile.getString("Reset Button.Reset Cosmetics.Material").split("\\:")[1]),
                            messagesFile.getStringList("Reset Button.Reset Cosmetics.Lore"),
                            invslot == 54 ? 50 : messagesFile.getBoolean("Items.MainMenu Button.Show") ? 23 : 22);
                }

                if (messagesFile.getBoolean("Items.Settings.Show")) {
                    // The settings button always sits in the last slot, 53 or 26, and its Material
                    // value is parsed as "id:data" like the reset button's.
                    MainAPI.inventory(invMenu, messagesFile.getString("Items.Settings.Name"),
                            Integer.parseInt(messagesFile.getString("Items.Settings.Material").split("\\:")[0]),
                            Integer.parseInt(messagesFile.getString("Items.Settings.Material").split("\\:")[1]),
                            messagesFile.getStringList("Items.Settings.Lore"), invslot == 54 ? 53 : 26);
                }

                if (messagesFile.getBoolean("Items.MainMenu Button.Show")) {
                    // Slot 49 is the centre of the bottom row of a 54-slot menu and 22 the centre
                    // of a 27-slot one.
                    MainAPI.mainMenuButton(player, invMenu, invslot == 54 ? 49 : 22);
                }

                // Second task that only opens the finished inventory.
                Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        player.openInventory(invMenu);
                    }
                });
            }
        });
    }

    /**
     * Acts only when the top inventory's title equals the configured menu title, and every path
     * inside that check cancels the event so no item can be taken out of the menu.
     */
    @EventHandler
    public void onInvClickMainMenu(InventoryClickEvent e) {

        final FileManager messagesFile = FileManager.getMessagesFile();
        // Assumes whoever clicked is a Player.
        Player player = (Player) e.getWhoClicked();

        if (e.getInventory().getName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.MainMenu")))) {
            // Empty slots and items without a display name cannot be matched by name, so the click
            // is only cancelled.
            if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                e.setCancelled(true);
                return;
            }

            // If MainAPI.isEnabledWorlds rejects the player, the menu is closed instead of acting
            // on the click.
            if (!MainAPI.isEnabledWorlds(player, true)) {
                e.setCancelled(true);
                player.closeInventory();
                return;
            }

            // getInventory is the menu itself, while getClickedInventory can be the player's own
            // inventory below it; clicks there are cancelled without any action.
            if (!e.getClickedInventory().getName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.MainMenu")))) {
                e.setCancelled(true);
                return;
            }

            // The buttons are compared before the categories, so a category whose display name
            // equals a button's name would act as that button.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Reset Button.Reset Cosmetics.Name")))) {
                // Reset removes the player's active cosmetics, sends the reset message, plays the
                // configured sound when enabled, then closes the menu.
                MainAPI.removeActivatedCosmetics(player, true);
                player.sendMessage(MessageType.RESET_COSMETICS.getFormatMessage());
                if (messagesFile.getBoolean("Reset Button.Reset Cosmetics.Play Sound.Enabled"))
                    SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Cosmetics.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
                player.closeInventory();

                e.setCancelled(true);
                return;
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
                // Reopening rebuilds the menu, so the unlock counts in the lore are recomputed.
                openMainMenu(player);
                e.setCancelled(true);
                return;
            } else if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.Settings.Name")))) {
                SettingManager.openSettingsMenu(player);
                e.setCancelled(true);
                return;
            }

            // Goes through all MainMenuType values, not only the enabled ones, and matches on the
            // formatted display name. A category refused by isEnableCosmetics ends the handler;
            // otherwise selectItem opens its menu.
            for (MainMenuType mainMenu : MainMenuType.values()) {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(mainMenu.getDisplayName()))) {
                    if (!isEnableCosmetics(mainMenu.getName(), player)) {
                        e.setCancelled(true);
                        return;
                    }
                    selectItem(player, mainMenu.getName());
                }
            }
            e.setCancelled(true);
        }
    }

    /**
     * Returns false only when the matching API reports that category disabled for this player;
     * unknown names return true. Morphs also return true when its three prerequisites are not met,
     * although selectItem then opens nothing.
     */
    public static boolean isEnableCosmetics(String cosmetic, Player player) {

        switch (cosmetic) {
            case "Gadgets":
                if (GadgetAPI.isGadgetsDisabled(player)) {
                    return false;
                }
                break;
            case "Pets":
                if (PetAPI.isPetsDisabled(player)) {
                    return false;
                }
                break;
            case "Hats":
                if (HatAPI.isHatsDisabled(player)) {
                    return false;
                }
                break;
            case "Suits":
                if (SuitAPI.isSuitsDisabled(player)) {
                    return false;
                }
                break;
            case "Particles":
                if (ParticleAPI.isParticlesDisabled(player)) {
                    return false;
                }
                break;
            case "Morphs":
                // The per-player Morphs check runs only when morphs are enabled, LibDisguises is
                // hooked and the server is 1.9 or newer.
                if (MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked() && VersionManager.is1_9OrAbove()) {
                    if (MorphAPI.isMorphsDisabled(player)) {
                        return false;
                    }
                }
                break;
            case "Banners":
                if (BannerAPI.isBannersDisabled(player)) {
                    return false;
                }
                break;
            case "Cloaks":
                if (CloakAPI.isCloaksDisabled(player)) {
                    return false;
                }
                break;
            case "Emotes":
                if (EmoteAPI.isEmotesDisabled(player)) {
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Paged menus are opened at page 1. A name that matches no case does nothing.
     */
    private static void selectItem(Player player, String cosmetic) {
        switch (cosmetic) {
            case "Gadgets":
                GadgetManager.openGadgetsMenu(player, 1);
                break;
            case "Pets":
                PetManager.openPetsMenu(player);
                break;
            case "Hats":
                HatManager.openHatsMenu(player, 1);
                break;
            case "Suits":
                SuitManager.openSuitsMenu(player);
                break;
            case "Particles":
                ParticleManager.openParticlesMenu(player);
                break;
            case "Morphs":
                // Uses the same three conditions as isEnableCosmetics, so without them a Morphs
                // click only cancels the event.
                if (MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked() && VersionManager.is1_9OrAbove()) {
                    MorphManager.openMorphsMenu(player);
                }
                break;
            case "Banners":
                BannerManager.openBannersMenu(player, 1);
                break;
            case "Cloaks":
                CloakManager.openCloaksMenu(player);
                break;
            case "Emotes":
                EmoteManager.openEmotesMenu(player, 1);
                break;
        }
    }

    /**
     * Fills each template line with three placeholders: {HASPERMISSION} is the player's unlocked
     * count, {SIZE} the number of enabled types, and {PERCENTAGE} the whole-number share. For
     * example, 3 unlocked out of 12 enabled gadgets gives "3", "12" and "25". An unrecognised
     * category name returns an empty list.
     */
    static ArrayList<String> getSize(Player player, String cosmetic, List<String> lore) {
        ArrayList<String> itemLore = new ArrayList<>();

        switch (cosmetic) {
            case "Gadgets":
                for (String line : lore) {
                    itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(GadgetsMenu.getPlayerManager(player).getUnlockedGadgets()))
                            .replace("{SIZE}", String.valueOf(GadgetType.enabled().size()))
                            .replace("{PERCENTAGE}", String.valueOf(percentage(GadgetsMenu.getPlayerManager(player).getUnlockedGadgets(), GadgetType.enabled().size())))));
                }
                break;
            case "Pets":
                for (String line : lore) {
                    itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(GadgetsMenu.getPlayerManager(player).getUnlockedPets()))
                            .replace("{SIZE}", String.valueOf(PetEntityType.enabled().size()))
                            .replace("{PERCENTAGE}", String.valueOf(percentage(GadgetsMenu.getPlayerManager(player).getUnlockedPets(), PetEntityType.enabled().size())))));
                }
                break;
            case "Hats":
                for (String line : lore) {
                    itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(GadgetsMenu.getPlayerManager(player).getUnlockedHats()))
                            .replace("{SIZE}", String.valueOf(HatType.enabled().size()))
                            .replace("{PERCENTAGE}", String.valueOf(percentage(GadgetsMenu.getPlayerManager(player).getUnlockedHats(), HatType.enabled().size())))));
                }
                break;
            case "Suits":
                // Each suit consists of four armor pieces
                for (String line : lore) {
                    // For example, with 5 suits enabled {SIZE} shows 20, and 7 unlocked pieces
                    // give 7 * 100 / 20 = 35 percent.
                    itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(GadgetsMenu.getPlayerManager(player).getUnlockedSuits()))
                            .replace("{SIZE}", String.valueOf(SuitType.enabled().size() * 4))
                            .replace("{PERCENTAGE}", String.valueOf(percentage(GadgetsMenu.getPlayerManager(player).getUnlockedSuits(), SuitType.enabled().size() * 4)))));
                }
                break;
            case "Particles":
                for (String line : lore) {
                    itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(GadgetsMenu.getPlayerManager(player).getUnlockedParticles()))
                            .replace("{SIZE}", String.valueOf(ParticleType.enabled().size()))
                            .replace("{PERCENTAGE}", String.valueOf(percentage(GadgetsMenu.getPlayerManager(player).getUnlockedParticles(), ParticleType.enabled().size())))));
                }
                break;
            case "Morphs":
                // This branch checks only the hook and the version, not isMorphsEnabled. Without
                // them the list stays empty and the item shows only its configured lore.
                if (MorphAPI.isLibDisguisesHooked() && VersionManager.is1_9OrAbove()) {
                    for (String line : lore) {
                        itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(GadgetsMenu.getPlayerManager(player).getUnlockedMorphs()))
                                .replace("{SIZE}", String.valueOf(MorphType.enabled().size()))
                                .replace("{PERCENTAGE}", String.valueOf(percentage(GadgetsMenu.getPlayerManager(player).getUnlockedMorphs(), MorphType.enabled().size())))));
                    }
                }
                break;
            case "Banners":
                for (String line : lore) {
                    itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(GadgetsMenu.getPlayerManager(player).getUnlockedBanners()))
                            .replace("{SIZE}", String.valueOf(BannerType.enabled().size()))
                            .replace("{PERCENTAGE}", String.valueOf(percentage(GadgetsMenu.getPlayerManager(player).getUnlockedBanners(), BannerType.enabled().size())))));
                }
                break;
            case "Cloaks":
                for (String line : lore) {
                    itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(GadgetsMenu.getPlayerManager(player).getUnlockedCloaks()))
                            .replace("{SIZE}", String.valueOf(CloakType.enabled().size()))
                            .replace("{PERCENTAGE}", String.valueOf(percentage(GadgetsMenu.getPlayerManager(player).getUnlockedCloaks(), CloakType.enabled().size())))));
                }
                break;
            case "Emotes":
                for (String line : lore) {
                    itemLore.add(ChatUtil.format(line.replace("{HASPERMISSION}", String.valueOf(GadgetsMenu.getPlayerManager(player).getUnlockedEmotes()))
                            .replace("{SIZE}", String.valueOf(EmoteType.enabled().size()))
                            .replace("{PERCENTAGE}", String.valueOf(percentage(GadgetsMenu.getPlayerManager(player).getUnlockedEmotes(), EmoteType.enabled().size())))));
                }
                break;
        }

        return itemLore;
    }

    /**
     * A category with no enabled types counts as 0%.
     */
    private static int percentage(int unlocked, int size) {
        // Integer division truncates, so 2 of 3 gives 200 / 3 = 66, and an unlocked count above
        // size yields more than 100.
        return size == 0 ? 0 : (unlocked * 100) / size;
    }

    /**
     * Creates the stack from a legacy numeric material ID with the data value as durability, then
     * sets the name and lore. On 1.9+ it adapts potions and spawn eggs, puts the resulting stack
     * in the slot and returns it.
     */
    static ItemStack inventory(Inventory Inv, String displayName, int material, int materialData, List<String> lore, List<String> hasLore, int slot) {

        ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta itemMeta = item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));

        ArrayList<String> itemLore = new ArrayList<String>();
        if (lore != null) {
            for(String line : lore){
                itemLore.add(ChatUtil.format(line));
            }
        }

        // The unlocked-progress lines are appended after the configured lore only when the Show in
        // Lore flag is set.
        if (FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore")) {
            for(String hasLine : hasLore){
                itemLore.add(ChatUtil.format(hasLine));
            }
        }

        itemMeta.setLore(itemLore);

        // Potion IDs: 373 potion, 438 splash potion, 441 lingering potion
        if ((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {

            // On 1.9+, splash and lingering potions have their own materials, so the type is
            // switched and the durability reset to 0. Potion.getPotionFromID later applies the
            // potion from the original ID and data value.
            if (material == 438) {
                item.setType(Material.SPLASH_POTION);
                item.setDurability((short) 0);
            } else if (material == 441) {
                item.setType(Material.LINGERING_POTION);
                item.setDurability((short) 0);
            }
        }

        // The name and lore are applied before the spawn-egg and potion conversions, so those
        // calls receive the finished item.
        item.setItemMeta(itemMeta);

        // 383 is the spawn egg; its data value is the entity type ID
        if (material == 383 && VersionManager.is1_9OrAbove()) {
            // The data value is looked up as a legacy entity ID, and that entity's name goes to
            // the NMS spawnEgg call, whose returned stack replaces item.
            item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
        }

        if ((material == 373 || material == 438 || material == 441) && VersionManager.is1_9OrAbove()) {
            item = Potion.getPotionFromID(item, material, materialData);
        }

        Inv.setItem(slot, item);

        return item;
    }

    static ItemStack inventoryBanner(Inventory Inv, ItemStack itemStack, String displayName, List<String> lore, List<String> extraLore, int slot) {

        // Copies the given stack so the template banner is not changed; the cast requires that
        // stack to carry banner meta.
        ItemStack item = new ItemStack(itemStack);
        BannerMeta itemMeta = (BannerMeta) item.getItemMeta();
        itemMeta.setDisplayName(ChatUtil.format(displayName));

        ArrayList<String> itemLore = new ArrayList<String>();

        if (lore != null) {
            for(String line : lore){
                itemLore.add(ChatUtil.format(line));
            }
        }

        if (extraLore != null) {
            if (FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore")) {
                for(String extraLine : extraLore) {
                    itemLore.add(ChatUtil.format(extraLine));
                }
            }
        }

        // Lore is replaced only when at least one list was given; with both null, the copied
        // banner keeps its existing lore.
        if (lore != null || extraLore != null) itemMeta.setLore(itemLore);

        item.setItemMeta(itemMeta);

        Inv.setItem(slot, item);

        return item;
    }

    /**
     * Builds a player head whose skin comes from the given texture identifier, sets its name and
     * lore, places it in the slot and returns it.
     */
    public static ItemStack inventoryEmote(Inventory inv, String displayName, List<String> lore, List<String> extraLore, String url, int slot) {

        // The identifier is turned into a full skin texture address before being embedded in the
        // profile below.
        url = "http://textures.minecraft.net/texture/" + url;
        // The data value is the ordinal of SkullType.PLAYER, which selects the player-head variant
        // of SKULL_ITEM.
        ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta skullMeta = (SkullMeta) head.getItemMeta();

        skullMeta.setDisplayName(ChatUtil.format(displayName));

        ArrayList<String> itemLore = new ArrayList<String>();
        if (lore != null) {
            for(String line : lore){
                itemLore.add(ChatUtil.format(line));
            }
        }

        if (extraLore != null) {
            if (FileManager.getMessagesFile().getBoolean("Items.Unlocked.Show in Lore")) {
                for(String extraLine : extraLore){
                    itemLore.add(ChatUtil.format(extraLine));
                }
            }
        }

        // As with banners, lore is set only when at least one list was given.
        if (lore != null || extraLore != null) skullMeta.setLore(itemLore);

        if (url.isEmpty()) return head;

        // The profile gets a random UUID and no name; only its textures property is used here.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        // The property value is the Base64 encoding of a small JSON object that points the SKIN
        // entry at the texture address.
        byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
        profile.getProperties().put("textures", new Property("textures", new String(encodedData)));

        // Inject the textured profile into the skull meta via reflection
        try {
            // Sets the skull meta's declared "profile" field through reflection. If that fails,
            // the stack trace is printed and the head is still placed, but without the texture.
            Field profileField = skullMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(skullMeta, profile);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ex) {
            ex.printStackTrace();
        }

        // The meta is applied after the profile is set, so the texture is part of the stored item.
        head.setItemMeta(skullMeta);

        inv.setItem(slot, head);

        return head;
    }
}
