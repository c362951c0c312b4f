package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteManager;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class EmoteAPI {
	
	/**
	 * Both lists hold UUIDs with no duplicate guard. remove(Object) drops only the first match.
	 */
	private static ArrayList<UUID> Activated = new ArrayList<>();
	
	private static ArrayList<UUID> UpdatingTexture = new ArrayList<>();
	
	public static String getName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Emotes"));
	}

	/** Equip an Emote on the player by placing its skull item in the gadget slot of the player.
	 * 
	 * @param player
	 * @param emoteType
	 */
	public static void equipEmote(Player player, EmoteType emoteType) {

		
		HatAPI.removeHat(player, true);
		SuitAPI.removeHelmet(player, true);
		GadgetAPI.removeGadget(player, true);
		MorphAPI.removeMorph(player, true);
		BannerAPI.removeBanner(player, true);
		// False keeps the stored emote selection, since it is replaced next.
		removeEmote(player, false);
		
		if(player.getInventory().getHelmet() != null) {
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getHelmet().clone());
			player.getInventory().setHelmet(null);
			player.updateInventory();
		}
		
		// The gadget slot is read from config here and again at line 371. Both reads must give the
		// same slot.
		int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");
		
		// Whatever occupies the gadget slot is dropped as a copy before the skull takes its place.
		if(player.getInventory().getItem(slot) != null) {
			player.getWorld().dropItemNaturally(player.getLocation(), player.getInventory().getItem(slot).clone());
			player.getInventory().setItem(slot, null);
			player.updateInventory();
		}

		ItemStack item = emoteType.getSkull(emoteType.getIconTexture());
		player.getInventory().setItem(FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot"), item);
	}
	
	/** Remove Emote from a Player.
	 * 
	 * @param player
	 * @param removeFromDatabase
	 */
	public static void removeEmote(Player player, boolean removeFromDatabase) {

		// The helmet is cleared only when it carries the "Emote Name" display name used by
		// getSkull.
		if((player.getInventory().getHelmet() != null) && (player.getInventory().getHelmet().getItemMeta() != null) && (player.getInventory().getHelmet().getItemMeta().getDisplayName() != null) && (player.getInventory().getHelmet().getItemMeta().getDisplayName().equals(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Emote Name"))))) {
			try {
				player.getInventory().setHelmet(null);
			}catch(Exception Ex) {
				Ex.printStackTrace();
			}
		}
		
		for(EmoteType emote : EmoteType.values()) {
			int slot = FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Gadget-Slot");
			// Only an item whose name equals some emote's formatted display name is cleared from
			// the gadget slot. Any other item stays.
			if((player.getInventory().getItem(slot) != null) && (player.getInventory().getItem(slot).getItemMeta() != null) && (player.getInventory().getItem(slot).getItemMeta().getDisplayName() != null) && (player.getInventory().getItem(slot).getItemMeta().getDisplayName().equals(ChatUtil.format(emote.getDisplayName())))) {
				player.getInventory().setItem(slot, null);
			}
		}
		
		if(UpdatingTexture().contains(player.getUniqueId())) 
			UpdatingTexture().remove(player.getUniqueId());
		
		
		if(EmoteManager.getSelectedEmote().containsKey(player.getUniqueId())) 
			EmoteManager.getSelectedEmote().remove(player.getUniqueId());
		
		if(removeFromDatabase) 
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedEmote();
		
	}
	
	/** Play the emote for the player or cancel it.
	 * 
	 * @param player
	 * @param textures
	 * @param tick
	 */
	public static void updateTexture(Player player, ArrayList<String> textures, Long tick) {

		// step starts at -1, so the first run shows textures[0]. With 3 textures and tick 5,
		// frames show at ticks 1, 6 and 11, and the helmet is cleared at 16.
		BukkitRunnable runnable = new BukkitRunnable() {
			int step = - 1;

			@Override
			public void run() {

				if(!player.isOnline()) {
					// step = size makes step++ exceed size - 1, so the rest of this run takes the
					// end branch and reloads hat and banner data.
					step = textures.size();
					player.getInventory().setHelmet(null);
					if(Activated().contains(player.getUniqueId())) Activated().remove(player.getUniqueId());
					if(UpdatingTexture().contains(player.getUniqueId())) UpdatingTexture().remove(player.getUniqueId());
					cancel();
				}

				// Removing the player from UpdatingTexture, as removeEmote does, ends the
				// animation on its next run.
				if(!UpdatingTexture().contains(player.getUniqueId())) {
					step = textures.size();
					player.getInventory().setHelmet(null);
					if(Activated().contains(player.getUniqueId())) Activated().remove(player.getUniqueId());
					if(UpdatingTexture().contains(player.getUniqueId())) UpdatingTexture().remove(player.getUniqueId());
					cancel();
				}

				step ++;
				
				try {
					if(step <= (textures.size() - 1 )) {
						player.getInventory().setHelmet(getSkull(textures.get(step)));
					} else {
						player.getInventory().setHelmet(null);
						if(Activated().contains(player.getUniqueId())) 
							Activated().remove(player.getUniqueId());
						if(UpdatingTexture().contains(player.getUniqueId())) 
							UpdatingTexture().remove(player.getUniqueId());
						
						// The emote borrowed the helmet slot, so the saved hat and banner are
						// loaded back once the frames end.
						new PlayerCosmeticsData(player.getUniqueId()).loadSelectedHatData();
						new PlayerCosmeticsData(player.getUniqueId()).loadSelectedBannerData();

						cancel();
					}
				}catch(Exception ex) {
					player.getInventory().setHelmet(null);
					if(Activated().contains(player.getUniqueId())) Activated().remove(player.getUniqueId());
					if(UpdatingTexture().contains(player.getUniqueId())) UpdatingTexture().remove(player.getUniqueId());
					
					new PlayerCosmeticsData(player.getUniqueId()).loadSelectedHatData();
					new PlayerCosmeticsData(player.getUniqueId()).loadSelectedBannerData();
					
					ex.printStackTrace();
				}
			}
		};
		// tick is unboxed here, so it must be non-null. The first frame comes after 1 tick and the
		// rest every tick ticks.
		runnable.runTaskTimer(GadgetsMenu.getInstance(), 1L, tick);
	}
	
	/** Return an arrayList of the Players who has an emote activated.
	 * 
	 * @return ArrayList
	 */
	public static ArrayList<UUID> Activated() { return Activated; }
	
	/** Check if a Player has activated an emote.
	 * 
	 * @param uuid
	 * @return boolean
	 */
	public static boolean isActivated(UUID uuid) { return Activated.contains(uuid); }
	
	/** Return an arrayList of the Players whose emote item texture is being updated.
	 * 
	 * @return ArrayList
	 */
	public static ArrayList<UUID> UpdatingTexture() { return UpdatingTexture; }
	
	/** Check if a Player's Emote texture is being updated 
	 * 
	 * @param uuid
	 * @return boolean
	 */
	public static boolean isUpdatingTexture(UUID uuid) { return UpdatingTexture.contains(uuid); }
	
	/** Create a new skull ItemStack item for the emote with the given texture id.
	 * 
	 * @param url
	 * @return ItemStack (Skull)
	 */
	public static ItemStack getSkull(String url) {
		// The argument is a texture id and is appended to the texture server base URL.
		url = "http://textures.minecraft.net/texture/" + url;
		// Legacy SKULL_ITEM with durability 3 is the player-head variant.
		ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		if(url == null || url.isEmpty())
			return skull;
		SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();
		// This name matches the helmet check in removeEmote, so emote frames can be recognised and
		// cleared.
		skullMeta.setDisplayName(ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.Settings.Emote Name")));
		// A random UUID gives each call its own profile.
		GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		// This is a textures property holding Base64 of a JSON object with the skin URL, the form
		// the client reads for head skins.
		byte[] encodedData = Base64.encodeBase64(String.format("{textures:{SKIN:{url:\"%s\"}}}", url).getBytes());
		profile.getProperties().put("textures", new Property("textures", new String(encodedData)));
		Field profileField = null;
		try {
			// SkullMeta has no setter for a GameProfile, so the meta class's private "profile"
			// field is set by reflection. This needs a field with that exact name.
			profileField = ((Object) skullMeta).getClass().getDeclaredField("profile");
		}catch (NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
		}
		assert profileField != null;
		profileField.setAccessible(true);
		try {
			profileField.set(skullMeta, profile);
		}catch (IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
		skull.setItemMeta(skullMeta);
		return skull;
	}
	
	/**	Check if Emotes Cosmetic are disabled in the config, and tell the Player if so.
	 * 
	 * @param player
	 * @return boolean
	 */
	public static boolean isEmotesDisabled(Player player) {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Emotes")) {
			player.sendMessage(MessageType.EMOTE_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}
	
	/** Check if Emotes Cosmetic are enabled in the config.
	 * 
	 * @return boolean
	 */
	public static boolean isEmotesEnabled() {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Emotes")) {
			return false;
		}
		return true;
	}
	
	/** Check if Purchase Cosmetics and Purchase Emotes is enabled in the config.
	 * 
	 * @return boolean
	 */
	public static boolean isPurchaseEmoteEnabled() {
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Emotes") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}
		return false;
	}
	
	/** Check if Emotes can be found in the Mystery box and the Mystery box is enabled.
	 * 
	 * @return boolean
	 */
	public static boolean canBeFound() {
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Emotes") && MysteryBoxAPI.isMysteryBoxEnabled()) {
			return true;
		}
		return false;
	}
}
