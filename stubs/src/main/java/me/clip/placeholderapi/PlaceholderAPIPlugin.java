// Stand-in for the PlaceholderAPI plug-in (not served by any registry): keeps the hooks and fills placeholders in a text.
package me.clip.placeholderapi;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/** Enabled, it adds the console line 'papi <player> <text>', which prints the text with its placeholders filled. */
public class PlaceholderAPIPlugin extends JavaPlugin {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_]+)_([^%]+)%");
    private final Map<String, EZPlaceholderHook> hooks = new LinkedHashMap<String, EZPlaceholderHook>();

    public boolean register(EZPlaceholderHook hook) {
        String identifier = hook.getIdentifier().toLowerCase(Locale.ROOT);
        if (hooks.containsKey(identifier)) return false;
        hooks.put(identifier, hook);
        return true;
    }

    /** Each %<identifier>_<params>% of a registered hook replaced by its answer; the others stay. */
    public String setPlaceholders(Player player, String text) {
        Matcher matcher = PLACEHOLDER.matcher(text);
        StringBuffer filled = new StringBuffer();
        while (matcher.find()) {
            EZPlaceholderHook hook = hooks.get(matcher.group(1).toLowerCase(Locale.ROOT));
            String value = hook == null ? null : hook.onPlaceholderRequest(player, matcher.group(2));
            matcher.appendReplacement(filled, Matcher.quoteReplacement(value == null ? matcher.group() : value));
        }
        matcher.appendTail(filled);
        return filled.toString();
    }

    @Override
    public void onEnable() {
        CraftServer.CONSOLE_EXTRAS.put("papi", (server, words) -> {
            if (words.length < 3) {
                server.print("Usage: papi <player> <text>");
                return;
            }
            Player player = server.getPlayerExact(words[1]);
            String text = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
            server.print(player == null ? words[1] + " is not online" : setPlaceholders(player, text));
        });
    }

    @Override
    public void onDisable() {
        CraftServer.CONSOLE_EXTRAS.remove("papi");
        hooks.clear();
    }
}
