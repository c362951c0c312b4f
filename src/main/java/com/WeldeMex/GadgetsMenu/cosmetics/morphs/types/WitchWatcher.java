/*
 * Launches a splash potion along the player's facing direction. It uses a data value picked at
 * random from id, tags the potion with the plugin's metadata and plays a throw sound. Nothing
 * tracks the potion after launch.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs.types;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.nms.interfaces.Potion;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownPotion;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.util.Vector;

public class WitchWatcher {

	// Potion data values, one is picked at random for each throw
	private static int id[] = new int[] { 0, 8193, 8194, 8195, 8197, 8198, 8201, 8203, 8205, 8206, 8207, 8196, 8200,
			8202, 8204 };

	public static void throwPotion(Player player) {
		ThrownPotion potion = player.launchProjectile(ThrownPotion.class,
				player.getLocation().getDirection().multiply(1.25).add(new Vector(0, 0.1, 0)));
		// nextInt(id.length) gives an index from 0 to 14, so each of the 15 values is equally
		// likely. Potion.getPotionFromID builds the item from the stack, 438 and that value, and
		// setItem puts it on the thrown potion.
		potion.setItem(Potion.getPotionFromID(new ItemStack(Material.SPLASH_POTION, 1), 438,
				id[GadgetsMenu.random().nextInt(id.length)]));

		potion.setMetadata(GadgetsMenu.getInstance().getPluginName(),
				new FixedMetadataValue(GadgetsMenu.getInstance(), true));
		SoundEffect.ENTITY_SPLASH_POTION_THROW.playSound(potion.getLocation());

	}
}
