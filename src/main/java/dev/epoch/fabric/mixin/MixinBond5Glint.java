/*
 * The hook is injected at the start of hasGlint on class_1799 and is cancellable, so setting true
 * skips the original check. When the repair config flag is off, or the level is below 5, nothing
 * is set and the original method decides.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.config.ModConfigValues;
import dev.epoch.repair.RepairSystem;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Bond 5 / Tempered: items with a tempered bond level of 5 or more render an enchantment-style glint. */
@Mixin(class_1799.class)
public abstract class MixinBond5Glint {

    @Inject(method = "hasGlint", at = @At("HEAD"), cancellable = true)
    private void epoch$bond5Glint(CallbackInfoReturnable<Boolean> cir) {
        if (!ModConfigValues.INSTANCE.repair.enableTemperedBond) return;
        class_1799 self = (class_1799) (Object) this;
        // A level of 4 falls through to the normal result, while a level of 5 or 6 forces a glint.
        if (RepairSystem.getTemperedBondLevel(self) >= 5) {
            cir.setReturnValue(true);
        }
    }
}
