/*
 * Rewrites the first float argument of damage on class_1309 before the method body runs. Damage
 * that a player caused and that is positive goes through ExoticSetHandler.adjustIncomingDamage,
 * together with the target and the server tick read from the target. Any other source or
 * non-positive amount passes unchanged.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.setbonus.ExoticSetHandler;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Deathless Strike: lets the exotic set handler adjust damage dealt by a player.
 */
@Mixin(class_1309.class)
public abstract class MixinDeathlessStrike {

    @ModifyVariable(method = "damage", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private float epoch$deathlessStrike(float amount, class_1282 source) {
        class_1309 self = (class_1309) (Object) this;
        // The pattern binding both filters out sources whose method_5529 result is not a
        // class_1657 and names the player for the handler call.
        if (!(source.method_5529() instanceof class_1657 player)) return amount;
        if (amount <= 0) return amount;

        long tick = ExoticSetHandler.getServerTick(self);
        return ExoticSetHandler.adjustIncomingDamage(player, self, amount, tick);
    }
}
