package dev.epoch.fabric.spawn;

import dev.epoch.biome.WorldDangerMap;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.world.WorldDangerState;
import dev.epoch.spawn.SafeSpawnSystem;

import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;

/**
 * Handles first-join spawn placement for the safe spawn system.
 */
public final class SafeSpawnHandler {

    private SafeSpawnHandler() {}

    /** Minimum blocks above the world-bottom to accept a surface-level spawn column. */
    private static final int MIN_SURFACE_ABOVE_BOTTOM = 32;

    /**
     * Places a brand-new player at a safe location on their very first server
     * join, then marks them as spawned via {@link PlayerSpawnHelper}.
     */
    public static void tryFirstJoinSpawn(class_3222 player) {
        if (!ModConfigValues.INSTANCE.safeSpawn.enableSafeSpawn) return;
        if (PlayerSpawnHelper.hasSpawned(player)) return;

        class_3218 overworld = player.method_5682().method_30002();
        WorldDangerState.ensureGenerated(overworld);
        WorldDangerMap dangerMap = WorldDangerState.get(overworld).getDangerMap();
        if (!dangerMap.isGenerated()) return; // defensive guard

        class_2338 spawnPos = SafeSpawnSystem.findSafeSpawn(
                dangerMap,
                pos -> {
                    Optional<class_5321<class_1959>> biomeKey = overworld.method_23753(pos).method_40230();
                    return biomeKey.map(class_5321::method_29177).orElse(null);
                },
                horizontal -> resolveSurfaceSpawn(overworld, horizontal)
        );

        boolean usedLowestDanger = false;
        if (spawnPos == null) {
            spawnPos = SafeSpawnSystem.findLowestDangerSpawn(
                    dangerMap,
                    pos -> {
                        Optional<class_5321<class_1959>> biomeKey = overworld.method_23753(pos).method_40230();
                        return biomeKey.map(class_5321::method_29177).orElse(null);
                    },
                    horizontal -> resolveSurfaceSpawn(overworld, horizontal)
            );
            usedLowestDanger = spawnPos != null;
        }

        boolean fallback = spawnPos == null;
        if (fallback) {
            spawnPos = resolveSurfaceSpawn(overworld, class_2338.field_10980);
            if (spawnPos == null) spawnPos = new class_2338(0, overworld.method_8615() + 1, 0);
            player.method_7353(
                    class_2561.method_43470("No safe biome found within search radius — spawning at world origin.")
                            .method_27692(class_124.field_1061),
                    false
            );
        } else if (usedLowestDanger) {
            player.method_7353(
                    class_2561.method_43470("No biome below danger threshold — spawned at lowest-danger location found.")
                            .method_27692(class_124.field_1054),
                    false
            );
        }

        player.method_14251(overworld,
                spawnPos.method_10263() + 0.5,
                spawnPos.method_10264(),
                spawnPos.method_10260() + 0.5,
                player.method_36454(),
                player.method_36455());

        player.method_26284(class_1937.field_25179, spawnPos, 0f, true, false);

        PlayerSpawnHelper.setHasSpawned(player);
    }

    /**
     * Resolves a safe, standable {@link class_2338} at or near the horizontal
     * position of {@code horizontal} (Y is ignored on input and replaced with
     * the actual surface Y), or {@code null} if no valid position is found.
     */
    static class_2338 resolveSurfaceSpawn(class_3218 world, class_2338 horizontal) {
        int x = horizontal.method_10263();
        int z = horizontal.method_10260();

        world.method_14178().method_12246(x >> 4, z >> 4);

        int surfaceBlockY = world.method_8624(class_2902.class_2903.field_13202, x, z) - 1; // getTopY is the first air block above

        int minY = world.method_31607() + MIN_SURFACE_ABOVE_BOTTOM;
        if (surfaceBlockY < minY) return null;

        class_2338 feet = new class_2338(x, surfaceBlockY + 1, z);
        if (!isSafeStandingSpot(world, feet)) {
            feet = findNearbyStandPosition(world, x, z, surfaceBlockY);
            if (feet == null) return null;
        }

        return feet;
    }

    /**
     * Searches the 3x3 columns around {@code (x, z)} for the lowest feet
     * position from {@code startY + 1} through {@code startY + 9} at which the
     * player can stand.  Returns {@code null} if no such position exists.
     */
    private static class_2338 findNearbyStandPosition(class_3218 world, int x, int z, int startY) {
        for (int dy = 0; dy <= 8; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    class_2338 feet = new class_2338(x + dx, startY + 1 + dy, z + dz);
                    if (isSafeStandingSpot(world, feet)) {
                        return feet;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns {@code true} if {@code feet} is a safe column for a player to
     * stand: the block below the feet position must be a valid surface block
     * (not air and holding no fluid) and the two feet/head blocks must be air.
     */
    private static boolean isSafeStandingSpot(class_3218 world, class_2338 feet) {
        if (feet.method_10264() <= world.method_31607() + MIN_SURFACE_ABOVE_BOTTOM) return false;

        class_2680 ground = world.method_8320(feet.method_10074());
        if (ground.method_26215()) return false;
        if (!ground.method_26227().method_15769()) return false;

        return world.method_8320(feet).method_26215() && world.method_8320(feet.method_10084()).method_26215();
    }
}
