/*
 * Multiplies the value returned by getScaleFactor by a visual scale that MobScalingSystem works
 * out from the entity and the current day read from DayTracker.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.night.DayTracker;
import dev.epoch.night.MobScalingSystem;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinMobVisualScale {

    @Inject(method = "getScaleFactor", at = @At("RETURN"), cancellable = true)
    private void epoch$applyMobVisualScale(CallbackInfoReturnable<Float> cir) {
        class_1309 self = (class_1309) (Object) this;
        int currentDay = DayTracker.getCurrentDay();
        float visualScale = MobScalingSystem.getVisualScaleForEntity(self, currentDay);
        // A scale of exactly 1.0 leaves the result alone; otherwise an original 1.0 times 1.25
        // returns 1.25.
        if (visualScale != 1.0f) {
            cir.setReturnValue(cir.getReturnValue() * visualScale);
        }
    }
}
