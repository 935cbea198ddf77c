/*
 * When tryBreakBlock on class_3225 returns true, this takes the stack from the shadowed player's
 * method_6047. If that stack still needs identification and RaritySystem counts it as a tool, its
 * identification progress is advanced with the tool use kind.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.identification.IdentificationHandler;
import dev.epoch.identification.IdentificationSystem;
import dev.epoch.rarity.RaritySystem;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public abstract class MixinBlockBreakIdentify {

    /**
     * This is a shadowed field of the target class, and it is read here as the player whose stack
     * is checked and credited.
     */
    @Shadow
    public class_3222 field_14008;

    @Inject(method = "tryBreakBlock", at = @At("RETURN"))
    private void epoch$identifyOnBreak(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // The injection is at RETURN so the result is known, and a false result adds no progress.
        if (!cir.getReturnValue()) return;
        class_1799 tool = field_14008.method_6047();
        // needsIdentification is tested first, so isTool runs only for stacks that are not yet
        // identified.
        if (IdentificationSystem.needsIdentification(tool)
                && RaritySystem.isTool(tool)) {
            IdentificationHandler.tryUseProgress(
                    field_14008, tool, IdentificationSystem.getToolUseKind());
        }
    }
}
