package dev.epoch.config;

public class BiomeDangerConfig {
    public boolean enableBiomeDangerSystem = true;
    public int defaultMean = 20;
    /** Template for biomes without a biome_danger entry. */
    public int defaultStdDeviation = 8;
    public int defaultDispersion = 10;
    public boolean enableUndergroundScaling = true;
    public int undergroundBlockLightThreshold = 8;
    /** Depth below which underground scaling starts, blocks per extra level, and the largest bonus. */
    public int undergroundStartY = 48;
    public int blocksPerDepthLevel = 4;
    public int maxDepthBonus = 25;
    /** Attack damage multiplier gained per mob level (level 100 = x2). */
    public float damagePerLevel = 0.01f;
    /** Max health multiplier gained per mob level (level 100 = x3). */
    public float healthPerLevel = 0.02f;
}
