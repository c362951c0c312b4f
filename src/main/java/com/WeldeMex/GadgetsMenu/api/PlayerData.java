package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;

import org.bukkit.entity.Player;

/**
 * The older name of a player's data: the selected cosmetics of PlayerCosmeticsData, the credits
 * (now mystery dust, kept by PlayerManager) and the older wardrobe and disco armor, which the
 * database has no columns for and stay in the userdata file.
 */
public class PlayerData extends PlayerCosmeticsData {

	public PlayerData(Player player) {
		super(player.getUniqueId());
	}

	public int getCredits() {
		return GadgetsMenu.getPlayerManager(getPlayer()).getMysteryDust();
	}

	private void setSelected(String path, String value) {
		FileManager.getPlayerDataFile(getPlayer()).set("Selected-Cosmetics." + path, value);
	}

	public void setSelectedWardrobeHelmet(String helmet) { setSelected("Wardrobe.Helmet", helmet); }

	public void setSelectedWardrobeChestplate(String chestplate) { setSelected("Wardrobe.Chestplate", chestplate); }

	public void setSelectedWardrobeLeggings(String leggings) { setSelected("Wardrobe.Leggings", leggings); }

	public void setSelectedWardrobeBoots(String boots) { setSelected("Wardrobe.Boots", boots); }

	public void removeSelectedWardrobeHelmet() { setSelected("Wardrobe.Helmet", null); }

	public void removeSelectedWardrobeChestplate() { setSelected("Wardrobe.Chestplate", null); }

	public void removeSelectedWardrobeLeggings() { setSelected("Wardrobe.Leggings", null); }

	public void removeSelectedWardrobeBoots() { setSelected("Wardrobe.Boots", null); }

	public void removeSelectedDiscoArmorHelmet() { setSelected("DiscoArmor.Helmet", null); }

	public void removeSelectedDiscoArmorChestplate() { setSelected("DiscoArmor.Chestplate", null); }

	public void removeSelectedDiscoArmorLeggings() { setSelected("DiscoArmor.Leggings", null); }

	public void removeSelectedDiscoArmorBoots() { setSelected("DiscoArmor.Boots", null); }
}
