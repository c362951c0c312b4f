/*
 * Handles clicks in the Mob Spell particle menu. When the clicked item's display name contains one
 * of four configured option names, it clears the player's current particles, starts a repeating
 * sync task that draws the chosen pattern at the player, puts the task id into main.mobspell under
 * the player's name, sends the select message and closes the menu. Every config path is built from
 * getconfig, so the menu title, option names, message and each pattern's Speed, Amount and
 * Distance sit under "Mob Spell" sections of main.getParticlesFile(). Each task reads the player's
 * location on every run, so the pattern follows the player. A fifth name leads back to the main
 * particles menu.
 */
package com.WeldeMex.GadgetsMenu.Particles;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.ParticlesUtils.ParticleEffect;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InvClickMobSpell implements Listener{
	
	/**
	 * Plugin instance that owns the scheduled tasks. It also supplies the particles config, the
	 * message prefix, the player-to-task map and the menu objects.
	 */
	private final Main main;
	
	/**
	 * Only stores the plugin. Config values are read on each click rather than cached here.
	 */
	public InvClickMobSpell(Main main) {
		this.main = main;
	}
	
	/**
	 * Static, so one slot is shared by every instance and every player. Each option writes the new
	 * task id here and puts it into main.mobspell on the statement after the message, so its value
	 * only matters between those steps. Bukkit's scheduleSyncRepeatingTask returns -1 when
	 * scheduling fails, and that value would be stored unchanged.
	 */
	public static int particles8;

	
	/**
	 * Section name inserted into every config path. For example, "Particles Setting." + getconfig
	 * + ".Halo.Speed" becomes "Particles Setting.Mob Spell.Halo.Speed".
	 */
	String getconfig = "Mob Spell";
	/**
	 * Name passed to ParticleEffect.valueOf on every run of every task; it selects the effect
	 * drawn by all four patterns.
	 */
	String Particle = "SPELL_MOB";
	
	
    /**
     * Runs on the server thread. The tasks it schedules are sync too, so they never run at the
     * same time as this handler.
     */
    @EventHandler
    public void onInvClickParticles(InventoryClickEvent e) {
    	// The cast assumes the clicker is a Player. p is captured by the anonymous Runnables below
    	// and used on every run of their tasks.
    	final Player p = (Player) e.getWhoClicked();
    	// The menu is recognised only by its title. The configured Name is colour-formatted
    	// through ChatUtil and compared with the inventory name, ignoring case.
    	if ((e.getInventory().getName().equalsIgnoreCase
    			(ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Name"))))) {
    		// Clicks on empty slots, or on items without meta or a display name, stop here.
    		// Otherwise the name checks below would call contains on null.
    		if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {		
    			return;
    		}
        	// Options are matched with contains, so the clicked name only has to include the
        	// formatted configured name. The checks are separate ifs, not else-if, so every option
        	// whose name appears in the clicked name runs, in order.
        	if (e.getCurrentItem().getItemMeta().getDisplayName().contains
        			(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 1.Name")))) {
        		// Runs before the new task is scheduled and before its id goes into main.mobspell,
        		// so removeParticles still sees what was recorded for p by the last selection.
        		main.rp.removeParticles(p);	
        		// Speed and Amount are passed unchanged to every display call. Bukkit's getInt
        		// yields 0 when the key is missing.
        		final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Speed");
        		final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Amount");
        		// Distance is the repeat period in ticks given to the scheduler. For example, 2
        		// draws one ring point every 2 ticks, so a 12-point lap takes 24 ticks.
        		final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Distance");
        		// Starts at once (delay 0L) and repeats every distance ticks. The task has no stop
        		// condition of its own; its id is what identifies it afterwards.
        		particles8 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this.main,new Runnable(){
        	        // counts down through the 12 points of the ring above the head, one point per run
        	        private int time = 12;
        	        // All twelve points are built from the current location on every run, but only
        	        // the one chosen by time is drawn.
        	        public void run(){
		        		  final Location l = p.getLocation();
		                  // Raises l by two blocks, so every ring point below sits two blocks
		                  // above the player's location.
		                  l.setY(l.getY()+2);
		                  // The offsets trace a circle of radius 0.5 in 30-degree steps: (0.5, 0),
		                  // (0.43, 0.25), (0.25, 0.43), (0, 0.5) and so on. This holds because
		                  // 0.5·cos 30° ≈ 0.43 and 0.5·sin 30° ≈ 0.25.
		                  final Location loc1 = new Location(p.getWorld(), l.getX() + (0.5), l.getY(), l.getZ());
		                  final Location loc2 = new Location(p.getWorld(), l.getX() + (0.43), l.getY(), l.getZ() + (0.25));
		                  final Location loc3 = new Location(p.getWorld(), l.getX() + (0.25), l.getY(), l.getZ() + (0.43));
		                  final Location loc4 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() + (0.5));
		                  final Location loc5 = new Location(p.getWorld(), l.getX() - (0.25), l.getY(), l.getZ() + (0.43));
		                  final Location loc6 = new Location(p.getWorld(), l.getX() - (0.43), l.getY(), l.getZ() + (0.25));
		                  final Location loc7 = new Location(p.getWorld(), l.getX() - (0.5), l.getY(), l.getZ());
		                  final Location loc8 = new Location(p.getWorld(), l.getX() - (0.43), l.getY(), l.getZ() - (0.25));
		                  final Location loc9 = new Location(p.getWorld(), l.getX() - (0.25), l.getY(), l.getZ() - (0.43));
		                  final Location loc10 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ() - (0.5));
		                  final Location loc11 = new Location(p.getWorld(), l.getX() + (0.25), l.getY(), l.getZ() - (0.43));
		                  final Location loc12 = new Location(p.getWorld(), l.getX() + (0.43), l.getY(), l.getZ() - (0.25));
		                // Exactly one branch matches per run. The first run draws loc1 at time 12,
		                // then time falls to 11, and the following runs draw loc2, loc3 and so on
		                // up to loc12 at time 1.
		                if(time == 12){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc1, 15);
		                }
		                if(time == 11){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc2, 15);
		                }
		                if(time == 10){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc3, 15);
		                }
		                if(time == 9){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc4, 15);
		                }
		                if(time == 8){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc5, 15);
		                }
		                if(time == 7){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc6, 15);
		                }
		                if(time == 6){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc7, 15);
		                }
		                if(time == 5){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc8, 15);
		                }
		                if(time == 4){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc9, 15);
		                }
		                if(time == 3){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc10, 15);
		                }
		                if(time == 2){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc11, 15);
		                }
		                if(time == 1){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc12, 15);
		                }
		                // Time 0 draws loc1 again and adds 12. The decrement below then leaves 11,
		                // so after the first pass each lap is 12 runs: loc1 at 0, then loc2 at 11
		                // down to loc12 at 1.
		                if(time == 0){
		                	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, loc1, 15);
		                	time += 12;
		                }
		                // Applied after every branch, including the reset, so from the second run
		                // on time starts each run between 0 and 11.
		                time--;
        			
        	      }
        		}, 0L, distance);
        		// The configured Select text is colour-formatted and appended to
        		// main.particlesprefix. All four options send the same message.
        		p.sendMessage(main.particlesprefix + (ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select"))));
        		// The player's name links the running task to that player. particles8 itself is
        		// overwritten by the next selection from anyone.
        		main.mobspell.put(p.getName(), particles8);
        		// Cancelling keeps the clicked item in place in the menu. It comes after
        		// scheduling, so an exception in the steps above leaves the click uncancelled.
        		e.setCancelled(true);
        		// Closing the menu does not affect the task, which keeps running after the
        		// inventory is gone.
        		p.closeInventory();
        	}
        	// Random option: one display call per run, centred one block above the player's
        	// location. It passes 0.6 as each of the first three arguments, where the halo and
        	// circle pass 0.
        	if (e.getCurrentItem().getItemMeta().getDisplayName().contains
        			(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 2.Name")))) {
        		main.rp.removeParticles(p);
        		final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Speed");
        		final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Amount");
        		final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Distance");
        		particles8 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this.main, new Runnable(){
        	        // No counter here, so every run makes the same single call at the player's
        	        // current position.
        	        public void run(){
			        	  final Location l = p.getLocation();
			              // Raises l by one block before loc1 copies its coordinates into a new
			              // Location in the player's current world.
			              l.setY(l.getY() + 1);
			              final Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
			              ParticleEffect.valueOf(Particle).display(0.6f, 0.6f, 0.6f, speed, amount, loc1, 15);
        	      }
        		}, 0L, distance);
        		p.sendMessage(main.particlesprefix + (ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select"))));
        		main.mobspell.put(p.getName(), particles8);
        		e.setCancelled(true);
        		p.closeInventory();
        	}
        	// Feet option: built like Random, but a quarter block above the location and with 0.2
        	// as each of the first three display arguments.
        	if (e.getCurrentItem().getItemMeta().getDisplayName().contains
        			(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 3.Name")))) {
        		main.rp.removeParticles(p);
        		final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Speed");
        		final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Amount");
        		final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Distance");
        		particles8 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this.main, new Runnable(){
        	        public void run(){
			        	  final Location l = p.getLocation();
			              // The quarter-block lift is added straight into the new Location instead
			              // of changing l.
			              final Location loc1 = new Location(p.getWorld(), l.getX(), l.getY() + 0.25, l.getZ());
			              ParticleEffect.valueOf(Particle).display(0.2F, 0.2F, 0.2f, speed, amount, loc1, 15);
			      }
        		}, 0L, distance);
        		p.sendMessage(main.particlesprefix + (ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select"))));
        		main.mobspell.put(p.getName(), particles8);
        		e.setCancelled(true);
        		p.closeInventory();
        	}
        	// Circle option: two points per run that move around the player once every 24 runs.
        	if (e.getCurrentItem().getItemMeta().getDisplayName().contains
        			(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 4.Name")))) {
        		main.rp.removeParticles(p);
        		final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Speed");
        		final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Amount");
        		final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Distance");
        		// The step counter lives in the anonymous Runnable, so each selection gets its own
        		// counter starting at 24.
        		particles8 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this.main,new Runnable(){
        			// counts down through 24 steps; each step draws two opposite points of a tilted circle
        			private int time = 24;
        		    public void run(){
        		    	// Read once per run. Unlike the halo, heights are added per point instead
        		    	// of raising l.
        		    	final Location l = p.getLocation();
        	            // Both points of a pair always share one height and sit opposite each
        	            // other in x and z. At 24 they are at x ±1, one block up. The left point
        	            // passes (0, +1) at step 18, (-1, 0) at 12 and (0, -1) at 6, so each point
        	            // goes round once per lap. Meanwhile the height rises to 1.85 at step 18
        	            // and falls to 0.15 at step 6.
        	            if(time == 24){
        	            	final Location leftloc1 = new Location (p.getWorld(), l.getX() + (1), l.getY() + 1, l.getZ() );
        	            	final Location rightloc1 = new Location (p.getWorld(), l.getX() - (1), l.getY() + 1, l.getZ() );
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
        	            }
        	            if(time == 23){
        	            	// 0.9 and 0.275 put this pair about 0.94 blocks from the centre
        	            	// horizontally. The same pair of offsets comes back at steps 13, 11
        	            	// and 1 with signs swapped.
        	            	final Location leftloc2 = new Location(p.getWorld(), l.getX() + (0.9), l.getY() + 1.15, l.getZ() + (0.275));
        	            	final Location rightloc2 = new Location(p.getWorld(), l.getX() - (0.9), l.getY() + 1.15, l.getZ() - (0.275));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc2, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc2, 15);
        	            }
        	            if(time == 22){
        	            	// 0.625 + 0.2 is 0.825, and with z 0.45 the point is about 0.94 from
        	            	// the centre. The height climbs by 0.15 per step: 1, 1.15, 1.3, 1.45,
        	            	// 1.6, 1.75.
        	            	final Location leftloc3 = new Location(p.getWorld(), l.getX() + (0.625 + 0.2), l.getY() + 1.3, l.getZ() + (0.45));
        	            	final Location rightloc3 = new Location(p.getWorld(), l.getX() - (0.625 + 0.2), l.getY() + 1.3, l.getZ() - (0.45));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc3, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc3, 15);
        	            }
        	            if(time == 21){
        	            	final Location leftloc4 = new Location(p.getWorld(), l.getX() + (0.65), l.getY() + 1.45, l.getZ() + (0.75));
        	            	final Location rightloc4 = new Location(p.getWorld(), l.getX() - (0.65), l.getY() + 1.45, l.getZ() - (0.75));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc4, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc4, 15);
        	            }
        	            if(time == 20){
        	            	// 0.25 + 0.25 - 0.025 is 0.475. With z 0.875 that is about 0.996
        	            	// blocks out, close to the radius 1 used at steps 24, 18, 12 and 6.
        	            	final Location leftloc5 = new Location(p.getWorld(), l.getX() + (0.25 + 0.25 - 0.025), l.getY() + 1.6, l.getZ() + (0.875));
        	            	final Location rightloc5 = new Location(p.getWorld(), l.getX() - (0.25 + 0.25 - 0.025), l.getY() + 1.6, l.getZ() - (0.875));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc5, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc5, 15);
        	            }
        	            if(time == 19){
        	            	final Location leftloc6 = new Location(p.getWorld(), l.getX() + (0.25), l.getY() + 1.75, l.getZ() + (0.96));
        	            	final Location rightloc6 = new Location(p.getWorld(), l.getX() - (0.25), l.getY() + 1.75, l.getZ() - (0.96));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc6, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc6, 15);
        	            }
        	            if(time == 18){
        	            	// Top of the path: the height step shrinks to 0.1 here (1.75 to 1.85),
        	            	// and steps 17 to 13 retrace the same heights downward.
        	            	final Location leftloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85, l.getZ() + (1));
        	            	final Location rightloc7 = new Location(p.getWorld(), l.getX(), l.getY() + 1.85, l.getZ() - (1));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc7, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc7, 15);
        	            }
        	            if(time == 17){
        	            	final Location leftloc8 = new Location(p.getWorld(), l.getX() - (0.25), l.getY() + 1.75, l.getZ() + (0.96));
        	            	final Location rightloc8 = new Location(p.getWorld(), l.getX() + (0.25), l.getY() + 1.75, l.getZ() - (0.96));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc8, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc8, 15);
        	            }
        	            if(time == 16){
        	            	final Location leftloc9 = new Location(p.getWorld(), l.getX() - (0.25 + 0.25 - 0.025), l.getY() + 1.6, l.getZ() + (0.875));
        	            	final Location rightloc9 = new Location(p.getWorld(), l.getX() + (0.25 + 0.25 - 0.025), l.getY() + 1.6, l.getZ() - (0.875));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc9, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc9, 15);
        	            }
        	            if(time == 15){
        	            	final Location leftloc10 = new Location(p.getWorld(), l.getX() - (0.65), l.getY() + 1.45, l.getZ() + (0.75));
        	            	final Location rightloc10 = new Location(p.getWorld(), l.getX() + (0.65), l.getY() + 1.45, l.getZ() - (0.75));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc10, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc10, 15);
        	            }
        	            if(time == 14){
        	            	final Location leftloc11 = new Location(p.getWorld(), l.getX() - (0.625 + 0.2), l.getY() + 1.3, l.getZ() + (0.45));
        	            	final Location rightloc11 = new Location(p.getWorld(), l.getX() + (0.625 + 0.2), l.getY() + 1.3, l.getZ() - (0.45));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount ,leftloc11, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc11, 15);
        	            }
        	            if(time == 13){
        	            	final Location leftloc12 = new Location(p.getWorld(), l.getX() - (0.9), l.getY() + 1.15, l.getZ() + (0.275));
        	            	final Location rightloc12 = new Location(p.getWorld(), l.getX() + (0.9), l.getY() + 1.15, l.getZ() - (0.275));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc12, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount ,rightloc12, 15);
        	            }
        	            // Half a lap: the points have swapped sides compared with step 24. Steps
        	            // 11 to 1 mirror the upper half with heights below one block.
        	            if(time == 12){
        	            	final Location leftloc13 = new Location(p.getWorld(), l.getX() - (1), l.getY() + 1, l.getZ());
        	            	final Location rightloc13 = new Location(p.getWorld(), l.getX() + (1), l.getY() + 1, l.getZ());
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc13, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc13, 15);
        	            }
        	            if(time == 11){
        	            	final Location leftloc14 = new Location(p.getWorld(), l.getX() - (0.9), l.getY() + 0.85, l.getZ() - (0.275));
        	            	final Location rightloc14 = new Location(p.getWorld(), l.getX() + (0.9), l.getY() + 0.85, l.getZ() + (0.275));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc14, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc14, 15);
        	            }
        	            if(time == 10){
        	            	final Location leftloc15 = new Location(p.getWorld(), l.getX() - (0.625 + 0.2), l.getY() + 0.7, l.getZ() - (0.45) );
        	            	final Location rightloc15 = new Location(p.getWorld(), l.getX() + (0.625 + 0.2), l.getY() + 0.7, l.getZ() + (0.45));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc15, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc15, 15);
        	            }
        	            if(time == 9){
        	            	final Location leftloc16 = new Location(p.getWorld(), l.getX() - (0.65), l.getY() + 0.55, l.getZ() - (0.75));
        	            	final Location rightloc16 = new Location(p.getWorld(), l.getX() + (0.65), l.getY() + 0.55, l.getZ() + (0.75));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc16, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc16, 15);
        	            }
        	            if(time == 8){
        	            	final Location leftloc17 = new Location(p.getWorld(), l.getX() - (0.25 + 0.25 - 0.025), l.getY() + 0.4, l.getZ() - (0.875));
        	            	final Location rightloc17 = new Location(p.getWorld(), l.getX() + (0.25 + 0.25 - 0.025), l.getY() + 0.4, l.getZ() + (0.875));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc17, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc17, 15);
        	            }
        	            if(time == 7){
        	            	final Location leftloc18 = new Location(p.getWorld(), l.getX() - (0.25), l.getY() + 0.25, l.getZ() - (0.96));
        	            	final Location rightloc18 = new Location(p.getWorld(), l.getX() + (0.25), l.getY() + 0.25, l.getZ() + (0.96));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc18, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc18, 15);
        	            }
        	            if(time == 6){
        	            	// Lowest point, 0.15 above the location. This is the mirror of step
        	            	// 18's 1.85 around the height of 1.
        	            	final Location leftloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15, l.getZ() - (1));
        	            	final Location rightloc19 = new Location(p.getWorld(), l.getX(), l.getY() + 0.15, l.getZ() + (1));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc19, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc19, 15);
        	            }
        	            if(time == 5){
        	            	final Location leftloc20 = new Location(p.getWorld(), l.getX() + (0.25), l.getY() + 0.25, l.getZ() - (0.96));
        	            	final Location rightloc20 = new Location(p.getWorld(), l.getX() - (0.25), l.getY() + 0.25, l.getZ() + (0.96));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc20, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc20, 15);
        	            }
        	            if(time == 4){
        	            	final Location leftloc21 = new Location(p.getWorld(), l.getX() + (0.25 + 0.25 - 0.025), l.getY() + 0.4, l.getZ() - (0.875));
        	            	final Location rightloc21 = new Location(p.getWorld(), l.getX() - (0.25 + 0.25 - 0.025), l.getY() + 0.4, l.getZ() + (0.875));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc21, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc21, 15);
        	            }
        	            if(time == 3){
        	            	final Location leftloc22 = new Location(p.getWorld(), l.getX() + (0.65), l.getY() + 0.55, l.getZ() - (0.75));
        	            	final Location rightloc22 = new Location(p.getWorld(), l.getX() - (0.65), l.getY() + 0.55, l.getZ() + (0.75));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc22, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc22, 15);
        	            }
        	            if(time == 2){
        	            	final Location leftloc23 = new Location(p.getWorld(), l.getX() + (0.625 + 0.2), l.getY() + 0.7, l.getZ() - (0.45));
        	            	final Location rightloc23 = new Location(p.getWorld(), l.getX() - (0.625 + 0.2), l.getY() + 0.7, l.getZ() + (0.45));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount ,leftloc23, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount ,rightloc23, 15);
        	            }
        	            if(time == 1){
        	            	// These names repeat the ones used at step 24, which is allowed
        	            	// because each lives only inside its own if block.
        	            	final Location leftloc1 = new Location(p.getWorld(), l.getX() + (0.9), l.getY() + 0.85, l.getZ() - (0.275));
        	            	final Location rightloc1 = new Location(p.getWorld(), l.getX() - (0.9), l.getY() + 0.85, l.getZ() + (0.275));
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
        	            }
        	            // Step 0 repeats step 24's points and adds 24. After the decrement that
        	            // gives 23, so after the first pass a lap is 24 runs, steps 23 down to 0.
        	            if(time == 0){
        	            	final Location leftloc1 = new Location(p.getWorld(), l.getX() + (1), l.getY() + 1, l.getZ());
        	            	final Location rightloc1 = new Location(p.getWorld(), l.getX() - (1), l.getY() + 1, l.getZ());
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, leftloc1, 15);
        	            	ParticleEffect.valueOf(Particle).display(0, 0, 0, speed, amount, rightloc1, 15);
        	            	time += 24;
        	            }
        	            // Applied after the reset as well, so from the second run on time starts
        	            // each run between 0 and 23.
        	            time--;
        	        }
        		}, 0L, distance);
        		// The last steps match the other options: message, id recorded in main.mobspell,
        		// click cancelled, menu closed.
        		p.sendMessage(main.particlesprefix + (ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select"))));
        		main.mobspell.put(p.getName(), particles8);
        		e.setCancelled(true);
        		p.closeInventory();
        	}
        	// Go Back does no particle work and does not call removeParticles, so the current
        	// effect keeps running.
        	if (e.getCurrentItem().getItemMeta().getDisplayName().contains
        			(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Go Back.Name")))) {
        		// Cancelled first, so the clicked item is not moved before the view changes to the
        		// other menu.
        		e.setCancelled(true);
        		// guiparticles(p) runs before main.invparticles is opened. The inventory that is
        		// shown is the field on main, not one built in this class.
        		main.ParticleGUI.guiparticles(p);
    			p.openInventory(main.invparticles);
        		}
    	}
    }
}
