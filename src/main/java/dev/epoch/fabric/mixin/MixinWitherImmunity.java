/*
 * Cancels addStatusEffect for players when the effect type is class_1294.field_5920 and
 * SetBonusSystem.blocksWither holds for that player. The method then returns false, as if the
 * effect had not been added. Non-players and other effect types reach the original method.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.setbonus.SetBonusSystem;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinWitherImmunity {

    @Inject(method = "addStatusEffect(Lnet/minecraft/entity/effect/StatusEffectInstance;)Z",
            at = @At("HEAD"), cancellable = true)
    private void epoch$blockWither(class_1293 effect, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_1657 player)) return;
        if (effect.method_5579() != class_1294.field_5920) return;
        // This check comes last, so the set bonus lookup runs only for players receiving that one
        // effect type.
        if (SetBonusSystem.blocksWither(player)) {
            cir.setReturnValue(false);
        }
    }
}
