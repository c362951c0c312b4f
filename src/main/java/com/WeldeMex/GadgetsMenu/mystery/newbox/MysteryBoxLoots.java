/*
 * Draws one loot entry from a mystery box string. giveLoot picks a rarity with a weighted random
 * draw, using giveLoots2 to leave common out when the quality holds no common slots. It then hands
 * off to the matching get*Loot method, which collects every slot of that rarity and returns one at
 * random. Slots are counted from 1 in the order common, rare, epic, legendary, and getLoot maps a
 * slot number to its three fields in the split string.
 */
package com.WeldeMex.GadgetsMenu.mystery.newbox;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Quality;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

public class MysteryBoxLoots {

	public MysteryBoxLoots() {}

	/**
	 * loots must be the plain " %% "-joined string, with the quality first and three fields per
	 * slot; the result is null when the drawn rarity has no slots in q.
	 */
	public static String giveLoot(Quality q, String loots) {
		Rarity rarity = giveLoots();

		if(q.includedCommon() == 0) {
			rarity = giveLoots2();//Don't give players common items if they don't actually have any in the quality!
		}

		if(rarity == Rarity.COMMON) {
			return getCommonLoot(q, loots);
		}
		else if(rarity == Rarity.RARE) {
			return getRareLoot(q, loots);
		}
		else if(rarity == Rarity.EPIC) {
			return getEpicLoot(q, loots);
		}
		else if(rarity == Rarity.LEGENDARY)  {
			return getLegendaryLoot(q, loots);
		}
		else {
			if(q.includedCommon() == 0) {
				return getRareLoot(q, loots);
			} else {
				return getCommonLoot(q, loots);
			}
		}
	}

	/**
	 * Slot n reads split indices 3n-2, 3n-1 and 3n; for slot 2 that is indices 4, 5 and 6. Only
	 * slots 1 to 7 are mapped.
	 */
	private static String getLoot(String loots, int numLoot) {
		int[] quality = new int[] {1, 4, 7, 10, 13, 16, 19};
		int[] type = new int[] {2, 5, 8, 11, 14, 17, 20};
		int[] name = new int[] {3, 6, 9, 12, 15, 18, 21};

		return loots.split("\\ %% ")[quality[numLoot-1]]+" %% "+loots.split("\\ %% ")[type[numLoot-1]]+" %% "+loots.split("\\ %% ")[name[numLoot-1]];
	}

	private static String getCommonLoot(Quality q, String loots) {
		List<String> common = new ArrayList<String>();
		if (q.includedCommon() > 0){
			for(int i=1; i<=q.includedCommon(); i++) {
				common.add(getLoot(loots, i));
			}
		}
		// The pick is uniform over the slots of this rarity.
		return common.size() == 0 ? null : common.get(GadgetsMenu.random().nextInt(common.size()));
	}

	private static String getRareLoot(Quality q, String loots) {
		List<String> rare = new ArrayList<String>();
		if (q.includedRare() > 0){
			// Rare slots follow the common ones: with 3 common and 2 rare, slots 4 and 5 are read.
			for(int i=q.includedCommon()+1; i<=q.includedCommon()+q.includedRare(); i++) {
				rare.add(getLoot(loots, i));
			}
		}
		return rare.size() == 0 ? null : rare.get(GadgetsMenu.random().nextInt(rare.size()));
	}

	private static String getEpicLoot(Quality q, String loots) {
		List<String> epic = new ArrayList<String>();
		if (q.includedEpic() > 0){
			for(int i=q.includedCommon()+q.includedRare()+1; i<=q.includedCommon()+q.includedRare()+q.includedEpic(); i++) {
				epic.add(getLoot(loots, i));
			}
		}
		return epic.size() == 0 ? null : epic.get(GadgetsMenu.random().nextInt(epic.size()));
	}

	private static String getLegendaryLoot(Quality q, String loots) {
		List<String> legendary = new ArrayList<String>();
		if (q.includedLegendary() > 0){
			for(int i=q.includedCommon()+q.includedRare()+q.includedEpic()+1; i<=q.includedCommon()+q.includedRare()+q.includedEpic()+q.includedLegendary(); i++) {
				legendary.add(getLoot(loots, i));
			}
		}
		return legendary.size() == 0 ? null : legendary.get(GadgetsMenu.random().nextInt(legendary.size()));
	}

	private static Rarity giveLoots() {
		// Cumulative bands over the summed chances: with chances 60, 25, 10 and 5, the draw is 0
		// to 99 and a draw of 70 falls in the rare band, 60 to 84.
		int random = GadgetsMenu.random().nextInt(Rarity.COMMON.getChance()+Rarity.RARE.getChance()+Rarity.EPIC.getChance()+Rarity.LEGENDARY.getChance());
		if(random<Rarity.COMMON.getChance()) {
			return Rarity.COMMON;
		}
		else if(random >= Rarity.COMMON.getChance() && random<Rarity.COMMON.getChance()+Rarity.RARE.getChance()) {
			return Rarity.RARE;
		}
		else if(random >= Rarity.COMMON.getChance()+Rarity.RARE.getChance() && random<Rarity.COMMON.getChance()+Rarity.RARE.getChance()+Rarity.EPIC.getChance()) {
			return Rarity.EPIC;
		}
		else if(random >= Rarity.COMMON.getChance()+Rarity.RARE.getChance()+Rarity.EPIC.getChance() && random<Rarity.COMMON.getChance()+Rarity.RARE.getChance()+Rarity.EPIC.getChance()+Rarity.LEGENDARY.getChance()) {
			return Rarity.LEGENDARY;
		}
		return null;
	}

	private static Rarity giveLoots2() {
		// Uses the same banding as giveLoots but without common: with chances 25, 10 and 5 the
		// draw is 0 to 39, and a draw of 30 lands in the epic band, 25 to 34.
		int random = GadgetsMenu.random().nextInt(Rarity.RARE.getChance()+Rarity.EPIC.getChance()+Rarity.LEGENDARY.getChance());
		if(random<Rarity.RARE.getChance()) {
			return Rarity.RARE;
		}
		else if(random >= Rarity.RARE.getChance() && random<Rarity.RARE.getChance()+Rarity.EPIC.getChance()) {
			return Rarity.EPIC;
		}
		else if(random >= Rarity.RARE.getChance()+Rarity.EPIC.getChance() && random<Rarity.RARE.getChance()+Rarity.EPIC.getChance()+Rarity.LEGENDARY.getChance()) {
			return Rarity.LEGENDARY;
		}
		return null;
	}

}
