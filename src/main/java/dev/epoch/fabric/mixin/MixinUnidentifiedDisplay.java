/*
 * Replaces getName on an item stack with RarityDisplaySystem.getUnidentifiedDisplayName while
 * IdentificationSystem.needsIdentification is true; identified stacks keep their normal name.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.identification.IdentificationSystem;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_1799.class)
public abstract class MixinUnidentifiedDisplay {

    @Inject(method = "getName", at = @At("HEAD"), cancellable = true)
    private void epoch$unidentifiedName(CallbackInfoReturnable<net.minecraft.class_2561> cir) {
        class_1799 self = (class_1799) (Object) this;
        if (!IdentificationSystem.needsIdentification(self)) return;

        Object nameText = dev.epoch.rarity.RarityDisplaySystem
                .getUnidentifiedDisplayName(self);
        // getUnidentifiedDisplayName returns Object, so its result is used only when it is a
        // class_2561; any other result, including null, lets the original getName run.
        if (nameText instanceof net.minecraft.class_2561 text) {
            cir.setReturnValue(text);
        }
    }
}
