/*
 * Maps a mob level to a BehaviorTier and builds a BehaviorProfile by indexing each per-tier table
 * with that tier's ordinal. Every table must therefore keep exactly four entries in BASELINE,
 * ALERT, ELITE, APEX order. It also rolls and clamps the levels of zombie reinforcements. Random
 * numbers come from ThreadLocalRandom, and no state is kept between calls.
 */
package dev.epoch.behavior;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1299;

/** Deterministic behaviour profiles by tier (columns: BASELINE, ALERT, ELITE, APEX); index 0 holds vanilla values. */
public final class BehaviorSystem {
    /**
     * Added once per tier ordinal to the type's base follow range: an ELITE zombie gets 35 + 8 x 2
     * = 51.
     */
    static final int FOLLOW_RANGE_PER_TIER = 8;
    static final float[] SPEED_BONUS = {0f, 0.05f, 0.10f, 0.20f};
    static final float[] REINFORCEMENT_CHANCE = {0f, 0.05f, 0.10f, 0.20f};
    static final float[] PHANTOM_SWOOP_BONUS = {0f, 0.10f, 0.20f, 0.35f};
    static final int[] WITCH_COOLDOWN_DIVISOR = {1, 1, 2, 3};
    /** Replaces vanilla's 14 in the skeleton's (14 - 4 x difficulty) arrow divergence. */
    static final int[] SKELETON_INACCURACY = {14, 13, 12, 12};
    static final int[] SKELETON_FIRE_RATE = {0, 30, 20, 15};
    static final int[] TARGET_MEMORY = {0, 100, 160, 240};
    static final int[] WALL_TRACK = {0, 0, 40, 80};
    static final int[] SPIDER_POISON_AMPLIFIER = {-1, 0, 0, 1};
    static final int[] SPIDER_POISON_DURATION = {0, 60, 100, 140};
    static final int[] CREEPER_FUSE = {30, 26, 22, 16};
    static final int[] CREEPER_RADIUS = {3, 3, 4, 4};
    /** A zombie reinforcement's level differs from its parent's by at most this much. */
    static final int REINFORCEMENT_SPREAD = 5;

    private BehaviorSystem() {}

    /**
     * Boolean flags follow the tier: wooden doors from ALERT up; Harming II, skeleton melee,
     * slowness arrows and no-flash from ELITE up; iron doors, invisible swoop, charged creeper and
     * enderman anger only at APEX. Level 60 is ELITE, so t = 2, fuse 22 and radius 4.
     */
    public static BehaviorProfile createProfile(int mobLevel, class_1299<?> type) {
        BehaviorTier tier = getBehaviorTier(mobLevel);
        int t = tier.ordinal();
        boolean elite = t >= BehaviorTier.ELITE.ordinal();
        boolean apex = tier == BehaviorTier.APEX;
        return new BehaviorProfile(tier,
                baseFollowRange(type) + FOLLOW_RANGE_PER_TIER * t,
                SPEED_BONUS[t],
                REINFORCEMENT_CHANCE[t],
                t >= BehaviorTier.ALERT.ordinal(),
                apex,
                PHANTOM_SWOOP_BONUS[t],
                apex,
                WITCH_COOLDOWN_DIVISOR[t],
                elite,
                SKELETON_INACCURACY[t],
                SKELETON_FIRE_RATE[t],
                elite,
                elite,
                TARGET_MEMORY[t],
                WALL_TRACK[t],
                SPIDER_POISON_AMPLIFIER[t],
                SPIDER_POISON_DURATION[t],
                CREEPER_FUSE[t],
                CREEPER_RADIUS[t],
                apex,
                elite,
                apex);
    }

    /** Vanilla follow range of the type: zombies 35, endermen 64, other hostiles 16. */
    private static float baseFollowRange(class_1299<?> type) {
        if (type == class_1299.field_6051) return 35f;
        if (type == class_1299.field_6091) return 64f;
        return 16f;
    }

    /**
     * Returns the first tier in declaration order whose maxLevel is at least the level, so
     * negative levels land in BASELINE and levels above 100 reach the APEX fallback; 20 gives
     * BASELINE and 21 gives ALERT.
     */
    public static BehaviorTier getBehaviorTier(int mobLevel) {
        for (BehaviorTier tier : BehaviorTier.values()) {
            if (mobLevel <= tier.maxLevel) return tier;
        }
        return BehaviorTier.APEX;
    }

    /**
     * nextInt's upper bound is exclusive, hence the +1, giving offsets -5..5; a parent at 98
     * yields 93..100 after the clamp.
     */
    public static int rollReinforcementLevel(int parentLevel) {
        int level = parentLevel + ThreadLocalRandom.current().nextInt(-REINFORCEMENT_SPREAD, REINFORCEMENT_SPREAD + 1);
        return Math.max(0, Math.min(BehaviorTier.APEX.maxLevel, level));
    }

    /**
     * Forces a level into the tier's inclusive range: 47 clamped for ELITE becomes 51.
     */
    public static int clampReinforcementLevelForTier(int level, BehaviorTier tier) {
        return Math.max(tier.minLevel, Math.min(tier.maxLevel, level));
    }
}
