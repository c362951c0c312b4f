/*
 * Turns a player into a mob through LibsDisguises' DisguiseAPI, adjusts that disguise, and records
 * the morph's type name in MorphAPI's selected map, keyed by the player's UUID. flagWatcher gives
 * each of a few mob types one fixed visual flag. slimeballWatcher sends a player's ability use to
 * the matching class in the types package. onClearAllDisguiseSkills calls onClear on some of those
 * ability classes.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.morphs;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.ChickenWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.CowWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.EndermanWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.IronGolemWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.SheepWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.SkeletonWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.SnowmanWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.SpiderWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.WitchWatcher;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.ZombieWatcher;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;
import me.libraryaddict.disguise.disguisetypes.watchers.BatWatcher;
import me.libraryaddict.disguise.disguisetypes.watchers.BlazeWatcher;
import me.libraryaddict.disguise.disguisetypes.watchers.CreeperWatcher;
import me.libraryaddict.disguise.disguisetypes.watchers.PigWatcher;
import me.libraryaddict.disguise.disguisetypes.watchers.SlimeWatcher;

import org.bukkit.entity.Player;

public class DisguiseManager {
	
	public static void disguise(Player player, DisguiseType morphType) {
		MobDisguise mobDisguise = new MobDisguise(morphType);
		DisguiseAPI.disguiseToAll(player, mobDisguise);
        // Self-view is switched off only when the player's manager reports they cannot see their
        // own morph; otherwise the library's default stays. This and the setters below change the
        // disguise object after disguiseToAll has already applied it.
        if (!GadgetsMenu.getPlayerManager(player).canSeeSelfMorph()) mobDisguise.setViewSelfDisguise(false);
        mobDisguise.setModifyBoundingBox(true);
        mobDisguise.setShowName(true);
        flagWatcher(morphType, mobDisguise);
        // Only a player's first recorded morph is stored: if the UUID is already a key, the old
        // name stays, even when this call uses a different type.
        if (!MorphAPI.getSelected().containsKey(player.getUniqueId())) MorphAPI.getSelected().put(player.getUniqueId(), morphType.name());
	}
	
	public static boolean isDisguised(Player player) {
		return DisguiseAPI.isDisguised(player);
	}
	
	/**
	 * Each cast depends on the library creating the watcher subclass that matches the disguise
	 * type, so a branch may only cast to the watcher for its own type. Types without a branch keep
	 * their default watcher, and SLIME, for example, is always set to size 4.
	 */
	public static void flagWatcher(DisguiseType morphType, MobDisguise mobDisguise) {
		if (morphType.equals(DisguiseType.BAT)) {
            BatWatcher batWatch = (BatWatcher) mobDisguise.getWatcher();
            batWatch.setFlyingWithElytra(true);
        } else if (morphType.equals(DisguiseType.BLAZE)) {
            BlazeWatcher baWatch = (BlazeWatcher) mobDisguise.getWatcher();
            baWatch.setBurning(true);
        } else if (morphType.equals(DisguiseType.CREEPER)) {
            CreeperWatcher crWatch = (CreeperWatcher) mobDisguise.getWatcher();
            crWatch.setPowered(true);
        } else if (morphType.equals(DisguiseType.PIG)) {
            PigWatcher piWatch = (PigWatcher) mobDisguise.getWatcher();
            piWatch.setSaddled(true);
        } else if (morphType.equals(DisguiseType.SLIME)) {
            SlimeWatcher slWatch = (SlimeWatcher) mobDisguise.getWatcher();
            slWatch.setSize(4);
        }
	}
	
	/**
	 * Runs the mob-specific ability for the given type, and types without a branch do nothing. The
	 * PIG, CREEPER and BLAZE branches use fully qualified names because the imported library
	 * watchers share those simple names.
	 */
	public static void slimeballWatcher(Player player, DisguiseType morphType) {
		if (morphType.equals(DisguiseType.PIG)) {
        	com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.PigWatcher.squeal(player);
        } else if (morphType.equals(DisguiseType.COW)) {
        	CowWatcher.moo(player);
        } else if (morphType.equals(DisguiseType.ENDERMAN)) {
        	EndermanWatcher.randomTeleport(player, 8);
        } else if (morphType.equals(DisguiseType.CHICKEN)) {
        	ChickenWatcher.layEggs(player);
        } else if (morphType.equals(DisguiseType.SPIDER)) {
        	SpiderWatcher.shootWebs(player);
        } else if (morphType.equals(DisguiseType.SHEEP)) {
        	// SheepWatcher also receives the type itself, not only the player.
        	SheepWatcher.rainbowSheep(player, morphType);
        } else if (morphType.equals(DisguiseType.SKELETON)) {
        	SkeletonWatcher.throwArrow(player);
        } else if (morphType.equals(DisguiseType.CREEPER)) {
        	com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.CreeperWatcher.explode(player, morphType);
        } else if (morphType.equals(DisguiseType.BLAZE)) {
        	com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.BlazeWatcher.shootFireballs(player);
        } else if (morphType.equals(DisguiseType.ZOMBIE)) {
        	ZombieWatcher.infectNearbyPlayers(player);
        } else if (morphType.equals(DisguiseType.IRON_GOLEM)) {
        	IronGolemWatcher.launch(player);
        } else if (morphType.equals(DisguiseType.WITCH)) {
        	WitchWatcher.throwPotion(player);
        } else if (morphType.equals(DisguiseType.SNOWMAN)) {
        	SnowmanWatcher.throwSnowball(player);
        }
		
	}
	
	/**
	 * Calls onClear only on the chicken, cow, pig, spider and zombie ability classes. The
	 * remaining ability classes are not reached from here.
	 */
	public static void onClearAllDisguiseSkills() {
		ChickenWatcher.onClear();
		CowWatcher.onClear();
		com.WeldeMex.GadgetsMenu.cosmetics.morphs.types.PigWatcher.onClear();
		SpiderWatcher.onClear();
		ZombieWatcher.onClear();
	}
}
