/*
 * Builds the text lines for the world, mob, loot, spawn and config sections of the debug output.
 * Each builder formats values the caller has already computed, except buildPhase2ConfigLines,
 * which reads ModConfigValues.INSTANCE itself. A negative level or quality stands for no value and
 * prints as "none". buildMobLines returns a mutable ArrayList; the other builders return
 * unmodifiable lists from List.of.
 */
package dev.epoch.debug;

import dev.epoch.config.ModConfigValues;
import dev.epoch.config.SafeSpawnConfig;
import dev.epoch.config.VisualConfig;

import java.util.ArrayList;
import java.util.List;

/** Lines for the Phase 2 parts of /epoch debug: world, mob, loot, spawn and phase2_config. */
public final class Phase2DebugReport {
    private Phase2DebugReport() {}

    public static List<String> buildWorldDangerLines(String biomeId, boolean mapGenerated, long seed,
                                                     int generatedDanger, int templateMean, int templateStdDeviation,
                                                     int templateDispersion, String label, boolean safeBiome,
                                                     int safeSpawnThreshold) {
        // Only formats; the caller decides safeBiome, and the threshold is printed beside the flag
        // for reference.
        return List.of(
                "=== World danger ===",
                "Map generated: " + mapGenerated + " (seed " + seed + ")",
                "Biome: " + biomeId,
                "Generated danger: " + generatedDanger + " — " + label,
                "Template mean/std: " + templateMean + "/" + templateStdDeviation + ", dispersion ±" + templateDispersion,
                "Safe spawn biome: " + (safeBiome ? "yes" : "no") + " (danger < " + safeSpawnThreshold + ")");
    }

    /**
     * A null or empty tier name both print "none", so callers may pass either when no tier is
     * stored.
     */
    public static List<String> buildMobLines(String entityTypeTranslationKey, boolean hostile, int mobLevel,
                                             String storedTierName, boolean biomeBoss, int lootQualityPreview,
                                             float maxHealth, float attackDamage) {
        List<String> lines = new ArrayList<>();
        lines.add("=== Mob ===");
        lines.add("Type: " + entityTypeTranslationKey + (hostile ? " (hostile)" : " (not hostile)"));
        lines.add("Mob level: " + (mobLevel >= 0 ? String.valueOf(mobLevel) : "none"));
        lines.add("Stored behavior tier: " + (storedTierName == null || storedTierName.isEmpty() ? "none" : storedTierName));
        lines.add("Biome boss: " + (biomeBoss ? "yes" : "no"));
        lines.add("Loot quality preview: " + (lootQualityPreview >= 0 ? lootQualityPreview + "/100" : "none"));
        // %.1f rounds to one decimal, so 19.96 shows as 20.0.
        lines.add(String.format("Max health: %.1f, attack damage: %.1f", maxHealth, attackDamage));
        return lines;
    }

    /**
     * Each quality goes through quality(), so a slot with no value is passed as any negative
     * number.
     */
    public static List<String> buildLootLines(int mainHandQuality, int offHandQuality, int biomeDanger,
                                              int structureQualityPreview, int fishingQualityPreview,
                                              float quantityMultiplier) {
        return List.of(
                "=== Loot ===",
                "Main hand quality: " + quality(mainHandQuality),
                "Off hand quality: " + quality(offHandQuality),
                "Biome danger here: " + biomeDanger,
                "Chest quality preview: " + quality(structureQualityPreview),
                "Fishing quality preview: " + quality(fishingQualityPreview),
                String.format("Quantity multiplier: x%.2f", quantityMultiplier));
    }

    /**
     * Zero is a real quality and prints "0/100"; only negatives print "none".
     */
    private static String quality(int q) {
        return q >= 0 ? q + "/100" : "none";
    }

    /**
     * Coordinates are printed as given, after the dimension id.
     */
    public static List<String> buildSpawnLines(boolean hasSpawned, String spawnDimensionId, int x, int y, int z,
                                               boolean currentBiomeSafe, int safeSpawnThreshold) {
        return List.of(
                "=== Spawn ===",
                "has_spawned: " + hasSpawned,
                "Spawn point: " + spawnDimensionId + " " + x + ", " + y + ", " + z,
                "Current biome safe: " + (currentBiomeSafe ? "yes" : "no") + " (danger < " + safeSpawnThreshold + ")");
    }

    /**
     * Reads the INSTANCE fields on each call, so the lines show the current values of those public
     * fields.
     */
    public static List<String> buildPhase2ConfigLines() {
        ModConfigValues c = ModConfigValues.INSTANCE;
        SafeSpawnConfig s = c.safeSpawn;
        VisualConfig v = c.visual;
        // Only some settings of each section are listed here, on one line per config section.
        return List.of(
                "=== Phase 2 config ===",
                "safeSpawn: enableSafeSpawn=" + s.enableSafeSpawn + " safeSpawnThreshold=" + s.safeSpawnThreshold
                        + " searchRadius=" + s.searchRadius,
                "visual: enableBiomeEntryTitle=" + v.enableBiomeEntryTitle + " biomeTitleMinY=" + v.biomeTitleMinY
                        + " title fade/stay/fade=" + v.titleFadeInTicks + "/" + v.titleStayTicks + "/"
                        + v.titleFadeOutTicks + " enableMobLevelNameplate=" + v.enableMobLevelNameplate,
                "behavior: enableApexParticles=" + c.behavior.enableApexParticles,
                "biomeBoss: bossExclusionRadius=" + c.biomeBoss.bossExclusionRadius + " minBossDanger="
                        + c.biomeBoss.minBossDanger + " bossSpawnChance=" + c.biomeBoss.bossSpawnChance,
                "loot: enableLootScaling=" + c.loot.enableLootScaling + " enableFishingScaling="
                        + c.loot.enableFishingScaling);
    }
}
