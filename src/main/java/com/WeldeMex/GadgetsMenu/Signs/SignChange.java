package com.WeldeMex.GadgetsMenu.Signs;

import com.WeldeMex.GadgetsMenu.ChatUtil;
import com.WeldeMex.GadgetsMenu.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChange implements Listener {
    private final Main main;
    public SignChange(Main main) {
        this.main = main;
    }
    @EventHandler
    public void GadgetsMenuSign(SignChangeEvent e){
        Player p = e.getPlayer();
        if(e.getLine(0).equalsIgnoreCase("[GadgetsMenu]") || e.getLine(0).equalsIgnoreCase("[gadgetsmenu]")){
            if(p.hasPermission("gadgetsmenu.sign.create") == false){
                p.sendMessage(main.prefix + ChatUtil.format(main.getConfig().getString("Messages.No Permission")));
                return;
            }else {
                // Branches are tried in the order menu, hats, particles, using case-sensitive
                // contains on two spellings. For example, 'Menu Hats' goes to the menu branch and
                // 'HATS' matches none of them.
                if((e.getLine(1).contains("menu") || e.getLine(1).contains("Menu"))){
                    if(p.hasPermission("gadgetsmenu.sign.menu") == false){
                        p.sendMessage(main.prefix + ChatUtil.format(main.getConfig().getString("Messages.No Permission")));
                        return;
                    }
                    else {
                        e.setLine(0, ChatUtil.format(main.getConfigFile().getString("Sign")));
                        e.setLine(1, ChatUtil.format(e.getLine(1)));
                        e.setLine(2, ChatUtil.format(e.getLine(2)));
                        e.setLine(3, ChatUtil.format(e.getLine(3)));
                        String getline1 = e.getLine(1);
                        p.sendMessage(main.prefix + ChatUtil.format((main.getConfig().getString("Messages.CreateSign")).replace("{sign}", getline1)));
                    }
                }
                else if(e.getLine(1).contains("hats") || e.getLine(1).contains("Hats")){
                    if(p.hasPermission("gadgetsmenu.sign.hat") == false){
                        p.sendMessage(main.prefix + ChatUtil.format(main.getConfig().getString("Messages.No Permission")));
                        return;
                    }
                    else {
                        // This is the same rewrite as the menu branch, guarded by the hat
                        // permission instead.
                        e.setLine(0, ChatUtil.format(main.getConfigFile().getString("Sign")));
                        e.setLine(1, ChatUtil.format(e.getLine(1)));
                        e.setLine(2, ChatUtil.format(e.getLine(2)));
                        e.setLine(3, ChatUtil.format(e.getLine(3)));
                        String getline1 = e.getLine(1);
                        p.sendMessage(main.prefix + ChatUtil.format((main.getConfig().getString("Messages.CreateSign")).replace("{sign}", getline1)));
                    }
                }
                else if(e.getLine(1).contains("particles") || e.getLine(1).contains("Particles")) {
                    if (p.hasPermission("gadgetsmenu.sign.particle") == false) {
                        p.sendMessage(main.prefix + ChatUtil.format(main.getConfig().getString("Messages.No Permission")));
                        return;
                    } else {
                        e.setLine(0, ChatUtil.format(main.getConfigFile().getString("Sign")));
                        e.setLine(1, ChatUtil.format(e.getLine(1)));
                        e.setLine(2, ChatUtil.format(e.getLine(2)));
                        e.setLine(3, ChatUtil.format(e.getLine(3)));
                        String getline1 = e.getLine(1);
                        p.sendMessage(main.prefix + ChatUtil.format((main.getConfig().getString("Messages.CreateSign")).replace("{sign}", getline1)));
                    }
                }
                else if(e.getLine(1).isEmpty()){
                    for(String message : main.getConfig().getStringList("SignUsage")) {
                        p.sendMessage(ChatUtil.format(message));
                    }
                }else{
                    for(String message : main.getConfig().getStringList("SignUsage")) {
                        p.sendMessage(ChatUtil.format(message));
                    }
                }
            }
        }

    }
}
