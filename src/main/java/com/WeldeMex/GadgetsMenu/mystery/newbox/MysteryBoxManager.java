/*
 * Builds and handles a paged 54-slot chest menu listing the mystery boxes stored in a player's
 * data file. openMysteryVaultMenu reads the "Mystery Boxes" string list and Base64-decodes each
 * entry. It places up to 36 boxes per page, with lore filled in by getLore and getDisplayName, and
 * adds page arrows. onInvClickMystery recognises the menu by its title prefix and reads the
 * current page back out of that title through getCurrentPage. It then either changes page or
 * stores the clicked box's overall index in SelectedMysteryBox and opens the confirm menu. A box
 * can only be selected when MysteryVault already holds a vault key for the player.
 */
package com.WeldeMex.GadgetsMenu.mystery.newbox;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MysteryBoxAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.WeldeMex.GadgetsMenu.listeners.mysterybox.MysteryBoxPreviewListener;
import com.WeldeMex.GadgetsMenu.mystery.newbox.confirm.ConfirmManager;
import com.WeldeMex.GadgetsMenu.nms.interfaces.Potion;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Quality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

/**
 * Only onInvClickMystery needs an instance, and that instance must be registered as a Bukkit
 * listener; all other members are static.
 */
@SuppressWarnings({"deprecation", "unused"})
public class MysteryBoxManager implements Listener {

    // Maps a player's UUID to a vault key; the click handler appends ".Location" to it to look up
    // the vault's position, and refuses any selection while the player has no entry.
    public static HashMap<UUID, String> MysteryVault = new HashMap<>();
    // Holds the zero-based index, counted across all pages, of the box the player last clicked in
    // the player's "Mystery Boxes" list; it is written just before the confirm menu opens.
    public static HashMap<UUID, Integer> SelectedMysteryBox = new HashMap<>();

    //width = 9, height = 4
    static int[] INVENTORY_SLOTS_36 = {
            0, 1, 2, 3, 4, 5, 6, 7, 8,
            9, 10, 11, 12, 13, 14, 15, 16, 17,
            18, 19, 20, 21, 22, 23, 24, 25, 26,
            27, 28, 29, 30, 31, 32, 33, 34, 35};

    //Opens the mystery vault menu.
    public static void openMysteryVaultMenu(final Player player, int page) {
        final FileManager messagesFile = FileManager.getMessagesFile();

        // The file reads and item building run off the main thread; only openInventory is handed
        // back to the main thread further down.
        Bukkit.getScheduler().runTaskAsynchronously(GadgetsMenu.getInstance(), new Runnable() {
            //Requested page, corrected below if it is out of range.
            int finalPage = page;

            @Override
            public void run() {
                // The list size fixes the page bounds, but each entry is read again from the data
                // file inside the loop.
                int size = FileManager.getPlayerDataFile(player).getStringList("Mystery Boxes").size();

                //Will set this page to the first page
                //incase the page is less than or equal to zero,
                //or if the maxPageAmount is inferior to current page.
                if (finalPage <= 0) {
                    finalPage = 1;
                }

                // A page past the last one falls back to page 1, e.g. 40 boxes give 2 pages, so a
                // request for page 3 shows page 1.
                if (finalPage > 1 && getMaxPagesAmount(player) < finalPage) {
                    finalPage = 1;
                }

                // The title has the form "<menu name> &r(<page label> page/max)"; getCurrentPage
                // and the click handler parse this exact layout, so changing it breaks page
                // navigation and menu detection.
                final Inventory invMysteryBoxes = Bukkit.createInventory(null, 54, ChatUtil.format(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Name") + " &r(" + ChatUtil.stripColor(FileManager.getMessagesFile().getString("Items.Page.Name")) + " " + finalPage + "/" + getMaxPagesAmount(player) + ")"));

                int k = 0;
                // i is the 1-based list position of the first box on the page: page 1 starts at 1,
                // page 2 at 37, page 3 at 73.
                int i = 1;

                if (finalPage > 1)
                    i = (36 * (finalPage - 1)) + 1;

                // j is the inclusive 1-based last position; for example, with 50 boxes page 1
                // gives i=1, j=36, and page 2 gives i=37, j=50, so 14 boxes fill slots 0 to 13.
                int j = 36;

                if (size < 36) {
                    j = size;
                }

                if (finalPage > 1) {

                    //Will set j to a endIndex spot if it is a risk of making a IndexOutOfBoundsException.
                    if (size >= (36 * finalPage)) {
                        j = 36 * finalPage;
                    } else {
                        j = size;
                    }
                }

                if (size > 0) {
                    try {
                        // k restarts at slot 0 on every page, so the h-th box of a page lands in
                        // slot h-i whatever the page number.
                        for (int h = i; h <= j; h++) {
                            if (h > size) {
                                break;
                            }
                            // h is 1-based, so h-1 is the list index.
                            final String box = FileManager.getPlayerDataFile(player).getStringList("Mystery Boxes").get(h - 1);
                            // The decoded text is the " %% "-separated record that getLore and
                            // getDisplayName split into quality, category and name fields.
                            final String t = Base64Coder.decodeString(box);

                            // Material settings are stored as "id:data"; the part before the colon
                            // becomes the numeric id and the part after it the data value.
                            inventory(invMysteryBoxes, messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Name"),
                                    Integer.parseInt(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material").split("\\:")[0]),
                                    Integer.parseInt(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material").split("\\:")[1]),
                                    getLore(t), INVENTORY_SLOTS_36[k++]);

                        }
                    } catch (Exception e) {
                        // Any failure here, such as bad Base64, a non-numeric field, too few
                        // fields or an unknown cosmetic name from valueOf, stops the whole menu:
                        // the player gets the error message and no inventory opens.
                        e.printStackTrace();
                        player.sendMessage(MessageType.ERROR.getFormatMessage());
                        return;
                    }

                } else {
                    // An empty vault shows a single error item in slot 22, the middle of the third
                    // row.
                    inventory(invMysteryBoxes, messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Error.Name"),
                            Integer.parseInt(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Error.Material").split("\\:")[0]),
                            Integer.parseInt(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Error.Material").split("\\:")[1]),
                            messagesFile.getStringList("GUI-Menus.Mystery Vault Menu.Items.Error.Lore"), 22);
                }

                if (finalPage > 1) {
                    // The previous-page arrow sits in slot 39, and its lore names the page it
                    // leads to.
                    MainAPI.inventory(invMysteryBoxes, messagesFile.getString("Items.Previous Page.Name"),
                            Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
                            Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]),
                            MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
                                    Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]),
                                    messagesFile.getStringList("Items.Previous Page.Lore"),
                                    messagesFile.getString("Items.Page.Name") + " " + (finalPage - 1)), 39);
                }

                // The next-page arrow appears only when a later page exists; it goes in slot 41,
                // leaving slot 40 between the two arrows empty.
                if (finalPage < getMaxPagesAmount(player)) {
                    MainAPI.inventory(invMysteryBoxes, messagesFile.getString("Items.Next Page.Name"),
                            Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
                            Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]),
                            MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
                                    Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]),
                                    messagesFile.getStringList("Items.Next Page.Lore"),
                                    messagesFile.getString("Items.Page.Name") + " " + (finalPage + 1)), 41);
                }

                // Bukkit inventories must be opened on the main server thread, so this last step
                // is scheduled back onto it.
                Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
                    @Override
                    public void run() {
                        player.openInventory(invMysteryBoxes);
                    }
                });
            }
        });
    }

    // Picks the lore template from the quality number in field 0 of the decoded record and fills
    // {ITEM_1} to {ITEM_7} with item names. A quality matching none of the five branches gives an
    // empty list.
    public static List<String> getLore(String item) {
        List<String> itemLore = new ArrayList<>();

        if (Integer.parseInt(item.split("\\ %% ")[0]) == Quality.ONE_STAR.getQuality()) {
            //Replaces each item placeholder with the display name of the matching item in the box.
            for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.One-Star")) {
                // All seven getDisplayName calls run for every template line, even lines without
                // placeholders, so each record must hold all seven category/name pairs (at least
                // 22 fields). Otherwise the split index throws and the vault menu fails to open.
                itemLore.add(ChatUtil.format(lore.replace("{ITEM_1}", getDisplayName(item, 1))
                        .replace("{ITEM_2}", getDisplayName(item, 2))
                        .replace("{ITEM_3}", getDisplayName(item, 3))
                        .replace("{ITEM_4}", getDisplayName(item, 4))
                        .replace("{ITEM_5}", getDisplayName(item, 5))
                        .replace("{ITEM_6}", getDisplayName(item, 6))
                        .replace("{ITEM_7}", getDisplayName(item, 7))));
            }
            return itemLore;

        } else if (Integer.parseInt(item.split("\\ %% ")[0]) == Quality.TWO_STAR.getQuality()) {
            for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Two-Star")) {
                itemLore.add(ChatUtil.format(lore.replace("{ITEM_1}", getDisplayName(item, 1))
                        .replace("{ITEM_2}", getDisplayName(item, 2))
                        .replace("{ITEM_3}", getDisplayName(item, 3))
                        .replace("{ITEM_4}", getDisplayName(item, 4))
                        .replace("{ITEM_5}", getDisplayName(item, 5))
                        .replace("{ITEM_6}", getDisplayName(item, 6))
                        .replace("{ITEM_7}", getDisplayName(item, 7))));
            }
            return itemLore;

        } else if (Integer.parseInt(item.split("\\ %% ")[0]) == Quality.THREE_STAR.getQuality()) {
            for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Three-Star")) {
                itemLore.add(ChatUtil.format(lore.replace("{ITEM_1}", getDisplayName(item, 1))
                        .replace("{ITEM_2}", getDisplayName(item, 2))
                        .replace("{ITEM_3}", getDisplayName(item, 3))
                        .replace("{ITEM_4}", getDisplayName(item, 4))
                        .replace("{ITEM_5}", getDisplayName(item, 5))
                        .replace("{ITEM_6}", getDisplayName(item, 6))
                        .replace("{ITEM_7}", getDisplayName(item, 7))));
            }
            return itemLore;

        } else if (Integer.parseInt(item.split("\\ %% ")[0]) == Quality.FOUR_STAR.getQuality()) {
            for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Four-Star")) {
                itemLore.add(ChatUtil.format(lore.replace("{ITEM_1}", getDisplayName(item, 1))
                        .replace("{ITEM_2}", getDisplayName(item, 2))
                        .replace("{ITEM_3}", getDisplayName(item, 3))
                        .replace("{ITEM_4}", getDisplayName(item, 4))
                        .replace("{ITEM_5}", getDisplayName(item, 5))
                        .replace("{ITEM_6}", getDisplayName(item, 6))
                        .replace("{ITEM_7}", getDisplayName(item, 7))));
            }
            return itemLore;

        } else if (Integer.parseInt(item.split("\\ %% ")[0]) == Quality.FIVE_STAR.getQuality()) {
            for (String lore : FileManager.getMessagesFile().getStringList("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Lore.Five-Star")) {
                itemLore.add(ChatUtil.format(lore.replace("{ITEM_1}", getDisplayName(item, 1))
                        .replace("{ITEM_2}", getDisplayName(item, 2))
                        .replace("{ITEM_3}", getDisplayName(item, 3))
                        .replace("{ITEM_4}", getDisplayName(item, 4))
                        .replace("{ITEM_5}", getDisplayName(item, 5))
                        .replace("{ITEM_6}", getDisplayName(item, 6))
                        .replace("{ITEM_7}", getDisplayName(item, 7))));
            }
            return itemLore;

        }
        return itemLore;
    }

    // Returns the colour-stripped name of the numItem-th cosmetic (1 to 7) in a record. The
    // category sits in field 2+3*(numItem-1) and the enum constant name in the next field; for
    // numItem 3 these are fields 8 and 9. It returns "ERROR" when the category is not recognised
    // or the cosmetic is disabled or cannot be found. An unknown constant name makes valueOf throw
    // instead.
    private static String getDisplayName(String item, int numItem) {

        int[] cosmeticType = {2, 5, 8, 11, 14, 17, 20};
        int[] itemName = {3, 6, 9, 12, 15, 18, 21};

        String cosmetic = item.split("\\ %% ")[cosmeticType[numItem - 1]];
        String name = item.split("\\ %% ")[itemName[numItem - 1]];

        if (cosmetic.equals("Hats")) {
            HatType type = HatType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                return type.getDisplayNameStripColor();
            }
        }

        else if (cosmetic.equals("Particles")) {
            ParticleType type = ParticleType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                return type.getDisplayNameStripColor();
            }
        }

        else if (cosmetic.equals("Suits")) {
            // For suits the record names a single equipment piece; the enabled check uses its
            // whole suit through getGroup, while canBeFound is checked on the piece itself.
            EquipmentType type = EquipmentType.valueOf(name);
            SuitType suit = SuitType.valueOf(type.getGroup());
            if (suit.isEnabled() && type.canBeFound()) {
                return type.getDisplayNameStripColor();
            }
        }

        else if (cosmetic.equals("Gadgets")) {
            GadgetType type = GadgetType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                return type.getDisplayNameStripColor();
            }
        }

        else if (cosmetic.equals("Pets")) {
            PetEntityType type = PetEntityType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                return type.getDisplayNameStripColor();
            }
        }

        else if (cosmetic.equals("Morphs")) {
            MorphType type = MorphType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                return type.getDisplayNameStripColor();
            }
        }

        else if (cosmetic.equals("Banners")) {
            BannerType type = BannerType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                return type.getDisplayNameStripColor();
            }
        }

        else if (cosmetic.equals("Emotes")) {
            EmoteType type = EmoteType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                return type.getDisplayNameStripColor();
            }
        }

        else if (cosmetic.equals("Cloaks")) {
            CloakType type = CloakType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                return type.getDisplayNameStripColor();
            }
        }

        return "ERROR";
    }

    // With MONITOR priority this handler runs after lower-priority handlers, and it cancels clicks
    // itself so items cannot be moved out of the menu.
    @EventHandler(priority = EventPriority.MONITOR)
    public void onInvClickMystery(InventoryClickEvent e) {
        // The cast assumes every clicker is a Player.
        Player player = (Player) e.getWhoClicked();
        FileManager messagesFile = FileManager.getMessagesFile();

        //Detects if a player clicked on the mystery box menu
        if (e.getInventory().getName().startsWith(ChatUtil.format(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Name")))) {

            // If mystery boxes are disabled or the player's world is not enabled, the click is
            // cancelled and the menu closed.
            if (MysteryBoxAPI.isMysteryBoxEnabled() && MainAPI.isEnabledWorlds(player, true)) {

                //Will cancel the event if the player does not click on any item or if the item == null.
                if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                    e.setCancelled(true);
                    return;
                }

                //Cancels clicks in any inventory other than the mystery vault menu.
                if (!(e.getClickedInventory().getName().startsWith(ChatUtil.format(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Name"))))) {
                    e.setCancelled(true);
                    return;
                }

                //Goes to the previous page if the player clicked the Previous Page item
                if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Previous Page.Name"), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]))) {
                    // The page comes from the open title; openMysteryVaultMenu itself corrects a
                    // page of zero or past the last one.
                    openMysteryVaultMenu(player, getCurrentPage(player) - 1);
                    e.setCancelled(true);
                    return;
                }

                //Goes to the next page if the player clicked the Next Page item
                if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Next Page.Name"), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]))) {
                    openMysteryVaultMenu(player, getCurrentPage(player) + 1);
                    e.setCancelled(true);
                    return;
                }

                //Will execute if the player clicked on something that is not a Previous/Next Page item. if it's also not a mystery box, then it will cancel the event.
                if (!e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Name")))) {
                    e.setCancelled(true);
                    return;
                }

                //Will only let a user activate one mystery box at a time
                if (ConfirmManager.playerActivated.contains(player.getUniqueId())) {
                    player.sendMessage(MessageType.CAN_ONLY_OPEN_ONE_MYSTERY_BOX.getFormatMessage());
                    player.closeInventory();
                    e.setCancelled(true);
                    return;
                }

                //Checks if the hashmap contains the player
                if (!MysteryVault.containsKey(player.getUniqueId())) {
                    player.sendMessage(MessageType.ERROR.getFormatMessage());
                    player.closeInventory();
                    e.setCancelled(true);
                    return;
                }

                //Checks if the vault location is already activated
                if (MysteryBoxPreviewListener.activatedLocation.contains(MainAPI.getLocation(FileManager.getMysteryVaultFile(), MysteryVault.get(player.getUniqueId()) + ".Location"))) {
                    player.sendMessage(MessageType.OPEN_MYSTERY_VAULT_AT_A_TIME.getFormatMessage());
                    player.closeInventory();
                    e.setCancelled(true);
                    return;
                }

                //Stores the index of the clicked mystery box, counted across all pages, and opens the confirm menu.
                int i = 0;
                for (int j : INVENTORY_SLOTS_36) {
                    i++;
                    if (MainAPI.getCurrentSlot(e, j)) {
                        if (SelectedMysteryBox.containsKey(player.getUniqueId())) {
                            SelectedMysteryBox.remove(player.getUniqueId());
                            // The overall index is (page-1)*36 + slot. For example, slot 5 on page
                            // 2 gives i=6 and (1*36)+6-1 = 41, the 42nd box in the list. On page 1
                            // the formula reduces to i-1.
                            SelectedMysteryBox.put(player.getUniqueId(), getCurrentPage(player) == 1 ? i - 1 : ((getCurrentPage(player) - 1) * 36) + i - 1);
                        } else {
                            SelectedMysteryBox.put(player.getUniqueId(), getCurrentPage(player) == 1 ? i - 1 : ((getCurrentPage(player) - 1) * 36) + i - 1);
                        }
                        ConfirmManager.openConfirmMenu(player);
                    }
                }
                // Every click that gets this far is cancelled, whether or not a box slot matched.
                e.setCancelled(true);
            } else {
                e.setCancelled(true);
                player.closeInventory();
            }
        }

    }

    // Returns the number of pages at 36 boxes per page, rounded up, and never less than 1. 36
    // boxes give 1 page and 72 give 2.
    static int getMaxPagesAmount(Player player) {

        int max = 36;
        int i = FileManager.getPlayerDataFile(player).getStringList("Mystery Boxes").size();

        //If there is 0 mystery boxes it will only display 1 page.
        if (i == 0) {
            return 1;
        }

        if (i % max == 0) {
            return i / max;
        }

        // The cast binds before the division, so this is integer division by 100. With 37 boxes,
        // 37/36*100 floors to 102, and 102/100 = 1, giving 1+1 = 2 pages.
        int j = (int) Math.floor(((double) (i) / (double) (max)) * 100) / 100;
        return j + 1;
    }

    // Reads the page number back from the title built in openMysteryVaultMenu, and returns 1 when
    // the top inventory is not the vault menu.
    private static int getCurrentPage(Player player) {
        if (player.getOpenInventory() == null) {
            return 1;

        } else if (player.getOpenInventory().getTopInventory().getTitle().startsWith(ChatUtil.format(FileManager.getMessagesFile().getString("GUI-Menus.Mystery Vault Menu.Name")))) {
            //Strips the menu name and the "(Page .../max)" text from the title, leaving only the page number.
            String s = (player.getOpenInventory().getTopInventory().getTitle().replace(ChatUtil.format(FileManager.getMessagesFile().getString("GUI-Menus.Mystery Vault Menu.Name")), "")
                    .replace(ChatUtil.format("&r(") + ChatUtil.stripColor(FileManager.getMessagesFile().getString("Items.Page.Name")), "")
                    .split("/")[0]).replace(" ", "");
            // A title that does not reduce to a plain number makes parseInt throw.
            return Integer.parseInt(s);
        }
        return 1;
    }

    // Builds one menu item from a numeric material id and data value, colour-formats its name and
    // each lore line, places it in the given slot and returns it. A null lore leaves the item
    // without lore.
    @SuppressWarnings("deprecation")
    static ItemStack inventory(Inventory inventory, String displayName, int material, int materialData, List<String> lore, int slot) {
        // The data value becomes the item's durability, which sets the item variant for ids that
        // use it.
        ItemStack item = new ItemStack(Material.getMaterial(material), 1, (short) materialData);
        ItemMeta itemMeta = item.getItemMeta();

        itemMeta.setDisplayName(ChatUtil.format(displayName));
        if (lore != null) {
            List<String> itemLore = new ArrayList<>();
            for (String s1 : lore) {
                itemLore.add(ChatUtil.format(s1));
            }
            itemMeta.setLore(itemLore);
        }
        // On 1.9 and above, 438 and 441 are retyped to splash and lingering potions with
        // durability reset to 0; 373 keeps its type here. All three then go through the potion
        // helper below.
        if (material == 373 || material == 438 || material == 441) {
            if (VersionManager.is1_9OrAbove()) {
                if (material == 438) {
                    item.setType(Material.SPLASH_POTION);
                    item.setDurability((short) 0);
                } else if (material == 441) {
                    item.setType(Material.LINGERING_POTION);
                    item.setDurability((short) 0);
                }
            }
        }
        // The name and lore are set before the spawn egg and potion conversions, so those helpers
        // receive the item already named.
        item.setItemMeta(itemMeta);
        if (material == 383 && VersionManager.is1_9OrAbove()) {
            // For a spawn egg the data value is read as an entity type id, and that entity's name
            // is passed to the server-specific helper.
            item = GadgetsMenu.getNMSManager().spawnEgg(item, EntityType.fromId(materialData).getName());
        }
        if (material == 373 || material == 438 || material == 441) {
            if (VersionManager.is1_9OrAbove()) {
                // The potion helper gets the original id and data value, since the durability may
                // already be reset to 0 above.
                item = Potion.getPotionFromID(item, material, materialData);
            }
        }
        inventory.setItem(slot, item);
        return item;
    }


}
