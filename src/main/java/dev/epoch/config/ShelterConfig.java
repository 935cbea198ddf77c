package dev.epoch.config;

public class ShelterConfig {
    public int sleepingBagDurability = 16;
    /** The sleeping bag is usable from this time of day until dawn. */
    public long sleepingBagUsableFrom = 18000L;
    public int sleepingBagWakeSpeedTicks = 1200;
    /**
     * At +20 per exposed check and one check every 20 ticks, exposed ticks track game ticks, so
     * 6000 is five minutes at 20 ticks per second.
     */
    public int exposedPenaltyThresholdTicks = 6000;
    /** Sky light at or below this counts as at least partial shelter; 0 (no sky at all) as full shelter. */
    public int partialSkyLight = 8;
    /** Lasts past the next check (every 20 ticks), so penalties hold while exposure continues. */
    public int penaltyDurationTicks = 100;
    /** Bed wake bonus: "well rested". */
    public int bedWakeSpeedTicks = 2400;
    public int bedWakeResistanceTicks = 1200;
    /** Added to the exposed ticks per check, by shelter state. */
    public int partialExposureChange = -20;
    public int exposedExposureChange = 20;
    /**
     * Twice the exposed rate, so open water reaches the threshold in 150 checks instead of 300.
     */
    public int openWaterExposureChange = 40;
    /** Exhaustion per check, by shelter state. */
    public float exposedExhaustion = 0.05f;
    public float openWaterExhaustion = 0.1f;
}
