/*
 * Holds the data-pack danger templates and the active per-world map in volatile static fields that
 * are swapped whole, and rolls mob levels from them. computeMobLevel records each roll in
 * lastRoll, and rollOrReuse consumes that record once, so a level rolled just before a spawn is
 * reused only for identical inputs. All levels are clamped to 0..MAX_LEVEL.
 */
package dev.epoch.biome;

import dev.epoch.config.BiomeDangerConfig;
import dev.epoch.config.ModConfigValues;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

/** Biome danger templates (from data packs), the active world map, and mob level rolls. Levels run 0..100. */
public final class BiomeDangerRegistry {
    public static final int MAX_LEVEL = 100;

    private static volatile Map<class_2960, BiomeDangerEntry> templates = Map.of();
    private static volatile WorldDangerMap activeMap = WorldDangerMap.EMPTY;
    /** The last roll and its inputs: onMobSpawn reuses it so the patch matches the level just stored. */
    private static volatile LastRoll lastRoll;

    private record LastRoll(class_5321<class_1959> biomeKey, int y, int skyLight, int blockLight, int level) {}

    private BiomeDangerRegistry() {}

    /**
     * Copies the map, so later changes to the caller's map never reach the templates; Map.copyOf
     * rejects null keys and values.
     */
    public static void replaceAll(Map<class_2960, BiomeDangerEntry> entries) {
        templates = Map.copyOf(entries);
    }

    static Map<class_2960, BiomeDangerEntry> templates() {
        return templates;
    }

    public static int getTemplateCount() {
        return templates.size();
    }

    public static void setActiveWorldMap(WorldDangerMap map) {
        activeMap = map;
    }

    /**
     * A biome without a template gets a new entry built from the config defaults, 20/8/10.
     */
    public static BiomeDangerEntry getTemplate(class_2960 biomeId) {
        BiomeDangerEntry entry = templates.get(biomeId);
        if (entry != null) return entry;
        BiomeDangerConfig cfg = ModConfigValues.INSTANCE.biomeDanger;
        return new BiomeDangerEntry(cfg.defaultMean, cfg.defaultStdDeviation, cfg.defaultDispersion);
    }

    public static int getDangerLevel(class_5321<class_1959> biomeKey) {
        return activeMap.getLevel(biomeKey.method_29177());
    }

    public static int getDispersion(class_5321<class_1959> biomeKey) {
        return Math.max(0, getTemplate(biomeKey.method_29177()).dispersion);
    }

    public static int getYModifier(int y) {
        BiomeDangerConfig cfg = ModConfigValues.INSTANCE.biomeDanger;
        if (y >= cfg.undergroundStartY) return 0;
        // Integer division, so blocksPerDepthLevel must be non-zero; with defaults, y = 20 gives
        // (48 - 20) / 4 = 7, and the cap of 25 is reached at y = -52.
        return Math.min(cfg.maxDepthBonus, (cfg.undergroundStartY - y) / cfg.blocksPerDepthLevel);
    }

    /** danger ± dispersion (uniform), plus the depth bonus when underground and dark, clamped to 0..100. */
    public static int computeMobLevel(class_5321<class_1959> biomeKey, int y, int skyLight, int blockLight) {
        int dispersion = getDispersion(biomeKey);
        // Danger 40 with dispersion 10 rolls 30..50 before any depth bonus.
        int level = getDangerLevel(biomeKey) + ThreadLocalRandom.current().nextInt(-dispersion, dispersion + 1);
        BiomeDangerConfig cfg = ModConfigValues.INSTANCE.biomeDanger;
        if (cfg.enableUndergroundScaling && skyLight == 0 && blockLight < cfg.undergroundBlockLightThreshold) {
            level += getYModifier(y);
        }
        level = clampLevel(level);
        // Stored after clamping, so a reuse returns exactly the level returned here.
        lastRoll = new LastRoll(biomeKey, y, skyLight, blockLight, level);
        return level;
    }

    /** Takes the last roll if it was made with exactly these inputs, else rolls anew. */
    static int rollOrReuse(class_5321<class_1959> biomeKey, int y, int skyLight, int blockLight) {
        LastRoll last = lastRoll;
        // Cleared before the comparison, so one roll is reused at most once.
        lastRoll = null;
        // The stored level is copied into the probe, so equality depends only on biome, y and the
        // two light values.
        if (last != null && last.equals(new LastRoll(biomeKey, y, skyLight, blockLight, last.level()))) {
            return last.level();
        }
        return computeMobLevel(biomeKey, y, skyLight, blockLight);
    }

    public static float getDangerMultiplier(int mobLevel) {
        // Level 50 gives 1.5 and level 100 gives 2.0 at the default 0.01.
        return 1f + ModConfigValues.INSTANCE.biomeDanger.damagePerLevel * clampLevel(mobLevel);
    }

    static int clampLevel(int level) {
        return Math.max(0, Math.min(MAX_LEVEL, level));
    }
}
