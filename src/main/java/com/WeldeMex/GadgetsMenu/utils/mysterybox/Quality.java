package com.WeldeMex.GadgetsMenu.utils.mysterybox;

/**
 * The star quality of a mystery box and how many items of each rarity it holds. Every box holds
 * 7 items (the vault lore fills {ITEM_1} to {ITEM_7}), and at least one of each rarity it can
 * roll (a box without commons never rolls common).
 */
public enum Quality {

    ONE_STAR(1, 4, 1, 1, 1), TWO_STAR(2, 3, 2, 1, 1), THREE_STAR(3, 2, 2, 2, 1), FOUR_STAR(4, 1, 2, 2, 2), FIVE_STAR(5, 0, 3, 2, 2);
    private int quality;
    private int common;
    private int rare;
    private int epic;
    private int legendary;

    Quality(int quality, int common, int rare, int epic, int legendary) {
        this.quality = quality;
        this.common = common;
        this.rare = rare;
        this.epic = epic;
        this.legendary = legendary;
    }

    public int getQuality() {
        return quality;
    }

    public int includedCommon() {
        return common;
    }

    public int includedRare() {
        return rare;
    }

    public int includedEpic() {
        return epic;
    }

    public int includedLegendary() {
        return legendary;
    }
}
