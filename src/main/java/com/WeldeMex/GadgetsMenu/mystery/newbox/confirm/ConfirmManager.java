/*
 * Runs the confirm step of opening a stored mystery box: openConfirmMenu shows a 54-slot chest
 * with the selected box at slot 13, an Open button at 29 and a Cancel button at 33, and the click
 * handler recognises that chest by its configured title. Open sets the box at the vault location
 * stored for the player and locks both the player and that location. After a 120-tick delay it
 * picks a loot and hands it to givePermission. givePermission turns the loot string into a
 * cosmetic, announces it by rarity, and either runs the configured grant command or pays mystery
 * dust when the player already holds the permission. The static playerActivated list and
 * MysteryBoxPreviewListener.activatedLocation are the shared locks.
 */
package com.WeldeMex.GadgetsMenu.mystery.newbox.confirm;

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
import com.WeldeMex.GadgetsMenu.mystery.box.MysteryBoxManager2;
import com.WeldeMex.GadgetsMenu.mystery.newbox.MysteryBoxLoots;
import com.WeldeMex.GadgetsMenu.mystery.newbox.MysteryBoxManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.Holograms;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class ConfirmManager implements Listener {

    /**
     * UUIDs of players with an opening in progress. Open checks it so a player runs one box at a
     * time, and the delayed task checks it again, so removing a UUID before that task fires skips
     * the loot; the contains check before add keeps entries unique.
     */
    public static ArrayList<UUID> playerActivated = new ArrayList<>();

    /**
     * Builds and shows the confirm chest. Requires an entry in
     * MysteryBoxManager.SelectedMysteryBox for the player, used as an index into the player's
     * stored "Mystery Boxes" list; that entry is Base64-decoded and passed to
     * MysteryBoxManager.getLore for the box item's lore.
     */
    public static void openConfirmMenu(Player player) {
        FileManager messagesFile = FileManager.getMessagesFile();
        // The title comes from the same message key the click handler compares against, so
        // changing one without the other stops clicks from being recognised.
        Inventory invConfirm = Bukkit.createInventory(null, 54, ChatUtil.format(messagesFile.getString("GUI-Menus.Confirm Menu.Name")));
        String t = Base64Coder.decodeString(FileManager.getPlayerDataFile(player).getStringList("Mystery Boxes").get(MysteryBoxManager.SelectedMysteryBox.get(player.getUniqueId())));
        // Each Material setting is read as "id:data", with the part before the colon as the first
        // number and the part after as the second, so a value without a colon or with non-numeric
        // parts throws here. The slots 13, 29 and 33 match the slots checked on click.
        MainAPI.inventory(invConfirm, messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Name"), Integer.valueOf(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material").split("\\:")[0]), Integer.valueOf(messagesFile.getString("GUI-Menus.Mystery Vault Menu.Items.Mystery Boxes.Material").split("\\:")[1]), MysteryBoxManager.getLore(t), 13);
        MainAPI.inventory(invConfirm, messagesFile.getString("GUI-Menus.Confirm Menu.Items.Open.Name"), Integer.valueOf(messagesFile.getString("GUI-Menus.Confirm Menu.Items.Open.Material").split("\\:")[0]), Integer.valueOf(messagesFile.getString("GUI-Menus.Confirm Menu.Items.Open.Material").split("\\:")[1]), messagesFile.getStringList("GUI-Menus.Confirm Menu.Items.Open.Lore"), 29);
        MainAPI.inventory(invConfirm, messagesFile.getString("GUI-Menus.Confirm Menu.Items.Cancel.Name"), Integer.valueOf(messagesFile.getString("GUI-Menus.Confirm Menu.Items.Cancel.Material").split("\\:")[0]), Integer.valueOf(messagesFile.getString("GUI-Menus.Confirm Menu.Items.Cancel.Material").split("\\:")[1]), messagesFile.getStringList("GUI-Menus.Confirm Menu.Items.Cancel.Lore"), 33);
        player.openInventory(invConfirm);
    }

    /**
     * Handles every inventory click but acts only when the open top inventory carries the confirm
     * title; each path inside that branch cancels the click, so items in the menu cannot be taken.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onInvClickConfirmMysteryBox(InventoryClickEvent e) {
        FileManager messagesFile = FileManager.getMessagesFile();
        Player player = (Player) e.getWhoClicked();
        if (e.getInventory().getName().equals(ChatUtil.format(messagesFile.getString("GUI-Menus.Confirm Menu.Name")))) {
            // If mystery boxes are off or the player's world is not enabled, control skips to the
            // end of the branch, which cancels the click and closes the menu.
            if (MysteryBoxAPI.isMysteryBoxEnabled() && MainAPI.isEnabledWorlds(player, true)) {
                // Clicks on empty slots or on items without a display name are only cancelled.
                if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
                    // A click in the player's own inventory below the menu is cancelled too, so
                    // only the menu's slots act as buttons.
                    if (!e.getClickedInventory().getName().equals(ChatUtil.format(messagesFile.getString("GUI-Menus.Confirm Menu.Name")))) {
                        e.setCancelled(true);
                        return;
                    }
                    // MainAPI.getCurrentItem is given the formatted Open name and slot 29; the
                    // Cancel check below uses slot 33.
                    if (MainAPI.getCurrentItem(e, ChatUtil.format(messagesFile.getString("GUI-Menus.Confirm Menu.Items.Open.Name")), 29)) {
                        // The vault's location is read from the Mystery Vault file under the vault
                        // key stored for the player plus ".Location"; it serves both as the lock
                        // key and as the place where the box is set.
                        Location location = MainAPI.getLocation(FileManager.getMysteryVaultFile(), MysteryBoxManager.MysteryVault.get(player.getUniqueId()) + ".Location");
                        // One opening per player: while the UUID is still listed from an earlier
                        // Open, the player is told and the menu closes.
                        if (playerActivated.contains(player.getUniqueId())) {
                            player.sendMessage(MessageType.CAN_ONLY_OPEN_ONE_MYSTERY_BOX.getFormatMessage());
                            player.closeInventory();
                            e.setCancelled(true);
                            return;
                        }
                        // Both the vault and the selected box must be known; if either is absent,
                        // control drops to the generic error message below.
                        if (MysteryBoxManager.MysteryVault.containsKey(player.getUniqueId())) {
                            if (MysteryBoxManager.SelectedMysteryBox.containsKey(player.getUniqueId())) {
                                // activatedLocation is shared with MysteryBoxPreviewListener and
                                // holds vault locations in use, so two players cannot open boxes
                                // at the same vault at once.
                                if (MysteryBoxPreviewListener.activatedLocation.contains(location)) {
                                    player.sendMessage(MessageType.OPEN_MYSTERY_VAULT_AT_A_TIME.getFormatMessage());
                                    player.closeInventory();
                                    e.setCancelled(true);
                                    return;
                                }
                                // The selected entry is decoded again; its first field before " %%
                                // " is parsed as an integer and used both to set the box and later
                                // to pick the loot quality, so a non-numeric first field throws
                                // NumberFormatException.
                                String loots = Base64Coder.decodeString(FileManager.getPlayerDataFile(player).getStringList("Mystery Boxes").get(MysteryBoxManager.SelectedMysteryBox.get(player.getUniqueId())));
                                // The facing comes from the vault's ".BlockFace" setting and must
                                // be a BlockFace constant name, because BlockFace.valueOf throws
                                // on anything else.
                                MysteryBoxManager2.setMysteryBox(player, Integer.parseInt(loots.split("\\ %% ")[0]), location, BlockFace.valueOf(FileManager.getMysteryVaultFile().getString(MysteryBoxManager.MysteryVault.get(player.getUniqueId()) + ".BlockFace")));
                                // The location and player are locked only after setMysteryBox
                                // returns, so an exception there leaves neither lock behind.
                                if (!MysteryBoxPreviewListener.activatedLocation.contains(location))
                                    MysteryBoxPreviewListener.activatedLocation.add(location);
                                if (!playerActivated.contains(player.getUniqueId())) playerActivated.add(player.getUniqueId());
                                // The opening broadcast goes to each online player except the
                                // opener, with {PLAYER} replaced by the opener's name.
                                if (FileManager.getConfigFile().getBoolean("Mystery Box.Broadcast.Opening-Mystery-Box.Enabled")) {
                                    for (Player players : Bukkit.getOnlinePlayers()) {
                                        if (players != player) {
                                            players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Opening-Mystery-Box.Message").replace("{PLAYER}", player.getName())));
                                        }
                                    }
                                }
                                // The loot is handed out 120 ticks later, about six seconds at the
                                // normal 20 ticks per second, using the loots string and location
                                // captured here rather than re-reading them.
                                new BukkitRunnable() {
                                    @Override
                                    public void run() {
                                        // If the player has logged off or their UUID was removed
                                        // from playerActivated in the meantime, the task cancels:
                                        // no loot is given and the box stays in the player's data.
                                        if (player.isOnline() && playerActivated.contains(player.getUniqueId())) {
                                            // giveLoot receives the quality for the box number and
                                            // the whole decoded entry; its result must be a " %%
                                            // "-separated string of rarity, category and name,
                                            // which givePermission splits.
                                            String loot = MysteryBoxLoots.giveLoot(MysteryBoxAPI.getQualityByNumber(Integer.parseInt(loots.split("\\ %% ")[0])), loots);
                                            ConfirmManager.givePermission(player, loot, location);
                                            // The loot holograms created by givePermission are
                                            // removed 60 ticks, about three seconds, later.
                                            new BukkitRunnable() {
                                                @Override
                                                public void run() {
                                                    Holograms.removeLootHolograms(player);
                                                }
                                            }.runTaskLater(GadgetsMenu.getInstance(), 60L);
                                            // The box is removed from the player's stored list by
                                            // the selected index before the selection itself is
                                            // cleared, since the removal reads that index.
                                            GadgetsMenu.getPlayerManager(player).removeMysteryBox(MysteryBoxManager.SelectedMysteryBox.get(player.getUniqueId()));
                                            if (MysteryBoxManager.SelectedMysteryBox.containsKey(player.getUniqueId())) MysteryBoxManager.SelectedMysteryBox.remove(player.getUniqueId());
                                        } else {
                                            cancel();
                                        }
                                    }
                                }.runTaskLater(GadgetsMenu.getInstance(), 120L);
                                // The menu closes at once; the loot arrives only when the delayed
                                // task runs.
                                player.closeInventory();
                                e.setCancelled(true);
                                return;
                            }
                        }
                        // Reached when Open was clicked but the player has no stored vault or no
                        // selected box.
                        player.sendMessage(MessageType.ERROR.getFormatMessage());
                        player.closeInventory();
                        e.setCancelled(true);
                        return;
                    }
                    // Cancel returns the player to page 1 of the Mystery Vault menu without
                    // touching the selection or the locks.
                    if (MainAPI.getCurrentItem(e, ChatUtil.format(messagesFile.getString("GUI-Menus.Confirm Menu.Items.Cancel.Name")), 33)) {
                        MysteryBoxManager.openMysteryVaultMenu(player, 1);
                    }
                    // Any other named item in the menu, such as the box preview in slot 13, only
                    // cancels the click.
                    e.setCancelled(true);
                    return;
                } else {
                    e.setCancelled(true);
                    return;
                }
            }
            e.setCancelled(true);
            player.closeInventory();
        }
    }

    /**
     * Resolves a loot string of the form rarity %% category %% name into a cosmetic, gives
     * rarity-specific feedback, then grants the cosmetic or pays mystery dust. A string with fewer
     * than three fields throws ArrayIndexOutOfBoundsException during the splits.
     */
    public static void givePermission(Player player, String loot, Location location) {
        FileManager config = FileManager.getConfigFile();
        String rarity = loot.split("\\ %% ")[0];
        String cosmetic = loot.split("\\ %% ")[1];
        String name = loot.split("\\ %% ")[2];
        // "Error" is a sentinel: it stays only when the category is not matched or the cosmetic is
        // disabled or cannot be found, and the final check uses it to send the error message
        // instead of granting anything.
        String permission = "gadgetsmenu";
        String displayName = "Error";
        // Category names are matched exactly and case-sensitively; the name field goes to the
        // matching type's valueOf, so it must name one of that type's values.
        if (cosmetic.equals("Hats")) {
            HatType type = HatType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                permission = type.getPermission();
                displayName = type.getDisplayNameStripColor();
            }
        } else if (cosmetic.equals("Particles")) {
            ParticleType type = ParticleType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                permission = type.getPermission();
                displayName = type.getDisplayNameStripColor();
            }
        } else if (cosmetic.equals("Suits")) {
            // For suits the name is one equipment piece: the enabled test is made on its suit
            // group, found through getGroup, while canBeFound, the permission and the display name
            // come from the piece.
            EquipmentType type = EquipmentType.valueOf(name);
            SuitType suit = SuitType.valueOf(type.getGroup());
            if (suit.isEnabled() && type.canBeFound()) {
                permission = type.getPermission();
                displayName = type.getDisplayNameStripColor();
            }
        } else if (cosmetic.equals("Gadgets")) {
            GadgetType type = GadgetType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                permission = type.getPermission();
                displayName = type.getDisplayNameStripColor();
            }
        } else if (cosmetic.equals("Pets")) {
            PetEntityType type = PetEntityType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                permission = type.getPermission();
                displayName = type.getDisplayNameStripColor();
            }
        } else if (cosmetic.equals("Morphs")) {
            MorphType type = MorphType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                permission = type.getPermission();
                displayName = type.getDisplayNameStripColor();
            }
        } else if (cosmetic.equals("Banners")) {
            BannerType type = BannerType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                permission = type.getPermission();
                displayName = type.getDisplayNameStripColor();
            }
        } else if (cosmetic.equals("Emotes")) {
            EmoteType type = EmoteType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                permission = type.getPermission();
                displayName = type.getDisplayNameStripColor();
            }
        } else if (cosmetic.equals("Cloaks")) {
            CloakType type = CloakType.valueOf(name);
            if (type.isEnabled() && type.canBeFound()) {
                permission = type.getPermission();
                displayName = type.getDisplayNameStripColor();
            }
        }

        // Feedback is chosen by comparing the rarity field with each Rarity's getName; a rarity
        // matching none of the four gets no message, sound, broadcast or hologram but still
        // reaches the grant step below.
        if (rarity.equals(Rarity.COMMON.getName())) {
            // Each rarity block has the same four steps read from its own config section: private
            // message lines, a sound, a broadcast to others, and a hologram, with {ITEM} replaced
            // by the display name in each.
            if (config.getBoolean("Mystery Box.Get-Loot.Common.Send-Message.Enabled")) {
                for (String msg : config.getStringList("Mystery Box.Get-Loot.Common.Send-Message.Message")) {
                    player.sendMessage(ChatUtil.format(msg.replace("{ITEM}", displayName)));
                }
            }
            if (config.getBoolean("Mystery Box.Get-Loot.Common.Play Sound.Enabled")) {
                // The sound name must be a SoundEffect constant; it plays at the box location, not
                // at the player.
                SoundEffect.valueOf(config.getString("Mystery Box.Get-Loot.Common.Play Sound.Sound")).playSound(location);
            }
            // The broadcast toggle is shared by all four rarities, while the message text is read
            // per rarity.
            if (config.getBoolean("Mystery Box.Broadcast.Found-Loot.Enabled")) {
                for (Player players : Bukkit.getOnlinePlayers()) {
                    if (players != player) {
                        players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Found-Loot.Message.Common").replace("{PLAYER}", player.getName()).replace("{ITEM}", displayName)));
                    }
                }
            }
            // The hologram is tied to the player so the delayed task in the click handler can
            // remove it through Holograms.removeLootHolograms.
            Holograms.createLootHolograms(player, location, config.getString("Mystery Box.Hologram.Show-Loot.Common").replace("{ITEM}", displayName));
        } else if (rarity.equals(Rarity.RARE.getName())) {
            if (config.getBoolean("Mystery Box.Get-Loot.Rare.Send-Message.Enabled")) {
                for (String msg : config.getStringList("Mystery Box.Get-Loot.Rare.Send-Message.Message")) {
                    player.sendMessage(ChatUtil.format(msg.replace("{ITEM}", displayName)));
                }
            }
            if (config.getBoolean("Mystery Box.Get-Loot.Rare.Play Sound.Enabled")) {
                SoundEffect.valueOf(config.getString("Mystery Box.Get-Loot.Rare.Play Sound.Sound")).playSound(location);
            }
            if (config.getBoolean("Mystery Box.Broadcast.Found-Loot.Enabled")) {
                for (Player players : Bukkit.getOnlinePlayers()) {
                    if (players != player) {
                        players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Found-Loot.Message.Rare").replace("{PLAYER}", player.getName()).replace("{ITEM}", displayName)));
                    }
                }
            }
            Holograms.createLootHolograms(player, location, config.getString("Mystery Box.Hologram.Show-Loot.Rare").replace("{ITEM}", displayName));
        } else if (rarity.equals(Rarity.EPIC.getName())) {
            if (config.getBoolean("Mystery Box.Get-Loot.Epic.Send-Message.Enabled")) {
                for (String msg : config.getStringList("Mystery Box.Get-Loot.Epic.Send-Message.Message")) {
                    player.sendMessage(ChatUtil.format(msg.replace("{ITEM}", displayName)));
                }
            }
            if (config.getBoolean("Mystery Box.Get-Loot.Epic.Play Sound.Enabled")) {
                SoundEffect.valueOf(config.getString("Mystery Box.Get-Loot.Epic.Play Sound.Sound")).playSound(location);
            }
            if (config.getBoolean("Mystery Box.Broadcast.Found-Loot.Enabled")) {
                for (Player players : Bukkit.getOnlinePlayers()) {
                    if (players != player) {
                        players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Found-Loot.Message.Epic").replace("{PLAYER}", player.getName()).replace("{ITEM}", displayName)));
                    }
                }
            }
            Holograms.createLootHolograms(player, location, config.getString("Mystery Box.Hologram.Show-Loot.Epic").replace("{ITEM}", displayName));
        } else if (rarity.equals(Rarity.LEGENDARY.getName())) {
            if (config.getBoolean("Mystery Box.Get-Loot.Legendary.Send-Message.Enabled")) {
                for (String msg : config.getStringList("Mystery Box.Get-Loot.Legendary.Send-Message.Message")) {
                    player.sendMessage(ChatUtil.format(msg.replace("{ITEM}", displayName)));
                }
            }
            if (config.getBoolean("Mystery Box.Get-Loot.Legendary.Play Sound.Enabled")) {
                SoundEffect.valueOf(config.getString("Mystery Box.Get-Loot.Legendary.Play Sound.Sound")).playSound(location);
            }
            if (config.getBoolean("Mystery Box.Broadcast.Found-Loot.Enabled")) {
                for (Player players : Bukkit.getOnlinePlayers()) {
                    if (players != player) {
                        players.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Mystery Box.Broadcast.Found-Loot.Message.Legendary").replace("{PLAYER}", player.getName()).replace("{ITEM}", displayName)));
                    }
                }
            }
            Holograms.createLootHolograms(player, location, config.getString("Mystery Box.Hologram.Show-Loot.Legendary").replace("{ITEM}", displayName));
        }

        // Feedback above runs before this check, so an unresolved loot shows "Error" as its item
        // name and then the error message.
        if (displayName.equals("Error")) {
            player.sendMessage(MessageType.ERROR.getFormatMessage());
        } else {
            // Ownership is decided by hasPermission: without the permission, the configured
            // Run-Command is dispatched from the console with {PLAYER} and {PERMISSION} filled in.
            if (!player.hasPermission(permission)) {
                Bukkit.dispatchCommand(Bukkit.getServer().getConsoleSender(), FileManager.getConfigFile().getString("Mystery Box.Run-Command").replace("{PLAYER}", player.getName()).replace("{PERMISSION}", permission));
            } else {
                // Players who already hold the permission get mystery dust instead, if the
                // rarity's Give-Mystery-Dust section is enabled.
                if (rarity.equals(Rarity.COMMON.getName())) {
                    if (config.getBoolean("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Enabled")) {
                        // If Min >= Max the amount is exactly Max. Otherwise it is Max -
                        // nextInt(Max - Min + 1), which lies between Min and Max. Example: Min 10,
                        // Max 15 gives nextInt(6) in 0..5, so 10 to 15.
                        int amount = config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Min") >= config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Max") ? config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Max") : config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Max") - GadgetsMenu.random().nextInt(config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Max") - config.getInt("Mystery Box.Already-Have-This-Item.Common.Give-Mystery-Dust.Min") + 1);
                        // The amount is added before the message lines are sent, and the same
                        // value fills {MYSTERY_DUST} in them.
                        GadgetsMenu.getPlayerManager(player).addMysteryDust(amount);
                        if (config.getBoolean("Mystery Box.Already-Have-This-Item.Common.Send-Message.Enabled")) {
                            for (String msg : config.getStringList("Mystery Box.Already-Have-This-Item.Common.Send-Message.Message")) {
                                player.sendMessage(ChatUtil.format(msg.replace("{MYSTERY_DUST}", String.valueOf(amount)).replace("{ITEM}", displayName)));
                            }
                        }
                    }
                } else if (rarity.equals(Rarity.RARE.getName())) {
                    if (config.getBoolean("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Enabled")) {
                        // Same range rule as the common case: Max if Min >= Max, else Min to Max.
                        int amount = config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Min") >= config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Max") ? config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Max") : config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Max") - GadgetsMenu.random().nextInt(config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Max") - config.getInt("Mystery Box.Already-Have-This-Item.Rare.Give-Mystery-Dust.Min") + 1);
                        // Dust is added once per loot, whatever the number of message lines that
                        // follow.
                        GadgetsMenu.getPlayerManager(player).addMysteryDust(amount);
                        if (config.getBoolean("Mystery Box.Already-Have-This-Item.Rare.Send-Message.Enabled")) {
                            for (String msg : config.getStringList("Mystery Box.Already-Have-This-Item.Rare.Send-Message.Message")) {
                                player.sendMessage(ChatUtil.format(msg.replace("{MYSTERY_DUST}", String.valueOf(amount)).replace("{ITEM}", displayName)));
                            }
                        }
                    }
                } else if (rarity.equals(Rarity.EPIC.getName())) {
                    if (config.getBoolean("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Enabled")) {
                        // Same range rule as the common case: Max if Min >= Max, else Min to Max.
                        int amount = config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Min") >= config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Max") ? config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Max") : config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Max") - GadgetsMenu.random().nextInt(config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Max") - config.getInt("Mystery Box.Already-Have-This-Item.Epic.Give-Mystery-Dust.Min") + 1);
                        GadgetsMenu.getPlayerManager(player).addMysteryDust(amount);
                        if (config.getBoolean("Mystery Box.Already-Have-This-Item.Epic.Send-Message.Enabled")) {
                            for (String msg : config.getStringList("Mystery Box.Already-Have-This-Item.Epic.Send-Message.Message")) {
                                player.sendMessage(ChatUtil.format(msg.replace("{MYSTERY_DUST}", String.valueOf(amount)).replace("{ITEM}", displayName)));
                            }
                        }
                    }
                } else if (rarity.equals(Rarity.LEGENDARY.getName())) {
                    // A rarity with dust disabled gets neither dust nor the already-have message,
                    // since the message check is nested inside the dust check.
                    if (config.getBoolean("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Enabled")) {
                        // Same range rule as the common case: Max if Min >= Max, else Min to Max.
                        int amount = config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Min") >= config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Max") ? config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Max") : config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Max") - GadgetsMenu.random().nextInt(config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Max") - config.getInt("Mystery Box.Already-Have-This-Item.Legendary.Give-Mystery-Dust.Min") + 1);
                        GadgetsMenu.getPlayerManager(player).addMysteryDust(amount);
                        if (config.getBoolean("Mystery Box.Already-Have-This-Item.Legendary.Send-Message.Enabled")) {
                            for (String msg : config.getStringList("Mystery Box.Already-Have-This-Item.Legendary.Send-Message.Message")) {
                                player.sendMessage(ChatUtil.format(msg.replace("{MYSTERY_DUST}", String.valueOf(amount)).replace("{ITEM}", displayName)));
                            }
                        }
                    }
                }
            }
        }
    }
}
