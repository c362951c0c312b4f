package com.WeldeMex.GadgetsMenu.listeners;

import com.WeldeMex.GadgetsMenu.api.BannerAPI;
import com.WeldeMex.GadgetsMenu.api.DiscoArmorAPI;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MainAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.api.WardrobeAPI;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerManager;
import com.WeldeMex.GadgetsMenu.cosmetics.discoarmor.DiscoArmorManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphManager;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.wardrobe.WardrobeManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener{

	@EventHandler
	public void onSignCreate(SignChangeEvent e) {
		Player p = e.getPlayer();
		// The tag check ignores case, so "[GadgetsMenu]" also counts; signs without it pass
		// through untouched.
		if(e.getLine(0).equalsIgnoreCase("[gadgetsmenu]")) {
			// When noPermission reports true the handler stops here, leaving the typed text
			// unchanged.
			if(MainAPI.noPermission("gadgetsmenu.sign.create", MainAPI.getPrefix(), p)) return;
			// Keywords accepted on line two; the same array is repeated in onSignBreak and matches
			// the keywords onSignInteract handles, so a new cosmetic has to be added in all three
			// places.
			String[] cosmetics = {"menu", "hat", "hats", "particle", "particles", "wardrobe", "discoarmor", "gadget", "gadgets", "pet", "pets", "morph", "morphs", "banner", "banners"};
			for(String cosmetic : cosmetics) {
				if(e.getLine(1).equalsIgnoreCase(cosmetic)) {
					// Returning after the first match formats and confirms the sign once.
					CreateSignMsg(e, p);
					return;
					}
				}
			// An empty second line and an unrecognised keyword both send every SignUsage line from
			// config as its own message, and the sign keeps its typed text.
			if(e.getLine(1).isEmpty()) {
				for(String message : FileManager.getConfigFile().getStringList("SignUsage")) {
					p.sendMessage(ChatUtil.format(message));
				}
				return;
			}
			for(String message : FileManager.getConfigFile().getStringList("SignUsage")) {
				p.sendMessage(ChatUtil.format(message));
			}
			return;
			}
		}
	
	/**
	 * Line one becomes the configured header that later break and click checks compare against;
	 * the other three lines are colour-formatted in place.
	 */
	private void CreateSignMsg(SignChangeEvent e, Player p){
		e.setLine(0, ChatUtil.format(FileManager.getConfigFile().getString("Sign.Line 1")));
		e.setLine(1, ChatUtil.format(e.getLine(1)));
		e.setLine(2, ChatUtil.format(e.getLine(2)));
		e.setLine(3, ChatUtil.format(e.getLine(3)));
		// Read after formatting, so {SIGN} in Messages.Create-Sign is filled with the formatted
		// keyword, e.g. "hats".
		String getline1 = e.getLine(1);
		p.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Create-Sign").replace("{SIGN}", getline1)));
		}
	
	@EventHandler
	public void onSignBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		// Only sign blocks go further, which the cast of the block state to Sign below relies on.
		if(e.getBlock().getType().equals(Material.SIGN) || e.getBlock().getType().equals(Material.SIGN_POST) || e.getBlock().getType().equals(Material.WALL_SIGN)) {
			Sign s = (Sign) e.getBlock().getState();
			// The match is case-insensitive against the formatted header, the same test
			// onSignInteract uses.
			if(s.getLine(0).equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("Sign.Line 1")))) {
				// Without the break permission the event is cancelled, so the sign stays in place.
				if(MainAPI.noPermission("gadgetsmenu.sign.break", MainAPI.getPrefix(), p)) {
					e.setCancelled(true);
					return;
				}
				// A plugin sign whose line two is not in this list still breaks, but no message is
				// sent.
				String[] cosmetics = {"menu", "hat", "hats", "particle", "particles", "wardrobe", "discoarmor", "gadget", "gadgets", "pet", "pets", "morph", "morphs", "banner", "banners"};
				for(String cosmetic : cosmetics) {
					if(s.getLine(1).equalsIgnoreCase(cosmetic)) {
						BreskSignMsg(e, p);
					}
				}
				return;
			}
		}
	}
	
	/**
	 * Reads the sign state again from the block and fills {SIGN} with line two as stored on the
	 * sign.
	 */
	private void BreskSignMsg(BlockBreakEvent e, Player p) {
		Sign s = (Sign) e.getBlock().getState();
		p.sendMessage(MainAPI.getPrefix() + ChatUtil.format(FileManager.getConfigFile().getString("Messages.Break-Sign").replace("{SIGN}", s.getLine(1))));
	}
	
	@EventHandler
	public void onSignInteract(PlayerInteractEvent e) {
		
		Player p = e.getPlayer();
		// Left-clicks and clicks on air are ignored, so getClickedBlock below refers to a real
		// block.
		if(e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		
		// The instanceof test accepts any block whose state is a sign, unlike the explicit
		// material check in onSignBreak.
		if(e.getClickedBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getClickedBlock().getState();
			if(s.getLine(0).equalsIgnoreCase(ChatUtil.format(FileManager.getConfigFile().getString("Sign.Line 1")))) {
				// When disabledWorlds returns true nothing opens and the click is not cancelled.
				if(MainAPI.disabledWorlds(p)) return;
				// "menu" and both the singular and plural keywords open a menu, matching the
				// keywords accepted when a sign is created.
				if(s.getLine(1).equalsIgnoreCase("menu")) {
					MainMenuManager.openMainMenu(p);
					return;
				}
				if(s.getLine(1).equalsIgnoreCase("hats") || s.getLine(1).equalsIgnoreCase("hat")) {
					// When this cosmetic is disabled for the player, the click is cancelled and
					// the open inventory closed; every branch below follows the same pattern.
					if(HatAPI.isHatsDisabled(p)) {
						e.setCancelled(true);
						p.closeInventory();
						return;
					}
					HatManager.openHatsMenu(p, 1);
					return;
				}
				if(s.getLine(1).equalsIgnoreCase("particles") || s.getLine(1).equalsIgnoreCase("particle")) {
					if(ParticleAPI.isParticlesDisabled(p)) {
						e.setCancelled(true);
						p.closeInventory();
						return;
					}
					ParticleManager.openParticlesMenu(p);
					return;
				}
				if(s.getLine(1).equalsIgnoreCase("wardrobe")) {
					if(WardrobeAPI.isWardrobeDisabled(p)) {
						e.setCancelled(true);
						p.closeInventory();
						return;
					}
					WardrobeManager.openWardrobeGUI(p, 1);
					return;
				}
				if(s.getLine(1).equalsIgnoreCase("discoarmor")) {
					if(DiscoArmorAPI.isDiscoArmorDisabled(p)) {
						e.setCancelled(true);
						p.closeInventory();
						return;
					}
					DiscoArmorManager.openDiscoArmorGUI(p);
					return;
				}
				if(s.getLine(1).equalsIgnoreCase("gadgets") || s.getLine(1).equalsIgnoreCase("gadget")) {
					if(GadgetAPI.isGadgetsDisabled(p)) {
						e.setCancelled(true);
						p.closeInventory();
						return;
					}
					GadgetManager.openGadgetsMenu(p, 1);
					return;
				}
				if(s.getLine(1).equalsIgnoreCase("pets") || s.getLine(1).equalsIgnoreCase("pet")) {
					if(PetAPI.isPetsDisabled(p)) {
						e.setCancelled(true);
						p.closeInventory();
						return;
					}
					PetManager.openPetsMenu(p);
					return;
				}
				if(s.getLine(1).equalsIgnoreCase("morphs") || s.getLine(1).equalsIgnoreCase("morph")) {
					if(MorphAPI.isMorphsDisabled(p)) {
						e.setCancelled(true);
						p.closeInventory();
						return;
					} else if(!MorphAPI.isLibDisguisesHooked()) {
						p.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&cMorphs required LibsDisguises and ProtocolLib"));
						e.setCancelled(true);
						p.closeInventory();
						return;
					} else if(VersionManager.is1_9OrAbove()) {
						MorphManager.openMorphsMenu(p);						
						return;
					} else {
						p.sendMessage(ChatUtil.format(MainAPI.getPrefix() + "&cMorphs only supported 1.9/1.10 version."));
						e.setCancelled(true);
						p.closeInventory();
						return;
					}
				}
				// A line two that matches no keyword falls through every branch, and the click
				// goes ahead uncancelled.
				if(s.getLine(1).equalsIgnoreCase("banners") || s.getLine(1).equalsIgnoreCase("banner")) {
					if(BannerAPI.isBannersDisabled(p)) {
						e.setCancelled(true);
						p.closeInventory();
						return;
					}
					BannerManager.openBannersMenu(p, 1);
					return;
				}
			}
		}
	}
}
