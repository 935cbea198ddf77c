/*
 * Calls RarityAssignmentHandler.onItemInserted with the inventory's owning player at the start of
 * both insertStack and setStack. A stack therefore gets a rarity whether it is added wherever it
 * fits or written into a given slot. Both hooks run before the vanilla body, so the handler sees
 * the stack before the inventory stores it.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.rarity.RarityAssignmentHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Rolls a rarity when a stack reaches a player's inventory. */
@Mixin(class_1661.class)
public abstract class MixinRarityOnInsert {

    @Shadow @Final public class_1657 field_7546;

    @Inject(method = "insertStack(Lnet/minecraft/item/ItemStack;)Z", at = @At("HEAD"))
    private void epoch$assignRarity(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        RarityAssignmentHandler.onItemInserted(stack, field_7546);
    }

    @Inject(method = "setStack", at = @At("HEAD"))
    private void epoch$assignRarityOnSet(int slot, class_1799 stack, CallbackInfo ci) {
        RarityAssignmentHandler.onItemInserted(stack, field_7546);
    }
}
