/*
 * Doubles the first float argument of damage on class_1309 when three things hold: a player caused
 * the damage, the amount is positive, and DiamondVanguardHandler.shouldDoubleDamage approves that
 * player and target. For example, 6.0 becomes 12.0. Every other case returns the amount unchanged.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.setbonus.DiamondVanguardHandler;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Diamond Vanguard: double a player's damage when the handler allows it for the target.
 */
@Mixin(class_1309.class)
public abstract class MixinFirstStrike {

    @ModifyVariable(method = "damage", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private float epoch$doubleFirstStrike(float amount, class_1282 source) {
        if (!(source.method_5529() instanceof class_1657 player)) return amount;
        if (amount <= 0) return amount;

        class_1309 target = (class_1309) (Object) this;
        if (DiamondVanguardHandler.shouldDoubleDamage(player, target)) {
            // Because this rewrites the argument at HEAD, the doubled value is what the remainder
            // of damage works with.
            return amount * 2.0f;
        }
        return amount;
    }
}
