package dev.epoch;

import net.fabricmc.loader.impl.launch.StandIn;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Base of the tests: the stand-in server booted once with the mod's real entrypoints and woven mixins. */
public abstract class GameTest {
    /**
     * One server shared by all tests, so world changes carry over from one test to the next.
     */
    protected static MinecraftServer server() {
        return StandIn.server();
    }

    protected static class_3218 world() {
        return server().method_30002();
    }

    /** A newly joined player (first join: safe spawn and guide book run), so tests do not share player state. */
    protected static class_3222 newPlayer(String name) {
        // Each call must use a fresh name so that tests do not share player state.
        return server().joinPlayer(name);
    }

    /** Creates an entity of a type at a position and adds it to the overworld (ENTITY_LOAD fires). */
    protected static <T extends class_1297> T spawn(class_1299<T> type, double x, double y, double z) {
        // The position is set before the entity is added, so load handlers see its final place.
        T entity = type.method_5883(world());
        entity.method_5814(x, y, z);
        world().method_8649(entity);
        return entity;
    }

    /** Everything the player got in chat and on the action bar, one string. */
    protected static String received(class_3222 player) {
        StringBuilder out = new StringBuilder();
        // Chat lines come first, then action bar lines; each line ends in a newline.
        for (class_2561 line : player.chat) out.append(line.getString()).append('\n');
        for (class_2561 line : player.actionBar) out.append(line.getString()).append('\n');
        return out.toString();
    }
}
