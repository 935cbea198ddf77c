package dev.epoch.shelter;

/** A status effect to give a player: registry id, duration and amplifier. */
public final class EffectApplication {
    public final String effectId;
    public final int durationTicks;
    public final int amplifier;

    public EffectApplication(String effectId, int durationTicks, int amplifier) {
        this.effectId = effectId;
        this.durationTicks = durationTicks;
        this.amplifier = amplifier;
    }
}
