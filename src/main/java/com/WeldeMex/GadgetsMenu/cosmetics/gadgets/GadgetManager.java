/*
 * Builds the paged gadget selection chest and reacts to clicks inside it. openGadgetsMenu lays out
 * up to 27 enabled gadgets per page, with no-permission or purchase lore for gadgets the player
 * may not use, adds go-back, reset and main-menu buttons, then opens the chest on a later server
 * tick. onInvClickGadgets recognises that chest by title, size and type, routes button clicks,
 * sends unowned gadgets to the purchase flow, and otherwise toggles the clicked gadget on or off.
 * Both sides share selectedGadget, which records each player's choice by formatted display name so
 * the menu can mark it and a second click can deselect it.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.purchasemenu.PurchaseManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class GadgetManager implements Listener {

    /**
     * Keyed by player UUID. The value is the gadget's display name after ChatUtil.format, not its
     * internal name, because the toggle test in the click handler compares against that formatted
     * form. Entries are added when a gadget is selected in onInvClickGadgets.
     */
    private static HashMap<UUID, String> selectedGadget = new HashMap<>();

    @SuppressWarnings("deprecation")
    public static void openGadgetsMenu(final Player player, int page) {
        FileManager config = FileManager.getConfigFile();
        FileManager messagesFile = FileManager.getMessagesFile();
        // The count of enabled gadgets drives both the slice shown on this page and the page
        // limit.
        int size = GadgetType.enabled().size(); // Size of gadgets

        // Any zero or negative page is treated as the first page.
        if (page <= 0) {
            page = 1;
        }
        // Falls back to the first page if the requested page is beyond the last page.
        if (page > 1 && getMaxPagesAmount() < page) {
            // Example: with 30 enabled gadgets getMaxPagesAmount returns 2, so a request for page
            // 3 opens page 1.
            page = 1;
        }

        // The click handler recognises this menu by this same title plus the 54-slot chest shape,
        // so those values must stay in step with onInvClickGadgets.
        Inventory invGadgets = Bukkit.createInventory(null, 54, GadgetAPI.getName());

        try {
            // Gadgets start at slot 9 and fill rows two to four (slots 9 to 35). from and to are
            // 1-based positions in GadgetType.enabled().
            int slot = 9, from = 1, to = 27;
            // Will run if the page is not the first page
            if (page > 1) {
                from = from + (27 * (page - 1));
            }
            if (size < to) {
                to = size;
            }
            if (page > 1) {
                // Example: with 60 gadgets on page 3, from is 1 + 27 * 2 = 55 and to is 60 because
                // 60 < 81, so gadgets 55 to 60 land in slots 9 to 14. On page 1, to is the smaller
                // of size and 27.
                if (size >= 27 * page) {
                    to = 27 * page;
                } else {
                    to = size;
                }
            }

            for (int gadget = from; gadget <= to; gadget++) {
                if (gadget > size) {
                    break;
                }

                // Converts the 1-based position to the 0-based list index.
                GadgetType gadgets = GadgetType.enabled().get(gadget - 1);

                // Gadgets the player lacks permission for are drawn with the configured
                // no-permission material, plus purchase lore when purchasing is on.
                if (MainAPI.noPermission(player, gadgets.getPermission(), false)) {

                    // lore stays null when purchasing is disabled. Both replacement blocks below
                    // only run with purchasing enabled or lore non-null.
                    List<String> lore = null;

                    if (GadgetAPI.isPurchaseGadgetEnabled()) {
                        lore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");
                    }

                    // replace the enough mystery dust lore if the player cannot afford the gadget.
                    if (GadgetAPI.isPurchaseGadgetEnabled() && GadgetsMenu.getPlayerManager(player).getMysteryDust() < gadgets.getMysteryDust()) {
                        if (gadgets.isPurchasable()) {
                            if (lore != null) {
                                lore.clear();
                            }
                            for (String s : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
                                // The placeholder receives cost minus balance. For example, a cost
                                // of 500 with a balance of 200 shows 300.
                                lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", gadgets.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
                            }
                        }
                    }

                    // replace the lore if item is unpurchasable (with purchasing off there is no
                    // purchase lore to replace, as in the hats menu)
                    if (lore != null && !gadgets.isPurchasable()) {
                        if (lore != null) {
                            lore.clear();
                        }
                        for (String s : config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
                            lore.add(s.replace("{SURPLUS_MYSTERY_DUST}", gadgets.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
                        }
                    }

                    // Create gadget item with no permission.
                    MainAPI.inventory(invGadgets, gadgets.getDisplayName(),
                            Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]),
                            Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]),
                            gadgets.getLore(), config.getStringList("Permission.No Permission.Lore"),
                            lore, gadgets.getMysteryDust(), slot++);

                    // slot was already incremented in the call above, so locked and unlocked
                    // gadgets both take consecutive slots. continue skips drawing the
                    // with-permission item.
                    continue;
                }
                // Create gadget item with permission.
                MainAPI.inventoryAddGlow(player, invGadgets, gadgets.getDisplayName(), gadgets.getMaterialID(), gadgets.getMaterialData(), gadgets.getLore(),
                        config.getStringList("Permission.Has Permission.Lore"), slot++, selectedGadget);
            }
        } catch (Exception e) {
            // Any exception while drawing gadget items sends the error message and returns without
            // opening the menu. One example is a Material value that is not two integers separated
            // by a colon. The stack trace goes to standard error.
            player.sendMessage(MessageType.ERROR.getFormatMessage());
            e.printStackTrace();
            return;
        }

        // Go Back Button
        if (messagesFile.getBoolean("Items.Go Back.Show")) {
            // This material parsing sits outside the try, so a malformed Go Back value propagates
            // out of the method instead of producing the error message.
            MainAPI.inventory(invGadgets, messagesFile.getString("Items.Go Back.Name"),
                    Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
                    Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]),
                    messagesFile.getStringList("Items.Go Back.Lore"), 39);
        }
        // Reset Gadget Button
        if (messagesFile.getBoolean("Reset Button.Reset Gadget.Show")) {
            MainAPI.inventory(invGadgets, messagesFile.getString("Reset Button.Reset Gadget.Name"),
                    Integer.parseInt(messagesFile.getString("Reset Button.Reset Gadget.Material").split("\\:")[0]),
                    Integer.parseInt(messagesFile.getString("Reset Button.Reset Gadget.Material").split("\\:")[1]),
                    messagesFile.getStringList("Reset Button.Reset Gadget.Lore"), 40);
        }
        // MainMenu Button
        if (messagesFile.getBoolean("Items.MainMenu Button.Show")) {
            // Buttons use slots 39, 40 and 49, below the gadget rows.
            MainAPI.mainMenuButton(player, invGadgets, 49);
        }

        // runTask defers opening to a later tick on the main server thread, so any click handler
        // that called this finishes before the new inventory replaces the current one.
        Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
            @Override
            public void run() {
                player.openInventory(invGadgets);
            }
        });
    }

    @EventHandler
    public void onInvClickGadgets(InventoryClickEvent e) {
        FileManager config = FileManager.getConfigFile();
        FileManager messagesFile = FileManager.getMessagesFile();
        Player player = (Player) e.getWhoClicked();

        // Clicks in any other inventory return without being cancelled, leaving other menus
        // unaffected.
        if (!e.getInventory().getName().equals(GadgetAPI.getName())) return;

        // The size and type check excludes other inventories that happen to share the title.
        if (e.getInventory().getSize() != 54 || e.getInventory().getType() != InventoryType.CHEST) return;

        if (GadgetAPI.isGadgetsDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
            player.closeInventory();
            e.setCancelled(true);
            return;
        }

        // Empty slots and unnamed items are cancelled so nothing in the menu can be taken or
        // moved.
        if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
                || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
            e.setCancelled(true);
            return;
        }
        // Clicks in the player's own inventory while this menu is open are cancelled too.
        if (!e.getClickedInventory().getName().equals(GadgetAPI.getName())) {
            e.setCancelled(true);
            return;
        }

        // Go Back Button
        if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Go Back.Name"),
                Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]),
                Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {
            // Buttons are matched by name plus the id and data parsed from the same config keys
            // used when drawing them, so both sides must change together.
            e.setCancelled(true);
            MainMenuManager.openMainMenu(player);
            return;
        }
        // Reset Gadget Button
        if (MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Gadget.Name"),
                Integer.parseInt(messagesFile.getString("Reset Button.Reset Gadget.Material").split("\\:")[0]),
                Integer.parseInt(messagesFile.getString("Reset Button.Reset Gadget.Material").split("\\:")[1]))) {
            // Resetting clears the gadget, confirms with a message and an optional sound, and
            // closes the menu.
            GadgetAPI.removeGadget(player, true);
            player.sendMessage(MessageType.RESET_GADGET.getFormatMessage());
            if (messagesFile.getBoolean("Reset Button.Reset Gadget.Play Sound.Enabled")) {
                SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Gadget.Play Sound.Sound")).playSound(player, 1, 2);
            }
            player.closeInventory();
            e.setCancelled(true);
            return;
        }
        // MainMenu Button
        if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
            // The main-menu button is matched by name only, unlike the two buttons above.
            MainMenuManager.openMainMenu(player);
            e.setCancelled(true);
            return;
        }

        // Matching is by formatted display name. Every branch inside breaks after the first
        // matching gadget.
        for (GadgetType gadget : GadgetType.values()) {
            if (!e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(gadget.getDisplayName())))
                continue;

            // Checks Permission for the gadget.
            if (MainAPI.noPermission(player, gadget.getPermission(), false)) {
                // With purchasing on, a missing permission leads to the purchase flow rather than
                // the permission message.
                if (GadgetAPI.isPurchaseGadgetEnabled()) {
                    if (!gadget.isPurchasable()) {
                        player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
                        SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5F);
                        player.closeInventory();
                        e.setCancelled(true);
                        break;
                    }
                    // The comparison uses >=, so a balance equal to the cost (500 and 500) still
                    // opens the purchase menu.
                    if (GadgetsMenu.getPlayerManager(player).getMysteryDust() >= gadget.getMysteryDust()) {
                        PurchaseManager.openPurchaseMenu(player);
                        // The pending purchase is stored as category, internal name, display name
                        // and cost joined by "@@", e.g. "Gadgets@@<name>@@<display name>@@500".
                        PurchaseManager.PurchaseType.put(player.getUniqueId(), "Gadgets@@" + gadget.getName() + "@@" + gadget.getDisplayName() + "@@" + gadget.getMysteryDust());
                    } else {
                        player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
                        SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1, 0.5F);
                        player.closeInventory();
                    }
                    e.setCancelled(true);
                    break;
                }

                // Reached only with purchasing off. If this second check, called with true,
                // returns false, the click falls through to selection below.
                if (MainAPI.noPermission(player, gadget.getPermission(), true)) {
                    if (config.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
                        SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1, 0.5F);
                    }
                    MainAPI.shouldCloseInventoryIfNoPermission(player);
                    e.setCancelled(true);
                    break;
                }
            }

            // Checks if the player has selected the current gadget and removes the gadget.
            if (selectedGadget.containsKey(player.getUniqueId())) {
                // The formatted name is compared with the value stored at selection, so clicking
                // the already selected gadget deselects it instead of equipping it again.
                if (ChatUtil.format(gadget.getDisplayName()).equals(selectedGadget.get(player.getUniqueId()))) {
                    GadgetAPI.removeGadget(player, true);
                    player.sendMessage(MessageType.RESET_GADGET.getFormatMessage());
                    if (messagesFile.getBoolean("Reset Button.Reset Gadget.Play Sound.Enabled")) {
                        SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Gadget.Play Sound.Sound")).playSound(player, 1, 2);
                    }
                    player.closeInventory();
                    e.setCancelled(true);
                    break;
                }
            }

            // Selection is written in three places: GadgetAPI's map (internal name),
            // PlayerCosmeticsData, and selectedGadget here (formatted display name). The two maps
            // hold different forms of the same choice.
            GadgetAPI.equipGadget(player, gadget);
            GadgetAPI.SelectedGadget().put(player.getUniqueId(), gadget.getName());
            new PlayerCosmeticsData(player.getUniqueId()).setSelectedGadget(gadget.getName());
            // valueOf requires getName() to equal a GadgetType constant name; otherwise it throws
            // IllegalArgumentException.
            GadgetType.valueOf(gadget.getName()).equip(player);
            selectedGadget.put(player.getUniqueId(), ChatUtil.format(gadget.getDisplayName()));
            player.sendMessage(MessageType.SELECT_GADGET.getFormatMessage().replace("{GADGET}", gadget.getDisplayNameStripColor()));
            if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
                SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1, 2);
            }

            if (MainAPI.shouldCloseInventoryAfterSelect()) {
                player.closeInventory();
            } else {
                // Reopening redraws the chest so the new selection shows, but a player browsing a
                // later page is returned to page 1.
                openGadgetsMenu(player, 1);
            }
            e.setCancelled(true);
            break;
        }
        // Any click that matched no button or gadget is still cancelled.
        e.setCancelled(true);
    }

    /**
     * Returns the page count, ceil(count / 27). count / max is integer division, so pageFraction
     * is already whole and the floor step leaves it unchanged. For example, 60 gadgets give 60 /
     * 27 = 2 plus 1, so 3 pages, while 54 divides exactly into 2 and 0 gadgets give 0.
     */
    private static int getMaxPagesAmount() {
        int max = 27, count = GadgetType.enabled().size();
        if ((count % max) == 0) {
            return count / max;
        }
        double pageFraction = count / max;
        int truncated = (int) Math.floor(pageFraction * 100) / 100;
        return truncated + 1;
    }

    /**
     * Returns the live map itself, so callers' changes directly affect the selection marking and
     * the toggle test.
     */
    public static HashMap<UUID, String> getSelectedGadget() {
        return selectedGadget;
    }
}
