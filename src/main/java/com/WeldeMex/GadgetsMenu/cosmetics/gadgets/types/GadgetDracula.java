/*
 * Turns a player invisible and surrounds them with five bats until a timer task clears them.
 * onClick records the player's name in Activated and their bats under that name, and
 * checkRequirements refuses another use while the name is recorded. The timer then drops the name
 * and calls onClear(player) to despawn those bats with smoke.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class GadgetDracula extends Gadget {

    public GadgetDracula() {
        super(GadgetType.DRACULA, cooldown);
    }

    /**
     * Names of players whose effect is running; only the timer task in onClick removes them.
     */
    private ArrayList<String> Activated = new ArrayList<>();

    private static HashMap<UUID, Integer> cooldown;
    private HashMap<String, ArrayList<Bat>> bats = new HashMap<String, ArrayList<Bat>>();

    @Override
    protected boolean checkRequirements(Player player) {
        // While an earlier use is still running, returns false and sends the activated message
        // with {GADGET} replaced by "Dracula".
        if (Activated.contains(player.getName())) {
            player.sendMessage(MessageType.GADGET_ACTIVATED.getFormatMessage().replace("{GADGET}", "Dracula"));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(final Player player) {
        Activated.add(player.getName());
        bats.put(player.getName(), new ArrayList<Bat>());
        Location location = player.getLocation().add(0, 1, 0);
        for (int i = 0; i < 5; ++i) {
            Bat bat = location.getWorld().spawn(location, Bat.class);
            bat.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), Boolean.valueOf(true)));
            bats.get(player.getName()).add(bat);
        }
        player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 200, 0));
        // Runs at once and then every 20 ticks, and run n sets step to n. The tenth run, 180 ticks
        // in, clears the bats, just before the 200-tick invisibility ends. If the player is
        // offline, step is forced to 10, becomes 11, and the effect ends on that run.
        new BukkitRunnable() {
            int step = 0;

            public void run() {
                if (!player.isOnline())
                    step = 10;
                ++step;
                if (step >= 10) {
                    if (Activated.contains(player.getName()))
                        Activated.remove(player.getName());
                    onClear(player);
                    cancel();
                }
            }
        }.runTaskTimer(GadgetsMenu.getInstance(), 0L, 20L);
    }

    public void onClear(Player player) {
        if (bats.containsKey(player.getName())) {
            try {
                for (Bat bat : bats.get(player.getName())) {
                    if (bat.isValid())
                        ParticleEffect.SMOKE_LARGE.display(bat.getLocation(), 0.1F, 0.1F, 0.1F, 3);
                    bat.remove();
                }
            } catch (Exception Ex) {
                // If iterating or removing throws, every stored list is emptied, and the player's
                // key is still removed below.
                onClear();
            }
            bats.remove(player.getName());
        }
    }

    public void onClear() {
        // Empties each list but keeps the map keys and leaves the bat entities in the world.
        if (bats != null)
            for (ArrayList<Bat> bat : bats.values())
                bat.clear();
    }
}
