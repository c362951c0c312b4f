// Stand-in for the LibsDisguises plug-in: the watcher of a creeper disguise.
package me.libraryaddict.disguise.disguisetypes.watchers;

import me.libraryaddict.disguise.disguisetypes.FlagWatcher;

public class CreeperWatcher extends FlagWatcher {
    public void setPowered(boolean powered) { flag("powered", powered); }
    public void setIgnited(boolean ignited) { flag("ignited", ignited); }
}
