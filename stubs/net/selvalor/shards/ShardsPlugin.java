// Stand-in for the maker's Shards plug-in.
package net.selvalor.shards;

import java.util.HashMap;
import java.util.UUID;

import lombok.Data;
import lombok.Getter;

/**
 * In-memory shard balances per UUID, each starting at zero.
 */
public class ShardsPlugin {

    @Getter private static final ShardsPlugin instance = new ShardsPlugin();
    @Getter private final ShardsManager shardsManager = new ShardsManager();

    public static class ShardsManager extends HashMap<UUID, ShardsUser> {

        public ShardsUser getShardsUser(UUID uuid) {
            return computeIfAbsent(uuid, id -> new ShardsUser());
        }
    }

    @Data
    public static class ShardsUser {
        private double balance;
    }
}
