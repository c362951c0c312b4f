// Stand-in for the Bukkit API of the Minecraft server (host): a bottle's base potion (type, extended, upgraded).
package org.bukkit.potion;

public final class PotionData {
    private final PotionType type;
    private final boolean extended;
    private final boolean upgraded;

    public PotionData(PotionType type, boolean extended, boolean upgraded) {
        this.type = type;
        this.extended = extended;
        this.upgraded = upgraded;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionData && ((PotionData) o).type == type && ((PotionData) o).extended == extended && ((PotionData) o).upgraded == upgraded;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 4 + (extended ? 2 : 0) + (upgraded ? 1 : 0);
    }

    @Override
    public String toString() {
        return type + (upgraded ? " II" : "") + (extended ? " (extended)" : "");
    }
}
