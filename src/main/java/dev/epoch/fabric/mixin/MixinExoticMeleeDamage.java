package dev.epoch.fabric.mixin;

import dev.epoch.fabric.rarity.ExoticCombatHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Applies the Exotic melee mechanics (Berserker, Echo) to a player's melee hit on a living target. */
@Mixin(class_1309.class)
public abstract class MixinExoticMeleeDamage {

    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float epoch$exoticMelee(float amount, class_1282 source) {
        return source.method_5526() instanceof class_1657 player
                ? ExoticCombatHelper.modifyAttackDamage(player, (class_1309) (Object) this, amount) : amount;
    }
}
