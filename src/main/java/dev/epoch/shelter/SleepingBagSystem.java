package dev.epoch.shelter;

import java.util.List;

/** Sleeping bag: usable late at night, skips to the next dawn, lighter wake bonus than a bed. */
public final class SleepingBagSystem {
    /** Usable from this time of day until dawn. */
    public static final long USABLE_FROM = 18000L;
    /** Added to the current day's start: the next dawn. */
    static final long TIME_SKIP_TARGET = 24000L;
    static final int WAKE_SPEED_TICKS = 1200;

    private SleepingBagSystem() {}

    public static boolean canUseSleepingBag(long timeOfDay) {
        return Math.floorMod(timeOfDay, 24000L) >= USABLE_FROM;
    }

    public static long getTimeSkipTarget() {
        return TIME_SKIP_TARGET;
    }

    public static List<EffectApplication> getWakeEffects() {
        return List.of(new EffectApplication("minecraft:speed", WAKE_SPEED_TICKS, 0));
    }
}
