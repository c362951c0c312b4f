package com.WeldeMex.GadgetsMenu.Utils;

import java.util.Arrays;

/**
 * Holds the routine that fills in defaults for the particles file. Every value in it goes through
 * addDefault; nothing is written with a plain setter.
 */
public class MessagesManager {

	// Sets the default entries of the particles file: the particle entries,
	// the reset particle entry and the particle feature slots.
	public static void ImportParticlesMessages() {

		// Each particle entry lives under "GadgetsMenu Particles.<n>" and has the same eight keys
		// in the same order: Name, Material, MaterialData, Permission, Effect, Lore, Run
		// Commands.Allow and Run Commands.Commands. Entries run from 1 to 20 with no gaps, so a
		// new particle takes 21 and needs all eight keys. Every line fetches the file again
		// through getParticlesFile. The defaults only collect in one place if that call returns
		// the same object each time.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Name", "&eWater Splash");
		// Material is given as a number, not as a name.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Material", 399);
		// MaterialData is 0 in every particle entry except 5 and 9. The reset entry is the only
		// other place in this file where it is not 0.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.MaterialData", 0);
		// Every permission node starts with the prefix "gadgetsmenu.particle." and is written in
		// lower case.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Permission", "gadgetsmenu.particle.watersplash");
		// Effect is a plain string holding an upper-case constant name. The compiler does not
		// check it, so a misspelt name still builds.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Effect", "SPLASH");
		// Lore is a list of lines. Every particle uses two lines: the first ends with "select a"
		// and the second names the particle. The '&' codes are kept as written. Arrays.asList
		// gives a fixed-size list.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Water Splash Particle."));
		// Allow is false for every particle entry.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Run Commands.Allow", false);
		// Commands is an empty string in every entry, not a list.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.1.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Name", "&eDrip Water");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Material", 326);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Permission", "gadgetsmenu.particle.dripwater");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Effect", "WATERDRIP");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Drip Water Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.2.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Name", "&eDrip Lava");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Material", 327);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Permission", "gadgetsmenu.particle.driplava");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Effect", "LAVADRIP");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Drip Lava Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.3.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Name", "&eCrit");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Material", 272);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Permission", "gadgetsmenu.particle.crit");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Effect", "CRIT");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Crit Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.4.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Name", "&eMagic Crit");
		// Entries 5 and 9 both use Material 373. Only MaterialData (16428 here, 8197 for entry 9)
		// tells their icons apart, so change the two fields together.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Material", 373);
		// This value and 8197 in entry 9 are the only non-zero data values among the particles.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.MaterialData", 16428);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Permission", "gadgetsmenu.particle.magiccrit");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Effect", "MAGIC_CRIT");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Magic Crit Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.5.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Name", "&eSpell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Material", 130);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Permission", "gadgetsmenu.particle.spell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Effect", "SPELL");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Spell Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.6.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Name", "&eInstant Spell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Material", 370);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Permission", "gadgetsmenu.particle.instantspell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Effect", "INSTANT_SPELL");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Instant Spell Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.7.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Name", "&eMob Spell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Material", 384);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Permission", "gadgetsmenu.particle.mobspell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Effect", "POTION_SWIRL_TRANSPARENT");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Mob Spell Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.8.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Name", "&eWitch Spell");
		// Same Material as entry 5. The MaterialData below is what separates the two icons.
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Material", 373);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.MaterialData", 8197);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Permission", "gadgetsmenu.particle.witchspell");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Effect", "WITCH_MAGIC");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Witch Spell Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.9.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Name", "&eAngry Villager");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Material", 385);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Permission", "gadgetsmenu.particle.angryvillager");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Effect", "VILLAGER_THUNDERCLOUD");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Angry Villager Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.10.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Name", "&eHappy Villager");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Material", 388);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Permission", "gadgetsmenu.particle.happyvillager");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Effect", "HAPPY_VILLAGER");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Happy Villager Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.11.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Name", "&eTown Aura");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Material", 110);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Permission", "gadgetsmenu.particle.townaura");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Effect", "VOID_FOG");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Town Aura Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.12.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Name", "&eNote");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Material", 25);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Permission", "gadgetsmenu.particle.note");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Effect", "NOTE");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Note Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.13.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Name", "&ePortal");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Material", 368);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Permission", "gadgetsmenu.particle.portal");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Effect", "PORTAL");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Portal Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.14.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Name", "&eEnchantment Table");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Material", 116);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Permission", "gadgetsmenu.particle.enchantment");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Effect", "FLYING_GLYPH");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Enchantment Table Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.15.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Name", "&eFlame");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Material", 371);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Permission", "gadgetsmenu.particle.flame");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Effect", "FLAME");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Flame Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.16.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Name", "&eColour Dust");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Material", 331);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Permission", "gadgetsmenu.particle.colourdust");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Effect", "COLOURED_DUST");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Colour Dust Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.17.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Name", "&eHeart");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Material", 38);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Permission", "gadgetsmenu.particle.heart");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Effect", "HEART");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Lore", Arrays.asList("&7Right-Click to select a.", "&7custom Heart Particle"));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.18.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Name", "&eFireworks Spark");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Material", 401);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Permission", "gadgetsmenu.particle.cloud");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Effect", "FIREWORKS_SPARK");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Fireworks Spark Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.19.Run Commands.Commands", "");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Name", "&eSmoke");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Material", 402);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Permission", "gadgetsmenu.particle.smoke");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Effect", "PARTICLE_SMOKE");
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Lore", Arrays.asList("&7Right-Click to select a", "&7custom Smoke Particle."));
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("GadgetsMenu Particles.20.Run Commands.Commands", "");

		// The reset entry sits outside the numbered section under its own key. It has no
		// Permission or Effect key, and it is the only entry with Play Sound settings.
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Name", "&3Reset Particle");
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Material", 95);
		// 14 is the only non-zero MaterialData outside particle entries 5 and 9.
		SettingsManager.getParticlesFile().addDefault("Reset Particle.MaterialData", 14);
		// Lore is an empty string here. The particle entries use two-line lists and the feature
		// slots use one-line lists, so this key holds a different type depending on the section.
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Lore", "");
		// This is the only default in the file that is set to true. Every other flag (Run
		// Commands.Allow, Disabled) defaults to false.
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Play Sound.Allow", true);
		// The sound is named by a plain string. Like Effect, it is not checked when the code
		// builds.
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Play Sound.Sound", "NOTE_PLING");
		// Reset follows the same rule as the particle entries: commands are off and Commands is an
		// empty string.
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Run Commands.Allow", false);
		SettingsManager.getParticlesFile().addDefault("Reset Particle.Run Commands.Commands", "");

		// Feature slots are keyed "Slot 1" to "Slot 7", with a space before the number, unlike the
		// bare numbers of the particle entries. Each slot has five keys: Disabled, Name, Material,
		// MaterialData and Lore. No slot has Permission, Effect or Run Commands, and Disabled is
		// false for all seven.
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.Name", "&eHalo");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.Material", 377);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.MaterialData", 0);
		// Each slot's lore is a one-line list. The literal {particlename} token stays in the text
		// exactly as written, so keep its braces and spelling when editing.
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 1.Lore", Arrays.asList("&7Display the Halo {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.Name", "&eRandom");
		// Material numbers may repeat across sections. Slot 2 uses 371 like particle 16, and slot
		// 5 uses 384 like particle 8.
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.Material", 371);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 2.Lore", Arrays.asList("&7Display the Random {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.Name", "&eFeet");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.Material", 317);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 3.Lore", Arrays.asList("&7Display the Feet {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.Name", "&eCircle");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.Material", 138);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 4.Lore", Arrays.asList("&7Display the Circle {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.Name", "&eStar");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.Material", 384);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 5.Lore", Arrays.asList("&7Display the Star {particlename} &7effect."));
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.Name", "&eHelix");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.Material", 378);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 6.Lore", Arrays.asList("&7Display the Helix {particlename} &7effect."));
		// Slot 7 is the last slot. A new slot would be "Slot 8" and needs the same five keys.
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.Disabled", false);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.Name", "&eWings");
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.Material", 288);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.MaterialData", 0);
		SettingsManager.getParticlesFile().addDefault("Particles Features.Slot 7.Lore", Arrays.asList("&7Display the Wings {particlename} &7effect."));

	}

}
