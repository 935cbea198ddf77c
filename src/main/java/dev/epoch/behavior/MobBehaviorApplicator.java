/*
 * Returns a profile only for hostile mobs with a non-negative level, and empty otherwise; the
 * entity type passed on selects the base follow range.
 */
package dev.epoch.behavior;

import dev.epoch.night.NightScalingSystem;

import java.util.Optional;

import net.minecraft.class_1309;

/** Picks the behaviour profile of a levelled hostile mob. */
public final class MobBehaviorApplicator {
    private MobBehaviorApplicator() {}

    public static Optional<BehaviorProfile> apply(class_1309 living, int mobLevel) {
        if (mobLevel < 0 || !NightScalingSystem.isHostileMob(living)) return Optional.empty();
        return Optional.of(BehaviorSystem.createProfile(mobLevel, living.method_5864()));
    }
}
