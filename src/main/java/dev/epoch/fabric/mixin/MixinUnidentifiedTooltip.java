/*
 * For stacks that still need identification, getTooltip is cancelled and its result is replaced.
 * The replacement list is built from two RarityDisplaySystem line sets, each converted to
 * class_2561 by RarityTooltipFabric.toTexts. The player and context arguments are not consulted,
 * so the replacement tooltip does not vary with them.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.identification.IdentificationSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(net.minecraft.class_1799.class)
public abstract class MixinUnidentifiedTooltip {

    @Inject(method = "getTooltip", at = @At("HEAD"), cancellable = true)
    private void epoch$unidentifiedTooltip(net.minecraft.class_1657 player,
            net.minecraft.class_1836 context,
            CallbackInfoReturnable<List<net.minecraft.class_2561>> cir) {
        class_1799 self = (class_1799) (Object) this;
        if (!IdentificationSystem.needsIdentification(self)) return;

        List<dev.epoch.rarity.RarityTooltipLine> lines = dev.epoch.rarity.RarityDisplaySystem
                .buildUnidentifiedTooltip(self);
        // The converted lines are copied into a new ArrayList so the second set can be appended,
        // whatever list toTexts returns.
        List<net.minecraft.class_2561> texts =
                new ArrayList<>(dev.epoch.fabric.display.RarityTooltipFabric
                        .toTexts(lines, self));
        // The tempered bond lines follow the unidentified lines, in that order.
        texts.addAll(dev.epoch.fabric.display.RarityTooltipFabric
                .toTexts(dev.epoch.rarity.RarityDisplaySystem
                        .buildTemperedBondLines(self), self));
        cir.setReturnValue(texts);
    }
}
