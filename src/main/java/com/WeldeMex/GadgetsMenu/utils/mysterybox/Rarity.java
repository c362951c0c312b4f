/*
 * Defines four mystery box rarity tiers, each with a display name and a chance. When each constant
 * is built, it reads its chance from the config or, if the key is missing, writes the built-in
 * default into the config.
 */
package com.WeldeMex.GadgetsMenu.utils.mysterybox;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;

public enum Rarity {

    /**
     * The built-in chances sum to 100, but config values replace them and need not keep that
     * total.
     */
    COMMON("Common", 70), RARE("Rare", 15), EPIC("Epic", 10), LEGENDARY("Legendary", 5);
    private String name;
    private int chance;

    Rarity(String name, int chance) {
        this.name = name;
        this.chance = chance;
        // The key is built from the display name, for example "Mystery Box.Chance.Rare". This runs
        // once per constant when the enum is first loaded, so the config file must already be
        // available then.
        if (FileManager.getConfigFile().get("Mystery Box.Chance." + this.name) == null) {
            this.chance = chance;
            FileManager.getConfigFile().set("Mystery Box.Chance." + this.name, chance);
        } else {
            this.chance = FileManager.getConfigFile().getInt("Mystery Box.Chance." + this.name);
        }
    }

    public String getName() {
        return name;
    }

    public int getChance() {
        return chance;
    }

    /**
     * Matches the display name case-insensitively, so "epic" gives EPIC; it returns null when no
     * tier matches.
     */
    public static Rarity getName(String name) throws NullPointerException {
        for (Rarity type : values()) {
            if (type.getName().equalsIgnoreCase(name)) {
                return type;
            }
        }

        return null;
    }
}
