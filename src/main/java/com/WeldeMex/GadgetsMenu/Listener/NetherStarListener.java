/*
 * Opens the gadget menu when a player clicks while holding the configured nether star item. Each
 * click passes through checks in a fixed order: the item's display name, then a global disable
 * switch, then the world allow-list, then the item's material, and only then is the menu shown.
 */
package com.WeldeMex.GadgetsMenu.Listener;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class NetherStarListener implements Listener {
public NetherStarListener(Main instance) {
	this.main = instance;
}
private final Main main;

public
@EventHandler
	void onPlayerInteract(final PlayerInteractEvent e) {
	Player p = e.getPlayer();
	// Left and right clicks on air or on a block are all handled alike.
	if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK
			|| e.getAction() == Action.LEFT_CLICK_AIR || e.getAction() == Action.LEFT_CLICK_BLOCK) {
		// Items without meta or a display name are ignored, as are names that differ from the
		// formatted "Nether Star.Name" value.
		if (!p.getItemInHand().hasItemMeta() || !p.getItemInHand().getItemMeta().hasDisplayName()
				|| !p.getItemInHand().getItemMeta().getDisplayName()
						.equals(ChatUtil.format(main.getConfigFile().getString("Nether Star.Name")))) {
			return;
		}
		// The disable switch is checked before the world list, so a disabled star only sends its
		// message.
		if (main.getConfigFile().getBoolean("Block.Disable NetherStar.Allow") == true) {
			p.sendMessage(main.prefix + ChatUtil.format(main.getConfigFile().getString("Block.Disable NetherStar.Message")));
		} else {
			String world = p.getWorld().getName();
			List<String> configwords = main.getConfigFile().getStringList("Worlds");
			if (!(configwords.contains(world))) {
				p.sendMessage(main.prefix + ChatUtil.format(main.getConfigFile().getString("Messages.Disabled World")));
				return;
			}
			// The material is read as a numeric id from getConfig(), not getConfigFile().
			if (p.getItemInHand().getType() == Material
					.getMaterial(main.getConfig().getInt("Nether Star.Material"))) {
				main.MenuGUI.guimenu(p);
				p.openInventory(main.invmenu);
				if (main.getConfigFile().getBoolean("Menu.Send Message") == true) {
					// Here the prefix is formatted together with the message, unlike the other
					// messages, which format only the configured text.
					p.sendMessage(ChatUtil.format(main.prefix + main.getConfigFile().getString("Menu.Message")));
		}
			}
		}

	}
}
}
