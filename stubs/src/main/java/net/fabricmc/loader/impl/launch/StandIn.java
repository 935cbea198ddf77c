// Stand-in host start (no real counterpart): boots the loader and one integrated server, as singleplayer does.
package net.fabricmc.loader.impl.launch;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.impl.resource.ResourceReloads;
import net.minecraft.class_1863;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_60;
import net.minecraft.class_6861;
import net.minecraft.class_6862;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

public final class StandIn {
    private static MinecraftServer server;
    private static class_3222 player;

    private StandIn() {}

    /** The server, started on first use: entrypoints, commands, data (tags, recipes, loot tables, mod reload listeners, the
     *  added world-generation features), world load. */
    public static synchronized MinecraftServer server() {
        if (server != null) return server;
        Knot.boot();
        MinecraftServer s = new MinecraftServer(0L);
        CommandRegistrationCallback.EVENT.invoker().register(s.getCommandManager().getDispatcher(), new class_7157() {},
            class_2170.class_5364.field_25421);
        class_6861 data = new class_6861(class_3264.field_14190);
        class_6862.load(data);
        class_1863.load(data);
        class_60.load(data);
        ResourceReloads.run(class_3264.field_14190, data);
        BiomeModifications.finalizeWorldGen(data);
        ServerWorldEvents.LOAD.invoker().onWorldLoad(s, s.method_30002());
        server = s;
        return s;
    }

    /** The player "Player" (op level 4), joined on first use. */
    public static synchronized class_3222 player() {
        if (player == null) player = server().joinPlayer("Player");
        return player;
    }
}
