/*
 * Carries a rarity from server to client so the client can play that rarity's sound. The
 * server-side send writes the rarity's ordinal as a VarInt. The receiver reads it on the network
 * thread and passes it to handleClient on the client thread through execute. handleClient maps the
 * ordinal back through ItemRarity.values() and looks up the sound. Because only the ordinal
 * travels, both sides need the same ItemRarity declaration order, and both sides filter with
 * shouldPlaySound.
 */
package dev.epoch.fabric.network;

import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RarityDisplaySystem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/**
 * Server → Client packet that tells the client an item was just assigned a rarity,
 * so it can play the pickup sound.
 *
 * Channel: {@code epoch:rarity_assigned}
 * Payload: VarInt rarityOrdinal  (index into {@link ItemRarity#values()})
 */
public final class RarityAssignedPacket {

    public static final class_2960 CHANNEL =
            new class_2960("epoch", "rarity_assigned");

    private RarityAssignedPacket() {}

    // --- Client-side receiver ---

    public static void registerClient() {
        ClientPlayNetworking.registerGlobalReceiver(CHANNEL, (client, handler, buf, responseSender) -> {
            int ordinal = buf.method_10816();
            // Only the read happens on the network thread; all game state is touched inside
            // execute.
            client.execute(() -> handleClient(client, ordinal));
        });
    }

    // --- Server-side sender ---

    public static void send(class_3222 player, ItemRarity rarity) {
        // Only notify for rarities that play a sound
        if (!RarityDisplaySystem.shouldPlaySound(rarity)) return;

        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(rarity.ordinal());
        ServerPlayNetworking.send(player, CHANNEL, buf);
    }

    // --- Client handler ---

    private static void handleClient(class_310 client, int ordinal) {
        if (client.field_1724 == null || client.field_1687 == null) return;
        ItemRarity[] values = ItemRarity.values();
        // An ordinal the local enum does not have, such as values.length or higher, is dropped
        // instead of throwing.
        if (ordinal < 0 || ordinal >= values.length) return;
        ItemRarity rarity = values[ordinal];
        // Checked again with the client's own rules, so a sound those rules exclude is never
        // played.
        if (!RarityDisplaySystem.shouldPlaySound(rarity)) return;

        String soundId = RarityDisplaySystem.getSoundId(rarity);
        if (soundId.isEmpty()) return;

        class_2960 soundLoc = class_2960.method_12829(soundId);
        // A null result from parsing the id ends the handler silently.
        if (soundLoc == null) return;

        class_3414 sound = class_7923.field_41172.method_10223(soundLoc);
        // An id with no registered sound is skipped silently as well.
        if (sound == null) return;

        float volume = RarityDisplaySystem.getSoundVolume(rarity);
        float pitch  = RarityDisplaySystem.getSoundPitch(rarity);

        // Played at the local player's current coordinates using the volume and pitch configured
        // for the rarity.
        client.field_1687.method_43128(client.field_1724,
                client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321(),
                sound, class_3419.field_15248, volume, pitch);
    }
}
