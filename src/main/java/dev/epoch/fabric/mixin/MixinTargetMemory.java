/*
 * Adjusts a class_1405 targeting goal using the behavior profile of its owning mob, field_6660. On
 * start, field_6657 is overwritten with the profile's targetMemoryTicks. For non-baseline
 * profiles, the result of getFollowRange is replaced by followRange. canTrack is forced true for
 * the mob's current target while field_6659 stays below wallTrackTicks. Mobs without a profile
 * keep the original behavior in all three hooks.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.behavior.BehaviorHelper;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_1405.class)
public abstract class MixinTargetMemory {

    @Shadow @Final protected net.minecraft.class_1308 field_6660;
    @Shadow protected int field_6657;
    @Shadow private int field_6659;

    @Inject(method = "start", at = @At("HEAD"))
    private void epoch$applyMemory(CallbackInfo ci) {
        BehaviorHelper.getProfile(field_6660).ifPresent(p -> {
            // A targetMemoryTicks of zero or less leaves field_6657 as the goal set it.
            if (p.targetMemoryTicks() > 0) {
                this.field_6657 = p.targetMemoryTicks();
            }
        });
    }

    @Inject(method = "getFollowRange", at = @At("RETURN"), cancellable = true)
    private void epoch$followRange(CallbackInfoReturnable<Double> cir) {
        BehaviorHelper.getProfile(field_6660).ifPresent(p -> {
            // Baseline profiles and non-positive ranges keep the original return value; otherwise
            // a followRange of 32, for example, makes the method return 32.0.
            if (!p.isBaseline() && p.followRange() > 0) {
                cir.setReturnValue((double) p.followRange());
            }
        });
    }

    // Keeps tracking the current target through walls for a limited number of ticks.
    @Inject(method = "canTrack", at = @At("HEAD"), cancellable = true)
    private void epoch$wallTrack(net.minecraft.class_1309 target,
                                  net.minecraft.class_4051 targetPredicate,
                                  CallbackInfoReturnable<Boolean> cir) {
        BehaviorHelper.getProfile(field_6660).ifPresent(p -> {
            // Example: with wallTrackTicks of 60, field_6659 values 0 through 59 pass this check,
            // and from 60 onward the original canTrack logic runs.
            if (p.wallTrackTicks() > 0 && field_6659 < p.wallTrackTicks()) {
                // Only the exact target the mob already holds (method_5968, reference equality) is
                // kept; any other candidate goes through the original check.
                if (this.field_6660.method_5968() == target) {
                    cir.setReturnValue(true);
                }
            }
        });
    }
}
