/*
 * Draws one random cosmetic of a given rarity for a mystery box and reports it as a string of
 * three parts joined by " %% ": rarity name, category, item name. randomCosmeticItem asks
 * randomCosmetic for the categories that are switched on, then hands that list to randomItem.
 * randomItem removes a category at random and, if it holds no matching item, calls itself again on
 * what is left until it finds one or runs out. No state is kept between calls apart from the
 * plugin's shared random source.
 */
package com.WeldeMex.GadgetsMenu.mystery.newbox;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.BannerAPI;
import com.WeldeMex.GadgetsMenu.api.CloakAPI;
import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.api.SuitAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitType;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.equipment.EquipmentType;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;
import com.WeldeMex.GadgetsMenu.utils.mysterybox.Rarity;

import java.util.ArrayList;
import java.util.List;

public class MysteryBoxRandomizer {

	/**
	 * For a rarity named R and a hat named H, the result is "R %% Hats %% H". If nothing matches,
	 * or the draw throws, the result is "R %% ERROR %% ERROR", so the text always has three parts.
	 */
	public static String randomCosmeticItem(Rarity rarity)
	{
		try {
			// randomCosmetic builds a new list on each call, so the removals randomItem makes
			// never reach another draw.
			String Message = randomItem(rarity, randomCosmetic());
			// A null result means every listed category was tried without a match, or the list was
			// empty from the start.
			if(Message == null)
			{
				return rarity.getName()+" %% ERROR %% ERROR";
			}else{
				return rarity.getName()+" %% "+Message;
			}
		} catch (Exception e) {
			// Any exception in the draw is printed here. One example is SuitType.valueOf, which
			// throws when a group name is not a SuitType constant. Control then falls through to
			// the error string below.
			e.printStackTrace();
		}
		// Reached only after an exception, because both branches above return.
		return rarity.getName()+" %% ERROR %% ERROR";
	}
	
	/**
	 * Picks a category first, then an enabled, findable item whose rarity matches exactly. Returns
	 * null when no category left has such an item.
	 */
	private static String randomItem(Rarity rarity, List<String> cosmetics)
	{
		// Base case of the recursion. Each call removes one category, so the depth is at most the
		// nine categories randomCosmetic can add.
		if(cosmetics.size() == 0)
		{
			return null;
		}
		// The drawn category is taken out of the list, so a retry never draws it again.
		String Cosmetic = cosmetics.remove(GadgetsMenu.random().nextInt(cosmetics.size()));
		// These strings must match the ones added in randomCosmetic exactly. A category that
		// matches no branch ends at the final return null without being retried.
		if(Cosmetic.equals("Hats"))
		{
			List<HatType> HATS = new ArrayList<HatType>();
			for(HatType hats : HatType.values())
			{
				// Rarity is compared with ==, so only the same Rarity object counts as a match,
				// not merely an equal-looking one.
				if(hats.isEnabled() && hats.canBeFound() && hats.getRarity() == rarity)
				{
					HATS.add(hats);
				}
			}
			if(HATS.size() == 0)
			{
				// No item of this rarity in the chosen category, so the draw starts again with
				// one of the categories not tried yet.
				return randomItem(rarity, cosmetics);
			}else{
				// The draw is two-stage: a category first, then an item within it. Suppose Hats
				// has 2 matches, Particles has 10, and they are the only two categories. Each
				// category has a 1/2 chance, so each hat comes out with chance 1/4 and each
				// particle with chance 1/20.
				int random = GadgetsMenu.random().nextInt(HATS.size());
				return "Hats %% "+HATS.get(random).getName();
			}
		}else if(Cosmetic.equals("Particles"))
		{
			List<ParticleType> PARTICLES = new ArrayList<ParticleType>();
			for(ParticleType particles : ParticleType.values())
			{
				if(particles.isEnabled() && particles.canBeFound() && particles.getRarity() == rarity)
				{
					PARTICLES.add(particles);
				}
			}
			if(PARTICLES.size() == 0)
			{
				return randomItem(rarity, cosmetics);
			}else{
				int random = GadgetsMenu.random().nextInt(PARTICLES.size());
				return "Particles %% "+PARTICLES.get(random).getName();
			}
		}else if(Cosmetic.equals("Suits"))
		{
			List<EquipmentType> SUITS = new ArrayList<EquipmentType>();
			for(EquipmentType suits : EquipmentType.values())
			{
				// A suit piece counts as enabled when its whole SuitType group is enabled, looked
				// up by name. The piece itself is still checked for being findable and for its
				// rarity.
				if(SuitType.valueOf(suits.getGroup()).isEnabled() && suits.canBeFound() && suits.getRarity() == rarity)
				{
					SUITS.add(suits);
				}
			}
			if(SUITS.size() == 0)
			{
				return randomItem(rarity, cosmetics);
			}else{
				int random = GadgetsMenu.random().nextInt(SUITS.size());
				EquipmentType suit = SUITS.get(random);
				// The name returned is the single equipment piece's name, not the name of the suit
				// group.
				return "Suits %% "+suit.getName();
			}
		}else if(Cosmetic.equals("Gadgets"))
		{
			List<GadgetType> GADGETS = new ArrayList<GadgetType>();
			for(GadgetType gadgets : GadgetType.values())
			{
				if(gadgets.isEnabled() && gadgets.canBeFound() && gadgets.getRarity() == rarity)
				{
					GADGETS.add(gadgets);
				}
			}
			if(GADGETS.size() == 0)
			{
				return randomItem(rarity, cosmetics);
			}else{
				int random = GadgetsMenu.random().nextInt(GADGETS.size());
				return "Gadgets %% "+GADGETS.get(random).getName();
			}
		}else if(Cosmetic.equals("Pets"))
		{
			List<PetEntityType> PETS = new ArrayList<PetEntityType>();
			for(PetEntityType pets : PetEntityType.values())
			{
				if(pets.isEnabled() && pets.canBeFound() && pets.getRarity() == rarity)
				{
					PETS.add(pets);
				}
			}
			if(PETS.size() == 0)
			{
				return randomItem(rarity, cosmetics);
			}else{
				int random = GadgetsMenu.random().nextInt(PETS.size());
				return "Pets %% "+PETS.get(random).getName();
			}
		}else if(Cosmetic.equals("Morphs"))
		{
			List<MorphType> MORPHS = new ArrayList<MorphType>();
			for(MorphType morphs : MorphType.values())
			{
				if(morphs.isEnabled() && morphs.canBeFound() && morphs.getRarity() == rarity)
				{
					MORPHS.add(morphs);
				}
			}
			if(MORPHS.size() == 0)
			{
				return randomItem(rarity, cosmetics);
			}else{
				int random = GadgetsMenu.random().nextInt(MORPHS.size());
				return "Morphs %% "+MORPHS.get(random).getName();
			}
		}else if(Cosmetic.equals("Banners"))
		{
			List<BannerType> BANNERS = new ArrayList<BannerType>();
			for(BannerType banners : BannerType.values())
			{
				if(banners.isEnabled() && banners.canBeFound() && banners.getRarity() == rarity)
				{
					BANNERS.add(banners);
				}
			}
			if(BANNERS.size() == 0)
			{
				return randomItem(rarity, cosmetics);
			}else{
				int random = GadgetsMenu.random().nextInt(BANNERS.size());
				return "Banners %% "+BANNERS.get(random).getName();
			}
		}else if(Cosmetic.equals("Emotes"))
		{
			List<EmoteType> EMOTES = new ArrayList<EmoteType>();
			for(EmoteType emotes : EmoteType.values())
			{
				if(emotes.isEnabled() && emotes.canBeFound() && emotes.getRarity() == rarity)
				{
					EMOTES.add(emotes);
				}
			}
			if(EMOTES.size() == 0)
			{
				return randomItem(rarity, cosmetics);
			}else{
				int random = GadgetsMenu.random().nextInt(EMOTES.size());
				return "Emotes %% "+EMOTES.get(random).getName();
			}
		}else if(Cosmetic.equals("Cloaks"))
		{
			List<CloakType> CLOAKS = new ArrayList<CloakType>();
			for(CloakType cloaks : CloakType.values())
			{
				if(cloaks.isEnabled() && cloaks.canBeFound() && cloaks.getRarity() == rarity)
				{
					CLOAKS.add(cloaks);
				}
			}
			if(CLOAKS.size() == 0)
			{
				return randomItem(rarity, cosmetics);
			}else{
				int random = GadgetsMenu.random().nextInt(CLOAKS.size());
				return "Cloaks %% "+CLOAKS.get(random).getName();
			}
		}
		// Reached only when the drawn string matches none of the branches above.
		return null;
	}

	/**
	 * Builds the list of categories that are enabled and findable; randomItem draws from it
	 * uniformly.
	 */
	private static List<String> randomCosmetic()
	{
		// Categories are checked in a fixed order, but randomItem draws by random index, so the
		// order does not change the odds.
		List<String> cosmetics = new ArrayList<String>();
		if(HatAPI.isHatsEnabled() && HatAPI.canBeFound())
		{
			cosmetics.add("Hats");
		}
		if(ParticleAPI.isParticlesEnabled() && ParticleAPI.canBeFound())
		{
			cosmetics.add("Particles");
		}
		if(SuitAPI.isSuitsEnabled() && SuitAPI.canBeFound())
		{				
			cosmetics.add("Suits");
		}
		if(GadgetAPI.isGadgetsEnabled() && GadgetAPI.canBeFound())
		{				
			cosmetics.add("Gadgets");
		}
		if(PetAPI.isPetsEnabled() && PetAPI.canBeFound())
		{				
			cosmetics.add("Pets");
		}
		// Morphs need more than the others: beyond being enabled and findable,
		// isLibDisguisesHooked and the 1.9-or-above version check must both pass.
		if(MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked() && VersionManager.is1_9OrAbove() && MorphAPI.canBeFound())
		{				
			cosmetics.add("Morphs");
		}
		if(BannerAPI.isBannersEnabled() && BannerAPI.canBeFound())
		{				
			cosmetics.add("Banners");
		}
		if(EmoteAPI.isEmotesEnabled() && EmoteAPI.canBeFound())
		{				
			cosmetics.add("Emotes");
		}
		if(CloakAPI.isCloaksEnabled() && CloakAPI.canBeFound())
		{				
			cosmetics.add("Cloaks");
		}
		// The list can be empty. randomItem then returns null at once, and randomCosmeticItem
		// produces its error string.
		return cosmetics;
	}
}
