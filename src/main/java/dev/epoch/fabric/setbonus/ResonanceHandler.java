/*
 * Rewards a kill made while the killer's active set is LEGENDARY: the killer receives the
 * configured heal amount. If the victim's mob level also reaches the configured threshold, the
 * killer gets one extra effect.
 */
package dev.epoch.fabric.setbonus;

import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.biome.MobLevelHelper;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.setbonus.SetBonusSystem;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

public final class ResonanceHandler {
    private ResonanceHandler() {}

    public static void onMobKilled(
        class_1309 victim,
        class_1657 killer
    ) {
        // The check uses the general set-bonus flag, not the exotic-effects flag.
        if (
            !ModConfigValues.INSTANCE.set.enableSetBonuses
            || SetBonusSystem.getActiveSetRarity(killer)
                != ItemRarity.LEGENDARY
        ) {
            return;
        }

        killer.method_6025(ModConfigValues.INSTANCE.set.resonanceHealAmount);
        // A victim with no mob level gives no effect. With a threshold of 30, a level-30 victim
        // qualifies and a level-29 one does not.
        MobLevelHelper.getMobLevel(victim).ifPresent(level -> {
            if (
                level
                >= ModConfigValues.INSTANCE.set
                    .resonanceHighLevelThreshold
            ) {
                killer.method_6092(new class_1293(
                    class_1294.field_5910,
                    200,
                    0,
                    false,
                    true,
                    true
                ));
            }
        });
    }
}
