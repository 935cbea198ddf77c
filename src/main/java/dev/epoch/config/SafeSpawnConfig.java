/*
 * Holds mutable default safe-spawn settings: an on switch, threshold 30, search radius 2048.
 */
package dev.epoch.config;

public class SafeSpawnConfig {
    public boolean enableSafeSpawn = true;
    public int safeSpawnThreshold = 30;
    public int searchRadius = 2048;
}
