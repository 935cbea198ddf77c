package dev.epoch.config;

public class ShelterConfig {
    public int sleepingBagDurability = 16;
    public int exposedPenaltyThresholdTicks = 6000;
}
