// Stand-in for the LibsDisguises plug-in: a disguise's look, kept as named flags.
package me.libraryaddict.disguise.disguisetypes;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.MainHand;

/**
 * The setters only record named values that toString lists; unlike LibsDisguises, nothing updates
 * what players see.
 */
public class FlagWatcher {
    private final Map<String, Object> flags = new LinkedHashMap<String, Object>();

    protected void flag(String name, Object value) {
        flags.put(name, value);
    }

    public void setBurning(boolean burning) { flag("burning", burning); }
    public void setFlyingWithElytra(boolean flying) { flag("flyingWithElytra", flying); }
    public void setMainHand(MainHand mainHand) { flag("mainHand", mainHand); }

    /** " (name=value, ...)", or nothing without flags. */
    @Override
    public String toString() {
        if (flags.isEmpty()) return "";
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> e : flags.entrySet()) s.append(s.length() == 0 ? " (" : ", ").append(e.getKey()).append('=').append(e.getValue());
        return s.append(')').toString();
    }
}
