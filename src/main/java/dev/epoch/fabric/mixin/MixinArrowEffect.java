/*
 * At the start of onHit on class_1667, this applies a class_1293 effect to the target when the
 * arrow's method_24921 result is a class_1547 whose BehaviorProfile enables
 * skeletonSlownessArrows.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.behavior.BehaviorProfile;
import dev.epoch.fabric.behavior.BehaviorHelper;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1547;
import net.minecraft.class_1667;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1667.class)
public abstract class MixinArrowEffect {

    @Inject(method = "onHit", at = @At("HEAD"))
    private void epoch$slownessOnHit(class_1309 target, CallbackInfo ci) {
        class_1667 arrow = (class_1667) (Object) this;
        if (arrow.method_24921() instanceof class_1547 skeleton) {
            // An absent profile becomes null, which the next check treats the same as the flag
            // being off.
            BehaviorProfile profile = BehaviorHelper.getProfile(skeleton).orElse(null);
            if (profile != null && profile.skeletonSlownessArrows()) {
                // The effect is built from class_1294.field_5909 with the arguments 80 and 0, and
                // it is applied before onHit's own body runs because of the HEAD injection.
                target.method_6092(new class_1293(class_1294.field_5909, 80, 0));
            }
        }
    }
}
