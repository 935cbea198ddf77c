/*
 * Keeps a mob's level nameplate in step with the config: apply builds a label from the mob's level
 * and type name and shows it always, or clears it when labels are disabled or not wanted for that
 * mob. Biome bosses are skipped outright, and a custom name not starting with "[Lv " is left
 * untouched by both apply and clear.
 */
package dev.epoch.fabric.visual;

import dev.epoch.config.ModConfigValues;
import dev.epoch.display.MobDisplayHelper;
import dev.epoch.display.MobNameplateText;
import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.biome.MobLevelHelper;

import net.minecraft.class_1309;
import net.minecraft.class_5250;

public final class MobNameplateSystem {

    private MobNameplateSystem() {}

    public static void apply(class_1309 living) {
        if (!ModConfigValues.INSTANCE.visual.enableMobLevelNameplate) {
            clear(living);
            return;
        }

        // Returning before any clear means a boss keeps whatever name it carries, even with labels
        // disabled.
        if (living instanceof EpochBossAccess boss && boss.epoch$isBiomeBoss()) {
            return;
        }

        if (!MobDisplayHelper.shouldShowMobLabel(living)) {
            clear(living);
            return;
        }

        // A player-given name wins, so no label replaces it.
        if (!hasNoOtherName(living)) {
            return;
        }

        // A mob with no recorded level is labelled as level 0.
        int level = MobLevelHelper.getMobLevel(living).orElse(0);
        class_5250 label = MobNameplateText.format(level, living.method_5864().method_5897());
        living.method_5665(label);
        living.method_5880(true);
    }

    private static void clear(class_1309 living) {
        if (!hasNoOtherName(living)) {
            return;
        }
        living.method_5665(null);
        living.method_5880(false);
    }

    /** Whether the mob has no custom name or only its level label, not a name a player gave it. */
    private static boolean hasNoOtherName(class_1309 living) {
        return !living.method_16914() || living.method_5797().getString().startsWith("[Lv ");
    }
}
