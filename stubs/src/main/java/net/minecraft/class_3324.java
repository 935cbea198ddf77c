// Stand-in for Minecraft 1.20.1 net.minecraft.server.PlayerManager (intermediary class_3324): the joined players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    /** respawnPlayer: a new player entity takes the old one's place in its world (Fabric's COPY_FROM fires at its copyFrom), then AFTER_RESPAWN fires. */
    public class_3222 method_14556(class_3222 old, boolean alive) {
        class_3222 player = new class_3222(old.method_5682(), old.method_51469(), old.method_5477().getString());
        (player.field_13987 = old.field_13987).field_14140 = player;
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, alive);
        // Keeps the old position; the game moves the player to its spawn point or the world spawn.
        player.method_5814(old.method_23317(), old.method_23318(), old.method_23321());
        old.method_31472();
        players.set(players.indexOf(old), player);
        old.method_51469().method_8649(player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, player, alive);
        return player;
    }
}
