/*
 * Exposes per-player and server-wide values to the TAB plugin's placeholder manager so scoreboards
 * can show underworld progress, faction combat stats, the date, shards balance, faction top
 * standing, ping and health. onEnable stores the static instance and then registers every
 * placeholder once. Each placeholder pairs its name with a refresh interval in milliseconds and a
 * function that computes the value. The kill/death placeholder goes through getPlayerKDR, which
 * colours a value rounded by round.
 */
package net.selvalor.scoreboard;

import com.massivecraft.factions.FPlayers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import lombok.Getter;

import me.neznamy.tab.api.TabAPI;

import net.selvalor.crankedutils.utils.CC;
import net.selvalor.crankedutils.utils.NumberUtils;
import net.selvalor.crankedutils.utils.PlayerUtils;
import net.selvalor.shards.ShardsPlugin;
import net.selvalor.spawners.SpawnerPlugin;
import net.selvalor.underworld.UnderworldPlugin;
import net.selvalor.underworld.utils.WaveSpawnerUtils;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CrankedScoreboardPlugin extends JavaPlugin {

    /**
     * Holds the plugin only between onEnable and onDisable, so any read outside that window
     * returns null.
     */
    @Getter private static CrankedScoreboardPlugin instance;

    /**
     * Shared by getDateSuffix to render today's month and day, for example the fifth of March as
     * "03/05".
     */
    @Getter private final DateFormat format = new SimpleDateFormat("MM/dd");

    @Override
    public void onEnable() {
        instance = this;
        registerFactionScoreboard();
    }

    @Override
    public void onDisable(){
        instance = null;
    }

    /**
     * The underworld lookups use getOrCreate, so a player with no stored underworld data gets a
     * record rather than a missing value.
     */
    public void registerFactionScoreboard(){

        // Underworld Essence placeholder
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%underworld-essence%", getMS(5), player -> NumberUtils.formatNum(UnderworldPlugin.getInstance().getUnderworldPlayerManager().getOrCreate(player.getUniqueId()).getEssence()));

        // Underworld Level
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%underworld-level%", getMS(5), player -> UnderworldPlugin.getInstance().getUnderworldPlayerManager().getOrCreate(player.getUniqueId()).getLevel());

        // Underworld Tier
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%underworld-tier%", getMS(5), player -> WaveSpawnerUtils.getTierFromLevel((UnderworldPlugin.getInstance().getUnderworldPlayerManager().getOrCreate(player.getUniqueId()).getLevel())).getRomanNumber());

        // Underworld Tier Color
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%underworld-tier-color%", getMS(5), player -> WaveSpawnerUtils.getTierFromLevel((UnderworldPlugin.getInstance().getUnderworldPlayerManager().getOrCreate(player.getUniqueId()).getLevel())).getColor());

        // Underworld exp
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%underworld-exp%", getMS(5), player -> NumberUtils.formatNum(UnderworldPlugin.getInstance().getUnderworldPlayerManager().getOrCreate(player.getUniqueId()).getExp()));

        // Underworld required exp
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%underworld-required-exp%", getMS(5), player -> NumberUtils.formatNum(UnderworldPlugin.getInstance().getUnderworldLevelManager().getFromCache((UnderworldPlugin.getInstance().getUnderworldPlayerManager().getOrCreate(player.getUniqueId()).getLevel() + 1)).getRequiredExp().doubleValue()));

        // True when the player's faction is anything other than wilderness; it refreshes every
        // second so joining or leaving shows up quickly.
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%has-faction%", getMS(1), player -> !FPlayers.getInstance().getByPlayer((Player) player.getPlayer()).getFaction().isWilderness());

        // %kills%
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%kills%", getMS(5), player -> FPlayers.getInstance().getByPlayer((Player) player.getPlayer()).getKills());
        // %deaths%
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%deaths%", getMS(5), player -> FPlayers.getInstance().getByPlayer((Player) player.getPlayer()).getDeaths());
        // %kdr%
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%kdr%",  getMS(5), player -> getPlayerKDR((Player) player.getPlayer()));

        // Register Date Placeholder

        // %date%
        TabAPI.getInstance().getPlaceholderManager().registerServerPlaceholder("%date%", getMS(1), this::getDateSuffix);

        // %shards%
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%shards%", getMS(1), player -> NumberUtils.formatMoney(ShardsPlugin.getInstance().getShardsManager().getShardsUser(player.getUniqueId()).getBalance()));

        // %ftop%
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%ftop%", getMS(30), player -> SpawnerPlugin.getInstance().getFactionsTopManager().getFactionTop(FPlayers.getInstance().getByPlayer((Player) player.getPlayer()).getFaction()));

        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%ping%", getMS(1), player -> PlayerUtils.getSpoofedPing((Player) player.getPlayer()));

        // Uses a raw 50 ms interval instead of getMS, so health refreshes about every server tick
        // rather than in whole seconds.
        TabAPI.getInstance().getPlaceholderManager().registerPlayerPlaceholder("%health-with-absorption%", 50, player -> {
            Player actualPlayer = (Player) player.getPlayer();
            // Absorption is read from the server handle behind CraftPlayer, so this cast depends
            // on the v1_8_R3 server classes; for example 20.0 health plus 4.0 absorption gives
            // 24.0.
            return actualPlayer.getHealth() + ((CraftPlayer) actualPlayer).getHandle().getAbsorptionHearts();
        });
    }

    /**
     * Turns seconds into the milliseconds TAB expects, so getMS(5) gives 5000.
     */
    public int getMS(int s){
        return s * 1000;
    }

    public String getDateSuffix(){
        return format.format(new Date());
    }

    /**
     * Reads kills and deaths from the faction player record as doubles so the division keeps its
     * fraction.
     */
    public String getPlayerKDR(Player player){
        double kills, deaths, kdr;
        kills = FPlayers.getInstance().getByPlayer(player.getPlayer()).getKills();
        deaths = FPlayers.getInstance().getByPlayer(player.getPlayer()).getDeaths();
        // With zero deaths the ratio is simply the kill count, so 7 kills and 0 deaths shows 7.0
        // instead of dividing by zero.
        if (deaths == 0) {
            kdr = kills;
        } else {
            kdr = kills / deaths;
        }

        // Ratios below 1 are red and all others green; 3 kills and 4 deaths gives 0.75, which is
        // shown red.
        if (kdr < 1) {
            return CC.translate("&c" + round(kdr, 2));
        }

        return CC.translate("&a" + round(kdr, 2));
    }

    /**
     * Scales by a power of ten, rounds to the nearest whole number and scales back; round(1.23456,
     * 2) multiplies by 100 to get 123.456, rounds to 123 and returns 1.23.
     */
    public static double round(double value, int places) {
        if (places < 0){
            throw new IllegalArgumentException();
        }
        long factor = (long) Math.pow(10, places);
        value *= factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }
}
