/*
 * Overrides two getters on class_1792. The attribute-modifier map is always replaced by whatever
 * GoldWeaponPatcher.patch returns for it. getMaxDamage uses the patcher's value only when that
 * value is positive.
 */
package dev.epoch.fabric.mixin;

import com.google.common.collect.Multimap;

import dev.epoch.weapon.GoldWeaponPatcher;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Patches gold weapon attribute modifiers and durability.
 */
@Mixin(class_1792.class)
public abstract class MixinGoldWeaponStats {

    @Inject(method = "getAttributeModifiers", at = @At("RETURN"), cancellable = true)
    private void epoch$patchGoldWeaponStats(class_1304 slot,
                                             CallbackInfoReturnable<Multimap<class_1320, class_1322>> cir) {
        class_1792 self = (class_1792) (Object) this;
        // patch takes a stack, so a fresh one is built from this item on every call. Nothing from
        // the caller's own stack reaches the patcher.
        class_1799 stack = new class_1799(self);
        cir.setReturnValue(GoldWeaponPatcher.patch(stack, slot, cir.getReturnValue()));
    }

    @Inject(method = "getMaxDamage", at = @At("RETURN"), cancellable = true)
    private void epoch$patchGoldDurability(CallbackInfoReturnable<Integer> cir) {
        class_1792 self = (class_1792) (Object) this;
        int patched = GoldWeaponPatcher.getMaxDamage(self);
        // A result of zero or less keeps the original maximum: a patcher result of 0 leaves it
        // unchanged, while 250 replaces it.
        if (patched > 0) {
            cir.setReturnValue(patched);
        }
    }
}
