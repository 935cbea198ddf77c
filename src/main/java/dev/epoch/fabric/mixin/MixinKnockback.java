/*
 * Multiplies the first double argument of takeKnockback, the strength, by the player's set bonus
 * knockback multiplier before the method body uses it; non-player entities keep the original
 * strength.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.setbonus.SetBonusSystem;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Scales incoming knockback for players by their set bonus multiplier. */
@Mixin(class_1309.class)
public abstract class MixinKnockback {
	@ModifyVariable(method = "takeKnockback(DDD)V", at = @At("HEAD"), ordinal = 0)
	private double epoch$reduceKnockback(double strength) {
		class_1309 self = (class_1309) (Object) this;
		if (self instanceof class_1657 player) {
			// Example: strength 0.4 with a multiplier of 0.5 becomes 0.2.
			return strength * SetBonusSystem.getKnockbackMultiplier(player);
		}
		return strength;
	}
}
