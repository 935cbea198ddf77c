/*
 * After the damage method on class_1309 returns, this advances identification progress on the
 * armor of a damaged class_3222. It reads the method's own return value and acts only when that
 * value is true and the amount is positive. It then walks every class_1304 value and passes each
 * matching stack that still needs identification to IdentificationHandler with the armor use kind.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.identification.IdentificationHandler;
import dev.epoch.identification.IdentificationSystem;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinArmorDamageIdentify {

    @Inject(method = "damage", at = @At("TAIL"))
    private void epoch$identifyArmorOnDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // A false return value, or an amount of zero or less, ends the hook, so no progress is
        // added for that call.
        if (!cir.getReturnValue() || amount <= 0F) return;
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof class_3222 player)) return;
        for (class_1304 slot : class_1304.values()) {
            // Only slots whose method_5925 equals class_1304.class_1305.field_6178 are read, so
            // each qualifying slot can add progress once per damage call.
            if (slot.method_5925().equals(class_1304.class_1305.field_6178)) {
                class_1799 armor = player.method_6118(slot);
                if (IdentificationSystem.needsIdentification(armor)) {
                    IdentificationHandler.tryUseProgress(
                            player, armor, IdentificationSystem.getArmorUseKind());
                }
            }
        }
    }
}
