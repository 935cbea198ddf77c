/*
 * Client startup: registers receivers for two packet types and the HUD bar renderer, then keeps
 * DayTracker's day count in step with the client world at the end of each world tick.
 */
package dev.epoch.fabric;

import dev.epoch.fabric.client.EpochHudBarsRenderer;
import dev.epoch.fabric.network.RarityAssignedPacket;
import dev.epoch.fabric.network.RarityToastPacket;
import dev.epoch.night.DayTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * Client-side Fabric entry point. Registers client receivers for server-to-client
 * packets ({@link dev.epoch.fabric.network.RarityAssignedPacket},
 * {@link dev.epoch.fabric.network.RarityToastPacket}).
 */
public final class EpochModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        RarityAssignedPacket.registerClient();
        RarityToastPacket.registerClient();
        EpochHudBarsRenderer.register();
        ClientTickEvents.END_WORLD_TICK.register(world -> {
            if (world == null) return;
            // Integer division by 24000 truncates, so a method_8510 value of 50000 gives day 2.
            DayTracker.setCurrentDay((int) (world.method_8510() / 24000L));
        });
    }
}
