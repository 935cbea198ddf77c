package dev.epoch.shelter;

/**
 * How sheltered a player is at night. Each state carries its exposure change per check (ticks) and the
 * exhaustion it costs per check.
 */
public enum ShelterState {
    SHELTERED(Integer.MIN_VALUE, 0f),
    PARTIAL(-20, 0f),
    EXPOSED(20, 0.05f),
    OPEN_WATER(40, 0.1f);

    /** Added to the exposed ticks per check; MIN_VALUE resets them. */
    final int exposureChange;
    final float exhaustion;

    ShelterState(int exposureChange, float exhaustion) {
        this.exposureChange = exposureChange;
        this.exhaustion = exhaustion;
    }

    public boolean isExposed() {
        return exposureChange > 0;
    }
}
