/*
 * At the head of onTakeOutput, notes whether the anvil's shared reforge session holds a preview,
 * runs the gem, repair and reforge commits, and copies what then sits in the right slot. At the
 * tail, after vanilla has cleared that stack, the copy goes back into slot 1.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.gem.GemAnvilHandler;
import dev.epoch.fabric.reforge.EpochAnvilAccess;
import dev.epoch.fabric.reforge.ReforgeAnvilHandler;
import dev.epoch.fabric.repair.RepairAnvilHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Commits any pending gem insertion, repair or reforge when the player
 * takes the output slot.
 */
@Mixin(class_1706.class)
public abstract class MixinAnvilTakeOutput {
    @Unique
    private class_1799 epoch$unusedMaterial = class_1799.field_8037;

    // HEAD: vanilla clears slot 0 (re-running updateResult, which resets the session) and the whole right stack
    @Inject(method = "onTakeOutput", at = @At("HEAD"))
    private void epoch$commitReforge(class_1657 player, class_1799 stack, CallbackInfo ci) {
        class_1706 handler = (class_1706) (Object) this;
        // Read at HEAD, before vanilla's body resets the session; PREVIEW, GEM_PREVIEW and
        // REPAIR_PREVIEW all end in PREVIEW.
        boolean commits = ((EpochAnvilAccess) handler).epoch$getReforgeSession().getKind().name().endsWith("PREVIEW");
        GemAnvilHandler.commitGemInsertion(handler, player);
        RepairAnvilHandler.commitRepair(handler, player);
        ReforgeAnvilHandler.commitReforge(handler, player);
        // Taken after the commits, as a copy since vanilla then clears the original; empty when no
        // preview was pending, so TAIL restores nothing.
        epoch$unusedMaterial = commits ? handler.method_7611(1).method_7677().method_7972() : class_1799.field_8037;
    }

    @Inject(method = "onTakeOutput", at = @At("TAIL"))
    private void epoch$keepUnusedMaterial(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (!epoch$unusedMaterial.method_7960()) ((class_1706) (Object) this).method_7611(1).method_48931(epoch$unusedMaterial);
        // Cleared so a later take does not restore a stale stack.
        epoch$unusedMaterial = class_1799.field_8037;
    }
}
