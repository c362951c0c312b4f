/*
 * Handles clicks inside the Note particles menu: when the clicked item's display name contains one
 * of four configured slot names, it calls main.rp.removeParticles for the player and starts a
 * repeating sync task that draws NOTE particles around them in a Halo, Random, Feet or Circle
 * pattern. Each branch reads speed, amount and distance from its own "Particles Setting.Note"
 * subsection and uses distance as the task period in ticks. The returned task id goes into the
 * static field particles13 and then into main.note under the player's name. The branch then sends
 * the select message, cancels the click and closes the inventory, while the Go Back item reopens
 * the parent particles menu.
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

/**
 * Registered as a Bukkit listener, so onInvClickParticles runs for every InventoryClickEvent on
 * the server, not just for this menu.
 */
public class InvClickNote implements Listener{

	/**
	 * Plugin instance used as the task owner for the scheduler and as the source of the particles
	 * config, message prefix, main.note and the parent menu.
	 */
	private final Main main;
	/**
	 * Static, so it is shared by every instance and every player; each slot branch overwrites it
	 * with the new task id and copies it into main.note straight away.
	 */
	public static int particles13;
	/**
	 * Receives the plugin instance once, at construction, and keeps it for every later click.
	 */
	public InvClickNote(Main main){
		this.main = main;
	}
	
	
	/**
	 * Config section key spliced into every path read here, e.g. "GadgetsMenu Particles." + "Note"
	 * + ".Name" gives the menu title path "GadgetsMenu Particles.Note.Name".
	 */
	String getconfig = "Note";
	/**
	 * Passed to ParticleEffect.valueOf on every draw, so the name is resolved again on each tick
	 * of each running task.
	 */
	String Particle = "NOTE";
	//Note
	@EventHandler
	public void onInvClickParticles(InventoryClickEvent e){
		// The cast runs before the title check, so it happens on every inventory click, including
		// clicks in unrelated inventories.
		final Player p = (Player) e.getWhoClicked();
		// The open inventory's title must match the formatted configured title, ignoring case. If
		// it doesn't, the handler does nothing and the click is left as it was.
		if(e.getInventory().getName().equalsIgnoreCase(ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Name")))){
			  // Guards every later getDisplayName().contains(...) call. Clicks on empty slots or
			  // on items with no meta or no display name are ignored.
			  if(e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			   // Matching uses contains, not equality. The branches are separate ifs, so a display
			   // name that contains more than one configured slot name runs each matching branch
			   // in turn.
			   if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 1.Name")))){
				   // Called before scheduling, so it runs while any task id stored earlier for
				   // this player is still in place.
				   main.rp.removeParticles(p);
				   // Bukkit's getInt returns 0 when the path is missing, so an absent Halo section
				   // gives speed 0, amount 0 and a period of 0.
				   final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Speed");
				   final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Amount");
				   final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Halo.Distance");
				   // The arguments are the plugin, the runnable, a delay of 0 and a period of
				   // distance ticks. The runnable runs on the main server thread, and the returned
				   // id is what later code uses to find this task.
				   particles13 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable(){
						// Per-task frame counter that counts down. It starts at 12 only once, and
						// from then on it cycles through 0 and 11 down to 1.
						private int time = 12;
					   public void run(){
						   	// Bukkit returns a new Location here, so raising Y by 2 shifts only
						   	// the drawing centre, not the player.
						   	Location l = p.getLocation();
				    		l.setY(l.getY()+2);
				    		// Twelve points on a horizontal circle of radius 0.5, 30 degrees
				    		// apart. 0.43 is about 0.5 times cos 30 and 0.25 is 0.5 times sin 30.
				    		// The order runs from +X through +Z, -X and -Z back toward +X.
				    		Location loc1 = new Location(p.getWorld(), l.getX()+0.5, l.getY(), l.getZ());
				    		Location loc2 = new Location(p.getWorld(), l.getX()+0.43, l.getY(), l.getZ()+0.25);
				    		Location loc3 = new Location(p.getWorld(), l.getX()+0.25, l.getY(), l.getZ()+0.43);
				    		Location loc4 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ()+0.5);
				    		Location loc5 = new Location(p.getWorld(), l.getX()-0.25, l.getY(), l.getZ()+0.43);
				    		Location loc6 = new Location(p.getWorld(), l.getX()-0.43, l.getY(), l.getZ()+0.25);
				    		Location loc7 = new Location(p.getWorld(), l.getX()-0.5, l.getY(), l.getZ());
				    		Location loc8 = new Location(p.getWorld(), l.getX()-0.43, l.getY(), l.getZ()-0.25);
				    		Location loc9 = new Location(p.getWorld(), l.getX()-0.25, l.getY(), l.getZ()-0.43);
				    		Location loc10 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ()-0.5);
				    		Location loc11 = new Location(p.getWorld(), l.getX()+0.25, l.getY(), l.getZ()-0.43);
				    		Location loc12 = new Location(p.getWorld(), l.getX()+0.43, l.getY(), l.getZ()-0.25);
				    		// Only one point is drawn per run, picked by time, so the halo appears
				    		// as a single note moving around the circle, one step every distance
				    		// ticks.
				    		if(time == 12){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc1, 15);
				    		}
				    		if(time == 11){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc2, 15);
				    		}
				    		if(time == 10){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc3, 15);
				    		}
				    		if(time == 9){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc4, 15);
				    		}
				    		if(time == 8){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc5, 15);
				    		}
				    		if(time == 7){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc6, 15);
				    		}
				    		if(time == 6){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc7, 15);
				    		}
				    		if(time == 5){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc8, 15);
				    		}
				    		if(time == 4){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc9, 15);
				    		}
				    		if(time == 3){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc10, 15);
				    		}
				    		if(time == 2){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc11, 15);
				    		}
				    		if(time == 1){
				    			ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc12, 15);
				    		}
				    		// Trace: the first run has time 12 and draws loc1, then runs at 11
				    		// down to 1 draw loc2 to loc12. At time 0 it draws loc1 again and adds
				    		// 12, and the decrement below leaves 11. After the first lap, every 12
				    		// runs go loc1, loc2 through loc12, and the time == 12 branch never
				    		// runs again.
				    		if(time ==0){
				    			 ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, loc1, 15);
				    			time+=12;
				    		}
				    		// The decrement comes after the wrap check, so time never goes below
				    		// 0, and a run at 0 is followed by one at 11.
				    		time--;
					   }
				   },0,distance);
				   // The select message is the plugin's particles prefix followed by the formatted
				   // "Select" text from the Note section. All four slot branches send the same
				   // text.
				   p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				   // Stores the id just scheduled under the player's name, so the running task can
				   // be found by name later.
				   main.note.put(p.getName(), particles13);
				   // Cancelling the click keeps the menu item from being picked up or moved.
				   e.setCancelled(true);
				   // Closing the menu right away means no further clicks reach this menu from the
				   // same open view.
				   p.closeInventory();
			   }
			   // The Random style draws at one point, one block above the player's position, on
			   // every run. The three float arguments are 0.6 here, where Halo passes 0.
			   if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 2.Name")))){
				   main.rp.removeParticles(p);
				   final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Speed");
				   final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Amount");
				   final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Random.Distance");
				   particles13 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable(){
					   public void run(){
						   	Location l = p.getLocation();
						   	// This works on a copy of the location, as in Halo, so the player is
						   	// not moved.
						   	l.setY(l.getY()+1);
				    		Location loc1 = new Location(p.getWorld(), l.getX(), l.getY(), l.getZ());
				    		// It has no frame counter, so every run draws the same call at the
				    		// player's current position.
				    		ParticleEffect.valueOf(Particle).display(0.6f, 0.6f, 0.6f, speed, amount, loc1, 15);
					   }
				   },0,distance);
				   p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				   main.note.put(p.getName(), particles13);
				   e.setCancelled(true);
				   p.closeInventory();
			   }
			   // The Feet style works like Random but centres a quarter block above the player's
			   // position and passes 0.2 for the three float arguments.
			   if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 3.Name")))){
				   main.rp.removeParticles(p);
				   final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Speed");
				   final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Amount");
				   final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Feet.Distance");
				   particles13 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable(){
					   public void run(){
						   Location l = p.getLocation();
				    	   Location loc1 = new Location(p.getWorld(), l.getX(), l.getY()+0.25, l.getZ());
				    	   ParticleEffect.valueOf(Particle).display(0.2f, 0.2f, 0.2f, speed, amount, loc1, 15); 
					   }
				   },0,distance);
				   p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				   main.note.put(p.getName(), particles13);
				   e.setCancelled(true);
				   p.closeInventory();
			   }
			   // The Circle style draws two opposite points per run around a tilted ring of radius
			   // 1 centred one block up. Both points are mirror images through that centre.
			   if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Slot 4.Name")))){
				   main.rp.removeParticles(p);
				   final int speed = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Speed");
				   final int amount = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Amount");
				   final int distance = main.getParticlesFile().getInt("Particles Setting." + getconfig + ".Circle.Distance");
				   particles13 = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(main, new Runnable(){
					   // Counts 24 down to 0, with the same wrap rule as Halo. After the first run
					   // the cycle is 24 frames: 0 and then 23 down to 1.
					   private int time = 24;
					   public void run(){
						   	Location l = p.getLocation();
						   	// Trace of the left point: at 24 it is (+1, +1, 0), at 18 the top (0,
						   	// +1.85, +1), at 12 (-1, +1, 0), at 6 the bottom (0, +0.15, -1), and
						   	// at 0 back at the start. The right point is always its negation about
						   	// the centre.
						   	if(time == 24){
						   		// X and Z offsets follow roughly cos and sin of 15-degree steps
						   		// around a unit circle, while Y rises and falls by up to 0.85
						   		// around the centre height of 1.
						   		Location leftloc1 = new Location(p.getWorld(), l.getX()+1, l.getY()+1, l.getZ());
						   		Location rightloc1 = new Location(p.getWorld(), l.getX()-1, l.getY()+1, l.getZ());
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc1 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc1 , 15);
						   	}
						   	if(time == 23){
						   		Location leftloc2 = new Location(p.getWorld(), l.getX()+0.9, l.getY()+1.15, l.getZ()+0.275);
						   		Location rightloc2 = new Location(p.getWorld(), l.getX()-0.9, l.getY()+1.15, l.getZ()-0.275);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc2 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc2 , 15);
						   	}
						   	if(time == 22){
						   		Location leftloc3 = new Location(p.getWorld(), l.getX()+0.825, l.getY()+1.3, l.getZ()+0.450);
						   		Location rightloc3 = new Location(p.getWorld(), l.getX()-0.825, l.getY()+1.3, l.getZ()-0.450);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc3 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc3 , 15);
						   	}
						   	if(time == 21){
						   		Location leftloc4 = new Location(p.getWorld(), l.getX()+0.65, l.getY()+1.45, l.getZ()+0.75);
						   		Location rightloc4 = new Location(p.getWorld(), l.getX()-0.65, l.getY()+1.45, l.getZ()-0.75);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc4 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc4 , 15);
						   	}
						   	if(time == 20){
						   		Location leftloc5 = new Location(p.getWorld(), l.getX()+0.475, l.getY()+1.6, l.getZ()+0.875);
						   		Location rightloc5 = new Location(p.getWorld(), l.getX()-0.475, l.getY()+1.6, l.getZ()-0.875);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc5 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc5 , 15);
						   	}
						   	if(time == 19){
						   		Location leftloc6 = new Location(p.getWorld(), l.getX()+0.25, l.getY()+1.75, l.getZ()+0.96);
						   		Location rightloc6 = new Location(p.getWorld(), l.getX()-0.25, l.getY()+1.75, l.getZ()-0.96);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc6 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc6 , 15);
						   	}
						   	if(time == 18){
						   		// Highest frame. The left point is 1.85 above the feet on +Z and
						   		// the right point is on -Z at the same height.
						   		Location leftloc7 = new Location(p.getWorld(), l.getX(), l.getY()+1.85, l.getZ()+1);
						   		Location rightloc7 = new Location(p.getWorld(), l.getX(), l.getY()+1.85, l.getZ()-1);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc7 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc7 , 15);
						   	}
						   	if(time == 17){
						   		Location leftloc8 = new Location(p.getWorld(), l.getX()-0.25, l.getY()+1.75, l.getZ()+0.96);
						   		Location rightloc8 = new Location(p.getWorld(), l.getX()+0.25, l.getY()+1.75, l.getZ()-0.96);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc8 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc8 , 15);
						   	}
						   	if(time == 16){
						   		Location leftloc9 = new Location(p.getWorld(), l.getX()-0.475, l.getY()+1.6, l.getZ()+0.875);
						   		Location rightloc9 = new Location(p.getWorld(), l.getX()+0.475, l.getY()+1.6, l.getZ()-0.875);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc9 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc9 , 15);
						   	}
						   	if(time == 15){
						   		Location leftloc10 = new Location(p.getWorld(), l.getX()-0.65, l.getY()+1.45, l.getZ()+0.75);
						   		Location rightloc10 = new Location(p.getWorld(), l.getX()+0.65, l.getY()+1.45, l.getZ()-0.75);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc10 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc10 , 15);
						   	}
						   	if(time == 14){
						   		Location leftloc11 = new Location(p.getWorld(), l.getX()-0.825, l.getY()+1.3, l.getZ()+0.450);
						   		Location rightloc11 = new Location(p.getWorld(), l.getX()+0.825, l.getY()+1.3, l.getZ()-0.450);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc11 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc11 , 15);
						   	}
						   	if(time == 13){
						   		Location leftloc12 = new Location(p.getWorld(), l.getX()-0.9, l.getY()+1.15, l.getZ()+0.275);
						   		Location rightloc12 = new Location(p.getWorld(), l.getX()+0.9, l.getY()+1.15, l.getZ()-0.275);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc12 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc12 , 15);
						   	}
						   	if(time == 12){
						   		// Halfway through the cycle. This matches frame 24 with left and
						   		// right swapped, so together the two points have gone once around.
						   		Location leftloc13 = new Location(p.getWorld(), l.getX()-1, l.getY()+1, l.getZ());
						   		Location rightloc13 = new Location(p.getWorld(), l.getX()+1, l.getY()+1, l.getZ());
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc13 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc13 , 15);
						   	}
						   	if(time == 11){
						   		Location leftloc14 = new Location(p.getWorld(), l.getX()-0.9, l.getY()+0.85, l.getZ()-0.275);
						   		Location rightloc14 = new Location(p.getWorld(), l.getX()+0.9, l.getY()+0.85, l.getZ()+0.275);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc14 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc14 , 15);
						   	}
						   	if(time == 10){
						   		Location leftloc15 = new Location(p.getWorld(), l.getX()-0.825, l.getY()+0.7, l.getZ()-0.450);
						   		Location rightloc15 = new Location(p.getWorld(), l.getX()+0.825, l.getY()+0.7, l.getZ()+0.450);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc15 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc15 , 15);
						   	}
						   	if(time == 9){
						   		Location leftloc16 = new Location(p.getWorld(), l.getX()-0.65, l.getY()+0.55, l.getZ()-0.75);
						   		Location rightloc16 = new Location(p.getWorld(), l.getX()+0.65, l.getY()+0.55, l.getZ()+0.75);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc16 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc16 , 15);
						   	}
						   	if(time == 8){
						   		Location leftloc17 = new Location(p.getWorld(), l.getX()-0.475, l.getY()+0.4, l.getZ()-0.875);
						   		Location rightloc17 = new Location(p.getWorld(), l.getX()+0.475, l.getY()+0.4, l.getZ()+0.875);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc17 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc17 , 15);
						   	}
						   	if(time == 7){
						   		Location leftloc18 = new Location(p.getWorld(), l.getX()-0.25, l.getY()+0.25, l.getZ()-0.96);
						   		Location rightloc18 = new Location(p.getWorld(), l.getX()+0.25, l.getY()+0.25, l.getZ()+0.96);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc18 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc18 , 15);
						   	}
						   	if(time == 6){
						   		// Lowest frame, 0.15 above the player's position, the mirror of
						   		// frame 18.
						   		Location leftloc19 = new Location(p.getWorld(), l.getX(), l.getY()+0.15, l.getZ()-1);
						   		Location rightloc19 = new Location(p.getWorld(), l.getX(), l.getY()+0.15, l.getZ()+1);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc19 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc19 , 15);
						   	}
						   	if(time == 5){
						   		Location leftloc20 = new Location(p.getWorld(), l.getX()+0.25, l.getY()+0.25, l.getZ()-0.96);
						   		Location rightloc20 = new Location(p.getWorld(), l.getX()-0.25, l.getY()+0.25, l.getZ()+0.96);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc20 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc20 , 15);
						   	}
						   	if(time == 4){
						   		Location leftloc21 = new Location(p.getWorld(), l.getX()+0.475, l.getY()+0.4, l.getZ()-0.875);
						   		Location rightloc21 = new Location(p.getWorld(), l.getX()-0.475, l.getY()+0.4, l.getZ()+0.875);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc21 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc21 , 15);
						   	}
						   	if(time == 3){
						   		Location leftloc22 = new Location(p.getWorld(), l.getX()+0.65, l.getY()+0.55, l.getZ()-0.75);
						   		Location rightloc22 = new Location(p.getWorld(), l.getX()-0.65, l.getY()+0.55, l.getZ()+0.75);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc22 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc22 , 15);
						   	}
						   	if(time == 2){
						   		Location leftloc23 = new Location(p.getWorld(), l.getX()+0.825, l.getY()+0.7, l.getZ()-0.450);
						   		Location rightloc23 = new Location(p.getWorld(), l.getX()-0.825, l.getY()+0.7, l.getZ()+0.450);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc23 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc23 , 15);
						   	}
						   	if(time == 1){
						   		// These names repeat the ones in the time == 24 block. Each if has
						   		// its own block scope, so the declarations do not clash.
						   		Location leftloc1 = new Location(p.getWorld(), l.getX()+0.9, l.getY()+0.85, l.getZ()-0.275);
						   		Location rightloc1 = new Location(p.getWorld(), l.getX()-0.9, l.getY()+0.85, l.getZ()+0.275);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc1 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc1 , 15);
						   	}
						   	// Frame 0 draws the same pair as frame 24 and then adds 24. After the
						   	// decrement below, the next run uses frame 23.
						   	if(time == 0){
						   		Location leftloc1 = new Location(p.getWorld(), l.getX()+1, l.getY()+1, l.getZ());
						   		Location rightloc1 = new Location(p.getWorld(), l.getX()-1, l.getY()+1, l.getZ());
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, leftloc1 , 15);
						   		ParticleEffect.valueOf(Particle).display(0f, 0f, 0f, speed, amount, rightloc1 , 15);
						   		time+=24;
						   	}
						   	// As in Halo, the wrap is checked before the decrement, so time stays
						   	// between 0 and 24.
						   	time--;
					   }
				   },0,distance);
				   // This tail is the same for all four slot branches: prefix message, storing the
				   // id under the player's name, cancelling the click, then closing the menu.
				   p.sendMessage(main.particlesprefix + ChatUtil.format(main.getParticlesFile().getString("GadgetsMenu Particles." + getconfig + ".Select")));
				   main.note.put(p.getName(), particles13);
				   e.setCancelled(true);
				   p.closeInventory();
			   }
			   //Go Back
			   if(e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatUtil.format(main.getParticlesFile().getString("Particles Features." + getconfig + ".Go Back.Name")))){
					// The Go Back check runs after the four slot checks, so it is evaluated even
					// when a slot branch has already run for the same click.
					e.setCancelled(true);
					// main.ParticleGUI.guiparticles(p) is called before main.invparticles is
					// opened, so anything it does for this player happens before the parent menu
					// is shown.
					main.ParticleGUI.guiparticles(p);
					p.openInventory(main.invparticles);
					// Returning here ends handling for this click. Only the closing braces of the
					// title check follow.
					return;
				}
			   
		}
		
	}
}
