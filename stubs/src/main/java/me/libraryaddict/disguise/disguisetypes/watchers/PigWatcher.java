// Stand-in for the LibsDisguises plug-in: the watcher of a pig disguise.
package me.libraryaddict.disguise.disguisetypes.watchers;

import me.libraryaddict.disguise.disguisetypes.FlagWatcher;

public class PigWatcher extends FlagWatcher {
    public void setSaddled(boolean saddled) { flag("saddled", saddled); }
}
