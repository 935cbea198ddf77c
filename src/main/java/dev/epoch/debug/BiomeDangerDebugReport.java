/*
 * Formats biome danger diagnostics as plain text lines. buildBiomeLines only formats values that
 * the caller computed. buildConfigLines reads ModConfigValues and the registry's template count
 * directly.
 */
package dev.epoch.debug;

import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.config.BiomeDangerConfig;
import dev.epoch.config.ModConfigValues;

import java.util.ArrayList;
import java.util.List;

/** Lines for /epoch debug biome and biome_config. */
public final class BiomeDangerDebugReport {
    private BiomeDangerDebugReport() {}

    public static List<String> buildBiomeLines(String biomeId, int y, int skyLight, int blockLight, int baseDanger,
                                               int dispersion, int yModifier, int rolledLevel, int storedLevel,
                                               float dangerMultiplier, float healthMultiplier, float speedMultiplier) {
        List<String> lines = new ArrayList<>();
        lines.add("=== Biome danger ===");
        lines.add("Biome: " + biomeId);
        lines.add("Y=" + y + " sky light=" + skyLight + " block light=" + blockLight);
        lines.add("Base danger: " + baseDanger + " (dispersion ±" + dispersion + ")");
        lines.add("Underground Y modifier: +" + yModifier);
        // Applies the same 0..100 clamp as computeMobLevel to each end: danger 10, dispersion 15
        // and modifier 7 give the range 2..32.
        int low = Math.max(0, baseDanger - dispersion + yModifier);
        int high = Math.min(BiomeDangerRegistry.MAX_LEVEL, baseDanger + dispersion + yModifier);
        lines.add("Mob level roll: " + rolledLevel + " (range " + low + ".." + high + ")");
        // A negative stored level prints "none".
        lines.add("Your stored level: " + (storedLevel >= 0 ? String.valueOf(storedLevel) : "none"));
        lines.add(String.format("Damage multiplier: x%.2f", dangerMultiplier));
        // A multiplier of exactly zero omits its line, so a caller passes 0 to leave health or
        // speed out.
        if (healthMultiplier != 0f) lines.add(String.format("Health multiplier: x%.2f", healthMultiplier));
        if (speedMultiplier != 0f) lines.add(String.format("Speed multiplier: x%.2f", speedMultiplier));
        return lines;
    }

    public static List<String> buildConfigLines() {
        BiomeDangerConfig cfg = ModConfigValues.INSTANCE.biomeDanger;
        // List.of returns an unmodifiable list, unlike the ArrayList from buildBiomeLines.
        return List.of(
                "=== biomeDanger config ===",
                "enableBiomeDangerSystem = " + cfg.enableBiomeDangerSystem,
                "defaultMean = " + cfg.defaultMean,
                "defaultStdDeviation = " + cfg.defaultStdDeviation,
                "defaultDispersion = " + cfg.defaultDispersion,
                "enableUndergroundScaling = " + cfg.enableUndergroundScaling,
                "undergroundBlockLightThreshold = " + cfg.undergroundBlockLightThreshold,
                "Loaded biome templates: " + BiomeDangerRegistry.getTemplateCount());
    }
}
