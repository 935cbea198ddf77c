// Stand-in for Minecraft 1.20.1 net.minecraft.server.MinecraftServer: integrated server with one overworld, players, commands, ticks.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2902;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class MinecraftServer {
    private final class_3218 overworld;
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();
    private final Map<UUID, Integer> opLevels = new HashMap<>();
    private int ticks;

    public MinecraftServer(long seed) {
        overworld = new class_3218(this, class_1937.field_25179, seed);
    }

    public int method_3780() {
        return ticks;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    /**
     * Gives only the overworld in this stub, unlike the game's server, which also lists the Nether
     * and the End.
     */
    public Iterable<class_3218> method_3738() {
        return List.of(overworld);
    }

    public class_2170 getCommandManager() {
        return commandManager;
    }

    public int opLevel(class_3222 player) {
        return opLevels.getOrDefault(player.method_5667(), 0);
    }

    public class_2168 commandSource(class_3222 player) {
        return new class_2168(player.method_51469(), player, opLevel(player));
    }

    /** Runs a command line as the player; errors reach the player in red. */
    public int runCommand(class_3222 player, String line) {
        return commandManager.execute(commandSource(player), line);
    }

    /** A player connects: op level 4, placed on the surface at the spawn, added to the world and the list, JOIN fired. */
    public class_3222 joinPlayer(String name) {
        class_3222 player = new class_3222(this, overworld, name);
        opLevels.put(player.method_5667(), 4);
        player.field_13987 = new class_3244(player);
        player.method_5814(0.5, overworld.method_8624(class_2902.class_2903.field_13202, 0, 0), 0.5);
        overworld.method_8649(player);
        playerManager.method_14571().add(player);
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            client.field_1687 = new class_638(overworld);
            client.field_1724 = new class_746(client.field_1687, player);
        }
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, ServerPlayNetworking.getSender(player), this);
        return player;
    }

    /** One server tick as in the game, then the client's world tick. */
    public void tick() {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        ticks++;
        // This stub always passes true as the keep-ticking check, whereas the game's server passes
        // one that turns false once the tick's time budget runs out.
        overworld.method_18765(() -> true);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        class_638 clientWorld = class_310.method_1551().field_1687;
        if (clientWorld != null) {
            clientWorld.tickClient();
            ClientTickEvents.END_WORLD_TICK.invoker().onEndTick(clientWorld);
        }
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) tick();
    }
}
