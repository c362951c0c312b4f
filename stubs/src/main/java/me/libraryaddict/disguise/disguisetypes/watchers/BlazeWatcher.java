// Stand-in for the LibsDisguises plug-in: the watcher of a blaze disguise.
package me.libraryaddict.disguise.disguisetypes.watchers;

import me.libraryaddict.disguise.disguisetypes.FlagWatcher;

public class BlazeWatcher extends FlagWatcher {
}
