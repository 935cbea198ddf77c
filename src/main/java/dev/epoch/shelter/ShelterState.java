package dev.epoch.shelter;

import dev.epoch.config.ModConfigValues;
import dev.epoch.config.ShelterConfig;

/**
 * How sheltered a player is at night. Each state has its exposure change per check (ticks) and the
 * exhaustion it costs per check, read from the shelter config.
 */
public enum ShelterState {
    SHELTERED,
    PARTIAL,
    EXPOSED,
    OPEN_WATER;

    /** Added to the exposed ticks per check; MIN_VALUE resets them. */
    int exposureChange() {
        ShelterConfig cfg = ModConfigValues.INSTANCE.shelter;
        return switch (this) {
            case SHELTERED -> Integer.MIN_VALUE;
            case PARTIAL -> cfg.partialExposureChange;
            case EXPOSED -> cfg.exposedExposureChange;
            case OPEN_WATER -> cfg.openWaterExposureChange;
        };
    }

    float exhaustion() {
        ShelterConfig cfg = ModConfigValues.INSTANCE.shelter;
        return switch (this) {
            case SHELTERED, PARTIAL -> 0f;
            case EXPOSED -> cfg.exposedExhaustion;
            case OPEN_WATER -> cfg.openWaterExhaustion;
        };
    }

    public boolean isExposed() {
        return exposureChange() > 0;
    }
}
