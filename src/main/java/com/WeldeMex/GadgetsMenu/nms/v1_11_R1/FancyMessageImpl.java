/*
 * Builds a chat message as a list of JSON object fragments, one per text part, each left without
 * its closing brace so that later calls can still append fields to it. Colours, styles and click
 * or hover events always go to the newest part. toJSONString closes every part and, when there is
 * more than one, wraps them in an "extra" array under an empty root text. The result is parsed by
 * the server's chat serializer and sent as a chat packet, with position 1 for chat and 2 for the
 * action bar.
 */
package com.WeldeMex.GadgetsMenu.nms.v1_11_R1;

import com.WeldeMex.GadgetsMenu.nms.interfaces.FancyMessage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.PacketPlayOutChat;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * A chat message of parts in Minecraft's JSON chat format. The builder methods change the last
 * part; then() starts a new one.
 */
public class FancyMessageImpl implements FancyMessage {

    /**
     * Each builder holds an unclosed object such as {"text":"Hi". The list is never empty, because
     * the constructor always calls then.
     */
    private final List<StringBuilder> parts = new ArrayList<StringBuilder>();

    public FancyMessageImpl(String message) {
        then(message);
    }

    private FancyMessage add(String field) {
        // Always writes to the newest part. This relies on the constructor having added the first
        // one.
        parts.get(parts.size() - 1).append(",").append(field);
        return this;
    }

    private FancyMessage event(String event, String action, String value) {
        return add(quote(event) + ":{\"action\":" + quote(action) + ",\"value\":" + quote(value) + "}");
    }

    @Override
    public FancyMessage color(ChatColor color) {
        return add("\"color\":" + quote(color.name().toLowerCase()));
    }

    @Override
    public FancyMessage style(ChatColor... styles) {
        for (ChatColor style : styles) {
            String name = style == ChatColor.UNDERLINE ? "underlined" : style == ChatColor.MAGIC ? "obfuscated" : style.name().toLowerCase();
            add(quote(name) + ":true");
        }
        return this;
    }

    @Override
    public FancyMessage openFile(String path) {
        return event("clickEvent", "open_file", path);
    }

    @Override
    public FancyMessage openLink(String uri) {
        return event("clickEvent", "open_url", uri);
    }

    @Override
    public FancyMessage suggestCommand(String command) {
        return event("clickEvent", "suggest_command", command);
    }

    @Override
    public FancyMessage runCommand(String command) {
        return event("clickEvent", "run_command", command);
    }

    @Override
    public FancyMessage showText(String tooltip) {
        return event("hoverEvent", "show_text", tooltip);
    }

    @Override
    public FancyMessage then(Object other) {
        parts.add(new StringBuilder("{\"text\":" + quote(String.valueOf(other))));
        return this;
    }

    @Override
    public String toJSONString() {
        // A single part needs no wrapper, so {"text":"Hi" simply becomes {"text":"Hi"}.
        if (parts.size() == 1) {
            return parts.get(0) + "}";
        }
        // Parts "A" and "B" give {"text":"","extra":[{"text":"A"},{"text":"B"}]}.
        StringBuilder json = new StringBuilder("{\"text\":\"\",\"extra\":[");
        for (int i = 0; i < parts.size(); i++) {
            json.append(i == 0 ? "" : ",").append(parts.get(i)).append("}");
        }
        return json.append("]}").toString();
    }

    @Override
    public void send(Player player) {
        sendPacket(player, (byte) 1);
    }

    /**
     * The text above the player's hotbar.
     */
    public static void sendActionBar(Player player, String message) {
        new FancyMessageImpl(message).sendPacket(player, (byte) 2);
    }

    private void sendPacket(Player player, byte position) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(IChatBaseComponent.ChatSerializer.a(toJSONString()), position));
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append("\"").toString();
    }
}
