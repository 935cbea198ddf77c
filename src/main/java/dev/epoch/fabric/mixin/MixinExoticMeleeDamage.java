/*
 * Hooks the player's attack method in two places. At its start the target is stored in a
 * per-player field. The damage amount passed to the target's damage call is then replaced by
 * ExoticCombatHelper's result for this player, that target and the original amount. The first hook
 * must run first because the argument hook cannot see attack's target parameter and relies on the
 * stored field.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.rarity.ExoticCombatHelper;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Applies the Exotic melee mechanics (Berserker, Echo) to the damage of a player's melee hit. */
@Mixin(class_1657.class)
public abstract class MixinExoticMeleeDamage {

    @Unique
    private class_1297 epoch$meleeTarget;

    @Inject(method = "attack", at = @At("HEAD"))
    private void epoch$rememberTarget(class_1297 target, CallbackInfo ci) {
        epoch$meleeTarget = target;
    }

    @ModifyArg(method = "attack", index = 1, at = @At(value = "INVOKE",
            target = "Lnet/minecraft/entity/Entity;damage(Lnet/minecraft/entity/damage/DamageSource;F)Z"))
    private float epoch$exoticMelee(float amount) {
        return ExoticCombatHelper.modifyAttackDamage((class_1657) (Object) this, epoch$meleeTarget, amount);
    }
}
