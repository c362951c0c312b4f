/*
 * Builds the paged banner menu and handles clicks in it. openBannersMenu fills a 54-slot chest
 * with up to 21 enabled banners per page plus reset, back or previous, next and main-menu buttons,
 * and puts the page number in the title. The click listener recognizes the menu by that title and
 * reads the current page back out of it for paging. A click on a banner opens the purchase menu,
 * refuses, equips the banner or resets it. The static selectedBanner map ties each player's UUID
 * to the formatted display name of the banner chosen here and is used both when drawing items and
 * to detect a second click that unequips.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.banners;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.BannerAPI;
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

public class BannerManager implements Listener {

	/**
	 * Shared across players and menu openings: written when a banner is equipped from this menu
	 * and read when drawing items and when checking for a repeat click. No entry is removed in
	 * this class, and getSelectedBanner hands out this same map.
	 */
	private static HashMap<UUID, String> selectedBanner = new HashMap<UUID, String>();
	
    /**
     * The 21 item positions are columns 2 to 8 of rows 2, 3 and 4 in a 9-wide, 6-row chest,
     * leaving the border and the lower rows free for the buttons at 39, 40, 41 and 49.
     */
    private static int[] INVENTORY_SLOTS_21 = {
            10, 11, 12, 13, 14, 15, 16,
            19, 20, 21, 22, 23, 24, 25,
            28, 29, 30, 31, 32, 33, 34 };

    public static void openBannersMenu(Player player, int page) {
    	FileManager config = FileManager.getConfigFile();
        FileManager messagesFile = FileManager.getMessagesFile();
        int size = BannerType.enabled().size();

        // A zero or negative page becomes 1, and a page past the last one also falls back to 1
        // rather than to the last page.
        if (page <= 0) {
            page = 1;
        }
        if (!(page <= 1)) {
            if (!(getMaxPagesAmount() >= page)) {
                page = 1;
            }
        }
        // The title embeds "page/max" after the name; getCurrentPage later parses the page number
        // back out of this exact text, so both must change together.
        Inventory invBanners = Bukkit.createInventory(null, 54,
        		ChatUtil
                        .format( BannerAPI.getName() + " &r("
                                + ChatUtil.stripColor(messagesFile.getString("Items.Page.Name"))
                                + " " + page + "/" + getMaxPagesAmount() + ")"));
        // i counts placed items and indexes INVENTORY_SLOTS_21, so items fill the slots in order
        // no matter where the page starts in the list.
        int i = 0;
        // from and to are 1-based positions in BannerType.enabled(): page p covers 21*(p-1)+1
        // through 21*p, cut at size. With 30 enabled banners, page 1 covers 1 to 21 and page 2
        // covers 22 to 30.
        int from = 1;

        if (page > 1) {
            from = 21 * (page - 1) + 1;
        }
        int to = 21;

        if (size < 21) {
            to = size;
        }
        if (page > 1) {
            if (size >= 21 * page) {
                to = 21 * page;
            } else {
                to = size;
            }
        }
        try {
            for (int h = from; ((h <= to) && (h <= size)); h++) {
            	BannerType banners = BannerType.enabled().get(h - 1);
                // Banners the player lacks permission for get the locked item built from the "No
                // Permission" material and lore plus purchase lore; the others go through
                // BannerAPI.inventorySelectedBanner together with the selection map.
                if (MainAPI.noPermission(player, banners.getPermission(), false)) {
                    List<String> lore = null;
                    // Purchase lore is chosen in steps: the enough-dust text first, then replaced
                    // by the not-enough text when the player's dust is below the price of a
                    // purchasable banner, and by the unpurchasable text when the banner cannot be
                    // bought. {SURPLUS_MYSTERY_DUST} becomes price minus the player's dust, e.g.
                    // 500 - 120 = 380.
                    if (BannerAPI.isPurchaseBannerEnabled()){
                    	lore = config.getStringList("Purchase System.Lore.Enough Mystery Dust");
                    }
                    if (BannerAPI.isPurchaseBannerEnabled() && GadgetsMenu.getPlayerManager(player).getMysteryDust() < banners.getMysteryDust() && banners.isPurchasable()) {
                        if (lore != null) {
                        	lore.clear();
                        }
                        for (String s1 : config.getStringList("Purchase System.Lore.Not Enough Mystery Dust")) {
                        	lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", banners.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
                        }
                    }
                    if (BannerAPI.isPurchaseBannerEnabled() && !banners.isPurchasable()) {
                        if (lore != null) {
                        	lore.clear();
                        }
                        for (String s1 : config.getStringList("Purchase System.Lore.Item Unpurchasable")) {
                        	lore.add(s1.replace("{SURPLUS_MYSTERY_DUST}", banners.getMysteryDust() - GadgetsMenu.getPlayerManager(player).getMysteryDust() + ""));
                        }
                    }
                    // The material setting is split at the colon into two integers for
                    // MainAPI.inventory; a value without a colon or with non-numeric parts throws
                    // here and is caught below.
                    MainAPI.inventory(invBanners, banners.getDisplayName(),
                    		Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[0]), Integer.parseInt(config.getString("Permission.No Permission.Material").split("\\:")[1]),
                    		banners.getLore(), config.getStringList("Permission.No Permission.Lore"), lore, banners.getMysteryDust(), INVENTORY_SLOTS_21[i]);
                    i++;
                } else {
                    BannerAPI.inventorySelectedBanner(player, invBanners, banners.getPattern(), banners.getDisplayName(),
                    		banners.getLore(), config.getStringList("Permission.Has Permission.Lore"), INVENTORY_SLOTS_21[i], selectedBanner);
                    i++;
                }
            }
        } catch (Exception Ex) {
            // Any failure while placing banners aborts the whole menu: the stack trace is printed,
            // the player gets the error message and no inventory opens.
            Ex.printStackTrace();
            player.sendMessage(MessageType.ERROR.getFormatMessage());
            return;
        }

        // Fixed buttons: reset at 40; slot 39 holds Go Back on page 1 and Previous Page otherwise;
        // Next Page at 41 only when a later page exists; main menu at 49.
        if (messagesFile.getBoolean("Reset Button.Reset Banner.Show")) {
            MainAPI.inventory(invBanners, messagesFile.getString("Reset Button.Reset Banner.Name"),
            		Integer.parseInt(messagesFile.getString("Reset Button.Reset Banner.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Banner.Material").split("\\:")[1]),
            		messagesFile.getStringList("Reset Button.Reset Banner.Lore"), 40);
        }
        if (page == 1) {
            if (messagesFile.getBoolean("Items.Go Back.Show")) {
                MainAPI.inventory(invBanners,  messagesFile.getString("Items.Go Back.Name"),
                		Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]),
                		messagesFile.getStringList("Items.Go Back.Lore"), 39);
            }
        } else {
            // Previous and Next get an extra lore line through MainAPI.addLore made of the
            // configured page name followed by the target page, page - 1 here and page + 1 for
            // Next.
            MainAPI.inventory(invBanners, messagesFile.getString("Items.Previous Page.Name"),
            		Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]),
            		MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]),
                    		Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]),
                    		messagesFile.getStringList("Items.Previous Page.Lore"), messagesFile.getString("Items.Page.Name") + " " + (page - 1)), 39);
        }
        // With 30 banners there are 2 pages, so page 1 gets this button and page 2 does not; with
        // no enabled banners the maximum is 0 and no Next button is shown.
        if (!(page >= getMaxPagesAmount())) {
            MainAPI.inventory(invBanners, messagesFile.getString("Items.Next Page.Name"),
            		Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]),
            		MainAPI.addLore(Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]),
                    		Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]),
                    		messagesFile.getStringList("Items.Next Page.Lore"), messagesFile.getString("Items.Page.Name") + " " + (page + 1)), 41);
        }
        if (messagesFile.getBoolean("Items.MainMenu Button.Show")) {
            MainAPI.mainMenuButton(player, invBanners, 49);
        }
        // Opening is deferred to a task on the next server tick, so when this method is called
        // from the click handler the new inventory is not opened while that click event is still
        // being processed.
        Bukkit.getScheduler().runTask(GadgetsMenu.getInstance(), new Runnable() {
            public void run() {
                player.openInventory(invBanners);
            }
        });
    }

    @EventHandler
    public void onInvClickBanners(InventoryClickEvent e) {
    	FileManager config = FileManager.getConfigFile();
        FileManager messagesFile = FileManager.getMessagesFile();
        final Player player = (Player) e.getWhoClicked();

        // The menu is recognized by a title starting with the banner name plus the 54-slot chest
        // shape; clicks in any other inventory are left alone.
        if (e.getInventory().getName().startsWith(BannerAPI.getName())) {
            if (e.getInventory().getSize() == 54 && e.getInventory().getType() == InventoryType.CHEST) {
                // When banners are disabled for the player or the world is not enabled, the click
                // is cancelled and the menu closed before any item is looked at.
                if (BannerAPI.isBannersDisabled(player) || !MainAPI.isEnabledWorlds(player, true)) {
                    e.setCancelled(true);
                    player.closeInventory();
                    return;
                }
                // Clicks on empty slots or on items without a display name are cancelled and go no
                // further.
                if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
                        || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                    e.setCancelled(true);
                    return;
                }
                // A click in the other inventory of the same view is cancelled, so only items of
                // the menu itself act as buttons.
                if (!e.getClickedInventory().getName().startsWith(BannerAPI.getName())) {
                    e.setCancelled(true);
                    return;
                }
                // Buttons are tested in this order before banners. Go Back and Previous Page share
                // slot 39, so each is matched by its configured name and material rather than by
                // slot.
                if (MainAPI.getCurrentItem(e,  messagesFile.getString("Items.Go Back.Name"),
                		Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Go Back.Material").split("\\:")[1]))) {
                    e.setCancelled(true);
                    MainMenuManager.openMainMenu(player);
                    return;
                }
                if (MainAPI.getCurrentItem(e, messagesFile.getString("Reset Button.Reset Banner.Name"),
                		Integer.parseInt(messagesFile.getString("Reset Button.Reset Banner.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Reset Button.Reset Banner.Material").split("\\:")[1]))) {
                	BannerAPI.removeBanner(player, true);
                    player.sendMessage(MessageType.RESET_BANNER.getFormatMessage());
                    if (messagesFile.getBoolean("Reset Button.Reset Banner.Play Sound.Enabled")) {
                        SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Banner.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
                    }
                    player.closeInventory();
                    e.setCancelled(true);
                    return;
                }
                if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Previous Page.Name"),
                		Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Previous Page.Material").split("\\:")[1]))) {
                	// The target page is read from the open menu's title, so paging relies on the
                	// title format built in openBannersMenu; an out-of-range result is turned back
                	// into page 1 there.
                	openBannersMenu(player, getCurrentPage(player, BannerAPI.getName()) - 1);
                    e.setCancelled(true);
                    return;
                }
                if (MainAPI.getCurrentItem(e, messagesFile.getString("Items.Next Page.Name"),
                		Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[0]), Integer.parseInt(messagesFile.getString("Items.Next Page.Material").split("\\:")[1]))) {
                	openBannersMenu(player, getCurrentPage(player, BannerAPI.getName()) + 1);
                    e.setCancelled(true);
                    return;
                }
                // The main-menu button is matched by its formatted display name only.
                if (e.getCurrentItem().getItemMeta().getDisplayName()
                        .equals(ChatUtil.format(messagesFile.getString("Items.MainMenu Button.Name")))) {
                    MainMenuManager.openMainMenu(player);
                    e.setCancelled(true);
                    return;
                }
                // Scans all BannerType values, not only enabled ones, matching the clicked item by
                // formatted display name.
                for (BannerType banner : BannerType.values()) {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format(banner.getDisplayName()))) {
                        // Locked banner: with purchasing on, an unpurchasable banner or too little
                        // dust closes the menu with a message and sound. Enough dust opens the
                        // purchase menu and stores, under the player's UUID in
                        // PurchaseManager.PurchaseType, an "@@"-separated entry of category, name,
                        // display name and price.
                        if (MainAPI.noPermission(player, banner.getPermission(), false)) {
                            if (BannerAPI.isPurchaseBannerEnabled()) {
                                if (!banner.isPurchasable()) {
                                    player.sendMessage(MessageType.ITEM_UNPURCHASABLE.getFormatMessage());
                                    SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
                                    player.closeInventory();
                                } else {
                                    if (GadgetsMenu.getPlayerManager(player).getMysteryDust() >= banner.getMysteryDust()) {
                                        PurchaseManager.openPurchaseMenu(player);
                                        PurchaseManager.PurchaseType.put(player.getUniqueId(),
                                        		"Banners@@" + banner.getName() + "@@" + banner.getDisplayName() + "@@" + banner.getMysteryDust());
                                    } else {
                                        player.sendMessage(MessageType.NOT_ENOUGH_MYSTERYDUST_TO_PURCHASE.getFormatMessage());
                                        SoundEffect.ENTITY_ENDERMEN_TELEPORT.playSound(player, 1.0F, 0.5F);
                                        player.closeInventory();
                                    }
                                }
                                e.setCancelled(true);
                                return;
                            }
                            // With purchasing off, noPermission is called again with its last
                            // argument true; when it holds, the configured sound plays and
                            // MainAPI.shouldCloseInventoryIfNoPermission handles the menu.
                            if (MainAPI.noPermission(player, banner.getPermission(), true)) {
                                if (config.getBoolean("Permission.No Permission.Play Sound.Enabled")) {
                                    SoundEffect.valueOf(config.getString("Permission.No Permission.Play Sound.Sound")).playSound(player, 1.0F, 0.5F);
                                }
                                MainAPI.shouldCloseInventoryIfNoPermission(player);
                                e.setCancelled(true);
                                return;
                            }
                        } else {
                            try {
                                // Clicking the banner already recorded for this player works as a
                                // toggle: it is removed, the reset message and sound play and the
                                // menu closes, the same effect as the reset button.
                                if (selectedBanner.containsKey(((Player) e.getWhoClicked()).getUniqueId())) {
                                    if (ChatUtil.format(banner.getDisplayName())
                                            .equals(selectedBanner.get(((Player) e.getWhoClicked()).getUniqueId()))) {
                                    	BannerAPI.removeBanner(player, true);
                                        player.sendMessage(MessageType.RESET_BANNER.getFormatMessage());
                                        if (messagesFile.getBoolean("Reset Button.Reset Banner.Play Sound.Enabled")) {
                                            SoundEffect.valueOf(messagesFile.getString("Reset Button.Reset Banner.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
                                        }
                                        player.closeInventory();
                                        e.setCancelled(true);
                                        return;
                                    }
                                }
                                // The choice is kept in two places: the in-memory selectedBanner
                                // map holds the formatted display name, and PlayerCosmeticsData
                                // holds the banner's name.
                                BannerAPI.equipBanner(player, banner);
                                selectedBanner.put(player.getUniqueId(), ChatUtil.format(banner.getDisplayName()));
                                new PlayerCosmeticsData(player.getUniqueId()).setSelectedBanner(banner.getName());
                                player.sendMessage(MessageType.SELECT_BANNER.getFormatMessage().replace("{BANNER}", banner.getDisplayNameStripColor()));
                                if (config.getBoolean("Permission.Has Permission.Play Sound.Enabled")) {
                                    SoundEffect.valueOf(config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(player, 1.0F, 2.0F);
                                }
                                // If the menu stays open it is rebuilt at page 1, so the items are
                                // drawn again with the updated selection map even when the banner
                                // was picked on a later page.
                                if (MainAPI.shouldCloseInventoryAfterSelect()) { 
                                    player.closeInventory();
                                } else {
                                	openBannersMenu(player, 1);
                                }
                                e.setCancelled(true);
                                return;
                            } catch (Exception Ex) {
                                // On failure the error is printed and the player told; the click
                                // is then cancelled by the statement after the loop.
                                Ex.printStackTrace();
                                player.sendMessage(MessageType.ERROR.getFormatMessage());
                            }
                        }
                    }
                }
                // Any click in the menu not handled above is cancelled, so items cannot be moved
                // out of it.
                e.setCancelled(true);
            }
        }
    }

    /**
     * Ceiling of the enabled count divided by 21. Exact multiples divide directly (42 gives 2, 0
     * gives 0); otherwise the quotient is cut to a whole number and one is added: 30 / 21 =
     * 1.428..., floor(142.857) = 142, integer 142 / 100 = 1, result 2.
     */
    private static int getMaxPagesAmount() {
        double pages = 21;
        int i = BannerType.enabled().size();

        if (i % pages == 0.0D) {
            return (int) (i / pages);
        }
        double j = (i / pages);
        int h = (int) Math.floor(j * 100.0D) / 100;

        return h + 1;
    }

    /**
     * Strips the formatted menu name, the formatted "&r(" with the page word, "/max)" and all
     * spaces from the top inventory's title, leaving only the page digits: a title built as
     * "Banners &r(Page 2/3)" leaves "2". With no open view, or a title not starting with the name,
     * the result is 1.
     */
    private static int getCurrentPage(Player player, String invDisplayName) {
        if (player.getOpenInventory() == null) {
            return 1;
        }
        if (player.getOpenInventory().getTopInventory().getTitle().startsWith(ChatUtil.format(invDisplayName))) {
            String s = player.getOpenInventory().getTopInventory().getTitle()
                    .replace(ChatUtil.format(invDisplayName), "")
                    .replace(ChatUtil.format("&r(") + ChatUtil.stripColor(FileManager.getMessagesFile().getString("Items.Page.Name")), "")
                    .replace(ChatUtil.format("/" + getMaxPagesAmount() + ")"), "")
                    .replace(" ", "");
            return Integer.parseInt(s);
        }
        return 1;
    }
    
    /**
     * Returns the live map, not a copy, so changes made by callers affect the toggle check in
     * onInvClickBanners and the map passed when items are drawn.
     */
    public static HashMap<UUID, String> getSelectedBanner() {
    	return selectedBanner;
    }
}
