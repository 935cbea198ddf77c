/*
 * Spatial checks used by the boss spawn logic: whether a biome boss still counts as present within
 * a configured radius, and whether water lies in a small block neighbourhood. Both scan and return
 * true on the first match, false otherwise.
 */
package dev.epoch.fabric.boss;

import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.biome.EpochBossAccess;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_3218;
import net.minecraft.class_3486;

public final class BossProximity {

    private BossProximity() {}

    public static boolean hasBossNearby(class_3218 world, class_2338 pos) {
        int radius = ModConfigValues.INSTANCE.biomeBoss.bossExclusionRadius;
        // The box around the block position is expanded by the configured radius in every
        // direction.
        class_238 box = new class_238(pos).method_1014(radius);
        for (class_1297 entity : world.method_8335(null, box)) {
            // Entities failing method_5805 don't block a new boss.
            if (entity instanceof EpochBossAccess access && access.epoch$isBiomeBoss() && entity.method_5805()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNearWater(class_3218 world, class_2338 pos) {
        // One mutable position is reused for all 75 checks (5 by 3 by 5) instead of allocating a
        // new position each time.
        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (int dz = -2; dz <= 2; dz++) {
                    mutable.method_10103(pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz);
                    // Tests the fluid state at each position against the class_3486.field_15517
                    // tag.
                    if (world.method_8316(mutable).method_15767(class_3486.field_15517)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
