// Stand-in for the v1_8_R3 server's player and its entity.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.bukkit.entity.Player;

@Getter
public class CraftPlayer implements Player {

    /**
     * Random here; CraftBukkit uses the player's profile UUID.
     */
    private final UUID uniqueId = UUID.randomUUID();
    private final EntityPlayer handle = new EntityPlayer();
    @Setter private double health;

    public Player getPlayer() {
        return this;
    }

    @Data
    public static class EntityPlayer {
        private float absorptionHearts;
        private int ping;
    }
}
