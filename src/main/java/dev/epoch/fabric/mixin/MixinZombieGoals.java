/*
 * After initGoals, adds a class_1339 goal at priority 1 to a class_1642's goal selector when its
 * behavior profile allows breaking wooden or iron doors. The selector is reached through
 * MobEntityAccessor.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.behavior.BehaviorHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_1642.class)
public abstract class MixinZombieGoals {

    @Inject(method = "initGoals", at = @At("TAIL"))
    private void epoch$addBreakDoorGoal(CallbackInfo ci) {
        net.minecraft.class_1642 zombie = (net.minecraft.class_1642) (Object) this;
        BehaviorHelper.getProfile(zombie).ifPresent(p -> {
            // The lambda passed to the goal accepts every value, so the profile check alone
            // decides whether the goal applies.
            if (p.breakWoodenDoors() || p.breakIronDoors()) {
                ((MobEntityAccessor) zombie).epoch$getGoalSelector().method_6277(1,
                        new net.minecraft.class_1339(zombie, (difficulty) -> true));
            }
        });
    }
}
