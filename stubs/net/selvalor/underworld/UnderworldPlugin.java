// Stand-in for the maker's Underworld plug-in.
package net.selvalor.underworld;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.UUID;

import lombok.Data;
import lombok.Getter;
import lombok.Value;

/**
 * Players start at level 1, and level n needs 1000·n² exp, so level 2 needs 4000.
 */
public class UnderworldPlugin {

    @Getter private static final UnderworldPlugin instance = new UnderworldPlugin();
    @Getter private final PlayerManager underworldPlayerManager = new PlayerManager();
    @Getter private final LevelManager underworldLevelManager = new LevelManager();

    public static class PlayerManager extends HashMap<UUID, UnderworldPlayer> {

        public UnderworldPlayer getOrCreate(UUID uuid) {
            return computeIfAbsent(uuid, id -> new UnderworldPlayer());
        }
    }

    @Data
    public static class UnderworldPlayer {
        private double essence, exp;
        private int level = 1;
    }

    public static class LevelManager {

        // The exp that reaching a level takes.
        public Level getFromCache(int level) {
            return new Level(BigDecimal.valueOf(1000L * level * level));
        }
    }

    @Value
    public static class Level {
        BigDecimal requiredExp;
    }
}
