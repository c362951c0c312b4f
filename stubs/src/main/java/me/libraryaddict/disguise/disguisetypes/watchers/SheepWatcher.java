// Stand-in for the LibsDisguises plug-in: the watcher of a sheep disguise.
package me.libraryaddict.disguise.disguisetypes.watchers;

import me.libraryaddict.disguise.disguisetypes.FlagWatcher;

import org.bukkit.DyeColor;

public class SheepWatcher extends FlagWatcher {
    public void setColor(DyeColor color) { flag("color", color); }
}
