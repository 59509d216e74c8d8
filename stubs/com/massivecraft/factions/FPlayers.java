// Stand-in for the Factions plug-in.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.UUID;

import lombok.Data;
import lombok.Getter;
import lombok.Value;

import org.bukkit.entity.Player;

/**
 * Unknown players get a new record in the Wilderness faction with no kills.
 */
public class FPlayers extends HashMap<UUID, FPlayers.FPlayer> {

    @Getter private static final FPlayers instance = new FPlayers();

    public FPlayer getByPlayer(Player player) {
        return computeIfAbsent(player.getUniqueId(), uuid -> new FPlayer());
    }

    @Data
    public static class FPlayer {
        private Faction faction = new Faction("Wilderness");
        private int kills, deaths;
    }

    @Value
    public static class Faction {
        String tag;

        public boolean isWilderness() {
            return tag.equals("Wilderness");
        }
    }
}
