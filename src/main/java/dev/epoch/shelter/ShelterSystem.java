package dev.epoch.shelter;

import dev.epoch.config.ModConfigValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2338;

/** Night exposure: judges shelter, tracks exposed time per player and picks the penalties. */
public final class ShelterSystem {
    /** Night as time of day in [NIGHT_START, NIGHT_END). */
    public static final long NIGHT_START = 13000L;
    public static final long NIGHT_END = 23000L;

    private static final Map<UUID, Track> TRACKS = new ConcurrentHashMap<>();

    private static final class Track {
        ShelterState state;
        int exposedTicks;
    }

    private ShelterSystem() {}

    public static boolean isNightTime(long timeOfDay) {
        long t = Math.floorMod(timeOfDay, 24000L);
        return t >= NIGHT_START && t < NIGHT_END;
    }

    public static void onNightEnd(UUID player) {
        TRACKS.remove(player);
    }

    /**
     * SHELTERED: no sky light, or a roof (directly above or within 4) with walls on at least 3 sides.
     * PARTIAL: a roof, walls on 2 sides, or dim sky light. Otherwise EXPOSED, or OPEN_WATER in an ocean or river.
     */
    public static ShelterState evaluateShelter(class_2338 feetPos, int skyLight, boolean[] cardinalWalls,
                                               boolean hasDirectRoof, boolean hasRoofWithin4, boolean isOceanOrRiver) {
        int walls = 0;
        for (boolean wall : cardinalWalls) {
            if (wall) walls++;
        }
        boolean roof = hasDirectRoof || hasRoofWithin4;
        if (skyLight == 0 || roof && walls >= 3) return ShelterState.SHELTERED;
        if (roof || walls >= 2 || skyLight <= ModConfigValues.INSTANCE.shelter.partialSkyLight) return ShelterState.PARTIAL;
        return isOceanOrRiver ? ShelterState.OPEN_WATER : ShelterState.EXPOSED;
    }

    /** Records the state and returns the updated exposed ticks. */
    public static int updatePlayerState(UUID player, ShelterState state) {
        Track track = TRACKS.computeIfAbsent(player, id -> new Track());
        track.state = state;
        int change = state.exposureChange();
        track.exposedTicks = change == Integer.MIN_VALUE ? 0 : Math.max(0, track.exposedTicks + change);
        return track.exposedTicks;
    }

    /** From shelter.exposedPenaltyThresholdTicks: Slowness; from 2x: also Weakness; from 3x: also Mining Fatigue. */
    public static List<EffectApplication> getEffectsToApply(ShelterState state, int exposedTicks) {
        List<EffectApplication> effects = new ArrayList<>();
        int threshold = Math.max(1, ModConfigValues.INSTANCE.shelter.exposedPenaltyThresholdTicks);
        if (!state.isExposed() || exposedTicks < threshold) return effects;
        int amplifier = state == ShelterState.OPEN_WATER ? 1 : 0;
        int duration = ModConfigValues.INSTANCE.shelter.penaltyDurationTicks;
        effects.add(new EffectApplication("minecraft:slowness", duration, amplifier));
        if (exposedTicks >= 2 * threshold) {
            effects.add(new EffectApplication("minecraft:weakness", duration, 0));
        }
        if (exposedTicks >= 3 * threshold) {
            effects.add(new EffectApplication("minecraft:mining_fatigue", duration, 0));
        }
        return effects;
    }

    public static float getExhaustionToApply(ShelterState state) {
        return state.exhaustion();
    }

    public static void clearExposureTracking(UUID player) {
        TRACKS.remove(player);
    }

    public static List<EffectApplication> getBedWakeEffects() {
        return List.of(new EffectApplication("minecraft:speed", ModConfigValues.INSTANCE.shelter.bedWakeSpeedTicks, 0),
                new EffectApplication("minecraft:resistance", ModConfigValues.INSTANCE.shelter.bedWakeResistanceTicks, 0));
    }

    public static void setExposedTicksForDebug(UUID player, int ticks) {
        TRACKS.computeIfAbsent(player, id -> new Track()).exposedTicks = Math.max(0, ticks);
    }

    /** The state last recorded for the player, or null. */
    public static ShelterState getTrackedState(UUID player) {
        Track track = TRACKS.get(player);
        return track == null ? null : track.state;
    }

    public static int getExposedTicks(UUID player) {
        Track track = TRACKS.get(player);
        return track == null ? 0 : track.exposedTicks;
    }
}
