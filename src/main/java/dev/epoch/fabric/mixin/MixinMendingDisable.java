/*
 * Cancels repairPlayerGears at its head when the repair config flag is set, returning the input
 * amount unchanged so the original body never runs.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.config.ModConfigValues;

import net.minecraft.class_1303;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Prevents vanilla Mending repairs when the repair config enables the override. */
@Mixin(class_1303.class)
public abstract class MixinMendingDisable {
	@Inject(method = "repairPlayerGears", at = @At("HEAD"), cancellable = true)
	private void epoch$disableMending(class_1657 player, int amount, CallbackInfoReturnable<Integer> cir) {
		if (ModConfigValues.INSTANCE.repair.enableMendingDisable) {
			// Setting a return value on a cancellable callback also cancels the method; the flag
			// is checked on every call.
			cir.setReturnValue(amount);
		}
	}
}
