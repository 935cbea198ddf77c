/*
 * Display tunables read through ModConfigValues.INSTANCE.display; the toast duration is in
 * milliseconds.
 */
package dev.epoch.config;

public class DisplayConfig {
    public boolean enableExoticGlint = true;
    public boolean enablePickupParticles = true;
    public int toastDurationMs = 5000;
    public double legendaryParticleRadius = 1.2;
    public int legendaryEnchantParticleCount = 40;
    public double exoticParticleRadius = 1.5;
    public int exoticEndRodParticleCount = 60;
    public int exoticTotemParticleCount = 30;
}
