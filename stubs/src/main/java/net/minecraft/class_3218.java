// Stand-in for Minecraft 1.20.1 net.minecraft.server.world.ServerWorld (intermediary class_3218): the server's world;
// ticks time and entities, fires Fabric's entity-load event, holds persistent states.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStates = new class_26();
    private final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, long seed) {
        super(key, false, seed);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }

    public long method_8412() { return seed; }

    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    public class_26 method_17983() { return persistentStates; }

    public class_3215 method_14178() { return chunkManager; }

    @Override public boolean method_8649(class_1297 entity) {
        if (!super.method_8649(entity)) return false;
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    /** One game tick: advances time and ticks every entity present in this world. */
    public void method_18765(BooleanSupplier shouldKeepTicking) {
        time++;
        // Time of day advances on every tick here, whereas the game's ServerWorld holds it still
        // when the doDaylightCycle rule is off.
        timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities.values())) {
            if (present(e)) e.method_5773();
        }
        entities.values().removeIf(e -> !present(e)); // removed, or moved to another world
    }

    public class_1297 method_14190(UUID uuid) {
        class_1297 e = entities.get(uuid);
        return e != null && present(e) ? e : null;
    }

    @Override public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities.values()) if (e instanceof class_3222 p && present(e)) out.add(p);
        return out;
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                  double deltaX, double deltaY, double deltaZ, double speed) {
        played.merge(particle, count, Integer::sum);
        // Counts every player in the world; the game counts only the players close enough to be
        // sent the particles.
        return method_18456().size();
    }
}
