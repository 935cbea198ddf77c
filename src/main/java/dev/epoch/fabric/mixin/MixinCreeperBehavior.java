/*
 * Injects into class_1548 to apply a per-entity behavior profile. At the start of every tick it
 * looks the profile up through BehaviorHelper.getProfile. It writes the profile's fuse and radius
 * values into two shadowed fields and sets the shadowed tracked flag field_7224 through
 * method_5841. A second hook at the head of getClientFuseTime returns 0 in place of the computed
 * value when the profile asks for no flash. Both hooks do nothing when no profile is found.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.behavior.BehaviorHelper;

import net.minecraft.class_1548;
import net.minecraft.class_2940;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1548.class)
public abstract class MixinCreeperBehavior {

    @Shadow private int field_7228;
    @Shadow private int field_7225;
    @Shadow private static class_2940<Boolean> field_7224;

    /**
     * Apply Epoch creeper modifications (fuse, radius, charged).
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void epoch$applyCreeperParams(CallbackInfo ci) {
        class_1548 self = (class_1548) (Object) this;
        // Runs at HEAD of each tick, so the profile values are rewritten every tick before the
        // rest of tick runs. A baseline profile leaves both fields holding whatever they already
        // had.
        BehaviorHelper.getProfile(self).ifPresent(profile -> {
            // Override fuse ticks and explosion radius
            if (!profile.isBaseline()) {
                this.field_7228 = profile.creeperFuseTicks();
                this.field_7225 = profile.creeperExplosionRadius();
            }

            // Override charged state
            if (profile.creeperCharged()) {
                // The tracked value is written only while it is still false. The charged state is
                // never cleared here, so a profile without creeperCharged leaves an already
                // charged entity charged.
                if (!self.method_5841().method_12789(field_7224)) {
                    self.method_5841().method_12778(field_7224, true);
                }
            }
        });
    }

    /**
     * No-flash mode: hide creeper flash animation.
     */
    @Inject(method = "getClientFuseTime", at = @At("HEAD"), cancellable = true)
    private void epoch$noFlash(float timeDelta, CallbackInfoReturnable<Float> cir) {
        class_1548 self = (class_1548) (Object) this;
        BehaviorHelper.getProfile(self).ifPresent(profile -> {
            if (profile.creeperNoFlash()) {
                cir.setReturnValue(0f);
            }
        });
    }
}
