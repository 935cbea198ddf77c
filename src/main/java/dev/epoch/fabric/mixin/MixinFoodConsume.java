/*
 * Hooks the head of eatFood on class_1657. It hands the player and the eaten stack's item, taken
 * from method_7909, to RawFoodHandler.applyRawFoodEffects, and leaves the method's own result
 * untouched.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.hunger.RawFoodHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Applies raw food effects after the player finishes eating.
 */
@Mixin(class_1657.class)
public abstract class MixinFoodConsume {

    @Inject(method = "eatFood", at = @At("HEAD"))
    private void epoch$applyRawFoodEffects(class_1937 world, class_1799 stack,
                                            CallbackInfoReturnable<class_1799> cir) {
        class_1657 self = (class_1657) (Object) this;
        // The item is read before the eatFood body runs, so it comes from the stack in the state
        // it was in before eating.
        class_1792 item = stack.method_7909();
        RawFoodHandler.applyRawFoodEffects(self, item);
    }
}
