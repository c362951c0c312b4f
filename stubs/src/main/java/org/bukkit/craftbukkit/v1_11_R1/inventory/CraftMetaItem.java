// Stand-in for CraftBukkit's item meta (host): one meta class for every kind of item, so any meta cast works.
package org.bukkit.craftbukkit.v1_11_R1.inventory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_11_R1.NBTTagCompound;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.FireworkEffect;
import org.bukkit.block.banner.Pattern;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionData;

public class CraftMetaItem implements ItemMeta, SkullMeta, LeatherArmorMeta, BannerMeta, FireworkMeta, PotionMeta {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    // skull: the game profile (owner, textures) the plug-in writes by reflection
    private Object profile;
    // leather armour
    private Color color;
    // banner
    private DyeColor baseColor;
    private List<Pattern> patterns = new ArrayList<Pattern>();
    // firework
    private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
    // potion
    private PotionData potionData;
    // the NBT data no field above holds (e.g. a spawn egg's EntityTag), set through CraftItemStack
    private NBTTagCompound tag;

    public boolean isEmpty() {
        return displayName == null && lore == null && enchants.isEmpty() && flags.isEmpty() && profile == null
                && color == null && baseColor == null && patterns.isEmpty() && effects.isEmpty() && potionData == null && tag == null;
    }

    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { this.displayName = name; }
    public boolean hasLore() { return lore != null && !lore.isEmpty(); }
    public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }
    public boolean hasEnchants() { return !enchants.isEmpty(); }

    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        // Only the maximum level is checked here; CraftBukkit also rejects a level below the
        // enchantment's start level.
        if (!ignoreLevelRestriction && level > ench.getMaxLevel()) return false;
        // Gives false when an enchantment already present is given a new level, where CraftBukkit
        // gives true if the level changed.
        return enchants.put(ench, level) == null;
    }

    public void addItemFlags(ItemFlag... add) { for (ItemFlag f : add) flags.add(f); }

    // ---- SkullMeta ----

    /** The game profile written into the skull (by reflection, as the plug-in does), or null. */
    public Object getProfile() { return profile; }

    // ---- LeatherArmorMeta ----

    public void setColor(Color color) { this.color = color; }

    // ---- BannerMeta ----

    public void setBaseColor(DyeColor color) { this.baseColor = color; }
    public void addPattern(Pattern pattern) { patterns.add(pattern); }

    // ---- FireworkMeta ----

    public void addEffect(FireworkEffect effect) { effects.add(effect); }

    // ---- PotionMeta ----

    public void setBasePotionData(PotionData data) { this.potionData = data; }

    public NBTTagCompound getTag() { return tag; }
    public void setTag(NBTTagCompound tag) { this.tag = tag; }

    @Override
    public CraftMetaItem clone() {
        try {
            CraftMetaItem copy = (CraftMetaItem) super.clone();
            copy.lore = lore == null ? null : new ArrayList<String>(lore);
            copy.enchants = new LinkedHashMap<Enchantment, Integer>(enchants);
            copy.flags = flags.isEmpty() ? EnumSet.noneOf(ItemFlag.class) : EnumSet.copyOf(flags);
            copy.patterns = new ArrayList<Pattern>(patterns);
            copy.effects = new ArrayList<FireworkEffect>(effects);
            copy.tag = tag == null ? null : tag.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CraftMetaItem)) return false;
        CraftMetaItem m = (CraftMetaItem) o;
        return eq(displayName, m.displayName) && eq(lore, m.lore) && enchants.equals(m.enchants) && flags.equals(m.flags)
                && eq(profile, m.profile) && eq(color, m.color) && baseColor == m.baseColor
                && patterns.equals(m.patterns) && effects.equals(m.effects) && eq(potionData, m.potionData) && eq(tag, m.tag);
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return (displayName == null ? 0 : displayName.hashCode()) ^ enchants.hashCode();
    }

    /** What the kind of item keeps besides name, lore and glow (skull profile, colour, banner, firework, potion, NBT), for the console. */
    public String describeKinds() {
        StringBuilder sb = new StringBuilder();
        if (profile != null) sb.append(" (textured)");
        if (color != null) sb.append(" colour ").append(color);
        if (baseColor != null || !patterns.isEmpty()) sb.append(" banner ").append(baseColor).append(' ').append(patterns);
        if (!effects.isEmpty()) sb.append(" firework ").append(effects);
        if (potionData != null) sb.append(" potion ").append(potionData);
        if (tag != null) sb.append(' ').append(tag);
        return sb.toString();
    }

    @Override
    public String toString() {
        return "\"" + (displayName == null ? "" : displayName) + "\"" + (lore == null ? "" : " " + lore);
    }
}
