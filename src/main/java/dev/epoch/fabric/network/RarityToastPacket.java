/*
 * Sends a pickup-toast request from server to client and shows it there. The private send writes
 * the rarity ordinal, the item stack and a revealed flag, in that order. The receiver reads them
 * back in the same order and defers handleClient to the client thread. Normal sends are filtered
 * by shouldShowToast on both sides. Reveal sends skip that filter but are limited to REFINED and
 * above.
 */
package dev.epoch.fabric.network;

import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.display.RarityPickupToast;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RarityDisplaySystem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

/**
 * Server → Client packet that triggers the Epoch item-pickup toast notification.
 *
 * Channel: {@code epoch:rarity_toast}
 * Payload: VarInt rarityOrdinal + ItemStack + boolean revealed
 */
public final class RarityToastPacket {

    public static final class_2960 CHANNEL =
            new class_2960("epoch", "rarity_toast");

    private RarityToastPacket() {}

    // --- Client-side receiver ---

    public static void registerClient() {
        ClientPlayNetworking.registerGlobalReceiver(CHANNEL, (client, handler, buf, responseSender) -> {
            // Must read fields in the same order send writes them: ordinal, stack, then flag.
            int        ordinal  = buf.method_10816();
            class_1799 stack    = buf.method_10819();
            boolean    revealed = buf.readBoolean();
            client.execute(() -> handleClient(client, ordinal, stack, revealed));
        });
    }

    // --- Server-side sender ---

    public static void send(class_3222 player, ItemRarity rarity, class_1799 stack) {
        send(player, rarity, stack, false);
    }

    /**
     * Send a reveal/upgrade toast. Bypasses the rarity's normal toast suppression.
     */
    public static void sendReveal(class_3222 player, ItemRarity rarity, class_1799 stack) {
        // Compares enum positions, so this relies on ItemRarity being declared from lowest to
        // highest; any rarity declared before REFINED sends nothing.
        if (rarity.ordinal() < ItemRarity.REFINED.ordinal()) return; // only for refined and above
        send(player, rarity, stack, true);
    }

    private static void send(class_3222 player, ItemRarity rarity, class_1799 stack, boolean revealed) {
        // A revealed toast bypasses the filter, so it still appears for a rarity whose normal
        // toast is suppressed.
        if (!revealed && !RarityDisplaySystem.shouldShowToast(rarity)) return;

        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(rarity.ordinal());
        buf.method_10793(stack);
        buf.writeBoolean(revealed);
        ServerPlayNetworking.send(player, CHANNEL, buf);
    }

    // --- Client handler ---

    private static void handleClient(class_310 client, int ordinal, class_1799 stack, boolean revealed) {
        // Without a target from method_1566 there is nowhere to add the toast.
        if (client.method_1566() == null) return;
        ItemRarity[] values = ItemRarity.values();
        if (ordinal < 0 || ordinal >= values.length) return;

        ItemRarity rarity = values[ordinal];
        // The client repeats the server's filter for normal toasts, using its own copy of the
        // rules.
        if (!revealed && !RarityDisplaySystem.shouldShowToast(rarity)) return;
        // Duration comes from the client's config at display time; the server never sends it.
        int duration = ModConfigValues.INSTANCE.display.toastDurationMs;
        client.method_1566().method_1999(new RarityPickupToast(stack, rarity, duration, revealed));
    }
}
