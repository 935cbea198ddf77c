package dev.epoch.fabric.rarity;

import dev.epoch.rarity.ExoticMechanicSystem;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Implements the Soulbound mechanic: a Soulbound item is kept by the
 * player on death instead of being dropped.
 */
public final class ExoticSoulboundHandler {

    /** Tracks the soulbound item for each player between the two DropInventory events. */
    private static final Map<UUID, class_1799> PRESERVED = new HashMap<>();

    private ExoticSoulboundHandler() {}

    /**
     * Called at the HEAD of {@code DropInventory}.
     * If the player carries a Soulbound item, remove it from the inventory list (it will not
     * be seen or processed by the original drops loop) and remember it.
     */
    public static void onDropInventoryHead(class_1657 player) {
        Optional<ExoticMechanicSystem.SoulboundEntry> entry =
                ExoticMechanicSystem.findSoulboundItem(player.method_31548().field_7547);

        entry.ifPresent(sb -> {
            player.method_31548().method_5447(sb.slotIndex(), class_1799.field_8037);
            PRESERVED.put(player.method_5667(), sb.stack());
        });
    }

    /**
     * Called at the TAIL of {@code DropInventory}.
     * Return the preserved Soulbound item to the player's inventory and clean up state.
     * If the inventory is full, drop it as a fallback.
     */
    public static void onDropInventoryTail(class_1657 player) {
        class_1799 soulbound = PRESERVED.remove(player.method_5667());
        if (soulbound == null || soulbound.method_7960()) return;

        // Return to the inventory; drop if inventory is full
        if (!player.method_31548().method_7394(soulbound)) {
            player.method_7328(soulbound, false);
        }
    }
}
