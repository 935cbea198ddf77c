/*
 * After damage returns on a class_1309, passes each hit that succeeded to
 * ExoticCombatHelper.applyThornwall along with the victim, the source and the amount.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.rarity.ExoticCombatHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinExoticThornwall {

    @Inject(method = "damage", at = @At("RETURN"))
    private void epoch$thornwallReflect(class_1282 source, float amount,
                                         CallbackInfoReturnable<Boolean> cir) {
        // When damage returns false, nothing is passed on. The amount is the value that was passed
        // into damage.
        if (!cir.getReturnValue()) return;
        class_1309 self = (class_1309) (Object) this;
        ExoticCombatHelper.applyThornwall(self, source, amount);
    }
}
