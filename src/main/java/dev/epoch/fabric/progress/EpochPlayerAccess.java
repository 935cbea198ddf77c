package dev.epoch.fabric.progress;

import java.util.Set;

import net.minecraft.class_2960;

/**
 * Duck-typed access to Epoch milestone data injected into {@link net.minecraft.class_1657}.
 *
 * Cast any {@link net.minecraft.class_1657} to this interface after mixin injection:
 * <pre>
 *   EpochPlayerAccess access = (EpochPlayerAccess) player;
 *   access.epoch$grantMilestone(milestoneId);
 * </pre>
 */
public interface EpochPlayerAccess {

    /** Returns the granted milestone IDs. */
    Set<class_2960> epoch$getMilestones();

    /** Add a milestone ID. */
    void epoch$grantMilestone(class_2960 milestoneId);

    /** Returns {@code true} if the player has been granted this milestone. */
    boolean epoch$hasMilestone(class_2960 milestoneId);

    /** Epoch-controlled XP pool. */
    int epoch$getXpPool();

    void epoch$setXpPool(int xp);

    boolean epoch$isXpPoolInitialized();

    void epoch$setXpPoolInitialized(boolean initialized);
}
