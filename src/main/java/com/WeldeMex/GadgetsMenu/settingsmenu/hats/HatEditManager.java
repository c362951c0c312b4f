/*
 * Builds a 27-slot "Add a Hat" chest menu and reacts to clicks inside it. Clicking Name or Url
 * closes the menu, adds the player's name to the matching static list and prompts for a command. A
 * 200-tick task then takes that name back off the list. The Url button only proceeds when Types
 * equals 2. Complete and Cancel only send a message. Every click that reaches the title check is
 * cancelled, so items can't be moved out of the menu.
 */
package com.WeldeMex.GadgetsMenu.settingsmenu.hats;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitRunnable;

public class HatEditManager implements Listener {

    /**
     * Names of players who clicked Name. Each click appends another entry, so a player who clicks
     * twice is listed twice until both delayed tasks have run.
     */
    public static ArrayList<String> Name = new ArrayList<>();
    public static ArrayList<String> Url = new ArrayList<>();
    /**
     * Gate for the Url button: any value other than 2 makes the click send a refusal and return.
     */
    static int Types = 0;
    public static boolean Name_Complete = false;
    public static boolean Url_Complete = false;


    /**
     * Slot layout in the 27-slot inventory: Lore at 0, Name at 1, Url at 2, Cancel at 18 and Complete at 26.
     */
    public static void openEditHats(Player player) {
        // The title string must match the one compared in onInvClickMenu, because that comparison
        // is the only way clicks in this menu are recognised.
        Inventory invEditMenu = Bukkit.createInventory(null, 27, ChatUtil.format("&bAdd a Hat"));

        // The post-increment puts Lore, Name and Url at slots 0, 1 and 2 in that order.
        int i = 0;
        MainAPI.inventory(invEditMenu,ChatUtil.format("&eLore"),159,14, Arrays.asList(ChatUtil.format("")),i++);
        MainAPI.inventory(invEditMenu,ChatUtil.format("&eName"),159,14, Arrays.asList(ChatUtil.format("")),i++);
        MainAPI.inventory(invEditMenu,ChatUtil.format("&eUrl"),159,14, Arrays.asList(ChatUtil.format("")),i++);

        MainAPI.inventory(invEditMenu,ChatUtil.format("&eComplete"),58,0, Arrays.asList(ChatUtil.format("")),26);

        MainAPI.inventory(invEditMenu,ChatUtil.format("&cCancel"),166,0, Arrays.asList(ChatUtil.format("")),18);

        player.openInventory(invEditMenu);
    }

    @EventHandler
    public void onInvClickMenu(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();

        // Clicks in any other inventory are left untouched.
        if (e.getInventory().getName().equals(ChatUtil.format("&bAdd a Hat"))) {
            // Empty slots and items with no meta or display name can't match a button, so the
            // click is cancelled here and never reaches the name comparisons below.
            if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null
                    || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
                e.setCancelled(true);
                return;
            }

            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eName"))) {
                // The player is closed out of the menu first so their next input goes to the chat
                // command.
                Name.add(p.getName());
                p.closeInventory();
                p.sendMessage(ChatUtil.format(MainAPI.getPrefix()+"&3/editmenu <name>"));
                //Run after 10 seconds, if no names was entered then cancel it.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // ArrayList.remove(Object) removes only the first matching entry, so each
                        // task clears one entry per click.
                        if (Name.contains(p.getName())) {
                            Name.remove(p.getName());
                        }
                    }
                }.runTaskLater(GadgetsMenu.getInstance(), 200L);
            }

            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eUrl"))) {
                // Returning here skips the final setCancelled, so the click is cancelled
                // explicitly before leaving.
                if(Types != 2) {
                    p.sendMessage(ChatUtil.format("&cNo Permitt"));
                    e.setCancelled(true);
                    return;
                }

                Url.add(p.getName());
                p.closeInventory();
                p.sendMessage(ChatUtil.format(MainAPI.getPrefix()+"&3/editmenu <Url>"));
                //Run after 10 seconds, if no url was entered then cancel it.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        if (Url.contains(p.getName())) {
                            Url.remove(p.getName());
                        }
                    }
                }.runTaskLater(GadgetsMenu.getInstance(), 200L);
            }

            // Complete and Cancel leave the menu open and change no state; they only send a chat
            // message.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&eComplete"))) {
                p.sendMessage(ChatUtil.format(MainAPI.getPrefix()+"&3Completed add a new hat! Open hat menu to test it."));
            }

            if (e.getCurrentItem().getItemMeta().getDisplayName().equals(ChatUtil.format("&cCancel"))) {
                p.sendMessage(ChatUtil.format(MainAPI.getPrefix()+"&cCancel!"));
            }

            e.setCancelled(true);
        }
    }
}
