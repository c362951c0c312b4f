/*
 * Gives a player a 200-tick snow effect. onClick records the player's name in Activated and starts
 * a task that runs every tick: it shows snow particles above the player, plays a rain sound now
 * and then, and replaces nearby liquids with temporary solid blocks through BlockUtil.
 * checkRequirements reads the same list, so a player can't start a second run while one is going.
 * The task removes the name when it finishes or when the player goes offline.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.BlockUtil;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetLetItSnow extends Gadget {

    public GadgetLetItSnow() {
        super(GadgetType.LET_IT_SNOW, cooldown);
    }

    /**
     * Names of players whose effect task is running; onClick adds an entry and only the task
     * itself takes it out again.
     */
    public ArrayList<String> Activated = new ArrayList<>();
    private static HashMap<UUID, Integer> cooldown;

    @Override
    protected boolean checkRequirements(Player player) {
        // Refuses activation and tells the player while their name is still listed, that is until
        // the previous task has ended.
        if(Activated.contains(player.getName())) {
            player.sendMessage(MessageType.GADGET_ACTIVATED.getFormatMessage().replace("{GADGET}", "Let It Snow"));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(final Player player) {
        SoundEffect.ENTITY_ZOMBIE_VILLAGER_CURE.playSound(player);
        Activated.add(player.getName());
        new BukkitRunnable() {
            int step = 0;
            // Starts at 25 so the first rain sound comes on the fifth tick (26 to 30), then every
            // 30 ticks after the reset to 0: ticks 5, 35, 65 and so on.
            int step2 = 25;

            public void run() {
                ++step;
                ++step2;
                // A logged-out player must be dropped from Activated here, or their name would
                // block the gadget when they return.
                if(!player.isOnline()) {
                    step = 200;
                    if(Activated.contains(player.getName())) { Activated.remove(player.getName()); }
                    cancel();
                    return;
                }
                // Runs the effect for steps 1 to 200; on step 201 the else branch ends the task.
                if(step <= 200) {
                    Location snow = player.getLocation().add(0, 3, 0);
                    ParticleEffect.SNOW_SHOVEL.display(snow, 2.5f, 2.5f, 2.5f, 10);
                    if (step2 == 30) {
                        SoundEffect.WEATHER_RAIN_ABOVE.playSound(player);
                        step2 = 0;
                    }
                    for (Block block : BlockUtil.getBlocksInRadiusXZ(player.getLocation(), 3)) {
                        if (block.isLiquid()) {
                            // Water freezes to ice (79), lava turns to obsidian (49)
                            int blockID = 79;
                            if ((block.getType() == Material.LAVA)
                                    || (block.getType() == Material.STATIONARY_LAVA)) {
                                blockID = 49;
                            }
                            BlockUtil.setToRestore_LetItSnow(block, blockID, (byte) 0, 60);
                            ParticleEffect.SNOWBALL.display(snow, 0.7f, 0.7f, 0.7f, 1.0f, 10);
                        }
                    }
                } else {
                    if(Activated.contains(player.getName())) { Activated.remove(player.getName()); }
                    cancel();
                }
            }
        }.runTaskTimer(GadgetsMenu.getInstance(), 0L, 1L);
    }
}
