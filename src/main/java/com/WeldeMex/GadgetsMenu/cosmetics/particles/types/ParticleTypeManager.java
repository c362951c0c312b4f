/*
 * Builds and handles a chest menu where a player picks the shape used for a particle effect: halo,
 * random, feet, circle, star, helix or wings. openParticleTypesGUI fills an inventory supplied by
 * the caller from the particles file and opens it. The click handler recognises that menu because
 * its title equals the formatted name of one configured particle, then starts the chosen shape
 * through ParticleAPI. On a pick, the player's running particle task and glow entry are cleared
 * first, then the new effect starts, a message and optional sound follow, and the choice is saved
 * in PlayerData. Shared state lives in ParticleAPI's particles and moving maps and
 * ParticleManager's glow maps, all keyed by player name.
 */
package com.WeldeMex.GadgetsMenu.Cosmetics.Particles.Types;

import com.WeldeMex.GadgetsMenu.API.MainAPI;
import com.WeldeMex.GadgetsMenu.API.ParticleAPI;
import com.WeldeMex.GadgetsMenu.API.PlayerData;
import com.WeldeMex.GadgetsMenu.Configuration.FileManager;
import com.WeldeMex.GadgetsMenu.Cosmetics.Particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.ParticleEffects;
import com.WeldeMex.GadgetsMenu.Utils.SoundEffect;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The click handler only runs once an instance is registered with Bukkit as a listener; the static
 * menu builder needs no instance.
 */
public class ParticleTypeManager implements Listener {

	@SuppressWarnings("deprecation")
	public static void openParticleTypesGUI(Player player, Inventory Inv, String ParticlesName) {
		// Advances only when a type is enabled, so enabled types fill slots from 0 with no gaps;
		// with all seven enabled they take slots 0 to 6.
		int slot = 0;
		FileManager File = FileManager.getParticlesFile();
		FileManager Config = FileManager.getConfigFile();
		// Each Material value is an "id:data" string split on the colon, e.g. "35:14" gives id 35
		// and data 14; a value with no colon or with non-numeric parts throws here and the menu
		// never opens.
		if(File.getBoolean("Particles Types.Halo.Enabled") == true){
			Inventory(Inv, File.getString("Particles Types.Halo.Name"), ParticlesName, Integer.parseInt(File.getString("Particles Types.Halo.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Halo.Material").split("\\:")[1]), 1, File.getStringList("Particles Types.Halo.Lore"), slot++);
		}
		if(File.getBoolean("Particles Types.Random.Enabled") == true){
			Inventory(Inv, File.getString("Particles Types.Random.Name"), ParticlesName, Integer.parseInt(File.getString("Particles Types.Random.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Random.Material").split("\\:")[1]), 1, File.getStringList("Particles Types.Random.Lore"), slot++);
		}
		if(File.getBoolean("Particles Types.Feet.Enabled") == true){
			Inventory(Inv, File.getString("Particles Types.Feet.Name"), ParticlesName, Integer.parseInt(File.getString("Particles Types.Feet.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Feet.Material").split("\\:")[1]), 1, File.getStringList("Particles Types.Feet.Lore"), slot++);
		}
		if(File.getBoolean("Particles Types.Circle.Enabled") == true){
			Inventory(Inv, File.getString("Particles Types.Circle.Name"), ParticlesName, Integer.parseInt(File.getString("Particles Types.Circle.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Circle.Material").split("\\:")[1]), 1, File.getStringList("Particles Types.Circle.Lore"), slot++);
		}
		if(File.getBoolean("Particles Types.Star.Enabled") == true){
			Inventory(Inv, File.getString("Particles Types.Star.Name"), ParticlesName, Integer.parseInt(File.getString("Particles Types.Star.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Star.Material").split("\\:")[1]), 1, File.getStringList("Particles Types.Star.Lore"), slot++);
		}
		if(File.getBoolean("Particles Types.Helix.Enabled") == true){
			Inventory(Inv, File.getString("Particles Types.Helix.Name"), ParticlesName, Integer.parseInt(File.getString("Particles Types.Helix.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Helix.Material").split("\\:")[1]), 1, File.getStringList("Particles Types.Helix.Lore"), slot++);
		}
		if(File.getBoolean("Particles Types.Wings.Enabled") == true){
			Inventory(Inv, File.getString("Particles Types.Wings.Name"), ParticlesName, Integer.parseInt(File.getString("Particles Types.Wings.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Wings.Material").split("\\:")[1]), 1, File.getStringList("Particles Types.Wings.Lore"), slot++);
		}
		// The back button sits in slot 8 regardless of how many types are enabled, so with all
		// seven enabled slot 7 stays empty.
		MainAPI.inventory(Inv, Config.getString("Items.Go Back.Name"), Integer.parseInt(Config.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(Config.getString("Items.Go Back.Material").split("\\:")[1]), Config.getStringList("Items.Go Back.Lore"), 8);
		// Opened only after every item is placed, so the player sees the finished menu.
		player.openInventory(Inv);
	}
	
	@EventHandler
	public void InvClickParticlesFeatures(InventoryClickEvent e) {
		String Inv = e.getInventory().getName();
		Player p = (Player) e.getWhoClicked();
		FileManager File = FileManager.getParticlesFile();
		FileManager Config = FileManager.getConfigFile();
		String Particles = "Particles.";
		for (String s : MainAPI.getKeys(File, "Particles")) {
			if (Inv.equals(ChatUtil.format(File.getString(Particles+s+".Name")))) {
				// A player with particles turned off or in a disabled world has the click blocked
				// and the menu closed, and no effect is started.
				if(ParticleAPI.isParticlesDisabled(p) || MainAPI.disabledWorlds(p)) {
					e.setCancelled(true);
					p.closeInventory();
				}else{
					// Only an item with meta and a display name can match a button; a click on an
					// empty slot or a plain item falls to the cancel further down.
					if (e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null && e.getCurrentItem().getItemMeta().getDisplayName() != null) {
						// A button matches when both its display name and its material id and data
						// equal the type's config, so changing either in the file also changes
						// what a click recognises.
						if(MainAPI.getCurrentItem(e, File.getString("Particles Types.Halo.Name"), Integer.parseInt(File.getString("Particles Types.Halo.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Halo.Material").split("\\:")[1]))) {
							// The old repeating task is cancelled before the new shape starts, so
							// the player never has two effects running at once.
							removeParticle(p);
							String effect = File.getString(Particles+s+".Effect");
							if (Inv.equals(ChatUtil.format(File.getString(Particles+s+".Name")))) {
								// Each shape passes its own fixed numbers to ParticleAPI, e.g.
								// halo uses 5 and 2 while random uses 5, 15 and 10.
								ParticleAPI.displayParticleHalo(p, effect, 5, 2);
								sendMessage(p, s);
								// Must come after removeParticle, which deletes this glow entry;
								// the value copied in is the one staged under the player's name in
								// the before-complete map.
								ParticleManager.getParticlesAddGlow().put(p.getName(), ParticleManager.getParticlesAddGlow_BeforeComplete().get(p.getName())); /* Add Glow */
								if (Config.getBoolean("Permission.Has Permission.Play Sound.Enabled") == true) {
									SoundEffect.valueOf(Config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p, 1, 2);
								}
								// Saved as "Number: <key>|<shape>", so particle key 3 with this
								// button gives "Number: 3|Halo".
								setSelectedParticle(p, "Number: "+s+"|Halo");
							}
							// Cancelling keeps the button inside the menu; closing ends the
							// selection.
							e.setCancelled(true);
							p.closeInventory();
							return;
						}else if(MainAPI.getCurrentItem(e, File.getString("Particles Types.Random.Name"), Integer.parseInt(File.getString("Particles Types.Random.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Random.Material").split("\\:")[1]))) {
							removeParticle(p);
							String effect = File.getString(Particles+s+".Effect");
							if (Inv.equals(ChatUtil.format(File.getString(Particles+s+".Name")))) {
								ParticleAPI.displayParticleRandom(p, effect, 5, 15, 10);
								sendMessage(p, s);
								ParticleManager.getParticlesAddGlow().put(p.getName(), ParticleManager.getParticlesAddGlow_BeforeComplete().get(p.getName())); /* Add Glow */
								if (Config.getBoolean("Permission.Has Permission.Play Sound.Enabled") == true) {
									SoundEffect.valueOf(Config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p, 1, 2);
								}
								setSelectedParticle(p, "Number: "+s+"|Random");
							}
							e.setCancelled(true);
							p.closeInventory();
							return;
						}else if(MainAPI.getCurrentItem(e, File.getString("Particles Types.Feet.Name"), Integer.parseInt(File.getString("Particles Types.Feet.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Feet.Material").split("\\:")[1]))) {
							removeParticle(p);
							String effect = File.getString(Particles+s+".Effect");
							if (Inv.equals(ChatUtil.format(File.getString(Particles+s+".Name")))) {
								ParticleAPI.displayParticleFeet(p, effect, 5, 10, 10);
								sendMessage(p, s);
								ParticleManager.getParticlesAddGlow().put(p.getName(), ParticleManager.getParticlesAddGlow_BeforeComplete().get(p.getName())); /* Add Glow */
								if (Config.getBoolean("Permission.Has Permission.Play Sound.Enabled") == true) {
									SoundEffect.valueOf(Config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p, 1, 2);
								}
								setSelectedParticle(p, "Number: "+s+"|Feet");
							}
							e.setCancelled(true);
							p.closeInventory();
							return;
						}else if(MainAPI.getCurrentItem(e, File.getString("Particles Types.Circle.Name"), Integer.parseInt(File.getString("Particles Types.Circle.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Circle.Material").split("\\:")[1]))) {
							removeParticle(p);
							String effect = File.getString(Particles+s+".Effect");
							if (Inv.equals(ChatUtil.format(File.getString(Particles+s+".Name")))) {
								ParticleAPI.displayParticleCircle(p, effect, 5, 1);
								sendMessage(p, s);
								ParticleManager.getParticlesAddGlow().put(p.getName(), ParticleManager.getParticlesAddGlow_BeforeComplete().get(p.getName())); /* Add Glow */
								if (Config.getBoolean("Permission.Has Permission.Play Sound.Enabled") == true) {
									SoundEffect.valueOf(Config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p, 1, 2);
								}
								setSelectedParticle(p, "Number: "+s+"|Circle");
							}
							e.setCancelled(true);
							p.closeInventory();
							return;
						}else if(MainAPI.getCurrentItem(e, File.getString("Particles Types.Star.Name"), Integer.parseInt(File.getString("Particles Types.Star.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Star.Material").split("\\:")[1]))) {
							removeParticle(p);
							String effect = File.getString(Particles+s+".Effect");
							if (Inv.equals(ChatUtil.format(File.getString(Particles+s+".Name")))) {
								ParticleAPI.displayParticleStar(p, effect, 5, 2);
								sendMessage(p, s);
								ParticleManager.getParticlesAddGlow().put(p.getName(), ParticleManager.getParticlesAddGlow_BeforeComplete().get(p.getName())); /* Add Glow */
								if (Config.getBoolean("Permission.Has Permission.Play Sound.Enabled") == true) {
									SoundEffect.valueOf(Config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p, 1, 2);
								}
								setSelectedParticle(p, "Number: "+s+"|Star");
							}
							e.setCancelled(true);
							p.closeInventory();
							return;
						}else if(MainAPI.getCurrentItem(e, File.getString("Particles Types.Helix.Name"), Integer.parseInt(File.getString("Particles Types.Helix.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Helix.Material").split("\\:")[1]))) {
							removeParticle(p);
							String effect = File.getString(Particles+s+".Effect");
							if (Inv.equals(ChatUtil.format(File.getString(Particles+s+".Name")))) {
								ParticleAPI.displayParticleHelix(p, effect, 5, 5);
								sendMessage(p, s);
								ParticleManager.getParticlesAddGlow().put(p.getName(), ParticleManager.getParticlesAddGlow_BeforeComplete().get(p.getName())); /* Add Glow */
								if (Config.getBoolean("Permission.Has Permission.Play Sound.Enabled") == true) {
									SoundEffect.valueOf(Config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p, 1, 2);
								}
								setSelectedParticle(p, "Number: "+s+"|Helix");
							}
							e.setCancelled(true);
							p.closeInventory();
							return;
						}else if(MainAPI.getCurrentItem(e, File.getString("Particles Types.Wings.Name"), Integer.parseInt(File.getString("Particles Types.Wings.Material").split("\\:")[0]), Integer.parseInt(File.getString("Particles Types.Wings.Material").split("\\:")[1]))) {
							removeParticle(p);
							String effect = File.getString(Particles+s+".Effect");
							if (Inv.equals(ChatUtil.format(File.getString(Particles+s+".Name")))) {
								// The last argument is 5 when the effect equals one of the three
								// listed effects and 9 for any other effect.
								if (effect.equals(ParticleEffects.REDSTONE) || effect.equals(ParticleEffects.SMOKE_NORMAL) || effect.equals(ParticleEffects.SMOKE_LARGE)) {
									ParticleAPI.displayParticleWings(p, effect, 5, 5);
								} else {
									ParticleAPI.displayParticleWings(p, effect, 5, 9);
								}
								sendMessage(p, s);
								ParticleManager.getParticlesAddGlow().put(p.getName(), ParticleManager.getParticlesAddGlow_BeforeComplete().get(p.getName())); /* Add Glow */
								if (Config.getBoolean("Permission.Has Permission.Play Sound.Enabled") == true) {
									SoundEffect.valueOf(Config.getString("Permission.Has Permission.Play Sound.Sound")).playSound(p, 1, 2);
								}
								setSelectedParticle(p, "Number: "+s+"|Wings");
							}
							e.setCancelled(true);
							p.closeInventory();
							return;
						}else if(MainAPI.getCurrentItem(e, Config.getString("Items.Go Back.Name"), Integer.parseInt(Config.getString("Items.Go Back.Material").split("\\:")[0]), Integer.parseInt(Config.getString("Items.Go Back.Material").split("\\:")[1]))) {
							e.setCancelled(true);
							ParticleManager.openParticlesGUI(p, 1);
							return;
						}
						// Any other named item is still cancelled so it cannot be moved out of the
						// menu.
						e.setCancelled(true);
						return;
					}
					e.setCancelled(true);
					return;
				}
				// Returning here ends the loop at the first particle whose name matches the title,
				// so later keys are never checked.
				return;
			}
		}
	}
	
	/**
	 * Builds one menu button from its material id and data value, the formatted display name and
	 * the lore, then places it in the given slot and returns it.
	 */
	private static ItemStack Inventory(Inventory inv, String displayName, String particlesName, int material, int materialData, int amount, List<String> lore, int slot) {
		ItemStack item = new ItemStack(Material.getMaterial(material) ,(int) amount, (short) materialData);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(ChatUtil.format(displayName));
		ArrayList<String> itemLore = new ArrayList<String>();
		for (String s1 : lore) {
			// Formatting runs before the placeholder is replaced, so particlesName is inserted as
			// given and is not passed through ChatUtil here.
			itemLore.add(ChatUtil.format(s1).replace("{particlename}", particlesName));
		}
		itemMeta.setLore(itemLore);
		item.setItemMeta(itemMeta);
		inv.setItem(slot, item);
		return item;
	}
	
	/**
	 * Stops whatever effect the player has running; calling it when nothing is stored does
	 * nothing.
	 */
	private static void removeParticle(Player player) {
		if (ParticleAPI.particles.containsKey(player.getName())) {
			// The particles map holds the scheduler task id under the player's name, and that id
			// is what cancelTask needs; both maps are then cleared so the player no longer counts
			// as having an effect.
			Bukkit.getScheduler().cancelTask(ParticleAPI.particles.get(player.getName()));
			ParticleAPI.moving.remove(player.getName());
			ParticleAPI.particles.remove(player.getName());
		}
		// The glow entry is dropped separately because a player can have one without a running
		// task.
		if (ParticleManager.getParticlesAddGlow().containsKey(player.getName())) {
			ParticleManager.getParticlesAddGlow().remove(player.getName());
		}
	}
	
	private static void sendMessage(Player player, String s) {
		FileManager File = FileManager.getParticlesFile();
		// The particle name is substituted before formatting, so colour codes inside the particle
		// name are translated along with the rest of the message.
		player.sendMessage(ChatUtil.format(FileManager.getConfigFile().getString("Messages.Select Particle").replace("{PARTICLE}", File.getString("Particles."+s+".Name"))));
	}
	
	private static void setSelectedParticle(Player player, String particle) {
		// A new PlayerData is built on each call; the stored selection string is handed to it
		// unchanged.
		PlayerData playerData = new PlayerData(player);
		playerData.setSelectedParticle(particle);
	}

}
