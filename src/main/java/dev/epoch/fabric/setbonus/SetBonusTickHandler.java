/*
 * Runs set-bonus work from the server tick. tickDetection re-evaluates each online player's armor
 * when their cache is dirty, or on every detection interval. evaluate detects the set and updates
 * the partial state. It calls SetBonusApplier.apply only when the active rarity, combo or partial
 * count differs from what is stored, and it always clears the dirty flag. tickPreciousEffects
 * gives an effect every 5 ticks to players whose active set rarity is PRECIOUS.
 */
package dev.epoch.fabric.setbonus;

import dev.epoch.config.ModConfigValues;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.setbonus.SetBonusPlayerData;
import dev.epoch.setbonus.SetBonusSystem;
import dev.epoch.setbonus.SetDetectionResult;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.server.MinecraftServer;

public final class SetBonusTickHandler {
    private SetBonusTickHandler() {}

    public static void tickDetection(MinecraftServer server) {
        if (!ModConfigValues.INSTANCE.set.enableSetBonuses) {
            return;
        }

        // The clamp keeps the modulo below from dividing by zero. A configured 0 or a negative
        // value becomes 1, which means every tick.
        int interval = Math.max(
            1,
            ModConfigValues.INSTANCE.set.detectionIntervalTicks
        );
        for (class_1657 player
            : server.method_3760().method_14571()) {
            // Dirty players are evaluated right away. Others wait for a tick count divisible by
            // the interval: with 20, ticks 0, 20, 40 and so on.
            if (
                SetBonusSystem.isCacheDirty(player)
                || server.method_3780() % interval == 0
            ) {
                evaluate(player);
            }
        }
    }

    public static void tickPreciousEffects(MinecraftServer server) {
        if (
            !ModConfigValues.INSTANCE.set.enableSetBonuses
            || server.method_3780() % 5 != 0
        ) {
            return;
        }

        for (class_1657 player
            : server.method_3760().method_14571()) {
            if (
                SetBonusSystem.getActiveSetRarity(player)
                == ItemRarity.PRECIOUS
            ) {
                // The 6-tick duration is one tick longer than the 5-tick refresh period. The
                // effect stays on between refreshes and runs out shortly after the player stops
                // qualifying.
                player.method_6092(new class_1293(
                    class_1294.field_5918,
                    6,
                    0,
                    false,
                    false,
                    true
                ));
            }
        }
    }

    private static void evaluate(class_1657 player) {
        SetDetectionResult detected = SetBonusSystem.detectSet(
            SetBonusSystem.collectArmor(player)
        );
        // Partial state is updated on every evaluation, even when the comparison below finds no
        // change.
        SetBonusSystem.updatePartialState(player, detected);

        // An empty string stands for "none". A complete set below REFINED rarity leaves
        // expectedActive empty but can still set a combo, and an incomplete set leaves both empty.
        String expectedActive = "";
        String expectedCombo = "";
        if (detected.isComplete()) {
            if (detected.rarity().ordinal()
                >= ItemRarity.REFINED.ordinal()) {
                expectedActive = detected.rarity().getNbtValue();
            }
            expectedCombo = detected.comboId() == null
                ? ""
                : detected.comboId();
        }
        int expectedPartial = detected.partialCount();

        // The && term binds tighter than the || terms. The partial count is compared only for
        // players that implement SetBonusPlayerData, and a dirty player always counts as changed.
        boolean changed = SetBonusSystem.isCacheDirty(player)
            || !expectedActive.equals(
                SetBonusSystem.getSetActive(player)
            )
            || !expectedCombo.equals(
                SetBonusSystem.getActiveComboId(player)
            )
            || player instanceof
                    SetBonusPlayerData data
                && data.epoch$getSetPartialCount() != expectedPartial;

        if (changed) {
            SetBonusApplier.apply(player, detected);
        }

        // The flag is cleared even when nothing changed, so the player returns to interval-only
        // evaluation.
        SetBonusSystem.clearCacheDirty(player);
    }
}
