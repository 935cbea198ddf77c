/*
 * Adds two hooks to class_1560, and both act only when BehaviorHelper returns a profile with
 * endermanApexAnger set. Before isPlayerStaring runs, a player close enough is reported as
 * staring. After a damage call succeeds, and only when the world's field_9236 is false, the
 * shadowed method_7004 is called.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.behavior.BehaviorHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1560;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1560.class)
public abstract class MixinEndermanTarget {

    /**
     * Shadowed so that the damage hook can call the target class's own method_7004.
     */
    @Shadow
    protected abstract boolean method_7004();

    /**
     * Apex Anger: instant aggro at 20 blocks, no stare required.
     */
    @Inject(method = "isPlayerStaring", at = @At("HEAD"), cancellable = true)
    private void epoch$apexStare(class_1657 player, CallbackInfoReturnable<Boolean> cir) {
        class_1560 self = (class_1560) (Object) this;
        BehaviorHelper.getProfile(self).ifPresent(profile -> {
            if (profile.endermanApexAnger()) {
                double squaredDistance = self.method_5858(player);
                // The limit of 400 is 20 squared, so a player 15 blocks away (225) forces true,
                // while one at 21 blocks (441) falls through to the original check.
                if (squaredDistance <= 400.0) {
                    cir.setReturnValue(true);
                }
            }
        });
    }

    /**
     * Apex Anger: request a teleport after taking damage.
     */
    @Inject(method = "damage", at = @At("RETURN"))
    private void epoch$teleportOnDamage(class_1282 source, float amount,
                                         CallbackInfoReturnable<Boolean> cir) {
        // When damage returns false, the rest of the hook is skipped.
        if (!cir.getReturnValue()) return;

        class_1560 self = (class_1560) (Object) this;
        if (self.method_37908().field_9236) return;

        BehaviorHelper.getProfile(self).ifPresent(profile -> {
            if (profile.endermanApexAnger()) {
                // Teleport request to a random nearby position
                method_7004();
            }
        });
    }
}
