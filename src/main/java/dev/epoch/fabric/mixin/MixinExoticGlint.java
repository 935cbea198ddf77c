/*
 * Forces hasGlint on class_1799 to return true for Exotic-rarity stacks when the display config's
 * enableExoticGlint option is on. For any other stack, or with the option off, no value is set and
 * the normal glint check runs.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.config.ModConfigValues;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RaritySystem;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class MixinExoticGlint {

    @Inject(method = "hasGlint", at = @At("HEAD"), cancellable = true)
    private void epoch$exoticGlint(CallbackInfoReturnable<Boolean> cir) {
        // Checking the config first skips the rarity lookup entirely when the feature is off.
        if (!ModConfigValues.INSTANCE.display.enableExoticGlint) return;
        class_1799 self = (class_1799) (Object) this;
        if (RaritySystem.getRarity(self) == ItemRarity.EXOTIC) {
            cir.setReturnValue(true);
        }
    }
}
