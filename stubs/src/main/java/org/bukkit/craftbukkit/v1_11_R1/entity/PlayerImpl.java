// Stand-in for CraftBukkit's player (host): what a connected player has; what they are told is printed.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class PlayerImpl extends EntityImpl {
    public final String name;
    public String displayName;
    public final CraftInventoryPlayer inventory;
    public InventoryView view;
    /** Every message the player was sent, colour codes kept. */
    public final List<String> messages = new ArrayList<String>();
    /** Permissions the console granted or took: node -> value. */
    public final Map<String, Boolean> grants = new LinkedHashMap<String, Boolean>();
    public boolean op;
    public boolean sneaking;
    public boolean flying;
    public boolean allowFlight;
    public GameMode gameMode = GameMode.SURVIVAL;
    public boolean online;

    public PlayerImpl(CraftServer server, String name, Location location) {
        super(server, EntityType.PLAYER, location);
        this.name = name;
        this.displayName = name;
        // The UUID is always the offline-mode one derived from the name, whereas a real server in
        // online mode gives the player their account's UUID.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Player player = create(Player.class, this);
        this.inventory = new CraftInventoryPlayer(player);
    }

    public Player player() {
        return (Player) self;
    }

    @Override
    public String getName() { return name; }
    public String getDisplayName() { return displayName; }
    public String getCustomName() { return (String) props.get("customName"); }
    public boolean isOnline() { return online; }
    public Player getPlayer() { return online ? player() : null; }

    @Override
    public void sendMessage(String message) {
        if (message == null) return;
        messages.add(message);
        // The message is kept and printed to the console with colour codes stripped; CraftBukkit
        // sends it to the player's client instead.
        server.print("[" + name + "] " + ChatColor.stripColor(message));
    }

    @Override
    public boolean hasPermission(String node) {
        return server.hasPermission(this, node);
    }

    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInMainHand(); }

    /**
     * No InventoryOpenEvent is fired here, so listeners can't see or cancel the opening, unlike
     * CraftBukkit.
     */
    public InventoryView openInventory(Inventory inv) {
        if (view != null) closeInventory();
        view = new InventoryView(inv, inventory, player());
        inv.getViewers().add(player());
        return view;
    }

    /** What the player looks at; without an open inventory, their own crafting view. */
    public InventoryView getOpenInventory() {
        if (view != null) return view;
        // Nine slots (crafting grid, result and armour), so raw slots 9-35 are the storage and 36-44 the hotbar.
        return new InventoryView(new CraftInventory(null, InventoryType.CRAFTING, 9, "container.crafting"), inventory, player());
    }

    public void closeInventory() {
        if (view == null) return;
        InventoryView closing = view;
        server.getPluginManager().callEvent(new InventoryCloseEvent(closing));
        closing.getTopInventory().getViewers().remove((HumanEntity) player());
        if (view == closing) view = null;
    }

    /**
     * Empty in this stub; CraftBukkit resends the whole inventory to the client.
     */
    public void updateInventory() {
    }

    public GameMode getGameMode() { return gameMode; }
    public boolean isFlying() { return flying; }
    public void setFlying(boolean value) { this.flying = value; }

    public void setAllowFlight(boolean flight) {
        this.allowFlight = flight;
        if (!flight) flying = false;
    }

    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }
    public void chat(String message) { server.chat(player(), message); }

    /**
     * Only logs the sound; the location, volume and pitch are ignored, where CraftBukkit plays the
     * sound to the player's client.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        ((CraftWorld) getWorld()).log("sound " + sound + " for " + name);
    }

    @Override
    public String toString() {
        return name;
    }
}
