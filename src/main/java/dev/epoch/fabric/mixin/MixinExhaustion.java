/*
 * Scales the first float argument of addExhaustion on class_1657 by
 * HungerSystem.getExhaustionMultiplier before the method body uses it. For example, a multiplier
 * of 1.5 turns 0.1 exhaustion into 0.15. The multiplier call takes no per-player input.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.hunger.HungerSystem;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Modifies the exhaustion amount when Player.addExhaustion is called.
 */
@Mixin(class_1657.class)
public abstract class MixinExhaustion {

    @ModifyVariable(method = "addExhaustion", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float epoch$multiplyExhaustion(float exhaustion) {
        return exhaustion * HungerSystem.getExhaustionMultiplier();
    }
}
