/*
 * Per-entity biome boss flag; MobLevelApplicator.applyOnLoad skips entities that have it set.
 */
package dev.epoch.fabric.biome;

public interface EpochBossAccess {
    boolean epoch$isBiomeBoss();

    void epoch$setBiomeBoss(boolean boss);
}
