package com.WeldeMex.GadgetsMenu.Utils;

import java.util.Arrays;

public class MessagesManager
{
    /**
     * Registers a default for each gadget key in the gadgets file. Dots split a key into nested
     * sections, so "GadgetsMenu Gadgets.Paintball Gun.Name" sits under Paintball Gun inside
     * GadgetsMenu Gadgets, and the spaces stay part of the section names. Code reading these
     * values has to use exactly the same paths, including the spelling "Actived".
     */
    public static void ImportGadgetsMessages() 
    {
        //Select Gadget
        SettingsManager.getGadgetsFile().addDefault("Select Gadget Slot", 5);
              
        //Paintball Gun
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Name", "&ePaintball Gun Gadget");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Radius", 2);
        // The entries are upper-case names held as strings, one per list element.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.BlackList", Arrays.asList("SAND", "GRAVEL"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Cooldown", 1);
        // Each list element is one line of lore, and the & codes are stored as written.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Lore", Arrays.asList("&7What better way to spruce up", "&7the lobby than with a", "&7little color? Or a lot,", "&7who's counting?"));
        // Every gadget has Run Commands switched off by default, and its Commands value defaults
        // to an empty string rather than a list.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Paintball Gun.Run Commands.Commands", "");
        
        //Explosive Bow
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Name", "&eExplosive Bow Gadget");
        // Cooldowns are whole numbers set per gadget, ranging from 1 for Paintball Gun to 60 for
        // Let It Snow, Party Popper and TNT Fountain.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Cooldown", 8);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Lore", Arrays.asList("&7Teleport Sticks are for", "&7losers. All the cool kids", "&7use the Explosive Bow"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Explosive Bow.Run Commands.Commands", "");
        
        //Bat Launcher
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Name", "&eBat Launcher Gadget");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Cooldown", 5);
        // Only some gadgets get a Messages.Actived key. Paintball Gun, Explosive Bow, TNT Fountain
        // and Melon Launcher have none.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Messages.Actived", "&cBat Blaster Gadget was already actived!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Lore", Arrays.asList("&7Launcher a wave of bats", "&7to which people you do", "&7not like!"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Bat Launcher.Run Commands.Commands", "");
        
        //Let It Snow
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Name", "&eLet It Snow Gadget");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Cooldown", 60);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Messages.Actived", "&cLet It Snow Gadget was already actived!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Lore", Arrays.asList("&7Release a small snowstorm", "&7around you, covering the", "&7area in white for a short", "&7amount of time!" ));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Let It Snow.Run Commands.Commands", "");
        
        //Fire Trail
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Name", "&eFire Trail Gadget");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Cooldown", 30);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Messages.Actived", "&cFire Trail Gadget was already actived!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Lore", Arrays.asList("&7Gives you Speed II and", "&7give a trail of blazing", "&7fire behind you."));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Fire Trail.Run Commands.Commands", "");
        
        //Party Popper
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Name", "&eParty Popper Gadget");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Cooldown", 60);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Messages.Actived", "&cParty Popper Gadget was already actived!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Lore", Arrays.asList("&7Explodes you into a confetti", "&7complete with noises and!", "&7everything to make your lobby", "&7party amazing."));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Party Popper.Run Commands.Commands", "");
        
                
        //TNT Fountain
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Name", "&eTNT Fountain Gadget");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Cooldown", 60);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Lore", Arrays.asList("&7Spawns an animated fountain", "&7that rains down primed TNT."));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.TNT Fountain.Run Commands.Commands", "");
        
        //Teleport Stick
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Name", "&eTeleport Stick Gadget");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Cooldown", 5);
        // Teleport Stick has two messages of its own in place of an Actived message.
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Messages.Target Is Not A Block", "&cYou must target a block!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Messages.Not Enough Space", "&cYou can't teleport there!");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Lore", Arrays.asList("&7Allows you to teleport", "&7anywhere by right-clicking", "&7and pointing with this", "&7magical stick!"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Teleport Stick.Run Commands.Commands", "");
         
        //Melon Launcher
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Name", "&eMelon Launcher Gadget");
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Cooldown", 3);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Lore", Arrays.asList("&7Eat the melon slices for", "&7a temporary speed boost!"));
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("GadgetsMenu Gadgets.Melon Launcher.Run Commands.Commands", "");
        
         //Reset gadget
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Name", "&3Reset Gadget");
        // The material is given as a number, with its data value as a second number under its own
        // key. The sound a few lines down is given by name instead.
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Material", 95);
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.MaterialData", 14);
        // Unlike the gadget lores, this lore defaults to an empty string rather than a list.
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Lore", "");
        // Playing the sound is the only setting here that defaults to on.
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Play Sound.Allow", true);
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Play Sound.Sound", "NOTE_PLING");
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Run Commands.Allow", false);
        SettingsManager.getGadgetsFile().addDefault("Reset Gadget.Run Commands.Commands", "");
        
    }
}
