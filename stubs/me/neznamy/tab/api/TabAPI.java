// Stand-in for the TAB plug-in's placeholder API.
package me.neznamy.tab.api;

import java.util.LinkedHashMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;

import lombok.Getter;
import lombok.Value;

import org.bukkit.entity.Player;

public class TabAPI {

    @Getter private static final TabAPI instance = new TabAPI();
    @Getter private final PlaceholderManager placeholderManager = new PlaceholderManager();

    public static class PlaceholderManager extends LinkedHashMap<String, Function<TabPlayer, Object>> {

        /**
         * The refresh interval is ignored; TAB re-evaluates a placeholder on that interval, here
         * on every lookup.
         */
        public void registerPlayerPlaceholder(String identifier, int refresh, Function<TabPlayer, Object> function) {
            put(identifier, function);
        }

        public void registerServerPlaceholder(String identifier, int refresh, Supplier<Object> supplier) {
            put(identifier, player -> supplier.get());
        }
    }

    @Value
    public static class TabPlayer {
        Player player;

        public UUID getUniqueId() {
            return player.getUniqueId();
        }
    }
}
