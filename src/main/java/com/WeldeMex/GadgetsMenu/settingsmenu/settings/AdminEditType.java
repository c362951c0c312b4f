/*
 * Defines a fixed set of buttons for the admin settings menu as static constants of a
 * private-constructor class, used much like an enum. Each constant holds a raw display name,
 * numeric material id and data, lore and an inventory slot. The constructor registers each
 * instance in VALUES in declaration order. Most status-dependent data and lore are computed once,
 * when the class is first loaded. HATS is the exception: its getters recompute them. checkEnabled
 * copies every value into ENABLED, and callers clear ENABLED first.
 */
package com.WeldeMex.GadgetsMenu.settingsmenu.settings;

import com.WeldeMex.GadgetsMenu.api.BannerAPI;
import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdminEditType {

    /**
     * Filled only by checkEnabled, which appends without clearing, so two calls in a row leave
     * every type listed twice.
     */
    private static final List<AdminEditType> ENABLED = new ArrayList<>();
    /**
     * Static fields initialise top to bottom, so VALUES must be declared above the constants;
     * otherwise the constructor's VALUES.add would run against null while the class initialises.
     */
    private static final List<AdminEditType> VALUES = new ArrayList<>();

    /**
     * A heading button with data 0 and null lore at slot 4, the middle of the top 9-wide row.
     */
    public static final AdminEditType COSMETICS = new AdminEditType("&cCosmetics",
            54,
            0,
            null,
            4);

    /**
     * Data value and lore are read from the current hat setting each time they are requested.
     * Data is 5 when enabled and 14 when disabled.
     */
    public static final AdminEditType HATS = new AdminEditType("&eHats",
            160,
            HatAPI.isHatsEnabled()?5:14,
            HatAPI.isHatsEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            9);

    /**
     * The status is read once, when the class initialises, and never refreshed. If particles are
     * enabled at load, getMaterialData keeps returning 5 and the lore keeps reading Enabled even
     * after the setting changes.
     */
    public static final AdminEditType PARTICLES = new AdminEditType("&eParticles",
            160,
            ParticleAPI.isParticlesEnabled()?5:14,
            ParticleAPI.isParticlesEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            10);

    public static final AdminEditType GADGETS = new AdminEditType("&eGadgets",
            160,
            GadgetAPI.isGadgetsEnabled()?5:14,
            GadgetAPI.isGadgetsEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            13);

    public static final AdminEditType PETS = new AdminEditType("&ePets",
            160,
            PetAPI.isPetsEnabled()?5:14,
            PetAPI.isPetsEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            14);

    public static final AdminEditType MORPHS = new AdminEditType("&eMorphs",
            160,
            MorphAPI.isMorphsEnabled()?5:14,
            MorphAPI.isMorphsEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            15);

    public static final AdminEditType BANNERS = new AdminEditType("&eBanner",
            160,
            BannerAPI.isBannersEnabled()?5:14,
            BannerAPI.isBannersEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            16);

    public static final AdminEditType EMOTES = new AdminEditType("&eEmotes",
            160,
            EmoteAPI.isEmotesEnabled()?5:14,
            EmoteAPI.isEmotesEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            17);

    /**
     * A heading at slot 27 (row 3, column 0); its status button GIVE_MENU sits at 36, which is 27
     * + 9, directly below it.
     */
    public static final AdminEditType GIVE_MENU_ON_JOIN = new AdminEditType("&eGive Menu on Join",
            399,
            0,
            null,
            27);

    /**
     * Here the display name itself carries the status text, and the action hint is the only lore
     * line. The config key is read three times at class load.
     */
    public static final AdminEditType GIVE_MENU = new AdminEditType(FileManager.getConfigFile().getBoolean("Menu.Give Item")?"&7Status: &aEnabled":"&7Status: &cDisabled",
            160,
            FileManager.getConfigFile().getBoolean("Menu.Give Item")?5:14,
            FileManager.getConfigFile().getBoolean("Menu.Give Item")?Arrays.asList("&7Click to disable!"):Arrays.asList("&7Click to enable!"),
            36);

    /**
     * A heading at slot 28, directly above the DATABASE status button at 37 (28 + 9).
     */
    public static final AdminEditType USE_DATABASE = new AdminEditType("&eDatabase",
            340,
            0,
            null,
            28);

    /**
     * Same pattern as GIVE_MENU, driven by MainAPI.isDatabaseEnabled and also fixed at class load.
     */
    public static final AdminEditType DATABASE = new AdminEditType(MainAPI.isDatabaseEnabled()?"&7Status: &aEnabled":"&7Status: &cDisabled",
            160,
            MainAPI.isDatabaseEnabled()?5:14,
            MainAPI.isDatabaseEnabled()?Arrays.asList("&7Click to disable!"):Arrays.asList("&7Click to enable!"),
            37);

    /**
     * A heading for the purchase toggles, which fill slots 38 through 44 of the row below.
     */
    public static final AdminEditType PURCHASE_COSMETICS = new AdminEditType("&ePurchase Cosmetics",
            388,
            0,
            null,
            32);

    public static final AdminEditType PURCHASE_HAT = new AdminEditType("&ePurchase Hat",
            160,
            HatAPI.isPurchaseHatEnabled()?5:14,
            HatAPI.isPurchaseHatEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            38);

    public static final AdminEditType PURCHASE_PARTICLE = new AdminEditType("&ePurchase Particle",
            160,
            ParticleAPI.isPurchaseParticleEnabled()?5:14,
            ParticleAPI.isPurchaseParticleEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            39);

    public static final AdminEditType PURCHASE_GADGET = new AdminEditType("&ePurchase Gadget",
            160,
            GadgetAPI.isPurchaseGadgetEnabled()?5:14,
            GadgetAPI.isPurchaseGadgetEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            40);

    public static final AdminEditType PURCHASE_PET = new AdminEditType("&ePurchase Pet",
            160,
            PetAPI.isPurchasePetEnabled()?5:14,
            PetAPI.isPurchasePetEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            41);

    public static final AdminEditType PURCHASE_MORPH = new AdminEditType("&ePurchase Morph",
            160,
            MorphAPI.isPurchaseMorphEnabled()?5:14,
            MorphAPI.isPurchaseMorphEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            42);

    public static final AdminEditType PURCHASE_BANNER = new AdminEditType("&ePurchase Banner",
            160,
            BannerAPI.isPurchaseBannerEnabled()?5:14,
            BannerAPI.isPurchaseBannerEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            43);

    public static final AdminEditType PURCHASE_EMOTE = new AdminEditType("&ePurchase Emote",
            160,
            EmoteAPI.isPurchaseEmoteEnabled()?5:14,
            EmoteAPI.isPurchaseEmoteEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!"),
            44);


    private String displayName;
    private int MaterialID;
    private int MaterialData;
    private List<String> lore;
    private int slot;

    /**
     * Private, so the constants above are the only instances. Registering here fixes the order in
     * which the settings menu draws the buttons.
     */
    private AdminEditType(String displayName, int materialID, int materialData, List<String> lore, int slot) {
        this.displayName = displayName;
        this.MaterialID = materialID;
        this.MaterialData = materialData;
        this.lore = lore;
        this.slot = slot;

        VALUES.add(this);
    }

    /**
     * Names are stored with raw & codes and formatted on every call.
     */
    public String getDisplayName() {
        return ChatUtil.format(displayName);
    }

    /**
     * Strips colour from the raw stored name rather than from the formatted one.
     */
    public String getDisplayNameStripColor() {
        return ChatUtil.stripColor(displayName);
    }

    public int getMaterialID() {
        return MaterialID;
    }

    /**
     * The identity check works because each constant is a single instance. HATS rebuilds its data
     * from the current hat setting, and every other type returns the value captured at
     * construction.
     */
    public int getMaterialData() {
        if (this == HATS) {
            return HatAPI.isHatsEnabled()?5:14;
        }
        return MaterialData;
    }

    /**
     * Returns null for heading types such as COSMETICS. The lore strings come back unformatted,
     * with their & codes still in place.
     */
    public List<String> getLore() {
        if (this == HATS) {
            return HatAPI.isHatsEnabled()?Arrays.asList("&7Status: &aEnabled", "", "&7Click to disable!"):
                    Arrays.asList("&7Status: &cDisabled", "", "&7Click to enable!");
        }
        return lore;
    }

    public int getSlot() {
        return slot;
    }

    /**
     * Returns the live list, so callers can clear it directly, as openSettingsGUI does.
     */
    public static List<AdminEditType> enabled() {
        return ENABLED;
    }

    public static List<AdminEditType> values() {
        return VALUES;
    }

    /**
     * Adds every registered type without any filtering, so ENABLED ends up a copy of VALUES in the
     * same order.
     */
    public static void checkEnabled() {
        for (AdminEditType type : AdminEditType.values()) {
            ENABLED.add(type);
        }
    }
}
