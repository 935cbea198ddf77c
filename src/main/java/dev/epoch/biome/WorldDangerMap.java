package dev.epoch.biome;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_2960;

/** One danger level per biome, rolled once per save from the world seed. */
public final class WorldDangerMap {
    public static final WorldDangerMap EMPTY = new WorldDangerMap(Map.of(), false);

    private final Map<class_2960, Integer> levels;
    private final boolean generated;

    public WorldDangerMap(Map<class_2960, Integer> levels, boolean generated) {
        this.levels = Map.copyOf(levels);
        this.generated = generated;
    }

    /** Rolls each template biome's level from Normal(mean, stdDeviation), seeded per biome by the world seed. */
    public static WorldDangerMap generate(long seed) {
        Map<class_2960, Integer> levels = new HashMap<>();
        BiomeDangerRegistry.templates().forEach((id, t) -> {
            Random random = new Random(seed * 31L + id.toString().hashCode());
            levels.put(id, BiomeDangerRegistry.clampLevel((int) Math.round(t.mean + random.nextGaussian() * t.stdDeviation)));
        });
        return new WorldDangerMap(levels, true);
    }

    public boolean isGenerated() {
        return generated;
    }

    public Map<class_2960, Integer> getAllLevels() {
        return levels;
    }

    /** The biome's level in this map, else its template mean. */
    public int getLevel(class_2960 biomeId) {
        Integer level = levels.get(biomeId);
        return level != null ? level : BiomeDangerRegistry.clampLevel(BiomeDangerRegistry.getTemplate(biomeId).mean);
    }
}
