/*
 * This rescales the value that getBlockBreakingSpeed on class_1657 returns. The vanilla result is
 * multiplied by HarvestSystem's break-speed factor for the block and the method_6047 stack, then
 * by SetBonusSystem's copper pioneer mining factor.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.harvest.HarvestSystem;
import dev.epoch.item.FlintShard;
import dev.epoch.setbonus.SetBonusSystem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class MixinBlockBreakSpeed {

    @Inject(method = "getBlockBreakingSpeed", at = @At("RETURN"), cancellable = true)
    private void epoch$applyHarvestBreakMultiplier(class_2680 block, CallbackInfoReturnable<Float> cir) {
        class_1657 self = (class_1657) (Object) this;
        class_1799 tool = self.method_6047();
        // The flag is true only when the method_6079 stack is non-empty and its item is a
        // FlintShard. It feeds only the set-bonus factor, while the harvest factor uses
        // HarvestSystem.hasFlintShard's own check.
        boolean hasFlintOffhand = !self.method_6079().method_7960()
                && self.method_6079().method_7909() instanceof FlintShard;
        float base = cir.getReturnValue();
        float mult = HarvestSystem.getBreakSpeedMultiplier(block, tool,
                HarvestSystem.hasFlintShard(self));
        // The factors multiply, so a base of 2.0 with a harvest factor of 0.5 and a set factor of
        // 1.2 gives 2.0 × 0.5 × 1.2 = 1.2.
        cir.setReturnValue(base * mult
                * SetBonusSystem.getCopperPioneerMiningMultiplier(self, hasFlintOffhand));
    }
}
