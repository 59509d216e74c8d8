// Stand-in for the server's player.
package org.bukkit.entity;

import java.util.UUID;

public interface Player {

    UUID getUniqueId();

    double getHealth();

    Player getPlayer();
}
