package dev.epoch.biome;

/** Stats rolled for a hostile mob: its level, max health and (when above 0) its attack damage. */
public record MobStatPatch(int mobLevel, float maxHealth, float attackDamage) {
}
