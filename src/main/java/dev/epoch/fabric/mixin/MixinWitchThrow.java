/*
 * Adjusts a mob's ranged potion attack according to its behaviour profile. During goal setup it
 * keeps a reference to the projectile attack goal. Each movement tick it shortens that goal's
 * countdown. When a potion is chosen in attack, it can swap one potion for another.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.behavior.BehaviorProfile;
import dev.epoch.fabric.behavior.BehaviorHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_1640.class)
public abstract class MixinWitchThrow {

    /**
     * Filled in initGoals and read every tick, so ticks rely on goal setup having captured a
     * matching goal.
     */
    @Unique private ProjectileAttackGoalAccessor epoch$throwGoal;

    @ModifyArg(method = "initGoals", index = 1, at = @At(value = "INVOKE",
            target = "Lnet/minecraft/entity/ai/goal/GoalSelector;add(ILnet/minecraft/entity/ai/goal/Goal;)V"))
    private net.minecraft.class_1352 epoch$keepThrowGoal(net.minecraft.class_1352 goal) {
        // Returning the same goal leaves the registration unchanged; only the reference is kept.
        if (goal instanceof ProjectileAttackGoalAccessor throwGoal) this.epoch$throwGoal = throwGoal;
        return goal;
    }

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void epoch$fastThrows(CallbackInfo ci) {
        BehaviorHelper.getProfile((net.minecraft.class_1640) (Object) this)
            .ifPresent(p -> {
                // Subtracts divisor minus one, floored at 1: countdown 5 with divisor 3 becomes 3;
                // countdown 2 becomes 1.
                if (p.witchThrowCooldownDivisor() > 1 && this.epoch$throwGoal.epoch$getUpdateCountdownTicks() > 0) {
                    this.epoch$throwGoal.epoch$setUpdateCountdownTicks(Math.max(1,
                            this.epoch$throwGoal.epoch$getUpdateCountdownTicks() - (p.witchThrowCooldownDivisor() - 1)));
                }
            });
    }

    @ModifyArg(method = "attack", index = 1, at = @At(value = "INVOKE",
            target = "Lnet/minecraft/potion/PotionUtil;setPotion(Lnet/minecraft/item/ItemStack;Lnet/minecraft/potion/Potion;)Lnet/minecraft/item/ItemStack;"))
    private net.minecraft.class_1842 epoch$harmingTwo(net.minecraft.class_1842 potion) {
        BehaviorProfile p = BehaviorHelper.getProfile(
                (net.minecraft.class_1640) (Object) this).orElse(null);
        // Any other potion, or a missing or disabled profile, keeps the vanilla choice.
        if (p == null || !p.witchHarmingTwo() || potion != net.minecraft.class_1847.field_9004) return potion;
        return net.minecraft.class_1847.field_8973;
    }
}
