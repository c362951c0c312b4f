// Stand-in for the LibsDisguises plug-in: the watcher of a slime disguise.
package me.libraryaddict.disguise.disguisetypes.watchers;

import me.libraryaddict.disguise.disguisetypes.FlagWatcher;

public class SlimeWatcher extends FlagWatcher {
    public void setSize(int size) { flag("size", size); }
}
