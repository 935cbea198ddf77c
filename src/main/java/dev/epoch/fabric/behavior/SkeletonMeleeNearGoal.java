package dev.epoch.fabric.behavior;

import net.minecraft.class_1314;
import net.minecraft.class_1366;

/**
 * A skeleton's melee attack that runs only while its target is near, so its bow goal still shoots at range.
 */
public final class SkeletonMeleeNearGoal extends class_1366 {
    /** Squared distance within which the skeleton closes in instead of shooting. */
    private static final double MELEE_NEAR_SQUARED = 16.0D;

    public SkeletonMeleeNearGoal(class_1314 mob) {
        // 1.2 is the speed passed to the parent melee goal.
        super(mob, 1.2D, false);
    }

    @Override
    public boolean method_6264() {
        // The range check guards both starting and continuing, so melee stops as soon as the
        // target moves beyond 4 blocks and the bow goal can take over.
        return super.method_6264() && isNear();
    }

    @Override
    public boolean method_6266() {
        return super.method_6266() && isNear();
    }

    private boolean isNear() {
        // Squared distance avoids a square root; 16 is 4 blocks.
        return this.field_6503.method_5858(this.field_6503.method_5968()) <= MELEE_NEAR_SQUARED;
    }
}
