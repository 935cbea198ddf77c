/*
 * Cancels damage at the start of class_1309's damage method when the entity is a player whose
 * active set-bonus combo is NETHERITE_COLOSSUS and the source matches one of three checks. Every
 * other entity, combo or source falls through to normal damage handling.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.setbonus.SetBonusSystem;
import dev.epoch.setbonus.SetConstants;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Netherite Colossus combo: lava / fire damage immunity while the combo is active. */
@Mixin(class_1309.class)
public abstract class MixinLavaImmunity {
	/**
	 * Runs at HEAD, before any original damage logic; cancellable lets setReturnValue skip the
	 * rest of the method.
	 */
	@Inject(method = "damage", at = @At("HEAD"), cancellable = true)
	private void epoch$lavaImmunity(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		class_1309 self = (class_1309) (Object) this;
		if (!(self instanceof class_1657 player)) {
			return;
		}
		// Calling equals on the constant means a null combo id gives false instead of throwing.
		if (!SetConstants.NETHERITE_COLOSSUS.equals(SetBonusSystem.getActiveComboId(player))) {
			return;
		}
		if (source.method_49708(class_8111.field_42338) || source.method_49708(class_8111.field_42339)
			|| source.method_48789(class_8103.field_42246)) {
			// The method returns false and its body is skipped.
			cir.setReturnValue(false);
		}
	}
}
