/*
 * Adds RaritySystem.getBonusDurability to the value that getMaxDamage on class_1799 returns, after
 * the method has computed it. For example, a base of 250 with a bonus of 50 returns 300.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.rarity.RaritySystem;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds the rarity bonus durability to an item stack's max damage.
 */
@Mixin(class_1799.class)
public abstract class MixinItemDurability {

    @Inject(method = "getMaxDamage", at = @At("RETURN"), cancellable = true)
    private void epoch$bonusDurability(CallbackInfoReturnable<Integer> cir) {
        class_1799 self = (class_1799) (Object) this;
        int bonus = RaritySystem.getBonusDurability(self);
        // Zero or negative bonuses leave the return value untouched, so this hook can only raise
        // the maximum, never lower it.
        if (bonus > 0) {
            cir.setReturnValue(cir.getReturnValue() + bonus);
        }
    }
}
