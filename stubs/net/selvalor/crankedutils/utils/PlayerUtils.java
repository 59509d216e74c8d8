// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PlayerUtils {

    public static int getSpoofedPing(Player player) {
        return ((CraftPlayer) player).getHandle().getPing();
    }
}
