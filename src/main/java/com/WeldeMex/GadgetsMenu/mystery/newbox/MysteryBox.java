/*
 * Creates a mystery box for a player and stores it in the player's data file. giveMysteryBox draws
 * cosmetic items rarity by rarity. It joins them with the quality into one " %% "-separated
 * string, Base64-encodes that string and appends it to the "Mystery Boxes" list. A per-rarity list
 * passed through item and randomGetCosmeticItem keeps the items of one rarity distinct within a
 * box.
 */
package com.WeldeMex.GadgetsMenu.mystery.newbox;

import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Quality;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.yaml.snakeyaml.external.biz.base64Coder.Base64Coder;

public class MysteryBox {

	public static void giveMysteryBox(Player p, Quality q){
		String items = "";
		if (q.includedCommon() > 0){
			ArrayList<String> COMMON = new ArrayList<String>();
			// Slots are built in the fixed order common, rare, epic, legendary; MysteryBoxLoots
			// finds a rarity's slots by counting through this same order.
			for(int common = 1; common <= q.includedCommon(); common++){
				String item = item(Rarity.COMMON, COMMON);
				if(items == ""){
					items = item;
				} else {
					items = items+" %% "+item;
				}
			}
		}
		if (q.includedRare() > 0){
			ArrayList<String> RARE = new ArrayList<String>();
			for(int rare = 1; rare <= q.includedRare(); rare++){
				String item = item(Rarity.RARE, RARE);
				if(items == ""){
					items = item;
				} else{
					items = items+" %% "+item;
				}
			}
		}
		if(q.includedEpic() > 0){
			ArrayList<String> EPIC = new ArrayList<String>();
			for(int epic = 1; epic <= q.includedEpic(); epic++){
				String item = item(Rarity.EPIC, EPIC);
				if(items == ""){
					items = item;
				} else{
					items = items+" %% "+item;
				}
			}
		}
		if(q.includedLegendary() > 0){
			ArrayList<String> LEGENDARY = new ArrayList<String>();
			for(int legendary = 1; legendary <= q.includedLegendary(); legendary++){
				if(items == ""){
					items = item(Rarity.LEGENDARY, LEGENDARY);
				} else{
					items = items+" %% "+item(Rarity.LEGENDARY, LEGENDARY);
				}
			}
		}

		// The quality goes in front, so it sits at index 0 when the string is split on " %% ".
		items = q.getQuality()+" %% "+items;

		ArrayList<String> Boxes = new ArrayList<>();
		// Copies any existing boxes before appending, so earlier boxes are kept; when there is no
		// list yet, a one-element list is written instead.
		if (FileManager.getPlayerDataFile(p).get("Mystery Boxes") != null){
			for(String box : FileManager.getPlayerDataFile(p).getStringList("Mystery Boxes")) {
				Boxes.add(box);
			}
			Boxes.add(Base64Coder.encodeString(items));
			FileManager.getPlayerDataFile(p).set("Mystery Boxes", Boxes);
		} else {
			FileManager.getPlayerDataFile(p).set("Mystery Boxes", Arrays.asList(Base64Coder.encodeString(items)));
		}
	}

	private static String item(Rarity rarity, ArrayList<String> type){
		int times=0;
		return randomGetCosmeticItem(rarity, type, times);
	}

	private static String randomGetCosmeticItem(Rarity rarity, ArrayList<String> type, int repeatTimes) {
		// After ten duplicate draws in a row, gives up and returns a three-field placeholder, so
		// the box still fills the slot.
		if (repeatTimes >= 10 ) {
			return rarity.getName()+" %% ERROR %% ERROR";
		}
		String item = MysteryBoxRandomizer.randomCosmeticItem(rarity);
		if(type.contains(item)) {
			repeatTimes++;
			return randomGetCosmeticItem(rarity, type, repeatTimes);
		}
		type.add(item);
		return item;
	}

}
