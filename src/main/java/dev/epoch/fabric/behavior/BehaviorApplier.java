/*
 * Pushes a BehaviorProfile's values onto a living entity's attribute instances, returning early
 * for baseline profiles. It also calls type-specific hooks for class_1642, class_1547 and
 * class_1593 entities. storeProfile records the profile and its tier name on entities implementing
 * EpochBehaviorAccess, separately from apply.
 */
package dev.epoch.fabric.behavior;

import dev.epoch.behavior.BehaviorProfile;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1547;
import net.minecraft.class_1593;
import net.minecraft.class_1642;
import net.minecraft.class_5134;

/**
 * Applies {@link BehaviorProfile} to live Fabric entities.
 */
public final class BehaviorApplier {
    /**
     * Fixed ids let each later apply call pass the same id to method_6200 before adding a modifier
     * under it again.
     */
    public static final UUID FOLLOW_RANGE_MODIFIER_ID =
            UUID.fromString("e1a2b3c4-d5e6-4f70-8192-a3b4c5d6e7f1");
    public static final UUID SPEED_MODIFIER_ID =
            UUID.fromString("f2b3c4d5-e6f7-4081-92a3-b4c5d6e7f802");

    private static final String FOLLOW_MODIFIER_NAME = "epoch.behavior_follow";
    private static final String SPEED_MODIFIER_NAME = "epoch.behavior_speed";

    private BehaviorApplier() {
    }

    public static void apply(class_1309 entity, BehaviorProfile profile) {
        // A baseline profile skips every step below, including the skeleton hook.
        if (profile.isBaseline()) {
            return;
        }

        class_1324 follow = entity.method_5996(class_5134.field_23717);
        if (follow != null && profile.followRange() > 0f) {
            follow.method_6200(FOLLOW_RANGE_MODIFIER_ID);
            double base = follow.method_6201();
            // The bonus is the gap between the target and the base value, so a target of 40 over a
            // base of 35 gives a modifier of 5.
            double bonus = profile.followRange() - base;
            // With no gap, method_6200 has still run for the id, but no modifier is added.
            if (bonus != 0.0) {
                follow.method_26835(new class_1322(FOLLOW_RANGE_MODIFIER_ID, FOLLOW_MODIFIER_NAME,
                        bonus, class_1322.class_1323.field_6328));
            }
        }

        class_1324 speed = entity.method_5996(class_5134.field_23719);
        if (speed != null && profile.speedBonus() > 0f) {
            speed.method_6200(SPEED_MODIFIER_ID);
            // The speed bonus goes in unchanged as the amount, unlike follow range, which is
            // turned into a gap first.
            speed.method_26835(new class_1322(SPEED_MODIFIER_ID, SPEED_MODIFIER_NAME,
                    profile.speedBonus(), class_1322.class_1323.field_6331));
        }

        if (entity instanceof class_1642 zombie) {
            class_1324 reinforcement = zombie.method_5996(class_5134.field_23727);
            if (reinforcement != null && profile.zombieReinforcementChance() > 0f) {
                // Unlike the modifiers above, this sets the value directly, so it uses no modifier
                // id.
                reinforcement.method_6192(profile.zombieReinforcementChance());
            }
            if (profile.breakWoodenDoors() || profile.breakIronDoors()) {
                // Either door flag alone passes true, so the two flags are not told apart here.
                zombie.method_7201(true);
            }
        }

        // The skeleton's profile (fire rate, melee goal) applies through its attack-type update
        if (entity instanceof class_1547 skeleton) {
            skeleton.method_6997();
        }

        if (entity instanceof class_1593 && profile.phantomSwoopSpeedBonus() > 0f) {
            class_1324 flying = entity.method_5996(class_5134.field_23720);
            if (flying != null) {
                // A base of 0.6 with a bonus of 0.25 becomes 0.6 × 1.25 = 0.75.
                flying.method_6192(flying.method_6201() * (1f + profile.phantomSwoopSpeedBonus()));
            }
        }
    }

    public static void storeProfile(class_1309 entity, BehaviorProfile profile) {
        if (entity instanceof EpochBehaviorAccess access) {
            access.epoch$setBehaviorProfile(profile);
            access.epoch$setBehaviorTierName(profile.tier().name());
        }
    }
}
