/*
 * Immutable record that BehaviorSystem.createProfile fills, one component per tier table or per
 * tier flag. Callers read its components to decide how a levelled hostile mob differs from
 * vanilla.
 */
package dev.epoch.behavior;

/** What a levelled hostile mob does differently from vanilla; a BASELINE profile carries vanilla values. */
public record BehaviorProfile(
        BehaviorTier tier,
        float followRange,
        float speedBonus,
        float zombieReinforcementChance,
        boolean breakWoodenDoors,
        boolean breakIronDoors,
        float phantomSwoopSpeedBonus,
        boolean phantomSwoopInvisible,
        int witchThrowCooldownDivisor,
        boolean witchHarmingTwo,
        int skeletonInaccuracy,
        int skeletonFireRateTicks,
        boolean skeletonMeleeNear,
        boolean skeletonSlownessArrows,
        int targetMemoryTicks,
        int wallTrackTicks,
        int spiderPoisonAmplifier,
        int spiderPoisonDurationTicks,
        int creeperFuseTicks,
        int creeperExplosionRadius,
        boolean creeperCharged,
        boolean creeperNoFlash,
        boolean endermanApexAnger) {

    /**
     * True only for levels 0..20, by BehaviorTier's bounds; such a profile holds the index-0 value
     * of every table.
     */
    public boolean isBaseline() {
        return tier == BehaviorTier.BASELINE;
    }
}
