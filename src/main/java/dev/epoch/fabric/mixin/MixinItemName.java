package dev.epoch.fabric.mixin;

import dev.epoch.identification.IdentificationSystem;
import dev.epoch.rarity.RarityDisplaySystem;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the item name with its rarity display name.
 * Injects at the RETURN of ItemStack.getName() to modify the display name.
 */
@Mixin(class_1799.class)
public abstract class MixinItemName {

    @Inject(method = "getName", at = @At("RETURN"), cancellable = true)
    private void epoch$rarityName(CallbackInfoReturnable<class_2561> cir) {
        class_1799 self = (class_1799) (Object) this;

        // Unidentified items keep their name unchanged
        if (IdentificationSystem.needsIdentification(self)) {
            return;
        }

        Object result = RarityDisplaySystem.getRarityName(self, cir.getReturnValue());
        if (result instanceof class_2561 component) {
            cir.setReturnValue(component);
        }
    }
}
