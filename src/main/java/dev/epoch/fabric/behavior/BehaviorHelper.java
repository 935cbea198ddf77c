/*
 * Resolves a living entity's behavior profile, preferring one cached on the entity and otherwise
 * building one from its stored mob level; the tier and level queries build on that lookup.
 */
package dev.epoch.fabric.behavior;

import dev.epoch.behavior.BehaviorProfile;
import dev.epoch.behavior.BehaviorSystem;
import dev.epoch.behavior.BehaviorTier;
import dev.epoch.fabric.biome.MobLevelHelper;

import java.util.Optional;

import net.minecraft.class_1309;

/**
 * Query helpers for runtime systems that need living-mob behavior traits.
 */
public final class BehaviorHelper {
    private BehaviorHelper() {
    }

    public static Optional<BehaviorProfile> getProfile(class_1309 entity) {
        if (entity instanceof EpochBehaviorAccess access) {
            BehaviorProfile cached = access.epoch$getBehaviorProfile();
            if (cached != null) {
                return Optional.of(cached);
            }
        }
        // With no cached profile, a missing level gives an empty result, and a present level
        // builds a fresh profile that is not stored back on the entity.
        return MobLevelHelper.getMobLevel(entity)
                .stream()
                .mapToObj(level -> BehaviorSystem.createProfile(level, entity.method_5864()))
                .findFirst();
    }

    public static BehaviorTier getTier(class_1309 entity) {
        return getProfile(entity).map(BehaviorProfile::tier).orElse(BehaviorTier.BASELINE);
    }

    public static int getMobLevel(class_1309 entity) {
        // An absent level gives -1 here, whereas MobLevelApplicator.getMobLevel gives 0.
        return MobLevelHelper.getMobLevel(entity).orElse(-1);
    }
}
