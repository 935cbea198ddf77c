package dev.epoch.hunger;

import dev.epoch.config.ModConfigValues;

public final class HungerSystem {
    private HungerSystem() {}

    /** Factor on every exhaustion gain (above 1: food runs out faster). */
    public static float getExhaustionMultiplier() {
        return Math.max(0f, ModConfigValues.INSTANCE.hunger.exhaustionMultiplier);
    }
}
