/*
 * Two injections on onTakeItem of class_1734 share the taken stack. The HEAD one runs first and
 * acts only for STELLAR_SWORD or STELLAR_AXE stacks: it tags the exotic source "stellar_craft" and
 * a loot quality of 100, then gives the player a gem byproduct. The TAIL one then asks
 * ProgressionSystem which milestone, if any, the stack grants and records it through
 * PlayerProgressHelper.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.ModItems;
import dev.epoch.fabric.gem.GemDropHandler;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.progression.ProgressionSystem;
import dev.epoch.rarity.RaritySystem;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When a player takes a craft result, grants the associated
 * milestone and - for stellar items - tags rarity and gives gem byproduct.
 */
@Mixin(class_1734.class)
public abstract class MixinCraftingResultSlot {

    /**
     * Because this runs at HEAD, the tags are on the stack before the original onTakeItem body
     * runs.
     */
    @Inject(method = "onTakeItem", at = @At("HEAD"))
    private void epoch$tagStellarCraft(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // method_31574 is tested against each stellar item, and any other stack returns before
        // tagging or the byproduct.
        if (!stack.method_31574(ModItems.STELLAR_SWORD)
                && !stack.method_31574(ModItems.STELLAR_AXE)) {
            return;
        }
        RaritySystem.tagExoticSource(stack, "stellar_craft");
        RaritySystem.tagLootQuality(stack, 100);
        GemDropHandler.giveStellarCraftByproduct(player);
    }

    @Inject(method = "onTakeItem", at = @At("TAIL"))
    private void epoch$grantCraftMilestone(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // A null result means the stack grants no milestone, so nothing is recorded.
        class_2960 milestone = ProgressionSystem.milestoneGrantedForCraft(stack);
        if (milestone != null) {
            PlayerProgressHelper.grant(player, milestone);
        }
    }
}
