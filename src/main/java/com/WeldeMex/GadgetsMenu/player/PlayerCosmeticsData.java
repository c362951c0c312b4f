/*
 * Saves and restores one player's chosen cosmetic in each category, keyed by UUID. Each call
 * checks MainAPI.isDatabaseEnabled() and then goes either to a database row through SelectQuery
 * and UpdateQuery or to the player's data file through FileManager. Per category, a getter returns
 * the stored name or "", a setter stores it and a remover clears it. loadSelectedCosmeticsData
 * runs the loaders in turn. Each loader reads the stored name, resolves it to its cosmetic type
 * and equips it through that category's API. It then records the player in that manager's static
 * selected map, and that entry stops a second load from equipping again.
 */
package com.WeldeMex.GadgetsMenu.player;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.BannerAPI;
import com.WeldeMex.GadgetsMenu.api.CloakAPI;
import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.api.SuitAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakManager;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteManager;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatManager;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.WeldeMex.GadgetsMenu.mysql.SelectQuery;
import com.WeldeMex.GadgetsMenu.mysql.UpdateQuery;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerCosmeticsData {

    /**
     * The only state. It keys the database row, finds the online player and keys the entries
     * written into every manager map, so one instance always speaks for one player.
     */
    private UUID uuid;

    public PlayerCosmeticsData(UUID uuid) {
        this.uuid = uuid;
    }

    /**
     * Looked up on each call rather than stored, so it follows the player across reconnects.
     * Bukkit returns null when that UUID is not online, and file-mode calls and all equip calls
     * pass this result on.
     */
    public Player getPlayer() {
        return Bukkit.getPlayer(uuid);
    }

    public UUID getUUID() {
        return uuid;
    }

    /**
     * A selection cleared in database mode is stored as "none"; it reads as "", like a missing
     * path in file mode.
     */
    private String selectData(String column) {
        // A new SelectQuery is built on every read and nothing is cached here, so two getter calls
        // mean two separate reads.
        String data = new SelectQuery(uuid).getData(column);
        return data.equals("none") ? "" : data;
    }

    /**
     * Returns "" when nothing is selected: in file mode when the Hat path is absent, in database
     * mode when the Selected_Hat column holds "none". Every getter below repeats this pattern with
     * its own column and path.
     */
    public String getSelectedHat() {
        String Hat = "";
        // The backend is chosen on each call, not once per instance, so every method follows the
        // current setting.
        if (MainAPI.isDatabaseEnabled()) {
            Hat = selectData("Selected_Hat");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Hat") != null) {
            Hat = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Hat");
        }
        return Hat;
    }

    public void setSelectedHat(String Hat) {
        if (MainAPI.isDatabaseEnabled()) {
            // The value is stored as given. Passing "none" in database mode or "" in file mode
            // makes the getter return "", the same as a removal.
            new UpdateQuery(uuid).update("Selected_Hat", Hat);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Hat", Hat);
        }
    }

    /**
     * Clearing differs by backend: database mode writes the literal string "none" into the column,
     * while file mode sets the path to null, which removes it; either way the getter gives "".
     * Every remove method below follows the same split.
     */
    public void removeSelectedHat() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Hat", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Hat", null);
        }
    }

    /**
     * Same shape as the hat getter, using column Selected_Particle and file path
     * Selected-Cosmetics.Particle.
     */
    public String getSelectedParticle() {
        String Particle = "";
        if (MainAPI.isDatabaseEnabled()) {
            Particle = selectData("Selected_Particle");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Particle") != null) {
            Particle = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Particle");
        }
        return Particle;
    }

    public void setSelectedParticle(String Particle) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Particle", Particle);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Particle", Particle);
        }
    }

    /**
     * Clears the particle the same way as the hat: "none" in the column, or a null set that drops
     * the file path.
     */
    public void removeSelectedParticle() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Particle", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Particle", null);
        }
    }

    /**
     * The four suit pieces are stored separately, each in its own column and under the
     * Selected-Cosmetics.Suits section in file mode. A suit can therefore be stored partly, with
     * some pieces present and others "".
     */
    public String getSelectedSuitHelmet() {
        String Helmet = "";
        if (MainAPI.isDatabaseEnabled()) {
            Helmet = selectData("Selected_Suit_Helmet");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Suits.Helmet") != null) {
            Helmet = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Suits.Helmet");
        }
        return Helmet;
    }

    /**
     * Stores only the helmet slot and leaves the other suit pieces unchanged.
     */
    public void setSelectedSuitHelmet(String Helmet) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Suit_Helmet", Helmet);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Suits.Helmet", Helmet);
        }
    }

    public void removeSelectedSuitHelmet() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Suit_Helmet", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Suits.Helmet", null);
        }
    }

    /**
     * Chestplate slot, column Selected_Suit_Chestplate, file path
     * Selected-Cosmetics.Suits.Chestplate.
     */
    public String getSelectedSuitChestplate() {
        String Chestplate = "";
        if (MainAPI.isDatabaseEnabled()) {
            Chestplate = selectData("Selected_Suit_Chestplate");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Suits.Chestplate") != null) {
            Chestplate = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Suits.Chestplate");
        }
        return Chestplate;
    }

    public void setSelectedSuitChestplate(String Chestplate) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Suit_Chestplate", Chestplate);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Suits.Chestplate", Chestplate);
        }
    }

    public void removeSelectedSuitChestplate() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Suit_Chestplate", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Suits.Chestplate", null);
        }
    }

    /**
     * Leggings slot, column Selected_Suit_Leggings, file path Selected-Cosmetics.Suits.Leggings.
     */
    public String getSelectedSuitLeggings() {
        String Leggings = "";
        if (MainAPI.isDatabaseEnabled()) {
            Leggings = selectData("Selected_Suit_Leggings");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Suits.Leggings") != null) {
            Leggings = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Suits.Leggings");
        }
        return Leggings;
    }

    public void setSelectedSuitLeggings(String Leggings) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Suit_Leggings", Leggings);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Suits.Leggings", Leggings);
        }
    }

    public void removeSelectedSuitLeggings() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Suit_Leggings", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Suits.Leggings", null);
        }
    }

    /**
     * Boots slot, column Selected_Suit_Boots, file path Selected-Cosmetics.Suits.Boots.
     */
    public String getSelectedSuitBoots() {
        String Boots = "";
        if (MainAPI.isDatabaseEnabled()) {
            Boots = selectData("Selected_Suit_Boots");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Suits.Boots") != null) {
            Boots = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Suits.Boots");
        }
        return Boots;
    }

    public void setSelectedSuitBoots(String Boots) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Suit_Boots", Boots);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Suits.Boots", Boots);
        }
    }

    public void removeSelectedSuitBoots() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Suit_Boots", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Suits.Boots", null);
        }
    }

    /**
     * Gadget selection, column Selected_Gadget, file path Selected-Cosmetics.Gadget.
     * loadSelectedGadgetData reads it through a second instance, which yields the same value
     * because only uuid is involved.
     */
    public String getSelectedGadget() {
        String Gadget = "";
        if (MainAPI.isDatabaseEnabled()) {
            Gadget = selectData("Selected_Gadget");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Gadget") != null) {
            Gadget = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Gadget");
        }
        return Gadget;
    }

    public void setSelectedGadget(String Gadget) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Gadget", Gadget);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Gadget", Gadget);
        }
    }

    public void removeSelectedGadget() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Gadget", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Gadget", null);
        }
    }

    /**
     * Pet selection. The stored string is resolved against PetEntityType, not a pet group, when
     * loaded.
     */
    public String getSelectedPet() {
        String Pet = "";
        if (MainAPI.isDatabaseEnabled()) {
            Pet = selectData("Selected_Pet");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Pet") != null) {
            Pet = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Pet");
        }
        return Pet;
    }

    public void setSelectedPet(String Pet) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Pet", Pet);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Pet", Pet);
        }
    }

    public void removeSelectedPet() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Pet", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Pet", null);
        }
    }

    /**
     * Morph selection, column Selected_Morph, file path Selected-Cosmetics.Morph.
     */
    public String getSelectedMorph() {
        String Morph = "";
        if (MainAPI.isDatabaseEnabled()) {
            Morph = selectData("Selected_Morph");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Morph") != null) {
            Morph = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Morph");
        }
        return Morph;
    }

    public void setSelectedMorph(String Morph) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Morph", Morph);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Morph", Morph);
        }
    }

    public void removeSelectedMorph() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Morph", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Morph", null);
        }
    }

    /**
     * Banner selection, column Selected_Banner, file path Selected-Cosmetics.Banner.
     */
    public String getSelectedBanner() {
        String Banner = "";
        if (MainAPI.isDatabaseEnabled()) {
            Banner = selectData("Selected_Banner");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Banner") != null) {
            Banner = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Banner");
        }
        return Banner;
    }

    public void setSelectedBanner(String Banner) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Banner", Banner);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Banner", Banner);
        }
    }

    public void removeSelectedBanner() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Banner", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Banner", null);
        }
    }

    /**
     * Emote selection, column Selected_Emote, file path Selected-Cosmetics.Emote.
     */
    public String getSelectedEmote() {
        String Emote = "";
        if (MainAPI.isDatabaseEnabled()) {
            Emote = selectData("Selected_Emote");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Emote") != null) {
            Emote = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Emote");
        }
        return Emote;
    }

    public void setSelectedEmote(String Emote) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Emote", Emote);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Emote", Emote);
        }
    }

    public void removeSelectedEmote() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Emote", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Emote", null);
        }
    }

    /**
     * Cloak selection, column Selected_Cloak, file path Selected-Cosmetics.Cloak.
     */
    public String getSelectedCloak() {
        String Cloak = "";
        if (MainAPI.isDatabaseEnabled()) {
            Cloak = selectData("Selected_Cloak");
        } else if (FileManager.getPlayerDataFile(getPlayer()).get("Selected-Cosmetics.Cloak") != null) {
            Cloak = FileManager.getPlayerDataFile(getPlayer()).getString("Selected-Cosmetics.Cloak");
        }
        return Cloak;
    }

    public void setSelectedCloak(String Cloak) {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Cloak", Cloak);
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Cloak", Cloak);
        }
    }

    public void removeSelectedCloak() {
        if (MainAPI.isDatabaseEnabled()) {
            new UpdateQuery(uuid).update("Selected_Cloak", "none");
        } else {
            FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics.Cloak", null);
        }
    }

    /**
     * Runs all twelve loaders in a fixed order. Gadget comes before the suit pieces, unlike the
     * order of the getters above. The loaders do not depend on each other's results, so one
     * category that is empty or skipped does not stop the rest. Each loader calls its getter
     * twice, once for the empty check and once to resolve the value, so every non-empty category
     * is read twice.
     */
    public void loadSelectedCosmeticsData() {
        loadSelectedHatData();
        loadSelectedParticleData();
        loadSelectedGadgetData();
        loadSelectedSuitHelmetData();
        loadSelectedSuitChestplateData();
        loadSelectedSuitLeggingsData();
        loadSelectedSuitBootsData();
        loadSelectedPetData();
        loadSelectedMorphData();
        loadSelectedBannerData();
        loadSelectedEmoteData();
        loadSelectedCloakData();
    }

    /**
     * Each loader skips when the stored value is "" or when the player already has an entry in the
     * manager's selected map, so a repeated load never equips twice. The stored string is resolved
     * with valueOf, so it must match a constant name of the type; a disabled or unknown type is
     * removed with the flag set to true instead of equipped.
     */
    public void loadSelectedHatData() {
        // An empty value means nothing was saved, so nothing is equipped or removed and the
        // manager map is left alone.
        if (!getSelectedHat().equals("")) {
            // The map entry is written only after a successful equip, so this check is what keeps
            // a second call from equipping again.
            if (!HatManager.getSelectedHat().containsKey(uuid)) {
                HatType hat = HatType.valueOf(getSelectedHat());
                if (hat != null && hat.isEnabled()) {
                    // The dragon variant is used only when both are true: the hat's name matches
                    // ENDER_DRAGON's, and the config flag "EnderDragon Hat" is set. With the flag
                    // off, an ENDER_DRAGON hat goes through the normal equipHat path.
                    if (hat.getName().equals(HatType.ENDER_DRAGON.getName()) && FileManager.getConfigFile().getBoolean("EnderDragon Hat")) {
                        HatAPI.wearEnderDragonHat(getPlayer());
                    } else {
                        HatAPI.equipHat(getPlayer(), hat);
                    }
                    // Records the raw display name without ChatUtil.format. Particle and the suit
                    // pieces do the same, while gadget, pet, morph, banner, emote and cloak store
                    // the formatted form.
                    HatManager.getSelectedHat().put(uuid, hat.getDisplayName());
                } else {
                    HatAPI.removeHat(getPlayer(), true);
                }
            }
        }
    }

    public void loadSelectedParticleData() {
        if (!getSelectedParticle().equals("")) {
            // Skips if ParticleManager already has this player, so a particle that is already
            // running is not started a second time.
            if (!ParticleManager.getSelectedParticle().containsKey(uuid)) {
                ParticleType particle = ParticleType.valueOf(getSelectedParticle());
                if (particle != null && particle.isEnabled()) {
                    // The type's particle effect is passed with the fixed arguments 5 and 2L.
                    // Every restored particle gets those same values, whatever was used when it
                    // was first chosen.
                    ParticleAPI.equipParticle(getPlayer(), particle.getParticleEffect(), 5, 2L);
                    ParticleManager.getSelectedParticle().put(uuid, particle.getDisplayName());
                } else {
                    ParticleAPI.removeParticle(getPlayer(), true);
                }
            }
        }
    }

    /**
     * All four suit loaders run independently, each checking only its own slot in
     * EquipmentManager. Loading a helmet never restores the matching chestplate or other pieces.
     */
    public void loadSelectedSuitHelmetData() {
        if (!getSelectedSuitHelmet().equals("")) {
            if (!EquipmentManager.selectedSuitHelmet().containsKey(uuid)) {
                EquipmentType helmet = EquipmentType.valueOf(getSelectedSuitHelmet());
                // This null check must come before helmet.getGroup() below, which would otherwise
                // be called on null.
                if (helmet == null) {
                    SuitAPI.removeHelmet(getPlayer(), true);
                    return;
                }
                // Whether a piece is allowed depends on its suit group, looked up from the group
                // string, not on the piece itself. Disabling a suit turns off all four of its
                // pieces at once.
                SuitType type = SuitType.valueOf(helmet.getGroup());
                if (type != null && type.isEnabled()) {
                    // Helmets from the Ghostly and Disco groups go through equipHelmet. Every
                    // other group's helmet goes through equipHelmetSkull. The other three slots
                    // have no such split.
                    if (helmet.getGroup().equals("Ghostly") || helmet.getGroup().equals("Disco")) {
                        SuitAPI.equipHelmet(getPlayer(), helmet);
                    } else {
                        SuitAPI.equipHelmetSkull(getPlayer(), helmet);
                    }
                    // The display name is recorded before the suit's equip call, so the slot is
                    // marked as selected even if that call does more.
                    EquipmentManager.selectedSuitHelmet().put(uuid, helmet.getDisplayName());
                    // Resolves the same SuitType as type above and calls equip. Each restored
                    // piece makes this call, so a four-piece suit calls its group's equip four
                    // times during one full load.
                    SuitType.valueOf(helmet.getGroup()).equip(getPlayer());
                } else {
                    SuitAPI.removeHelmet(getPlayer(), true);
                }
            }
        }
    }

    /**
     * Same steps as the helmet loader, except that the chestplate always goes through
     * equipChestplate, whatever its group.
     */
    public void loadSelectedSuitChestplateData() {
        if (!getSelectedSuitChestplate().equals("")) {
            if (!EquipmentManager.selectedSuitChestplate().containsKey(uuid)) {
                EquipmentType chestplate = EquipmentType.valueOf(getSelectedSuitChestplate());
                if (chestplate == null) {
                    SuitAPI.removeChestplate(getPlayer(), true);
                    return;
                }
                SuitType type = SuitType.valueOf(chestplate.getGroup());
                if (type != null && type.isEnabled()) {
                    SuitAPI.equipChestplate(getPlayer(), chestplate);
                    EquipmentManager.selectedSuitChestplate().put(uuid, chestplate.getDisplayName());
                    SuitType.valueOf(chestplate.getGroup()).equip(getPlayer());
                } else {
                    SuitAPI.removeChestplate(getPlayer(), true);
                }
            }
        }
    }

    /**
     * Same steps as the chestplate loader, for the leggings slot in EquipmentManager.
     */
    public void loadSelectedSuitLeggingsData() {
        if (!getSelectedSuitLeggings().equals("")) {
            if (!EquipmentManager.selectedSuitLeggings().containsKey(uuid)) {
                EquipmentType leggings = EquipmentType.valueOf(getSelectedSuitLeggings());
                if (leggings == null) {
                    SuitAPI.removeLeggings(getPlayer(), true);
                    return;
                }
                SuitType type = SuitType.valueOf(leggings.getGroup());
                if (type != null && type.isEnabled()) {
                    SuitAPI.equipLeggings(getPlayer(), leggings);
                    EquipmentManager.selectedSuitLeggings().put(uuid, leggings.getDisplayName());
                    SuitType.valueOf(leggings.getGroup()).equip(getPlayer());
                } else {
                    SuitAPI.removeLeggings(getPlayer(), true);
                }
            }
        }
    }

    /**
     * Same steps as the chestplate loader, for the boots slot in EquipmentManager.
     */
    public void loadSelectedSuitBootsData() {
        if (!getSelectedSuitBoots().equals("")) {
            if (!EquipmentManager.selectedSuitBoots().containsKey(uuid)) {
                EquipmentType boots = EquipmentType.valueOf(getSelectedSuitBoots());
                if (boots == null) {
                    SuitAPI.removeBoots(getPlayer(), true);
                    return;
                }
                SuitType type = SuitType.valueOf(boots.getGroup());
                if (type != null && type.isEnabled()) {
                    SuitAPI.equipBoots(getPlayer(), boots);
                    EquipmentManager.selectedSuitBoots().put(uuid, boots.getDisplayName());
                    SuitType.valueOf(boots.getGroup()).equip(getPlayer());
                } else {
                    SuitAPI.removeBoots(getPlayer(), true);
                }
            }
        }
    }

    public void loadSelectedGadgetData() {
        if (!getSelectedGadget().equals("")) {
            if (!GadgetManager.getSelectedGadget().containsKey(uuid)) {
                // Reads through a fresh instance for the same uuid. This gives the same value as
                // calling getSelectedGadget() on this object, and costs one more read.
                GadgetType gadget = GadgetType.valueOf(new PlayerCosmeticsData(uuid).getSelectedGadget());
                if (gadget != null && gadget.isEnabled()) {
                    GadgetAPI.equipGadget(getPlayer(), gadget);
                    // Gadget state sits in two maps. GadgetManager holds the formatted display
                    // name and is the one checked above. GadgetAPI.SelectedGadget() holds the
                    // type's getName() value. Both are written only on a successful equip.
                    GadgetManager.getSelectedGadget().put(uuid, ChatUtil.format(gadget.getDisplayName()));
                    GadgetAPI.SelectedGadget().put(uuid, gadget.getName());
                    // Calls equip on the type found by looking up the gadget's getName() value,
                    // after the API equip and both map writes.
                    GadgetType.valueOf(gadget.getName()).equip(getPlayer());
                } else {
                    GadgetAPI.removeGadget(getPlayer(), true);
                }
            }
        }
    }

    public void loadSelectedPetData() {
        if (!getSelectedPet().equals("")) {
            // The guard uses PetEntityManager's map, not PetManager's. An entry only in PetManager
            // does not stop the pet from being equipped again.
            if (!PetEntityManager.getSelectedPetsEntity().containsKey(uuid)) {
                PetEntityType entity = PetEntityType.valueOf(getSelectedPet());
                if (entity != null && entity.isEnabled()) {
                    // The pet's custom name comes from the player's manager, not from this record,
                    // so a renamed pet spawns under its current name.
                    PetAPI.equipPet(getPlayer(), GadgetsMenu.getPlayerManager(getPlayer()).getPetName(), entity.getEntityType());
                    PetEntityManager.getSelectedPetsEntity().put(uuid, ChatUtil.format(entity.getDisplayName()));
                    // PetManager gets the formatted name of the pet's group from the pets file, at
                    // Pets.<group>.Name, while the entity map above gets the entity's own display
                    // name.
                    PetManager.getSelectedPet().put(uuid, ChatUtil.format(FileManager.getPetsFile().getString("Pets." + entity.getGroup() + ".Name")));
                } else {
                    PetAPI.removePet(getPlayer(), true);
                }
            }
        }
    }

    public void loadSelectedMorphData() {
        if (!getSelectedMorph().equals("")) {
            if (!MorphManager.getSelectedMorph().containsKey(uuid)) {
                MorphType morph = MorphType.valueOf(getSelectedMorph());
                if (morph != null && morph.isEnabled()) {
                    // On versions below 1.9 an enabled morph is neither disguised, recorded nor
                    // removed. The map stays empty, so every later load takes this same branch
                    // again.
                    if (VersionManager.is1_9OrAbove()) {
                        MorphAPI.disguise(getPlayer(), morph.getDisguiseType());
                        MorphManager.getSelectedMorph().put(uuid, ChatUtil.format(morph.getDisplayName()));
                        // The slimeball is given only after the disguise and the map entry, and
                        // only on 1.9 or above.
                        MorphAPI.giveSlimeball(getPlayer());
                    }
                } else {
                    MorphAPI.removeMorph(getPlayer(), true);
                }
            }
        }
    }

    /**
     * Banner loader: same guard, equip-then-record order and disabled-type removal as the hat,
     * with no version or config branches.
     */
    public void loadSelectedBannerData() {
        if (!getSelectedBanner().equals("")) {
            if (!BannerManager.getSelectedBanner().containsKey(uuid)) {
                BannerType banner = BannerType.valueOf(getSelectedBanner());
                if (banner != null && banner.isEnabled()) {
                    BannerAPI.equipBanner(getPlayer(), banner);
                    // Stores the formatted display name, matching gadget, pet, morph, emote and
                    // cloak.
                    BannerManager.getSelectedBanner().put(uuid, ChatUtil.format(banner.getDisplayName()));
                } else {
                    BannerAPI.removeBanner(getPlayer(), true);
                }
            }
        }
    }

    /**
     * Emote loader, guarded by EmoteManager's map. It has the same steps as the banner loader.
     */
    public void loadSelectedEmoteData() {
        if (!getSelectedEmote().equals("")) {
            if (!EmoteManager.getSelectedEmote().containsKey(uuid)) {
                EmoteType emote = EmoteType.valueOf(getSelectedEmote());
                if (emote != null && emote.isEnabled()) {
                    EmoteAPI.equipEmote(getPlayer(), emote);
                    EmoteManager.getSelectedEmote().put(uuid, ChatUtil.format(emote.getDisplayName()));
                } else {
                    EmoteAPI.removeEmote(getPlayer(), true);
                }
            }
        }
    }

    /**
     * Last loader run by loadSelectedCosmeticsData. It is guarded by CloakManager's map and
     * records the formatted display name after a successful equip.
     */
    public void loadSelectedCloakData() {
        if (!getSelectedCloak().equals("")) {
            if (!CloakManager.getSelectedCloak().containsKey(uuid)) {
                CloakType cloak = CloakType.valueOf(getSelectedCloak());
                if (cloak != null && cloak.isEnabled()) {
                    CloakAPI.equipCloak(getPlayer(), cloak);
                    CloakManager.getSelectedCloak().put(uuid, ChatUtil.format(cloak.getDisplayName()));
                } else {
                    CloakAPI.removeCloak(getPlayer(), true);
                }
            }
        }
    }
}
