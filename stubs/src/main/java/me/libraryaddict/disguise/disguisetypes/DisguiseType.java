// Stand-in for the LibsDisguises plug-in: the mob disguises GadgetsMenu uses, each with the watcher kind its disguise carries.
package me.libraryaddict.disguise.disguisetypes;

import me.libraryaddict.disguise.disguisetypes.watchers.BatWatcher;
import me.libraryaddict.disguise.disguisetypes.watchers.BlazeWatcher;
import me.libraryaddict.disguise.disguisetypes.watchers.CreeperWatcher;
import me.libraryaddict.disguise.disguisetypes.watchers.PigWatcher;
import me.libraryaddict.disguise.disguisetypes.watchers.SheepWatcher;
import me.libraryaddict.disguise.disguisetypes.watchers.SlimeWatcher;

/**
 * Only these mobs are listed, and most get a plain FlagWatcher built through its no-argument
 * constructor; LibsDisguises defines many more types.
 */
public enum DisguiseType {
    BAT(BatWatcher.class), BLAZE(BlazeWatcher.class), CHICKEN(FlagWatcher.class), COW(FlagWatcher.class),
    CREEPER(CreeperWatcher.class), ENDERMAN(FlagWatcher.class), IRON_GOLEM(FlagWatcher.class), PIG(PigWatcher.class),
    SHEEP(SheepWatcher.class), SKELETON(FlagWatcher.class), SLIME(SlimeWatcher.class), SNOWMAN(FlagWatcher.class),
    SPIDER(FlagWatcher.class), WITCH(FlagWatcher.class), ZOMBIE(FlagWatcher.class);

    private final Class<? extends FlagWatcher> watcherClass;

    DisguiseType(Class<? extends FlagWatcher> watcherClass) {
        this.watcherClass = watcherClass;
    }

    FlagWatcher newWatcher() {
        try {
            return watcherClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
