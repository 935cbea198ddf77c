/*
 * Builds the text lines that the debug command prints for sleep, shelter and shelter config. It
 * reads the night window and sleeping-bag checks from ShelterSystem and SleepingBagSystem, and the
 * thresholds from the live ModConfigValues instance. Nothing is cached: every call reads the
 * current config, so a reloaded value shows up in the next report. Each builder returns a List.of
 * list, which cannot be changed, so a caller that wants to add lines must copy it first.
 */
package dev.epoch.debug;

import dev.epoch.config.ModConfigValues;
import dev.epoch.config.ShelterConfig;
import dev.epoch.shelter.ShelterState;
import dev.epoch.shelter.ShelterSystem;
import dev.epoch.shelter.SleepingBagSystem;

import java.util.List;

/** Lines for the Phase 1 parts of /epoch debug: shelter, sleep and config. */
public final class ShelterDebugReport {
    private ShelterDebugReport() {}

    public static List<String> buildSleepLines(long timeOfDay) {
        // floorMod keeps the day position in 0..23999 even for negative absolute times; for
        // example, -1000 gives 23000, where % would give -1000.
        long t = Math.floorMod(timeOfDay, 24000L);
        return List.of(
                "=== Sleep ===",
                "Time of day: " + t + " (absolute " + timeOfDay + ")",
                "Night: " + ShelterSystem.isNightTime(timeOfDay) + " (" + ShelterSystem.NIGHT_START + ".."
                        + ShelterSystem.NIGHT_END + ")",
                "Sleeping bag usable: " + SleepingBagSystem.canUseSleepingBag(timeOfDay) + " (from "
                        + ModConfigValues.INSTANCE.shelter.sleepingBagUsableFrom + ")",
                "Sleeping bag skips to: day start + " + SleepingBagSystem.getTimeSkipTarget(),
                "Bed wake bonus: when waking before 1250");
    }

    public static List<String> buildConfigLines() {
        ShelterConfig cfg = ModConfigValues.INSTANCE.shelter;
        return List.of(
                "=== shelter config ===",
                "sleepingBagDurability = " + cfg.sleepingBagDurability,
                "exposedPenaltyThresholdTicks = " + cfg.exposedPenaltyThresholdTicks);
    }

    /**
     * The caller gathers every world fact (light, roofs, walls, biome, both states); this method
     * only formats them. cardinalWalls is read in N, S, E, W order. A shorter array prints only
     * the sides it covers, and entries past the fourth are ignored. tracked may be null and then
     * prints as "none".
     */
    public static List<String> buildShelterLines(long timeOfDay, int skyLight, boolean hasDirectRoof,
                                                 boolean hasRoofWithin4, boolean isOceanOrRiver,
                                                 boolean[] cardinalWalls, ShelterState evaluated,
                                                 ShelterState tracked, int exposedTicks) {
        String[] sides = {"N", "S", "E", "W"};
        StringBuilder walls = new StringBuilder();
        for (int i = 0; i < cardinalWalls.length && i < sides.length; i++) {
            walls.append(sides[i]).append('=').append(cardinalWalls[i] ? "yes" : "no").append(' ');
        }
        return List.of(
                "=== Shelter ===",
                "Night: " + ShelterSystem.isNightTime(timeOfDay) + " (time of day " + Math.floorMod(timeOfDay, 24000L) + ")",
                "Sky light: " + skyLight,
                "Roof directly above: " + hasDirectRoof + ", roof within 4: " + hasRoofWithin4,
                "Walls: " + walls.toString().trim(),
                "Ocean/river biome: " + isOceanOrRiver,
                "Evaluated: " + evaluated + ", tracked: " + (tracked == null ? "none" : tracked),
                "Exposed ticks: " + exposedTicks + " (threshold "
                        + ModConfigValues.INSTANCE.shelter.exposedPenaltyThresholdTicks + ")",
                "Exhaustion per check: " + ShelterSystem.getExhaustionToApply(evaluated));
    }
}
