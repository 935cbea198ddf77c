package dev.epoch.fabric.progress;

import dev.epoch.progression.ProgressionSystem;

import net.minecraft.class_1657;
import net.minecraft.class_2960;

/**
 * Convenience helpers that delegate to {@link EpochPlayerAccess} so call-sites don't need unsafe casts.
 */
public final class PlayerProgressHelper {

    private PlayerProgressHelper() {}

    /**
     * Returns the {@link EpochPlayerAccess} view of {@code player}.
     * Safe as long as the injected mixin applied successfully.
     */
    public static EpochPlayerAccess access(class_1657 player) {
        return (EpochPlayerAccess) player;
    }

    /** Grant a milestone to the player. */
    public static void grant(class_1657 player, class_2960 milestoneId) {
        access(player).epoch$grantMilestone(milestoneId);
    }

    /** Returns {@code true} if the player has the milestone. */
    public static boolean has(class_1657 player, class_2960 milestoneId) {
        return access(player).epoch$hasMilestone(milestoneId);
    }

    /** Returns the XP pool, seeding it from the vanilla total experience on first access. */
    public static int getXpPool(class_1657 player) {
        EpochPlayerAccess access = access(player);
        if (!access.epoch$isXpPoolInitialized()) {
            access.epoch$setXpPool(ProgressionSystem.getVanillaTotalExperience(player));
            access.epoch$setXpPoolInitialized(true);
        }
        return access.epoch$getXpPool();
    }

    public static void setXpPool(class_1657 player, int xp) {
        access(player).epoch$setXpPool(xp);
        EpochLevelSync.syncToVanilla(player);
    }
}
