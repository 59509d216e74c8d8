// Stand-in for the server's start.
package org.bukkit.craftbukkit;

import com.massivecraft.factions.FPlayers;

import java.util.Properties;

import me.neznamy.tab.api.TabAPI;

import net.selvalor.shards.ShardsPlugin;
import net.selvalor.spawners.SpawnerPlugin;
import net.selvalor.underworld.UnderworldPlugin;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {

    /**
     * Unlike CraftBukkit's Main, which starts the server, this loads the class named by
     * plugin.yml's main key, enables it, prints each placeholder for a player built from each
     * argument, then disables it.
     */
    public static void main(String[] args) throws Exception {
        // plugin.yml's lines read as properties.
        Properties description = new Properties();
        description.load(Main.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        for (String argument : args) {
            TabAPI.TabPlayer player = new TabAPI.TabPlayer(join(argument));
            System.out.println(argument);
            TabAPI.getInstance().getPlaceholderManager().forEach((identifier, function) -> System.out.println("  " + identifier + " " + function.apply(player)));
        }
        plugin.onDisable();
    }

    // Argument: faction,worth,kills,deaths,level,exp,essence,shards,health,absorption,ping
    public static CraftPlayer join(String argument) {
        String[] values = argument.split(",");
        CraftPlayer player = new CraftPlayer();
        FPlayers.FPlayer fPlayer = FPlayers.getInstance().getByPlayer(player);
        fPlayer.setFaction(new FPlayers.Faction(values[0]));
        SpawnerPlugin.getInstance().getFactionsTopManager().put(fPlayer.getFaction(), Double.valueOf(values[1]));
        fPlayer.setKills(Integer.parseInt(values[2]));
        fPlayer.setDeaths(Integer.parseInt(values[3]));
        UnderworldPlugin.UnderworldPlayer underworldPlayer = UnderworldPlugin.getInstance().getUnderworldPlayerManager().getOrCreate(player.getUniqueId());
        underworldPlayer.setLevel(Integer.parseInt(values[4]));
        underworldPlayer.setExp(Double.parseDouble(values[5]));
        underworldPlayer.setEssence(Double.parseDouble(values[6]));
        ShardsPlugin.getInstance().getShardsManager().getShardsUser(player.getUniqueId()).setBalance(Double.parseDouble(values[7]));
        player.setHealth(Double.parseDouble(values[8]));
        player.getHandle().setAbsorptionHearts(Float.parseFloat(values[9]));
        player.getHandle().setPing(Integer.parseInt(values[10]));
        return player;
    }
}
