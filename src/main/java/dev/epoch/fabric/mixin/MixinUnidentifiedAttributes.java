/*
 * Makes getAttributeModifiers on an item stack return an empty multimap for every slot while
 * IdentificationSystem.needsIdentification reports the stack as unidentified. The original method
 * is cancelled at HEAD, so none of the stack's modifiers take effect until it is identified.
 */
package dev.epoch.fabric.mixin;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import dev.epoch.identification.IdentificationSystem;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_1799.class)
public abstract class MixinUnidentifiedAttributes {

    @Inject(method = "getAttributeModifiers", at = @At("HEAD"), cancellable = true)
    private void epoch$hideUnidentifiedAttributes(
            net.minecraft.class_1304 slot,
            CallbackInfoReturnable<Multimap<net.minecraft.class_1320,
                    net.minecraft.class_1322>> cir) {
        class_1799 self = (class_1799) (Object) this;
        if (IdentificationSystem.needsIdentification(self)) {
            // ImmutableMultimap.of() is empty and cannot be modified by callers.
            cir.setReturnValue(ImmutableMultimap.of());
        }
    }
}
