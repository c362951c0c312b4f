/*
 * Supplies PlaceholderAPI values for this plugin's player data. The hook registers under the
 * "gadgetsmenu" identifier. onPlaceholderRequest compares each requested identifier exactly
 * against fixed names and reads values from the player's manager obtained through
 * GadgetsMenu.getPlayerManager. Mystery dust, mystery boxes and pet name are returned directly.
 * The unlocked_* names give the player's unlocked count per cosmetic category, and the locked_*
 * names subtract that count from the number of enabled types in the category. Every result is
 * converted with String.valueOf.
 */
package com.WeldeMex.GadgetsMenu.hook;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlaceholderAPI extends EZPlaceholderHook {

    public PlaceholderAPI(Plugin plugin) {
        // In PlaceholderAPI's usual %identifier_name% form, these values are written as, for
        // example, %gadgetsmenu_mystery_dust%.
        super(plugin, "gadgetsmenu");
    }

    public String onPlaceholderRequest(Player p, String identifier) {

        // Exact, case-sensitive matching, so "Mystery_Dust" falls through to the null result at
        // the end.
        if (identifier.equals("mystery_dust")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getMysteryDust());

        }
        if (identifier.equals("mystery_boxes")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getMysteryBoxes());

        }
        if (identifier.equals("pet_name")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getPetName());

        }


        //Unlocked
        if (identifier.equals("unlocked_hats")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getUnlockedHats());

        }
        if (identifier.equals("unlocked_particles")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getUnlockedParticles());

        }
        if (identifier.equals("unlocked_suits")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getUnlockedSuits());

        }
        if (identifier.equals("unlocked_gadgets")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getUnlockedGadgets());

        }
        if (identifier.equals("unlocked_pets")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getUnlockedPets());

        }
        if (identifier.equals("unlocked_morphs")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getUnlockedMorphs());

        }
        if (identifier.equals("unlocked_banners")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getUnlockedBanners());

        }
        if (identifier.equals("unlocked_emotes")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getUnlockedEmotes());

        }
        if (identifier.equals("unlocked_cloaks")) {
            return String.valueOf(GadgetsMenu.getPlayerManager(p).getUnlockedCloaks());

        }

        //Locked
        if (identifier.equals("locked_hats")) {
            // Locked counts are not clamped: if a player has more unlocked than are currently
            // enabled, for example after some types are disabled, the result is negative.
            return String.valueOf(HatType.enabled().size() - GadgetsMenu.getPlayerManager(p).getUnlockedHats());

        }
        if (identifier.equals("locked_particles")) {
            return String.valueOf(ParticleType.enabled().size() - GadgetsMenu.getPlayerManager(p).getUnlockedParticles());

        }
        if (identifier.equals("locked_suits")) {
            // Each enabled suit type counts four times, one per armor piece; with 5 enabled types
            // and 7 unlocked pieces this yields 20 - 7 = 13.
            return String.valueOf((SuitType.enabled().size() * 4) - GadgetsMenu.getPlayerManager(p).getUnlockedSuits());

        }
        if (identifier.equals("locked_gadgets")) {
            return String.valueOf(GadgetType.enabled().size() - GadgetsMenu.getPlayerManager(p).getUnlockedGadgets());

        }
        if (identifier.equals("locked_pets")) {
            return String.valueOf(PetEntityType.enabled().size() - GadgetsMenu.getPlayerManager(p).getUnlockedPets());

        }
        if (identifier.equals("locked_morphs")) {
            return String.valueOf(MorphType.enabled().size() - GadgetsMenu.getPlayerManager(p).getUnlockedMorphs());

        }
        if (identifier.equals("locked_banners")) {
            return String.valueOf(BannerType.enabled().size() - GadgetsMenu.getPlayerManager(p).getUnlockedBanners());

        }
        if (identifier.equals("locked_emotes")) {
            return String.valueOf(EmoteType.enabled().size() - GadgetsMenu.getPlayerManager(p).getUnlockedEmotes());

        }
        if (identifier.equals("locked_cloaks")) {
            return String.valueOf(CloakType.enabled().size() - GadgetsMenu.getPlayerManager(p).getUnlockedCloaks());

        }

        // Any identifier not listed above gets null.
        return null;
    }
}
