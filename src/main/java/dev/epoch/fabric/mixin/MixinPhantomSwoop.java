/*
 * Overrides isInvisible at its head for phantoms: when their behavior profile has the
 * swoop-invisible flag and they currently have a target, the method returns true without running.
 * Other entities and phantoms without a profile fall through to the original result.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.behavior.BehaviorHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1593;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Phantoms with the swoop-invisible profile are invisible while they have a target. */
@Mixin(class_1297.class)
public abstract class MixinPhantomSwoop {
	@Inject(method = "isInvisible()Z", at = @At("HEAD"), cancellable = true)
	private void epoch$swoopInvisible(CallbackInfoReturnable<Boolean> cir) {
		class_1297 self = (class_1297) (Object) this;
		if (!(self instanceof class_1593 phantom)) {
			return;
		}
		BehaviorHelper.getProfile(phantom).ifPresent(profile -> {
			// Only ever forces true; when the condition fails the callback is left alone and the
			// normal visibility check applies.
			if (profile.phantomSwoopInvisible() && phantom.method_5968() != null) {
				cir.setReturnValue(true);
			}
		});
	}
}
