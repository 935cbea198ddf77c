/*
 * Per-entity mob level plus spawn and guide flags; MobLevelHelper reads a negative level as none.
 */
package dev.epoch.fabric.biome;

public interface EpochMobLevelAccess {
    int epoch$getMobLevel();

    void epoch$setMobLevel(int level);

    boolean epoch$hasSpawned();

    void epoch$setHasSpawned(boolean hasSpawned);

    boolean epoch$hasReceivedGuide();

    void epoch$setHasReceivedGuide(boolean hasReceivedGuide);
}
