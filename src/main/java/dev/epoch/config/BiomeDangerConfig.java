package dev.epoch.config;

public class BiomeDangerConfig {
    public boolean enableBiomeDangerSystem = true;
    public int defaultMean = 20;
    /** Template for biomes without a biome_danger entry. */
    public int defaultStdDeviation = 8;
    public int defaultDispersion = 10;
    public boolean enableUndergroundScaling = true;
    public int undergroundBlockLightThreshold = 8;
}
