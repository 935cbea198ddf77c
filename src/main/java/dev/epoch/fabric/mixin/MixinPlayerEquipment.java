/*
 * Marks the player's set bonus cache dirty at the head of equipStack when the slot's type is
 * class_1304.class_1305.field_6178.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.setbonus.SetBonusSystem;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class MixinPlayerEquipment {
	@Inject(method = "equipStack", at = @At("HEAD"))
	private void epoch$markSetCacheDirty(class_1304 slot, class_1799 stack, CallbackInfo ci) {
		// Runs before the stack is stored, so it only flags the cache and leaves the recompute to
		// a later read.
		if (slot.method_5925() == class_1304.class_1305.field_6178) {
			SetBonusSystem.markCacheDirty((class_1657) (Object) this);
		}
	}
}
