// Stand-in for the maker's Spawners plug-in.
package net.selvalor.spawners;

import com.massivecraft.factions.FPlayers.Faction;

import java.util.HashMap;

import lombok.Getter;

/**
 * Ranks factions by stored worth, and tied factions share a rank.
 */
public class SpawnerPlugin {

    @Getter private static final SpawnerPlugin instance = new SpawnerPlugin();
    @Getter private final FactionsTopManager factionsTopManager = new FactionsTopManager();

    public static class FactionsTopManager extends HashMap<Faction, Double> {

        // 1 for the richest.
        public int getFactionTop(Faction faction) {
            double worth = getOrDefault(faction, 0.0);
            return 1 + (int) values().stream().filter(other -> other > worth).count();
        }
    }
}
