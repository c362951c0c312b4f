/*
 * Renames the sender's pet to the words typed after the subcommand. It stops at once if PetAPI
 * reports pets disabled for the sender. Otherwise it joins arguments one onward with single spaces
 * and checks the length against a configured maximum, which is 30 when the setting is absent. It
 * then calls PetAPI.renamePet and sends the rename message with the new name filled in. Console
 * senders are rejected.
 */
package com.WeldeMex.GadgetsMenu.commands.main.subcommands;

import com.WeldeMex.GadgetsMenu.api.PetAPI;
import com.WeldeMex.GadgetsMenu.commands.CommandManager;
import com.WeldeMex.GadgetsMenu.commands.SubCommand;
import com.WeldeMex.GadgetsMenu.configuration.FileManager;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandNamePet extends SubCommand {

    public CommandNamePet() {
        super("/gmenu namepet <name>", "Name your pet.", null, "gadgetsmenu.commands.namepet", new String[]{"renamepet", "namepet"}, false);
    }

    @Override
    protected void onCommandPlayer(Player sender, String[] args) {
        if (PetAPI.isPetsDisabled(sender)) {
            return;
        }
        String name = "";
        // Each argument gets a trailing space, so "Rex the Dog" builds "Rex the Dog " and the last
        // space is cut below.
        for (int x = 1; x < args.length; x++) {
            String temp = args[x] + " ";
            name = name + temp;
        }

        // name is still the initial "" only when no words followed the subcommand, so the usage
        // line is printed.
        if (name == "") {

            CommandManager.printMessage(sender, new CommandNamePet());
            return;

        } else {
            if (name.endsWith(" ")) {
                name = name.substring(0, name.length() - 1);
            }

            int maxLength = FileManager.getConfigFile().get("GadgetsMenu.Settings.Max-Name-Pet-Length") == null ? 30 : FileManager.getConfigFile().getInt("GadgetsMenu.Settings.Max-Name-Pet-Length");

            // The length includes inner spaces; with the default of 30, a 31-character name is
            // refused.
            if (name.length() > maxLength) {
                sender.sendMessage(MessageType.LENGTH_TOO_LONG.getFormatMessage());
                return;
            } else {
                PetAPI.renamePet(sender, name);
                // {NAME} is replaced before ChatUtil.format runs, so the name is formatted along
                // with the rest of the message.
                sender.sendMessage(ChatUtil.format(MessageType.RENAME_PET.getFormatMessage().replace("{NAME}", name)));
            }
        }
    }

    @Override
    protected void onCommandConsole(ConsoleCommandSender sender, String[] args) {
        notAllowed(sender);
    }

}
