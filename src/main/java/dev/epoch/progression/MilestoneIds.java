/*
 * Identifiers in the "epoch" namespace for progression milestones, which ProgressionSystem uses as
 * the prerequisite and the reward of each gear tier.
 */
package dev.epoch.progression;

import net.minecraft.class_2960;

public final class MilestoneIds {
    public static final class_2960 CRAFTED_COPPER = new class_2960("epoch", "crafted_copper");
    public static final class_2960 CRAFTED_STEEL = new class_2960("epoch", "crafted_steel");
    public static final class_2960 CRAFTED_SCARLET = new class_2960("epoch", "crafted_scarlet");
    public static final class_2960 KILLED_ENDER_DRAGON = new class_2960("epoch", "killed_ender_dragon");

    private MilestoneIds() {}
}
