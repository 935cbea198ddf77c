/*
 * After getTooltip on class_1799 builds its line list, this hook edits that returned list in
 * place, for Legendary-rarity stacks only. First, RarityTooltipFabric removes the enchantment
 * lines the Legendary appender already shows. Then, if the repair config's enableMendingDisable is
 * on and the stack has a positive level of class_1893.field_9101, a styled line marking Mending as
 * inactive is appended at the end of the list.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.display.RarityTooltipFabric;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RaritySystem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Suppress vanilla's separate enchantment lines when the same
 * enchantment is already displayed via the Legendary rarity-line appender,
 * and mark Mending as inactive when it is disabled.
 */
@Mixin(value = class_1799.class, priority = 1001)
public abstract class MixinEnchantmentTooltip {

    @Inject(method = "getTooltip", at = @At(value = "RETURN"))
    private void epoch$suppressLegendaryEnchant(class_1657 player,
                                                 class_1836 flag,
                                                 CallbackInfoReturnable<List<class_2561>> cir) {
        class_1799 stack = (class_1799) (Object) this;
        ItemRarity rarity = RaritySystem.getRarity(stack);
        // Every other rarity returns here. So the inactive-Mending line appears only on Legendary
        // stacks, even when the config option is on.
        if (rarity != ItemRarity.LEGENDARY) return;

        // Remove the duplicate enchant lines the Legendary appender already added
        RarityTooltipFabric.removeLegendaryEnchantDuplicate(
                stack, cir.getReturnValue());

        // This runs after the dedupe call, so the added line is never a target of that removal.
        // Adding through cir.getReturnValue() requires the list that getTooltip returns to be
        // mutable.
        if (ModConfigValues.INSTANCE.repair.enableMendingDisable) {
            int mendingLevel = class_1890.method_8225(
                    class_1893.field_9101, stack);
            // method_8225 reports a level of 0 when the enchantment is absent, so only a positive
            // level, such as 1, adds the line.
            if (mendingLevel > 0) {
                cir.getReturnValue().add(
                class_2561.method_43470("Mending (Inactive \u2014 replaced by Tempered Bond)")
                        .method_27695(class_124.field_1063, class_124.field_1056)
                );
            }
        }
    }
}
