package dev.epoch.shelter;

import dev.epoch.config.ModConfigValues;

import java.util.List;

/** Sleeping bag: usable late at night, skips to the next dawn, lighter wake bonus than a bed. */
public final class SleepingBagSystem {
    /** Added to the current day's start: the next dawn. */
    static final long TIME_SKIP_TARGET = 24000L;

    private SleepingBagSystem() {}

    public static boolean canUseSleepingBag(long timeOfDay) {
        return Math.floorMod(timeOfDay, 24000L) >= ModConfigValues.INSTANCE.shelter.sleepingBagUsableFrom;
    }

    public static long getTimeSkipTarget() {
        return TIME_SKIP_TARGET;
    }

    public static List<EffectApplication> getWakeEffects() {
        return List.of(new EffectApplication("minecraft:speed", ModConfigValues.INSTANCE.shelter.sleepingBagWakeSpeedTicks, 0));
    }
}
