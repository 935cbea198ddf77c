/*
 * Reads and writes the mob level stored on entities that implement EpochMobLevelAccess, and
 * refreshes the nameplate on every write.
 */
package dev.epoch.fabric.biome;

import dev.epoch.fabric.visual.MobNameplateSystem;

import java.util.OptionalInt;

import net.minecraft.class_1309;

/**
 * Shared {@code mob_level} access for living entities.
 */
public final class MobLevelHelper {
    private MobLevelHelper() {
    }

    public static OptionalInt getMobLevel(class_1309 entity) {
        if (entity instanceof EpochMobLevelAccess access) {
            int level = access.epoch$getMobLevel();
            // Negative values mean no level; 0 is a valid level.
            if (level >= 0) {
                return OptionalInt.of(level);
            }
        }
        return OptionalInt.empty();
    }

    public static void setMobLevel(class_1309 entity, int level) {
        if (entity instanceof EpochMobLevelAccess access) {
            access.epoch$setMobLevel(level);
        }
        // The nameplate refresh runs even for entities that cannot store a level.
        MobNameplateSystem.apply(entity);
    }
}
