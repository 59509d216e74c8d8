// Stand-in for the maker's Underworld wave tiers.
package net.selvalor.underworld.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;

public class WaveSpawnerUtils {

    // Five levels to a tier, the last tier holding every level above.
    public static Tier getTierFromLevel(int level) {
        Tier[] tiers = Tier.values();
        return tiers[Math.min((level - 1) / 5, tiers.length - 1)];
    }

    @Getter @AllArgsConstructor
    public enum Tier {
        I("&a"), II("&e"), III("&6"), IV("&c"), V("&5");

        private final String color;

        public String getRomanNumber() {
            return name();
        }
    }
}
