package dev.epoch.fabric.mixin;

import net.minecraft.class_1381;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin to access the throw countdown of a ProjectileAttackGoal.
 * Used by MixinWitchThrow to shorten a witch's throw cooldown.
 */
@Mixin(class_1381.class)
public interface ProjectileAttackGoalAccessor {

    /**
     * Both accessors name the same field. The string must match the field name in the target
     * class, or the mixin fails to apply.
     */
    @Accessor("updateCountdownTicks")
    int epoch$getUpdateCountdownTicks();

    @Accessor("updateCountdownTicks")
    void epoch$setUpdateCountdownTicks(int ticks);
}
