/*
 * Draws particle shapes around a player with repeating synchronous Bukkit tasks. Each start method
 * schedules a Runnable with no initial delay and distance as the repeat period, then stores the
 * returned task id under the player's name. RemoveParticles cancels the stored task and forgets
 * it. The map holds one id per name, so starting a second effect replaces the stored id and only
 * the newer task can then be cancelled; remove before starting another.
 */
package com.WeldeMex.GadgetsMenu.GadgetsAPI;

import com.WeldeMex.GadgetsMenu.Main;
import com.WeldeMex.GadgetsMenu.Utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.Utils.MathUtils;
import com.WeldeMex.GadgetsMenu.Utils.ParticlesUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class ParticlesAPI 
{
	private static HashMap<String, Integer> particles = new HashMap<String, Integer>();
	/**
	 * Shared holder that every start method writes and reads right after scheduling to fill the
	 * map.
	 */
	private static Integer ParticlesTimer;
	
	public static void ParticleHalo(final Player p, final Effect effect, final int speed, int distance)
	{
		ParticlesTimer = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable() 
		{
			int step;
			
			public void run() 
			{
				try {
					
				      // The angle per unit of step is 2π/(speed·20), and step rises by 4 each run.
				      // With speed 1 that is 0.314 rad per unit, or 1.257 rad per run, so one lap
				      // of the 0.43-radius ring, 2 blocks above the feet, takes 5 runs.
				      double inc = 6.283185307179586D / (speed * 20);
				      double angle = step * inc;
				      Vector v = new Vector();
				      v.setX(Math.cos(angle) * 0.43D);
				      v.setZ(Math.sin(angle) * 0.43D);
				      ParticlesUtil.play(p.getLocation().clone().add(v).add(0.0D, 2.0D, 0.0D), effect);
				      step += 4;
				      
				} catch (Exception e) {e.printStackTrace();}
			}
		}, 0L, distance);particles.put(p.getName(), ParticlesTimer);
	}
	
	public static void ParticleRandom(final Player p, final Effect effect, final int speed, final int amount, int distance)
	{
		ParticlesTimer = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable()
		{
			public void run() 
			{
				try {
					// A cloud centred 1 block above the feet with 0.5 spread on each axis; speed
					// and amount go straight to ParticlesUtil.
					ParticlesUtil.play(p.getLocation().add(0.0D, 1.0D, 0.0D), effect, 0, 0, 0.5F, 0.5F, 0.5F, speed, amount);
					
				} catch (Exception e) {e.printStackTrace();}
			}
		}, 0L, distance);particles.put(p.getName(), ParticlesTimer);
	}
	
	public static void ParticleFeet(final Player p, final Effect effect, final int speed, final int amount, int distance)
	{
		ParticlesTimer = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable()
		{
			public void run() 
			{
				try {
					
					// Same as the random effect but lower, 0.25 blocks up, with a tighter 0.2
					// spread.
					ParticlesUtil.play(p.getLocation().add(0.0D, 0.25D, 0.0D), 
							effect, 0, 0, 0.2F, 0.2F, 0.2F, speed, amount);
					
				} catch (Exception e) {e.printStackTrace();}
			}
		}, 0L, distance);particles.put(p.getName(), ParticlesTimer);
	}
	
	public static void ParticleCircle(final Player p, final Effect effect, final int speed, int distance)
	{
		ParticlesTimer = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable() 
		{
			float step = 0;
			
			public void run() 
			{
				try {
					// Two particles per run on a unit circle 1 block up, the second 3.5 rad ahead
					// of the first. Each vector is passed to rotateAroundAxisZ with a different
					// value, 10 or 100.
					for (int i = 0; i < 2; i++)
			        {
			          double inc = 6.283185307179586D / (speed * 20);
			          double toAdd = 0;
			          if (i == 1) toAdd = 3.5D;
			          double angle = step * inc + toAdd;
			          Vector v = new Vector();
			          v.setX(Math.cos(angle));
			          v.setZ(Math.sin(angle));
			          if (i == 0) {MathUtils.rotateAroundAxisZ(v, 10.0D); } else {MathUtils.rotateAroundAxisZ(v, 100.0D);}
			          ParticlesUtil.play(p.getLocation().clone().add(0.0D, 1.0D, 0.0D).add(v), effect);
			        }
			        step = (float)(step + 3.0D);
					
				} catch (Exception e) {e.printStackTrace();}	
			}
		}, 0L, distance);particles.put(p.getName(), ParticlesTimer);
	}
	
	public static void ParticleStar(final Player p, final Effect effect, final boolean playsound, final Sound sound, final int speed, int distance)
	{
		ParticlesTimer = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable()
		{
			int step = 0;
			float stepY = 0;
			float radius = 1.5F;
			
			public void run() 
			{
				try {
					// Six particles per run, each offset by i radians. The radius shrinks by 0.022
					// and the height grows by 0.045 per particle, so the spiral climbs for about
					// 67 particles (3 / 0.045 ≈ 66.7), roughly 11 runs, by which point the radius
					// is near 0.03.
					for (int i = 0; i < 3 * 2; i++)
			        {
			          Location location = p.getLocation();
			          double inc = 6.283185307179586D / (speed * 20);
			          double angle = step * inc + stepY + i;
			          Vector v = new Vector();
			          v.setX(Math.cos(angle) * radius);
			          v.setZ(Math.sin(angle) * radius);
			          ParticlesUtil.play(location.add(v).add(0.0D, stepY, 0.0D), effect);
			          // add mutates location, so subtracting the same offsets restores the player
			          // position that the sound and the top burst use.
			          location.subtract(v).subtract(0.0D, stepY, 0.0D);
			          if (stepY < 3.0F)
					  {
			        	  radius = (float)(radius - 0.022D);
			        	  stepY = (float)(stepY + 0.045D);
			        }
			        else
			        {
			          // Once the spiral reaches 3 blocks, the state resets, the optional sound
			          // plays, and a 40-particle burst fires 3 blocks above the player.
			          stepY = 0;
			          step = 0;
			          radius = 1.5F;
			          if(playsound)
			          {
			        	  location.getWorld().playSound(location, sound, 0.5F, 1.5F);
			          }
			          
			          ParticlesUtil.play(location.clone().add(0.0D, 3.0D, 0.0D), effect, 0, 0, 0.0F, 0.0F, 
			              0.0F, 0.3F, 40);
			        }
			    }
				} catch (Exception e) {e.printStackTrace();}
			}
		}, 0L, distance);particles.put(p.getName(), ParticlesTimer);
	}
	
	public static void RemoveParticles(Player p)
	{
		// An unknown name does nothing; otherwise the task is cancelled before its id is dropped.
		if(particles.containsKey(p.getName()))
		{
			Bukkit.getScheduler().cancelTask(particles.get(p.getName()));
			particles.remove(p.getName());
		}
	}
	
	public static boolean DisableParticles(Player p, Boolean message)
	{
		// message is unboxed only when the "Disabled Gadgets.Particles" switch is on, so it must
		// not be null then.
		if(getPlugin().getConfigFile().getBoolean("Disabled Gadgets.Particles"))
		{
			if(message)
			{
				p.sendMessage(ChatUtil.format(getPlugin().particlesprefix + "&cParticle Features has been disabled!"));
			}
			return true;
		}
		return false;
	}
	
	private static Main getPlugin()
	{
		return Main.GadgetsMenu;
	}
}
