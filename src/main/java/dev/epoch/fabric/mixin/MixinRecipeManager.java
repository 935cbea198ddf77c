/*
 * When the recipe manager's apply method finishes, hands the manager to EpochRecipeFilter to
 * remove disabled recipes.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.recipe.EpochRecipeFilter;

import net.minecraft.class_1863;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Removes disabled recipes after the recipe manager has loaded its recipes. */
@Mixin(class_1863.class)
public abstract class MixinRecipeManager {

    @Inject(method = "apply", at = @At("TAIL"))
    private void epoch$filterRecipes(CallbackInfo ci) {
        // TAIL runs after apply has loaded its recipes, so the filter runs again on every apply
        // call.
        EpochRecipeFilter.removeDisabledRecipes((class_1863) (Object) this);
    }
}
