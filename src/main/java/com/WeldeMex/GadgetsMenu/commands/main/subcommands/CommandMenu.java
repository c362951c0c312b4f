/*
 * Opens a cosmetic menu for a player who runs the menu subcommand. It accepts exactly two or three
 * arguments and matches the second, ignoring case, against a fixed set of menu keys. It then reads
 * an optional page number, capitalises the key and passes it to selectItem, which calls the
 * matching manager's open method. Morphs are refused unless the server is 1.9 or above and the
 * disguise library is hooked. Every menu must first pass MainMenuManager.isEnableCosmetics.
 * Console senders are rejected.
 */
package com.WeldeMex.GadgetsMenu.commands.main.subcommands;

import com.WeldeMex.GadgetsMenu.api.MorphAPI;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.cosmetics.banners.BannerManager;
import com.WeldeMex.GadgetsMenu.cosmetics.cloaks.CloakManager;
import com.WeldeMex.GadgetsMenu.cosmetics.emotes.EmoteManager;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.hats.HatManager;
import com.WeldeMex.GadgetsMenu.cosmetics.mainmenu.MainMenuManager;
import com.WeldeMex.GadgetsMenu.cosmetics.morphs.MorphManager;
import com.WeldeMex.GadgetsMenu.cosmetics.particles.ParticleManager;
import com.WeldeMex.GadgetsMenu.cosmetics.pets.PetManager;
import com.WeldeMex.GadgetsMenu.cosmetics.suits.SuitManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.VersionManager;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandMenu extends SubCommand {

    /**
     * Lowercase keys the second argument can name; onCommandPlayer compares each key to the
     * argument ignoring case, so "GADGETS" also selects the gadgets menu.
     */
    private enum Menus {
        MAIN("main"),
        HATS("hats"),
        PARTICLES("particles"),
        SUITS("suits"),
        GADGETS("gadgets"),
        PETS("pets"),
        MORPHS("morphs"),
        BANNERS("banners"),
        EMOTES("emotes"),
        CLOAKS("cloaks");

        private String name;

        Menus(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    public CommandMenu() {
        super("/gmenu menu <cosmetic> [page]", "Bring up specified menu.", null, null, new String[]{"menu"}, false);
    }

    @Override
    protected void onCommandPlayer(Player sender, String[] args) {
        // Any other count, such as a bare "/gmenu menu" with one argument, prints the usage line
        // and stops.
        if (args.length != 2 && args.length != 3) {

            CommandManager.printMessage(sender, new CommandMenu());
            return;

        } else {
            String menu = Menus.MAIN.getName();
            if (args.length >= 2) {
                for (Menus m : Menus.values()) {
                    if (m.getName().equalsIgnoreCase(args[1])) {
                        menu = m.getName();
                    }
                }
                // menu still holds the MAIN key only when nothing matched or the argument really
                // was "main". The second test tells these apart, so "foo" gets the usage line and
                // the list of menus.
                if (menu == Menus.MAIN.getName() && !args[1].equalsIgnoreCase("main")) {
                    CommandManager.printMessage(sender, new CommandMenu());
                    sender.sendMessage(ChatUtil.format("&bMenus&e: &c&lMain, Hats, Particles, Suits, Gadgets, Pets, Morphs, Banners, Emotes, Cloaks"));
                    return;
                }
            }
            int page = 1;

            // A non-numeric page such as "two" sends the number-format message and aborts instead
            // of falling back to page 1. Zero or negative numbers pass through unchanged.
            if (args.length == 3) {
                try {
                    int i = Integer.parseInt(args[2]);
                    page = i;
                } catch (NumberFormatException exception) {
                    page = 1;
                    sender.sendMessage(MessageType.REQUIRED_NUMBER_FORMAT.getFormatMessage());
                    return;
                }
            }

            // Turns the lowercase key into the capitalised form that selectItem's switch matches,
            // e.g. "gadgets" becomes "Gadgets".
            menu = menu.toString().toLowerCase().substring(0, 1).toUpperCase() + menu.toString().toLowerCase().substring(1);

            if (menu.equalsIgnoreCase("Morphs")) {
                // Checked here so the player is told which plugins are required; selectItem
                // repeats this check together with isMorphsEnabled and does nothing silently if it
                // fails.
                if (!VersionManager.is1_9OrAbove() || !MorphAPI.isLibDisguisesHooked()) {
                    sender.sendMessage(MessageType.REQUIRED_PLUGINS.getFormatMessage());
                    return;
                }
            }

            // When isEnableCosmetics returns false the command ends without any further message
            // from this method.
            if (!MainMenuManager.isEnableCosmetics(menu, sender)) {
                return;
            }
            selectItem(sender, menu, page);
        }
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender sender, String[] args) {
        notAllowed(sender);
    }

    /**
     * Only Banners, Gadgets, Hats and Emotes receive the page number; the other menus ignore it,
     * and a name with no matching case opens nothing.
     */
    private static void selectItem(Player player, String cosmetic, int page) {
        switch (cosmetic) {
            case "Main": {
                MainMenuManager.openMainMenu(player);
                break;
            }
            case "Pets": {
                PetManager.openPetsMenu(player);
                break;
            }
            case "Suits": {
                SuitManager.openSuitsMenu(player);
                break;
            }
            case "Banners": {
                BannerManager.openBannersMenu(player, page);
                break;
            }
            case "Gadgets": {
                GadgetManager.openGadgetsMenu(player, page);
                break;
            }
            case "Hats": {
                HatManager.openHatsMenu(player, page);
                break;
            }
            case "Cloaks": {
                CloakManager.openCloaksMenu(player);
                break;
            }
            case "Particles": {
                ParticleManager.openParticlesMenu(player);
                break;
            }
            case "Emotes": {
                EmoteManager.openEmotesMenu(player, page);
                break;
            }
            case "Morphs": {
                if (MorphAPI.isMorphsEnabled() && MorphAPI.isLibDisguisesHooked() && VersionManager.is1_9OrAbove()) {
                    MorphManager.openMorphsMenu(player);
                }
                break;
            }
        }
    }

}
