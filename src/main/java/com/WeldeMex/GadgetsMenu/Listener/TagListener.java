/*
 * Puts a player's saved tag prefix in front of the chat format when they chat in an enabled world
 * with tags turned on.
 */
package com.WeldeMex.GadgetsMenu.Listener;

import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.TagsAPI;
import com.WeldeMex.GadgetsMenu.configuration.SettingsManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class TagListener implements Listener {

    // Player Tags Event
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void PlayerTags(AsyncPlayerChatEvent e) {

        Player p = e.getPlayer();
        // World Check
        if (!(MainAPI.isEnabledWorlds(p))) {
            return;
        }
        // Tags Check
        if (!(TagsAPI.isEnabledTags())) {
            return;
        }
        // Has Prefix Or No
        if (!SettingsManager.getPlayerData(p).contains("Tag.Prefix")) {
            return;
        }
        try {
            // The value under Tag.Prefix is cast to String; a failure is caught and printed,
            // leaving the format unchanged.
            String prefix = (String) SettingsManager.getPlayerData(p).get("Tag.Prefix");

            // Percent signs are doubled because the chat format is a format string. A prefix of
            // 50% becomes 50%% and displays as 50%, with the original format and its placeholders
            // following it.
            e.setFormat(ChatUtil.format(prefix.replace("%", "%%") + e.getFormat()));
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }

    }

}
