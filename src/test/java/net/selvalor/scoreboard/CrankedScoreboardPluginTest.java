/*
 * Checks the scoreboard plugin through the stubs: each test enables a fresh plugin, builds players
 * from comma-separated fields with Main.join, and compares placeholder values, ratio colours,
 * rounding and the static instance.
 */
package net.selvalor.scoreboard;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.neznamy.tab.api.TabAPI;

import org.bukkit.craftbukkit.Main;
import org.junit.Before;
import org.junit.Test;

public class CrankedScoreboardPluginTest {

    private final CrankedScoreboardPlugin plugin = new CrankedScoreboardPlugin();

    @Before
    public void enable() {
        plugin.onEnable();
    }

    private static List<Object> show(String argument) {
        TabAPI.TabPlayer player = new TabAPI.TabPlayer(Main.join(argument));
        // Applies every registered placeholder in the order the stub's LinkedHashMap keeps, so
        // each expected list must follow registration order.
        return TabAPI.getInstance().getPlaceholderManager().values().stream().map(function -> function.apply(player)).collect(toList());
    }

    @Test
    public void showsEachPlaceholderForItsPlayer() {
        String date = new SimpleDateFormat("MM/dd").format(new Date());
        List<Object> first = show("Warriors,9000,7,0,12,1500,2500000,1234.5,18,4,37");
        // Stub registries are static, so the Warriors worth of 9000 from the first call still
        // ranks above this faction's 0, giving 2 here.
        List<Object> second = show("Wilderness,0,3,4,1,0,0,0,20,0,120");
        // Seven kills to 0 deaths gives §a7.0, and health 18 plus absorption 4 gives 22.0.
        assertEquals(asList("2,500,000", 12, "III", "&6", "1,500", "169,000", true, 7, 0, "\u00a7a7.0", date, "1,234.50", 1, 37, 22.0), first);
        assertEquals(asList("0", 1, "I", "&a", "0", "4,000", false, 3, 4, "\u00a7c0.75", date, "0.00", 2, 120, 20.0), second);
    }

    @Test
    public void ratioOfOneIsGreen() {
        assertEquals("\u00a7a1.0", plugin.getPlayerKDR(Main.join("Wilderness,0,2,2,1,0,0,0,20,0,0")));
    }

    @Test(expected = IllegalArgumentException.class)
    public void roundsHalfUpAndRefusesNegativePlaces() {
        assertEquals(0.67, CrankedScoreboardPlugin.round(0.6667, 2), 0);
        assertEquals(3.0, CrankedScoreboardPlugin.round(2.5, 0), 0);
        // Only this call may throw; a failing assert above raises AssertionError, which is not the
        // expected type and fails the test.
        CrankedScoreboardPlugin.round(1, -1);
    }

    @Test
    public void instanceLastsWhileEnabled() {
        assertSame(plugin, CrankedScoreboardPlugin.getInstance());
        plugin.onDisable();
        assertNull(CrankedScoreboardPlugin.getInstance());
    }
}
