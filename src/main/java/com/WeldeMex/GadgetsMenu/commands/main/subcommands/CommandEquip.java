/*
 * Lets a player equip one cosmetic on themselves or on another online player by naming a category,
 * a type within it and, optionally, a player name. onCommandPlayer checks the argument count and
 * matches the category case-insensitively against a fixed list. It then resolves the target and
 * maps the category to a numeric index that picks one branch. Each branch looks up the type,
 * refuses unknown or disabled ones with a message, applies the cosmetic through its API class,
 * records a display name in its manager's map keyed by the target's UUID, and writes the type name
 * to a new PlayerCosmeticsData. Console senders are refused.
 */
package com.WeldeMex.GadgetsMenu.commands.main.subcommands;

import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.api.BannerAPI;
import com.WeldeMex.GadgetsMenu.api.CloakAPI;
import com.WeldeMex.GadgetsMenu.api.EmoteAPI;
import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.api.HatAPI;
import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.api.ParticleAPI;
import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerManager;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerType;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakManager;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakType;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteManager;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteType;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatManager;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatType;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphType;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleType;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.types.PetEntityType;
import com.WeldeMex.GadgetsMenu.player.PlayerCosmeticsData;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandEquip
  extends SubCommand
{
  public CommandEquip()
  {
    // The player argument in the usage is optional, which is why both three- and four-element
    // argument arrays are accepted below.
    super("/gmenu equip <cosmetic> <type> <player>", "Equip the cosmetic specified for the player.", null, "gadgetsmenu.commands.equip", new String[] { "equip", "select" }, true);
  }
  
  protected void onCommandPlayer(Player sender, String[] args)
  {
    // args[0] is the alias, so length 3 means category and type only, with the sender as target;
    // "equip hat <type> <player>" gives length 4 and names the target.
    if ((args.length != 3) && (args.length != 4))
    {
      CommandManager.printMessage(sender, new CommandEquip());
      return;
    }
    // Entries are compared ignoring case, but cosmeticType keeps the list's spelling: typing
    // "SUITHELMET" stores "suitHelmet" and "HAT" stores "hat". The later switch relies on that
    // exact spelling.
    String[] cosmetics = { "hat", "particle", "suitHelmet", "suitChestplate", "suitLeggings", "suitBoots", "gadget", "pet", "morph", "banner", "emote", "cloak" };
    String cosmeticType = "none";
    int count = cosmetics.length;
    // The loop does not stop at a match, but no two entries are equal ignoring case, so at most
    // one can match.
    for (int i = 0; i < count; i++)
    {
      String cosmetic = cosmetics[i];
      if (args[1].equalsIgnoreCase(cosmetic)) {
        cosmeticType = cosmetic;
      }
    }
    // The "none" sentinel means nothing matched, so usage is printed along with the list of valid
    // categories.
    if (cosmeticType.equals("none"))
    {
      CommandManager.printMessage(sender, new CommandEquip());
      sender.sendMessage(ChatUtil.format("&bCosmetics&e: &c&lHat, Particle, SuitHelmet, SuitChestplate, SuitLeggings, SuitBoots, Gadget, Pet, Morph, Banner, Emote, Cloak"));
      return;
    }
    Player targetPlayer = sender;
    // The name is looked up twice, first to reject an unknown or offline player with a message,
    // then to assign the target.
    if (args.length == 4) {
      if (sender.getServer().getPlayer(args[3]) == null)
      {
        sender.sendMessage(MessageType.PLAYER_NOT_FOUND.getFormatMessage());
        return;
      }
      targetPlayer = sender.getServer().getPlayer(args[3]);
    }
    // Type names are looked up with spaces, so each branch turns underscores into spaces before
    // the lookup. The lists of valid names reverse this so that what is shown can be typed back as
    // one argument.
    String type = args[2];
    String name = cosmeticType;
    // Map the cosmetic name to a case index; suit pieces have none and do nothing
    int index = -1;
    // Each case confirms the hash match with equals, so a different string that happens to share a
    // hash cannot select a branch.
    switch (name.hashCode())
    {
    case -1396342996: 
      if (name.equals("banner")) {
        index = 0;
      }
      break;
    case -1253501876: 
      if (name.equals("gadget")) {
        index = 1;
      }
      break;
    case 103067: 
      if (name.equals("hat")) {
        index = 2;
      }
      break;
    case 110879: 
      if (name.equals("pet")) {
        index = 3;
      }
      break;
    case 1188851334: 
      if (name.equals("particle")) {
        index = 4;
      }
      break;
    case 94755792: 
      if (name.equals("cloak")) {
        index = 5;
      }
      break;
    case 96633208: 
      if (name.equals("emote")) {
        index = 6;
      }
      break;
    case 104083720: 
      if (name.equals("morph")) {
        index = 7;
      }
      break;
    }
    // Every branch assigns a fresh instance for the target UUID and calls one setter on it; the
    // variable is not read after the switch.
    PlayerCosmeticsData cosmeticsData;
    switch (index)
    {
    case 0: 
      BannerType bannerType = BannerType.valueOf(type.replace("_", " "));
      // A null lookup result counts as an unknown name. The sender gets the invalid-type message
      // followed by the enabled banner types.
      if (bannerType == null)
      {
        sender.sendMessage(MessageType.INVALID_TYPE.getFormatMessage().replace("{TYPE}", "banner"));
        
        StringBuilder bannerTypesSB = new StringBuilder();
        // The separator goes after every name except the last. With three enabled types A, B and C
        // the text is "A&f, &cB&f, &cC", so once formatted the names are red and the commas white.
        // With none enabled the list after the label is empty.
        for (int i = 0; i < BannerType.enabled().size(); i++) {
          bannerTypesSB.append(((BannerType)BannerType.enabled().get(i)).toString().replace(" ", "_") + (
          
            i != BannerType.enabled().size() - 1 ? "&f, &c" : ""));
        }
        sender.sendMessage(ChatUtil.format("&bBanner Types&e: &c" + bannerTypesSB.toString()));
        return;
      }
      // A known but disabled type is refused before anything is applied, so no map or saved data
      // changes.
      if (!bannerType.isEnabled())
      {
        sender.sendMessage(MessageType.TYPE_IS_NOT_ENABLED.getFormatMessage().replace("{TYPE}", "banner"));
        return;
      }
      // Order in this and every later branch: apply to the target, record the colour-formatted
      // display name under the target's UUID, then save the type name.
      BannerAPI.equipBanner(targetPlayer, bannerType);
      BannerManager.getSelectedBanner().put(targetPlayer.getUniqueId(), ChatUtil.format(bannerType.getDisplayName()));
      cosmeticsData = new PlayerCosmeticsData(targetPlayer.getUniqueId());
      cosmeticsData.setSelectedBanner(bannerType.getName());
      break;
    case 1: 
      GadgetType gadgetType = GadgetType.valueOf(type.replace("_", " "));
      if (gadgetType == null)
      {
        sender.sendMessage(MessageType.INVALID_TYPE.getFormatMessage().replace("{TYPE}", "gadget"));
        
        StringBuilder gadgetTypesSB = new StringBuilder();
        for (int i = 0; i < GadgetType.enabled().size(); i++) {
          gadgetTypesSB.append(((GadgetType)GadgetType.enabled().get(i)).toString().replace(" ", "_") + (
          
            i != GadgetType.enabled().size() - 1 ? "&f, &c" : ""));
        }
        sender.sendMessage(ChatUtil.format("&bGadget Types&e: &c" + gadgetTypesSB.toString()));
        return;
      }
      if (!gadgetType.isEnabled())
      {
        sender.sendMessage(MessageType.TYPE_IS_NOT_ENABLED.getFormatMessage().replace("{TYPE}", "gadget"));
        return;
      }
      GadgetAPI.equipGadget(targetPlayer, gadgetType);
      // Gadgets are recorded twice: the raw name in GadgetAPI's map and the formatted display name
      // in GadgetManager's map.
      GadgetAPI.SelectedGadget().put(targetPlayer.getUniqueId(), gadgetType.getName());
      GadgetManager.getSelectedGadget().put(targetPlayer.getUniqueId(), ChatUtil.format(gadgetType.getDisplayName()));
      cosmeticsData = new PlayerCosmeticsData(targetPlayer.getUniqueId());
      cosmeticsData.setSelectedGadget(gadgetType.getName());
      // After GadgetAPI.equipGadget has already run, the type is looked up again by its own name
      // and equip is called on it for the target.
      GadgetType.valueOf(gadgetType.getName()).equip(targetPlayer);
      break;
    case 2: 
      // Same lookup, listing and enabled checks as the banner branch, applied to hats.
      HatType hatType = HatType.valueOf(type.replace("_", " "));
      if (hatType == null)
      {
        sender.sendMessage(MessageType.INVALID_TYPE.getFormatMessage().replace("{TYPE}", "hat"));
        
        StringBuilder hatTypesSB = new StringBuilder();
        for (int i = 0; i < HatType.enabled().size(); i++) {
          hatTypesSB.append(((HatType)HatType.enabled().get(i)).toString().replace(" ", "_") + (
          
            i != HatType.enabled().size() - 1 ? "&f, &c" : ""));
        }
        sender.sendMessage(ChatUtil.format("&bHat Types&e: &c" + hatTypesSB.toString()));
        return;
      }
      if (!hatType.isEnabled())
      {
        sender.sendMessage(MessageType.TYPE_IS_NOT_ENABLED.getFormatMessage().replace("{TYPE}", "hat"));
        return;
      }
      // The ender dragon hat goes through wearEnderDragonHat only while the "EnderDragon Hat"
      // config flag, set by the about command's options, is true. Otherwise it is equipped like
      // any other hat.
      if ((hatType.getName().equals(HatType.ENDER_DRAGON.getName())) && (FileManager.getConfigFile().getBoolean("EnderDragon Hat"))) {
        HatAPI.wearEnderDragonHat(targetPlayer);
      } else {
        HatAPI.equipHat(targetPlayer, hatType);
      }
      // The hat and particle branches store the display name without ChatUtil.format, unlike the
      // other branches.
      HatManager.getSelectedHat().put(targetPlayer.getUniqueId(), hatType.getDisplayName());
      cosmeticsData = new PlayerCosmeticsData(targetPlayer.getUniqueId());
      cosmeticsData.setSelectedHat(hatType.getName());
      
      break;
    
    case 3: 
      // Pet types are PetEntityType values; the same lookup and checks apply, and the list shows
      // enabled entity types.
      PetEntityType petType = PetEntityType.valueOf(type.replace("_", " "));
      if (petType == null)
      {
        sender.sendMessage(MessageType.INVALID_TYPE.getFormatMessage().replace("{TYPE}", "pet"));
        
        StringBuilder petTypesSB = new StringBuilder();
        for (int i = 0; i < PetEntityType.enabled().size(); i++) {
          petTypesSB.append(((PetEntityType)PetEntityType.enabled().get(i)).toString().replace(" ", "_") + (
          
            i != PetEntityType.enabled().size() - 1 ? "&f, &c" : ""));
        }
        sender.sendMessage(ChatUtil.format("&bPet Types&e: &c" + petTypesSB.toString()));
        return;
      }
      if (!petType.isEnabled())
      {
        sender.sendMessage(MessageType.TYPE_IS_NOT_ENABLED.getFormatMessage().replace("{TYPE}", "pet"));
        return;
      }
      // Any current pet is removed before the new one is spawned with the target's stored pet name
      // and the type's entity type, so the target keeps at most one pet from this path.
      PetAPI.removePet(targetPlayer, false);
      PetAPI.equipPet(targetPlayer, GadgetsMenu.getPlayerManager(targetPlayer).getPetName(), petType.getEntityType());
      PetEntityManager.getSelectedPetsEntity().put(targetPlayer.getUniqueId(), ChatUtil.format(petType.getDisplayName()));
      // PetManager's map takes the group name read from "Pets.<group>.Name" in the pets file.
      // PetEntityManager's map, filled just above, holds the per-entity display name.
      PetManager.getSelectedPet().put(targetPlayer.getUniqueId(), ChatUtil.format(FileManager.getPetsFile().getString("Pets." + petType.getGroup() + ".Name")));
      cosmeticsData = new PlayerCosmeticsData(targetPlayer.getUniqueId());
      cosmeticsData.setSelectedPet(petType.getName());
      
      break;
    case 4: 
      ParticleType particleType = ParticleType.valueOf(type.replace("_", " "));
      if (particleType == null)
      {
        sender.sendMessage(MessageType.INVALID_TYPE.getFormatMessage().replace("{TYPE}", "particle"));
        
        StringBuilder particleTypesSB = new StringBuilder();
        for (int i = 0; i < ParticleType.enabled().size(); i++) {
          particleTypesSB.append(((ParticleType)ParticleType.enabled().get(i)).toString().replace(" ", "_") + (
          
            i != ParticleType.enabled().size() - 1 ? "&f, &c" : ""));
        }
        sender.sendMessage(ChatUtil.format("&bParticle Types&e: &c" + particleTypesSB.toString()));
        return;
      }
      if (!particleType.isEnabled())
      {
        sender.sendMessage(MessageType.TYPE_IS_NOT_ENABLED.getFormatMessage().replace("{TYPE}", "particle"));
        return;
      }
      // The previous particle effect is removed before the new one is started for the target.
      ParticleAPI.removeParticle(targetPlayer, false);
      ParticleAPI.equipParticle(targetPlayer, particleType.getParticleEffect(), 5, 2L);
      ParticleManager.getSelectedParticle().put(targetPlayer.getUniqueId(), particleType.getDisplayName());
      cosmeticsData = new PlayerCosmeticsData(targetPlayer.getUniqueId());
      cosmeticsData.setSelectedParticle(particleType.getName());
      
      break;
    case 5: 
      // The cloak and emote branches follow the banner pattern exactly, each with its own API,
      // manager map and setter.
      CloakType cloakType = CloakType.valueOf(type.replace("_", " "));
      if (cloakType == null)
      {
        sender.sendMessage(MessageType.INVALID_TYPE.getFormatMessage().replace("{TYPE}", "cloak"));
        
        StringBuilder cloakTypesSB = new StringBuilder();
        for (int i = 0; i < CloakType.enabled().size(); i++) {
          cloakTypesSB.append(((CloakType)CloakType.enabled().get(i)).toString().replace(" ", "_") + (
          
            i != CloakType.enabled().size() - 1 ? "&f, &c" : ""));
        }
        sender.sendMessage(ChatUtil.format("&bCloak Types&e: &c" + cloakTypesSB.toString()));
        return;
      }
      if (!cloakType.isEnabled())
      {
        sender.sendMessage(MessageType.TYPE_IS_NOT_ENABLED.getFormatMessage().replace("{TYPE}", "cloak"));
        return;
      }
      CloakAPI.equipCloak(targetPlayer, cloakType);
      CloakManager.getSelectedCloak().put(targetPlayer.getUniqueId(), ChatUtil.format(cloakType.getDisplayName()));
      cosmeticsData = new PlayerCosmeticsData(targetPlayer.getUniqueId());
      cosmeticsData.setSelectedCloak(cloakType.getName());
      
      break;
    case 6: 
      EmoteType emoteType = EmoteType.valueOf(type.replace("_", " "));
      if (emoteType == null)
      {
        sender.sendMessage(MessageType.INVALID_TYPE.getFormatMessage().replace("{TYPE}", "emote"));
        
        StringBuilder emoteTypesSB = new StringBuilder();
        for (int i = 0; i < EmoteType.enabled().size(); i++) {
          emoteTypesSB.append(((EmoteType)EmoteType.enabled().get(i)).toString().replace(" ", "_") + (
          
            i != EmoteType.enabled().size() - 1 ? "&f, &c" : ""));
        }
        sender.sendMessage(ChatUtil.format("&bEmote Types&e: &c" + emoteTypesSB.toString()));
        return;
      }
      if (!emoteType.isEnabled())
      {
        sender.sendMessage(MessageType.TYPE_IS_NOT_ENABLED.getFormatMessage().replace("{TYPE}", "emote"));
        return;
      }
      EmoteAPI.equipEmote(targetPlayer, emoteType);
      EmoteManager.getSelectedEmote().put(targetPlayer.getUniqueId(), ChatUtil.format(emoteType.getDisplayName()));
      cosmeticsData = new PlayerCosmeticsData(targetPlayer.getUniqueId());
      cosmeticsData.setSelectedEmote(emoteType.getName());
      
      break;
    case 7: 
      // Morph types are looked up and checked like the others; applying one needs the disguise
      // type each MorphType supplies.
      MorphType morphType = MorphType.valueOf(type.replace("_", " "));
      if (morphType == null)
      {
        sender.sendMessage(MessageType.INVALID_TYPE.getFormatMessage().replace("{TYPE}", "morph"));
        
        StringBuilder morphTypesSB = new StringBuilder();
        for (int i = 0; i < MorphType.enabled().size(); i++) {
          morphTypesSB.append(((MorphType)MorphType.enabled().get(i)).toString().replace(" ", "_") + (
          
            i != MorphType.enabled().size() - 1 ? "&f, &c" : ""));
        }
        sender.sendMessage(ChatUtil.format("&bMorph Types&e: &c" + morphTypesSB.toString()));
        return;
      }
      if (!morphType.isEnabled())
      {
        sender.sendMessage(MessageType.TYPE_IS_NOT_ENABLED.getFormatMessage().replace("{TYPE}", "morph"));
        return;
      }
      // The target is disguised and given the slimeball item before the selection is recorded and
      // saved. As the last case it needs no break.
      MorphAPI.disguise(targetPlayer, morphType.getDisguiseType());
      MorphAPI.giveSlimeball(targetPlayer);
      MorphManager.getSelectedMorph().put(targetPlayer.getUniqueId(), ChatUtil.format(morphType.getDisplayName()));
      cosmeticsData = new PlayerCosmeticsData(targetPlayer.getUniqueId());
      cosmeticsData.setSelectedMorph(morphType.getName());
    }
  }
  
  /**
   * This subcommand works only through onCommandPlayer; notAllowed sends the console its refusal.
   */
  protected void onCommandConsole(ConsoleCommandSender sender, String[] args)
  {
    notAllowed(sender);
  }
}
