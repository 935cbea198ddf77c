package dev.epoch.fabric.mixin;

import dev.epoch.fabric.gem.GemAnvilHandler;
import dev.epoch.fabric.reforge.ReforgeAnvilHandler;
import dev.epoch.fabric.repair.RepairAnvilHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Commits any pending gem insertion, repair or reforge when the player
 * takes the output slot.
 */
@Mixin(class_1706.class)
public abstract class MixinAnvilTakeOutput {

    @Inject(method = "onTakeOutput", at = @At("TAIL"))
    private void epoch$commitReforge(class_1657 player, class_1799 stack, CallbackInfo ci) {
        class_1706 handler = (class_1706) (Object) this;
        GemAnvilHandler.commitGemInsertion(handler, player);
        RepairAnvilHandler.commitRepair(handler, player);
        ReforgeAnvilHandler.commitReforge(handler, player);
    }
}
