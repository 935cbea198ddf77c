package dev.epoch.fabric;

import dev.epoch.fabric.client.EpochHudBarsRenderer;
import dev.epoch.fabric.network.RarityAssignedPacket;
import dev.epoch.fabric.network.RarityToastPacket;

import net.fabricmc.api.ClientModInitializer;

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
    }
}
