/*
 * Decides canBreakDoors for class_1642 mobs in two stages. A behavior profile that allows wooden
 * or iron door breaking leaves the original method untouched. Otherwise,
 * NightScalingSystem.canZombiesBreakDoors for the current DayTracker day can force the result to
 * false.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.behavior.BehaviorProfile;
import dev.epoch.fabric.behavior.BehaviorHelper;
import dev.epoch.night.DayTracker;
import dev.epoch.night.NightScalingSystem;

import java.util.Optional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_1642.class)
public abstract class MixinZombieBreakDoor {

    @Inject(method = "canBreakDoors", at = @At("HEAD"), cancellable = true)
    private void epoch$gateDoorBreaking(CallbackInfoReturnable<Boolean> cir) {
        Optional<BehaviorProfile> profile = BehaviorHelper.getProfile(
                (net.minecraft.class_1642) (Object) this);
        // A missing profile counts as not allowing door breaking.
        boolean profileAllows = profile.map(p ->
                p.breakWoodenDoors() || p.breakIronDoors()).orElse(false);

        if (profileAllows) {
            return;
        }

        int day = DayTracker.getCurrentDay();
        // When the day allows it, the method is not cancelled, so the original result stands
        // rather than being forced to true.
        if (!NightScalingSystem.canZombiesBreakDoors(day)) {
            cir.setReturnValue(false);
        }
    }
}
