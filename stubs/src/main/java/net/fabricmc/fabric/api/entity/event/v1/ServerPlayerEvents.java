// Stand-in for Fabric API's ServerPlayerEvents: COPY_FROM and AFTER_RESPAWN are fired when a player respawns.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

public final class ServerPlayerEvents {
    public static final Event<CopyFrom> COPY_FROM = new Event<>(ls -> (o, n, alive) -> ls.forEach(l -> l.copyFromPlayer(o, n, alive)));
    public static final Event<AfterRespawn> AFTER_RESPAWN = new Event<>(ls -> (o, n, alive) -> ls.forEach(l -> l.afterRespawn(o, n, alive)));

    private ServerPlayerEvents() {}

    public interface CopyFrom { void copyFromPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive); }

    public interface AfterRespawn { void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive); }
}
