package dev.epoch.fabric.spawn;

import dev.epoch.fabric.biome.EpochMobLevelAccess;

import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Reads and writes the per-player "has spawned" flag via the
 * {@link EpochMobLevelAccess} mixin interface.
 */
public final class PlayerSpawnHelper {

    private PlayerSpawnHelper() {}

    /**
     * Returns {@code true} if the supplied player has already been placed at
     * their first-join safe spawn.
     */
    public static boolean hasSpawned(class_1657 player) {
        if (player instanceof EpochMobLevelAccess access) {
            return access.epoch$hasSpawned();
        }
        return false;
    }

    /**
     * Marks the supplied player as having been placed at their first-join safe
     * spawn.  Call this after the player has been successfully teleported.
     */
    public static void setHasSpawned(class_3222 player) {
        if (player instanceof EpochMobLevelAccess access) {
            access.epoch$setHasSpawned(true);
        }
    }
}
