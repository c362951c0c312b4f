// Stand-in for the PlayerPoints plug-in (not served by any registry): each player's points, kept in memory.
package org.black_ixx.playerpoints;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerPointsAPI {
    private final Map<UUID, Integer> points = new HashMap<UUID, Integer>();

    public int look(UUID player) {
        Integer balance = points.get(player);
        return balance == null ? 0 : balance;
    }

    public boolean give(UUID player, int amount) {
        return set(player, look(player) + amount);
    }

    /** False, and nothing taken, when the player has fewer points than the amount. */
    public boolean take(UUID player, int amount) {
        return look(player) >= amount && set(player, look(player) - amount);
    }

    public boolean set(UUID player, int amount) {
        points.put(player, amount);
        return true;
    }
}
