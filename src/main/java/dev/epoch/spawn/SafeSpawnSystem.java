package dev.epoch.spawn;

import dev.epoch.biome.WorldDangerMap;
import dev.epoch.config.ModConfigValues;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2338;
import net.minecraft.class_2960;

/**
 * First-join spawn search: columns every {@link #STEP} blocks, in square rings around the origin out to
 * safeSpawn.searchRadius, nearest ring first.
 */
public final class SafeSpawnSystem {
    static final int STEP = 128;
    /** Height at which the biome of a column is sampled. */
    static final int SAMPLE_Y = 64;

    private SafeSpawnSystem() {}

    /** The nearest standable spot in a biome with danger below safeSpawn.safeSpawnThreshold, or null. */
    public static class_2338 findSafeSpawn(WorldDangerMap map, Function<class_2338, class_2960> biomeAt,
                                           Function<class_2338, class_2338> surfaceResolver) {
        int threshold = ModConfigValues.INSTANCE.safeSpawn.safeSpawnThreshold;
        for (int ring = 0; ring <= rings(); ring++) {
            for (class_2338 pos : ring(ring)) {
                class_2960 biome = biomeAt.apply(pos);
                if (biome != null && map.getLevel(biome) < threshold) {
                    class_2338 surface = surfaceResolver.apply(pos);
                    if (surface != null) return surface;
                }
            }
        }
        return null;
    }

    /** The standable spot in the least dangerous biome found (nearest one on ties), or null. */
    public static class_2338 findLowestDangerSpawn(WorldDangerMap map, Function<class_2338, class_2960> biomeAt,
                                                   Function<class_2338, class_2338> surfaceResolver) {
        class_2338 best = null;
        int bestDanger = Integer.MAX_VALUE;
        for (int ring = 0; ring <= rings(); ring++) {
            for (class_2338 pos : ring(ring)) {
                class_2960 biome = biomeAt.apply(pos);
                if (biome == null) continue;
                int danger = map.getLevel(biome);
                if (danger < bestDanger) {
                    class_2338 surface = surfaceResolver.apply(pos);
                    if (surface != null) {
                        best = surface;
                        bestDanger = danger;
                    }
                }
            }
        }
        return best;
    }

    private static int rings() {
        return Math.max(0, ModConfigValues.INSTANCE.safeSpawn.searchRadius) / STEP;
    }

    /** The sample columns on the square ring at Chebyshev distance {@code r} x STEP. */
    private static List<class_2338> ring(int r) {
        List<class_2338> out = new ArrayList<>();
        if (r == 0) {
            out.add(new class_2338(0, SAMPLE_Y, 0));
            return out;
        }
        for (int i = -r; i < r; i++) {
            out.add(new class_2338(i * STEP, SAMPLE_Y, -r * STEP));
            out.add(new class_2338(r * STEP, SAMPLE_Y, i * STEP));
            out.add(new class_2338(-i * STEP, SAMPLE_Y, r * STEP));
            out.add(new class_2338(-r * STEP, SAMPLE_Y, -i * STEP));
        }
        return out;
    }
}
