/*
 * Runs particle cosmetics as repeating scheduler tasks that circle an effect above a player's
 * head, and tracks those tasks so they can be cancelled. equipParticle stores each player's task
 * id in particles under the player name. removeParticle cancels that task and clears the name from
 * particles and moving. The move listener adds players who have a running task to moving once
 * their position changes. Config reads decide whether particles are disabled, purchasable or
 * findable in the mystery box.
 */
package com.WeldeMex.GadgetsMenu.api;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class ParticleAPI implements Listener {
	
	/**
	 * Player name to the scheduler task id of that player's particle task.
	 */
	public static HashMap<String, Integer> particles = new HashMap<String, Integer>();
	/**
	 * Names of players with a running task who changed position since it started. Entries leave
	 * only through removeParticle.
	 */
	public static ArrayList<String> moving = new ArrayList<String>();
	
	/**
	 * Id of the task most recently started by equipParticle, shared across all players.
	 */
	public static Integer ParticlesTimer;

	public static String getName() {
		return ChatUtil.format(FileManager.getConfigFile().getString("GadgetsMenu.GUI.Particles"));
	}
	
	/**
	 * Schedules a task with no initial delay that repeats every time ticks, then records its id
	 * under the player's name.
	 */
	public static void equipParticle(final Player player, final ParticleEffect effect, final int speed, Long time) {
        ParticlesTimer = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(GadgetsMenu.getInstance(), new Runnable() {
        	int step;
            @Override
            public void run() {
                try {
                   // Step grows by 4 per run and each step is PI/40, so the angle advances PI/10
                   // per run and a full circle takes 20 runs. After 5 runs, step is 20, the angle
                   // is PI/2, and the offset is x 0, z 0.43.
                   double inc = Math.PI / 40;
                   double angle = step * inc;

                   Vector v = new Vector();

                   v.setX(Math.cos(angle) * 0.43);
                   v.setZ(Math.sin(angle) * 0.43);

                   // Effects accepted by getParticleEffect are shown with speed 0. All others use
                   // the caller's speed.
                   if(getParticleEffect(effect)) {
                   	effect.display(player.getLocation().add(v).add(0, 2, 0), 0, 1);
                   }
                   else {
                   	effect.display(player.getLocation().add(v).add(0, 2, 0), speed, 1);
                   }

                   step += 4;

                } catch (Exception ex){
                	// The exception is printed and swallowed, so the repeating task keeps running.
                	ex.printStackTrace();
                }
            }		
		}, 0, time);
		particles.put(player.getName(), ParticlesTimer);
	}
	
	/**
	 * The task is cancelled and the moving mark cleared only when a task id is recorded. The
	 * ParticleManager selection is cleared either way, and the saved selection only with
	 * syncToDatabase true.
	 */
	public static void removeParticle(Player player, boolean syncToDatabase) {
		if(particles.containsKey(player.getName())) {
			Bukkit.getScheduler().cancelTask(particles.get(player.getName()));
			moving.remove(player.getName());
			particles.remove(player.getName());
		}
		if(ParticleManager.getSelectedParticle().containsKey(player.getUniqueId())) {
			ParticleManager.getSelectedParticle().remove(player.getUniqueId());
		}
		if(syncToDatabase) {
			new PlayerCosmeticsData(player.getUniqueId()).removeSelectedParticle();
		}
	}
	
	public static boolean isParticlesDisabled(Player player) {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Particles")) {
			player.sendMessage(MessageType.PARTICLE_IS_DISABLED.getFormatMessage());
			return true;
		}
		return false;
	}
	
	public static boolean isParticlesEnabled() {
		if(FileManager.getConfigFile().getBoolean("Disabled Cosmetics.Particles")) {
			return false;
		}
		return true;
	}
	
	public static boolean isPurchaseParticleEnabled() {
		if(FileManager.getConfigFile().getBoolean("Purchase System.Enabled Cosmetics.Particles") && MainAPI.isPurchaseCosmeticsEnabled()) {
			return true;
		}
		return false;
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		if(particles.containsKey(player.getName())) {
			// Only position changes count. Turning the head alone keeps X, Y and Z equal and does
			// not mark the player.
			if(e.getFrom().getX() != e.getTo().getX() || e.getFrom().getY() != e.getTo().getY() || e.getFrom().getZ() != e.getTo().getZ()) {
				if(!moving.contains(player.getName())) {
					moving.add(player.getName());
				}
			}
		}
	}
	
	/**
	 * Matches by exact name string, so an effect counts only if getName returns one of these
	 * spellings.
	 */
	public static boolean getParticleEffect(ParticleEffect effect) {		
		if(effect.getName().equals("CLOUD") || effect.getName().equals("CRIT") || effect.getName().equals("CRIT_MAGIC") || effect.getName().equals("PORTAL")
				 || effect.getName().equals("ENCHANTMENT_TABLE") || effect.getName().equals("FLAME") || effect.getName().equals("SNOW_SHOVEL") 
				 || effect.getName().equals("END_ROD") || effect.getName().equals("SWEEP_ATTACK") || effect.getName().equals("DRAGON_BREATH") 
				 || effect.getName().equals("DAMAGE_INDICATOR") || effect.getName().equals("FIREWORKS_SPARK") || effect.getName().equals("SMOKE_NORMAL")
				 || effect.getName().equals("SMOKE_LARGE") || effect.getName().equals("SPIT") || effect.getName().equals("TOTEM")) {
			return true;
		}
		else {
			return false;
		}
	}
	
	public static boolean canBeFound() {
		// Particles can be looted only when this flag and the mystery box are both enabled.
		if(FileManager.getConfigFile().getBoolean("Mystery Box.Loots-Can-Be-Found.Particles") && MysteryBoxAPI.isMysteryBoxEnabled()) {
			return true;
		}
		return false;
	}
	
}
