/*
 * Runs the rocket gadget. It builds a small pad of fence and quartz blocks under the player, seats
 * them on an invisible armor stand and counts down five seconds. At lift-off it swaps the placed
 * blocks for falling-block entities that carry the player upward, and it ends the ride 160 ticks
 * later. All per-player state lives in the static collections keyed by player name, which onClick
 * fills and the two onClear methods empty. The tasks onClick schedules rely on their delays: the
 * 10-tick build must store the armor stand before the 12-tick seating task reads it, and a
 * per-tick effects loop runs until the name leaves Activated.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.gadgets.types;

import com.WeldeMex.GadgetsMenu.api.GadgetAPI;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.Gadget;
import com.WeldeMex.GadgetsMenu.cosmetics.gadgets.GadgetType;
import com.WeldeMex.GadgetsMenu.GadgetsMenu;
import com.WeldeMex.GadgetsMenu.utils.ChatUtil;
import com.WeldeMex.GadgetsMenu.utils.CuboID;
import com.WeldeMex.GadgetsMenu.utils.MessageType;
import com.WeldeMex.GadgetsMenu.utils.ParticleEffect;
import com.WeldeMex.GadgetsMenu.utils.SoundEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class GadgetRocket extends Gadget implements Listener {
    /**
     * Builds the gadget as GadgetType.ROCKET and registers this instance through the plugin's
     * registerListener.
     */
    public GadgetRocket() {
        super(GadgetType.ROCKET, cooldown);
        GadgetsMenu.getInstance().registerListener(this);
    }


    /**
     * Names of players whose rocket is in progress, from click until the 160-tick end task or
     * onClear(Player) removes them; it blocks reuse in checkRequirements and keeps the per-tick
     * effects loop alive.
     */
    public static ArrayList<String> Activated = new ArrayList();
    private static HashMap<UUID, Integer> cooldown;
    /**
     * Names of players in the flight phase, added at lift-off and removed by onClear(Player); the
     * per-tick loop only does flight effects and passenger re-seating for these names.
     */
    public static ArrayList<String> launching = new ArrayList<String>();
    /**
     * World blocks placed for each player's pad, eight fences and then three quartz blocks; every
     * entry is set back to AIR when cleared.
     */
    public static HashMap<String, ArrayList<Block>> blocks = new HashMap<String, ArrayList<Block>>();
    /**
     * Invisible seat entity per player, present from the 10-tick build until lift-off or cleanup.
     */
    public static HashMap<String, ArmorStand> armorStand = new HashMap<String, ArmorStand>();
    /**
     * Flying entities per player in a fixed order: eight fences at indexes 0 to 7, then top,
     * middle and base quartz at 8, 9 and 10, so the index 8 lookups always hit the top block.
     */
    public static HashMap<String, ArrayList<FallingBlock>> fallingBlocks = new HashMap<String, ArrayList<FallingBlock>>();


    /**
     * Returns false and messages the player if a rocket is already running for their name, if they
     * are airborne, or if the launch column is blocked.
     */
    @Override
    protected boolean checkRequirements(Player player) {
        if (Activated.contains(player.getName())) {
            player.sendMessage(MessageType.GADGET_ACTIVATED.getFormatMessage().replace("{GADGET}", "Rocket"));
            return false;
        }
        if (!player.isOnGround()) {
            player.sendMessage(MessageType.NOT_ON_GROUND.getFormatMessage());
            return false;
        }
        Location loc1 = player.getLocation().clone().add(1.0, 0.0, 1.0);
        Location loc2 = player.getLocation().clone().add(-1.0, 150.0, -1.0);
        CuboID checkCuboid = new CuboID(loc1, loc2);

        // Needs the cuboid spanning x and z offsets from -1 to +1, reaching 150 blocks up from the
        // feet, to be empty, and the point 150 blocks up to stay below Y 256; standing at Y 100
        // gives 250 and passes, while Y 110 gives 260 and fails.
        if (checkCuboid.isEmpty() && player.getLocation().add(0, 150, 0).getBlockY() < 256) {
            return true;
        } else {
            player.sendMessage(MessageType.NOT_ENOUGH_SPACE.getFormatMessage());
            return false;
        }
    }

    /**
     * Starts the whole sequence and returns at once; the build, countdown, launch and cleanup all
     * happen in scheduled tasks that capture player and loc.
     */
    @Override
    public void onClick(Player player) {
        // An existing collide-gadget entry for this UUID is kept; the 160-tick end task removes
        // the entry again.
        if (!GadgetAPI.getCollideGadget().containsKey(player.getUniqueId())) {
            GadgetAPI.getCollideGadget().put(player.getUniqueId(), ChatUtil.format(GadgetType.ROCKET.getDisplayName()));
        }
        Activated.add(player.getName());
        // An upward push of 1 lifts the player off the ground while the pad is built 10 ticks
        // later.
        player.setVelocity(new Vector(0, 1, 0));

        // Snaps the pad origin to the centre of the player's block at floor height, so x 12.7
        // becomes 12.5; the clone keeps the player's own location untouched.
        final Location loc = player.getLocation().clone();
        loc.setX(loc.getBlockX() + 0.5);
        loc.setY(loc.getBlockY());
        loc.setZ(loc.getBlockZ() + 0.5);
        blocks.put(player.getName(), new ArrayList<Block>());

        // Adds the UUID to the plugin's disableKick collection; onClear(Player) removes it, and
        // the end task adds it back for another 40 ticks.
        GadgetsMenu.getInstance().disableKick().add(player.getUniqueId());
        Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
            @Override
            public void run() {
                // If onClear(Player) already ran within these 10 ticks, for example because the
                // player went offline, the blocks entry is gone and nothing is built.
                if (!blocks.containsKey(player.getName())) {
                    return;
                }
                // Two layers, at offsets 0 and 1, of four fences around the centre give eight
                // fence blocks, each tagged with the rocket key and the plugin-name key.
                for (int i = 0; i <= 1; i++) {

                    Block f1 = loc.clone().add(1, i, 0).getBlock();
                    Block f2 = loc.clone().add(-1, i, 0).getBlock();
                    Block f3 = loc.clone().add(0, i, 1).getBlock();
                    Block f4 = loc.clone().add(0, i, -1).getBlock();


                    f1.setType(Material.FENCE);
                    f2.setType(Material.FENCE);
                    f3.setType(Material.FENCE);
                    f4.setType(Material.FENCE);
                    f1.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    f2.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    f3.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    f4.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    f1.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    f2.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    f3.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    f4.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    blocks.get(player.getName()).add(f1);
                    blocks.get(player.getName()).add(f2);
                    blocks.get(player.getName()).add(f3);
                    blocks.get(player.getName()).add(f4);
                }
                // Three quartz blocks stacked one to three blocks above the centre complete the
                // body, so each blocks list ends up with eleven entries.
                for (int i = 1; i <= 3; i++) {
                    Block block = loc.clone().add(0, i, 0).getBlock();
                    block.setType(Material.QUARTZ_BLOCK);
                    block.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    block.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                    blocks.get(player.getName()).add(block);
                }
                // Location.add mutates loc itself, so the stand spawns 2.5 blocks above the pad
                // floor and loc stays shifted afterwards.
                ArmorStand as = (ArmorStand) loc.getWorld().spawn(loc.add(0, 2.5, 0), ArmorStand.class);
                as.setVisible(false);
                as.setGravity(false);


                armorStand.put(player.getName(), as);

            }
        }, 10l);

        Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
            @Override
            public void run() {

                // Runs 2 ticks after the build; it reads the armor stand that the 10-tick task
                // stored, so that task must have run first.
                armorStand.get(player.getName()).setPassenger(player);
                BukkitRunnable runnable = new BukkitRunnable() {
                    // The countdown counter: the timer runs right away and then every 20 ticks, so
                    // messages show for 5 down to 1 and the sixth run, at 0, launches, about 112
                    // ticks after the click.
                    int i = 5;

                    @Override
                    public void run() {
                        // A player who left is cleared and the countdown stops before any launch
                        // step touches the world.
                        if (!player.isOnline()) {
                            GadgetRocket.onClear(player);
                            this.cancel();
                            return;
                        }
                        if (i <= 0) {
                            player.sendMessage(ChatUtil.format("&a&lWE HAVE LIFT OFF!"));
                            SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(player.getLocation());


                            // The seat is removed before the placed blocks are turned to air, so
                            // the player is no longer riding a stand when the falling blocks take
                            // over.
                            if (armorStand.containsKey(player.getName())) {
                                armorStand.get(player.getName()).remove();
                                armorStand.remove(player.getName());
                            }
                            for (Block block : blocks.get(player.getName())) {
                                block.setType(Material.AIR);
                            }
                            // The quartz stack is recreated as falling entities two to four blocks
                            // above the player's current position, with both metadata tags.
                            FallingBlock top = player.getWorld().spawnFallingBlock(player.getLocation().add(0, 4, 0), Material.QUARTZ_BLOCK, (byte) 0);
                            FallingBlock middle = player.getWorld().spawnFallingBlock(player.getLocation().add(0, 3, 0), Material.QUARTZ_BLOCK, (byte) 0);
                            FallingBlock base = player.getWorld().spawnFallingBlock(player.getLocation().add(0, 2, 0), Material.QUARTZ_BLOCK, (byte) 0);

                            top.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                            middle.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                            base.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                            top.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                            middle.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                            base.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                            fallingBlocks.put(player.getName(), new ArrayList<FallingBlock>());
                            // Two layers of four falling fences at heights 1 and 2 around the
                            // player are added before the quartz blocks, which fixes top at index
                            // 8.
                            for (int i = 0; i < 2; i++) {
                                FallingBlock fence1 = player.getWorld().spawnFallingBlock(player.getLocation().add(0, 1 + i, 1), Material.FENCE, (byte) 0);
                                FallingBlock fence2 = player.getWorld().spawnFallingBlock(player.getLocation().add(0, 1 + i, -1), Material.FENCE, (byte) 0);
                                FallingBlock fence3 = player.getWorld().spawnFallingBlock(player.getLocation().add(1, 1 + i, 0), Material.FENCE, (byte) 0);
                                FallingBlock fence4 = player.getWorld().spawnFallingBlock(player.getLocation().add(-1, 1 + i, 0), Material.FENCE, (byte) 0);
                                fallingBlocks.get(player.getName()).add(fence1);
                                fallingBlocks.get(player.getName()).add(fence2);
                                fallingBlocks.get(player.getName()).add(fence3);
                                fallingBlocks.get(player.getName()).add(fence4);
                                fence1.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                                fence2.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                                fence3.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                                fence4.setMetadata("GadgetsMenu-Rocket", new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                                fence1.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                                fence2.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                                fence3.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                                fence4.setMetadata(GadgetsMenu.getInstance().getPluginName(), new FixedMetadataValue(GadgetsMenu.getInstance(), true));
                            }
                            fallingBlocks.get(player.getName()).add(top);
                            fallingBlocks.get(player.getName()).add(middle);
                            fallingBlocks.get(player.getName()).add(base);
                            // Index 8 follows the eight fences: the top quartz block
                            if (fallingBlocks.get(player.getName()).get(8).getPassenger() == null) {
                                fallingBlocks.get(player.getName()).get(8).setPassenger(player);
                            }
                            top.setPassenger(player);
                            // Entering launching switches the per-tick loop from smoke at the seat
                            // to flight effects and re-seating on the top block.
                            if (!launching.contains(player.getName())) {
                                launching.add(player.getName());
                            }
                            // Ends the flight 160 ticks, or eight seconds at 20 ticks per second,
                            // after lift-off.
                            Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
                                @Override
                                public void run() {
                                    // onClear removes all entities, the launching and Activated
                                    // entries and the kick exemption; the next lines restore the
                                    // exemption and add fall-damage protection so the now
                                    // unsupported player is covered while falling.
                                    onClear(player);
                                    GadgetsMenu.getInstance().disableKick().add(player.getUniqueId());
                                    if (!GadgetsMenu.getInstance().disableFallDamage().contains(player)) {
                                        GadgetsMenu.getInstance().disableFallDamage().add(player);
                                    }
                                    if (Activated.contains(player.getName())) {
                                        Activated.remove(player.getName());
                                    }
                                    if (GadgetAPI.getCollideGadget().containsKey(player.getUniqueId())) {
                                        GadgetAPI.getCollideGadget().remove(player.getUniqueId());
                                    }
                                    SoundEffect.ENTITY_GENERIC_EXPLODE.playSound(player.getLocation());
                                    ParticleEffect.EXPLOSION_HUGE.display(player.getLocation());
                                    // Removes the restored kick exemption 40 ticks later, unless
                                    // something else already removed it.
                                    Bukkit.getScheduler().runTaskLater(GadgetsMenu.getInstance(), new Runnable() {
                                        @Override
                                        public void run() {
                                            if (GadgetsMenu.getInstance().disableKick().contains(player.getUniqueId())) {
                                                GadgetsMenu.getInstance().disableKick().remove(player.getUniqueId());
                                            }
                                        }
                                    }, 40l);
                                }
                            }, 160l);
                            this.cancel();
                            return;
                        }
                        // Uses the singular wording only when the counter reads 1.
                        if (i > 1) {
                            player.sendMessage(ChatUtil.format("&c&lROCKET LAUNCH IN " + i + " SECONDS!"));
                        } else {
                            player.sendMessage(ChatUtil.format("&c&lROCKET LAUNCH IN " + i + " SECOND!"));

                        }
                        i--;
                    }
                };
                runnable.runTaskTimer(GadgetsMenu.getInstance(), 0l, 20l);
            }
        }, 12l);


        // Runs every tick from the click; it cancels itself once the name is gone from Activated,
        // which happens in the 160-tick end task or in onClear(Player).
        new BukkitRunnable() {
            @Override
            public void run() {
                // A disconnect during any phase cleans up this player's state and stops the loop.
                if (!player.isOnline()) {
                    GadgetRocket.onClear(player);


                    if (armorStand.containsKey(player.getName())) {
                        armorStand.get(player.getName()).remove();
                        armorStand.get(player.getName()).setPassenger(null);
                        armorStand.remove(player.getName());
                    }
                    this.cancel();
                    return;
                }
                // During the first 10 ticks no armor stand or falling blocks exist yet, so the
                // loop does nothing but stays alive.
                if (Activated.contains(player.getName())) {
                    if (armorStand.containsKey(player.getName())) {
                        // Puts the player back on the seat each tick if they dismounted during the
                        // countdown.
                        if (armorStand.get(player.getName()).getPassenger() == null) {
                            armorStand.get(player.getName()).setPassenger(player);
                        }
                        // Smoke and sound play three blocks below the seat, near the pad floor.
                        ParticleEffect.SMOKE_LARGE.display(armorStand.get(player.getName()).getLocation().add(0, -3, 0), 0.3f, 0.2f, 0.3f, 0.2f, 10);
                        SoundEffect.BLOCK_LAVA_EXTINGUISH.playSound(armorStand.get(player.getName()).getLocation().add(0, -3, 0), 0.025F, 1);
                    }

                    // Resetting an upward velocity of 0.8 on every falling block each tick keeps
                    // the whole rocket rising together rather than falling.
                    if (fallingBlocks.containsKey(player.getName())) {
                        for (FallingBlock fallingBlock : fallingBlocks.get(player.getName())) {
                            fallingBlock.setVelocity(new Vector(0, 0.8, 0));
                        }
                    }

                    if (launching.contains(player.getName())) {
                        // Assumes a fallingBlocks entry exists whenever the name is in launching;
                        // both are set at lift-off and removed together by onClear(Player).
                        if (fallingBlocks.get(player.getName()).get(8).getPassenger() == null) {
                            fallingBlocks.get(player.getName()).get(8).setPassenger(player);
                        }
                        ParticleEffect.FLAME.display(player.getLocation().add(0, -3, 0), 0.3F, 0.2F, 0.3F, 8);
                        ParticleEffect.LAVA.display(player.getLocation().add(0, -3, 0), 0.3f, 0.2f, 0.3f, 8);
                        ParticleEffect.SMOKE_LARGE.display(player.getLocation().add(0, -3, 0), 0.3f, 0.2f, 0.3f, 0.2f, 8);
                        SoundEffect.ENTITY_BAT_LOOP.playSound(player.getLocation().add(0, -3, 0), 1, 1);
                        SoundEffect.BLOCK_LAVA_EXTINGUISH.playSound(player.getLocation().add(0, -3, 0), 0.025F, 1);
                    }
                } else {
                    // The loop stops for good once Activated no longer holds the name.
                    this.cancel();
                }
            }
        }.runTaskTimer(GadgetsMenu.getInstance(), 0l, 1l);
    }

    /**
     * Resets every player's blocks, falling blocks and seats at once; it leaves Activated,
     * launching and the kick exemptions unchanged.
     */
    public static void onClear() {
        // The loop variable shadows the static field, but blocks.values() is evaluated before that
        // variable is in scope, so it reads the field.
        for (ArrayList<Block> blocks : blocks.values()) {
            for (Block block : blocks) {
                block.setType(Material.AIR);
            }
        }
        blocks.clear();
        if (!fallingBlocks.isEmpty()) {
            for (ArrayList<FallingBlock> playerFallingBlocks : fallingBlocks.values()) {
                for (FallingBlock fallingBlock : playerFallingBlocks) {
                    fallingBlock.remove();
                }
            }
        }
        fallingBlocks.clear();
        for (ArmorStand as : armorStand.values()) {
            as.remove();
        }
        armorStand.clear();
    }

    /**
     * Undoes one player's rocket state; every step checks for presence first, so repeated calls
     * from the countdown, the tick loop and the end task do nothing extra.
     */
    public static void onClear(Player player) {
        if (GadgetsMenu.getInstance().disableKick().contains(player.getUniqueId())) {
            GadgetsMenu.getInstance().disableKick().remove(player.getUniqueId());
        }
        if (armorStand.containsKey(player.getName())) {
            armorStand.get(player.getName()).remove();
            armorStand.get(player.getName()).setPassenger(null);
            armorStand.remove(player.getName());
        }
        // Placed pad blocks become AIR and the list is dropped; after lift-off this list is
        // already all air, so the reset does not change the world.
        if (blocks.containsKey(player.getName())) {
            for (Block block : blocks.get(player.getName())) {
                block.setType(Material.AIR);
            }
            blocks.remove(player.getName());
        }
        // Removing the flying entities ends the ride, because the player was riding the top block.
        if (fallingBlocks.containsKey(player.getName())) {
            for (FallingBlock fallingBlock : fallingBlocks.get(player.getName())) {
                fallingBlock.remove();
            }
            fallingBlocks.remove(player.getName());
        }
        if (launching.contains(player.getName())) {
            launching.remove(player.getName());
        }
        if (Activated.contains(player.getName())) {
            Activated.remove(player.getName());
        }
    }
}
