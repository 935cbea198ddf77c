/*
 * Gem-system tunables reached through ModConfigValues.INSTANCE.gem: insert cost, drop chances,
 * danger thresholds on the 0..100 level scale, socket limit and per-gem effect strengths.
 */
package dev.epoch.config;

public class GemConfig {
    public boolean enableGemSystem = true;
    public int gemInsertXpCost = 50;
    public int strayDangerFrost = 40;
    public float dropChanceFrostShard = 0.05f;
    public float dropChanceEmberMine = 0.02f;
    /**
     * The boss danger thresholds rise in steps of 15, from 20 for ruby to 80 for void crystal.
     */
    public int bossDangerRuby = 20;
    public int bossDangerSapphire = 35;
    public int bossDangerEmerald = 50;
    public int bossDangerObsidian = 65;
    public int bossDangerVoidCrystal = 80;
    public float dropChanceRuby = 0.25f;
    public float dropChanceSapphire = 0.2f;
    public float dropChanceEmeraldShard = 0.15f;
    public float dropChanceObsidianChip = 0.1f;
    public float dropChanceVoidCrystal = 0.05f;
    public int stellarDustDragonMin = 2;
    public int stellarDustDragonMax = 5;
    public int maxSockets = 3;
    /** Effects per socketed gem. */
    public float rubyLifestealOnKill = 1.0f;
    public float emberFireChance = 0.25f;
    public int emberFireSeconds = 3;
    public float frostSlowChance = 0.25f;
    public float voidWitherChance = 0.15f;
    /**
     * At 20 ticks per second, 60 ticks last three seconds.
     */
    public int onHitEffectTicks = 60;
    public float sapphireDodgeChance = 0.05f;
    public float obsidianAbsorbDamage = 0.5f;
    public float emeraldXpBonus = 0.1f;
    public float stellarDustXpBonus = 0.2f;
}
