package dev.epoch.fabric.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1343;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin to access the mob from DoorInteractGoal.
 * Used by MixinBreakDoorGoal to get the mob for behavior profiling.
 */
@Mixin(class_1343.class)
public interface DoorInteractGoalAccessor {

    /**
     * Field names are matched as strings, so they must equal the target's fields or the mixin
     * fails to apply.
     */
    @Accessor("mob")
    class_1308 epoch$getMob();

    @Accessor("doorValid")
    boolean epoch$isDoorValid();
}
