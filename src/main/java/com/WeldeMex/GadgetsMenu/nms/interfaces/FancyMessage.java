/*
 * Declares a chainable chat-message builder: all methods but toJSONString and send return a
 * FancyMessage, so calls chain before the message is rendered as JSON or sent.
 */
package com.WeldeMex.GadgetsMenu.nms.interfaces;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public interface FancyMessage {
    FancyMessage color(ChatColor color);

    FancyMessage style(ChatColor... styles);

    FancyMessage openFile(String path);

    FancyMessage openLink(String uri);

    FancyMessage suggestCommand(String command);

    FancyMessage runCommand(String command);

    FancyMessage showText(String tooltip);

    FancyMessage then(Object other);

    String toJSONString();

    void send(Player player);
}
