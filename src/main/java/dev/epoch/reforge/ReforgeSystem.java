/*
 * Gates and performs anvil reforging of rarity items. canReforge checks the item,
 * getRequiredMaterial and isMaterialMatch check the material, and getXpCost with hasEnoughXp
 * prices the job from rarity and past reforges. generateReforgedItem then builds the result on a
 * copy. The reforge count lives in item NBT under KEY_COUNT: it is read from the input, written
 * incremented on the output, and compared with the config cap by exceedsMaxReforgeCount.
 */
package dev.epoch.reforge;

import dev.epoch.config.ModConfigValues;
import dev.epoch.identification.IdentificationSystem;
import dev.epoch.loot.LootQualitySystem;
import dev.epoch.progression.RegistriesHelper;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RarityDisplaySystem;
import dev.epoch.rarity.RarityModifierSystem;
import dev.epoch.rarity.RaritySystem;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/** Anvil reforging: re-rolls an identified rarity item (never lower) and its stat roll, for XP and a material. */
public final class ReforgeSystem {
    public static final String KEY_COUNT = "epoch:reforge_count";

    private ReforgeSystem() {}

    public static boolean isBlockedRarity(ItemRarity r) {
        return r == ItemRarity.EXOTIC;
    }

    /**
     * The checks short-circuit left to right, so the NBT is read only after the item is non-empty
     * and has NBT. An unidentified item or a blocked rarity is refused even when it carries a
     * rarity key.
     */
    public static boolean canReforge(class_1799 stack) {
        return !stack.method_7960() && stack.method_7985() && stack.method_7969().method_10545(RaritySystem.KEY_RARITY)
            && !IdentificationSystem.needsIdentification(stack) && !isBlockedRarity(RaritySystem.getRarity(stack));
    }

    /**
     * EXOTIC yields null, and isMaterialMatch treats null as no match. The switch covers every
     * rarity, so each new rarity needs its own case here.
     */
    public static ReforgeRequirement getRequiredMaterial(ItemRarity r) {
        return switch (r) {
            case COMMON -> new ReforgeRequirement(new class_2960("epoch", "steel_ingot"), 1);
            case REFINED -> new ReforgeRequirement(new class_2960("epoch", "steel_ingot"), 2);
            case PRECIOUS -> new ReforgeRequirement(new class_2960("epoch", "scarlet_crystal"), 1);
            case LEGENDARY -> new ReforgeRequirement(new class_2960("epoch", "stellar_fragment"), 1);
            case EXOTIC -> null;
        };
    }

    /**
     * The stack must hold at least the required count. A REFINED item offered a single steel ingot
     * fails, because it needs 2.
     */
    public static boolean isMaterialMatch(class_1799 material, ItemRarity r) {
        ReforgeRequirement req = getRequiredMaterial(r);
        return req != null && !material.method_7960() && material.method_7947() >= req.count()
            && req.itemId().equals(RegistriesHelper.getItemId(material.method_7909()));
    }

    public static int getReforgeCount(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt == null ? 0 : nbt.method_10550(KEY_COUNT);
    }

    /**
     * True once the count has reached the cap. With a cap of 3, an item already reforged three
     * times is refused.
     */
    public static boolean exceedsMaxReforgeCount(int count) {
        return count >= ModConfigValues.INSTANCE.reforge.maxReforgeCount;
    }

    /**
     * Cost grows linearly with rarity ordinal and with past reforges. With base 10, per-rarity 5
     * and per-reforge 3, an item of ordinal 2 reforged once costs 10 + 2*5 + 1*3 = 23.
     */
    public static int getXpCost(ItemRarity r, int reforgeCount) {
        ModConfigValues.ReforgeConfig c = ModConfigValues.INSTANCE.reforge;
        return c.baseXpCost + r.ordinal() * c.xpCostPerRarity + reforgeCount * c.xpCostPerReforge;
    }

    public static boolean hasEnoughXp(int playerXp, int xpCost) {
        return playerXp >= xpCost;
    }

    /** A new copy: rarity re-rolled (kept if the roll is lower), new stat roll and modifiers, count + 1. */
    public static class_1799 generateReforgedItem(class_1799 input, class_5819 random) {
        class_1799 out = input.method_7972();
        ItemRarity old = RaritySystem.getRarity(out);
        // The loot quality read from the stack is clamped to at least 0 before it drives the roll.
        ItemRarity rolled = RaritySystem.rollRarity(Math.max(0, LootQualitySystem.getQualityFromStack(out)), random);
        // Rarities are compared by enum ordinal, so the old rarity stays unless the roll sits
        // later in the enum order.
        ItemRarity rarity = rolled.ordinal() > old.ordinal() ? rolled : old;
        RaritySystem.setRarity(out, rarity, random);
        // Default modifiers are applied for the final rarity whether or not it changed.
        RarityModifierSystem.applyDefaultModifiers(out, rarity);
        // The legendary enchantment is added only when this reforge first makes the item
        // LEGENDARY. If the id is missing or not in the enchantment registry, nothing is added.
        if (rarity == ItemRarity.LEGENDARY && old != ItemRarity.LEGENDARY) {
            class_2960 id = RarityDisplaySystem.getLegendaryEnchantId(out);
            class_1887 ench = id == null ? null : class_7923.field_41176.method_10223(id);
            if (ench != null) out.method_7978(ench, RarityDisplaySystem.getLegendaryEnchantLevel(out));
        }
        // The new count is based on the untouched input rather than the copy.
        out.method_7948().method_10569(KEY_COUNT, getReforgeCount(input) + 1);
        return out;
    }

    /**
     * An unchanged copy serves as the preview for an item that cannot be reforged.
     */
    public static class_1799 createBlockedPreview(class_1799 input) {
        return input.method_7972();
    }
}
