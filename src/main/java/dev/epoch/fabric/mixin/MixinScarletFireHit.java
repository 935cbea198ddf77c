/*
 * After damage on a living entity reports success, passes that entity and the damage source to
 * ScarletWeaponSystem to apply fire.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.weapon.ScarletWeaponSystem;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Scarlet fire weapons: apply fire when damage is dealt. */
@Mixin(class_1309.class)
public abstract class MixinScarletFireHit {
	/**
	 * TAIL targets only the method's final return, unlike the RETURN point used in the retaliation
	 * hook.
	 */
	@Inject(method = "damage", at = @At("TAIL"))
	private void epoch$scarletFireOnHit(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
		// A false result from damage skips the fire step.
		if (!cir.getReturnValue()) {
			return;
		}
		ScarletWeaponSystem.applyFireOnHit((class_1309) (Object) this, source);
	}
}
