package dev.epoch.fabric.rarity;

import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RarityModifierSystem;

import net.minecraft.class_1799;

/**
 * Applies rarity-scaled attribute modifiers to an item stack.
 *
 * <p>All modifier logic is delegated to {@link RarityModifierSystem}.
 */
public final class RarityAttributeApplier {

    private RarityAttributeApplier() {}

    /**
     * Apply the default rarity-scaled attribute modifiers to {@code stack}.
     *
     * @param stack  The rarity-assigned item to modify.
     * @param rarity The rolled rarity.
     */
    public static void apply(class_1799 stack, ItemRarity rarity) {
        RarityModifierSystem.applyDefaultModifiers(stack, rarity);
    }
}
