// Stand-in for the LibsDisguises plug-in: a disguise's options and its watcher, kept as plain values.
package me.libraryaddict.disguise.disguisetypes;

/**
 * The options are only stored and shown by toString; unlike LibsDisguises, no disguise ever
 * reaches a player.
 */
public abstract class Disguise {
    private final DisguiseType type;
    private final FlagWatcher watcher;
    private boolean viewSelfDisguise = true;
    private boolean modifyBoundingBox;
    private boolean showName;

    protected Disguise(DisguiseType type) {
        this.type = type;
        this.watcher = type.newWatcher();
    }

    public FlagWatcher getWatcher() { return watcher; }
    public void setViewSelfDisguise(boolean viewSelfDisguise) { this.viewSelfDisguise = viewSelfDisguise; }
    public void setModifyBoundingBox(boolean modifyBoundingBox) { this.modifyBoundingBox = modifyBoundingBox; }
    public void setShowName(boolean showName) { this.showName = showName; }

    @Override
    public String toString() {
        return type.name() + watcher + (viewSelfDisguise ? "" : ", hidden from self") + (showName ? ", name shown" : "")
                + (modifyBoundingBox ? ", mob's bounding box" : "");
    }
}
