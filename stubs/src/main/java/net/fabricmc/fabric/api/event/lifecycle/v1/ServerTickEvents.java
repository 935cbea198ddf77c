// Stand-in for Fabric API's ServerTickEvents: fired by the stand-in server at the start and end of each tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerTickEvents {
    public static final Event<StartTick> START_SERVER_TICK = new Event<>(ls -> server -> ls.forEach(l -> l.onStartTick(server)));
    public static final Event<EndTick> END_SERVER_TICK = new Event<>(ls -> server -> ls.forEach(l -> l.onEndTick(server)));

    private ServerTickEvents() {}

    public interface StartTick { void onStartTick(MinecraftServer server); }
    public interface EndTick { void onEndTick(MinecraftServer server); }
}
