package dev.epoch.fabric.mixin;

import dev.epoch.repair.RepairSystem;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Bond Level 5 (Unbreakable): caps ItemStack durability damage so the item can
 * never break, always leaving at least one point of durability.
 */
@Mixin(value = class_1799.class, priority = 1000)
public abstract class MixinUnbreakable {

    @ModifyVariable(method = "damage(ILnet/minecraft/entity/LivingEntity;Ljava/util/function/Consumer;)V",
                    at = @At("HEAD"), argsOnly = true)
    private int epoch$capDamageForBond5(int amount) {
        if (amount <= 0) return amount;
        class_1799 self = (class_1799) (Object) this;
        if (!RepairSystem.isUnbreakable(self)) return amount;
        int max = self.method_7936();
        int remaining = (max - 1) - self.method_7919();
        if (remaining < 0) return 0;
        return Math.min(amount, remaining);
    }
}
