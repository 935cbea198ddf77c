/*
 * Keeps an unidentified flag and a use counter in a stack's NBT. Callers increment the counter
 * once per use, compare it with the kind's configured threshold through isReadyToIdentify, then
 * call identify, which only clears the flag and reports the stored rarity. The use-kind getters
 * return fixed values, so every weapon counts melee hits whatever the stack. The Librarian price
 * depends only on rarity.
 */
package dev.epoch.identification;

import dev.epoch.config.ModConfigValues;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RaritySystem;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

/**
 * Unidentified items (NBT "epoch:unidentified") hide their name, tooltip and attributes until used enough
 * (NBT "epoch:id_uses") or identified by a Librarian.
 */
public final class IdentificationSystem {
    public static final String KEY_UNIDENTIFIED = "epoch:unidentified";
    public static final String KEY_USES = "epoch:id_uses";

    private IdentificationSystem() {}

    /** Cheap and empty-safe: runs at HEAD of getName, getTooltip and getAttributeModifiers. */
    public static boolean needsIdentification(class_1799 stack) {
        if (stack == null || stack.method_7960() || !stack.method_7985()) return false;
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10577(KEY_UNIDENTIFIED);
    }

    public static void markUnidentified(class_1799 stack) {
        stack.method_7948().method_10556(KEY_UNIDENTIFIED, true);
    }

    public static IdentificationUseKind getWeaponUseKind(class_1799 weapon) {
        return IdentificationUseKind.MELEE_HIT;
    }

    public static IdentificationUseKind getToolUseKind() {
        return IdentificationUseKind.BLOCK_BREAK;
    }

    public static IdentificationUseKind getArmorUseKind() {
        return IdentificationUseKind.ARMOR_HIT;
    }

    public static int getUseCount(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        // A missing key in existing NBT also reads as 0, so a fresh stack starts at 0 uses either
        // way.
        return nbt == null ? 0 : nbt.method_10550(KEY_USES);
    }

    public static void incrementUseCount(class_1799 stack) {
        // Creates NBT when it is absent. The count is not capped, so it keeps rising after the
        // threshold.
        stack.method_7948().method_10569(KEY_USES, getUseCount(stack) + 1);
    }

    public static boolean isReadyToIdentify(class_1799 stack, IdentificationUseKind kind) {
        return getUseCount(stack) >= kind.usesNeeded();
    }

    /** Clears the unidentified flag; the rarity rolled at assignment is revealed. */
    public static RevealResult identify(class_1799 stack) {
        // The flag is set to false rather than removed, and a stack without NBT is left as it is;
        // either way, needsIdentification then reports false.
        if (stack.method_7985()) stack.method_7969().method_10556(KEY_UNIDENTIFIED, false);
        return new RevealResult(RaritySystem.getRarity(stack));
    }

    /** Librarian price in emeralds. */
    public static int getIdentificationCost(class_1799 stack) {
        ModConfigValues.IdentificationConfig c = ModConfigValues.INSTANCE.identification;
        ItemRarity r = RaritySystem.getRarity(stack);
        // Exotic and Legendary have their own prices; every other rarity, Common included, pays
        // the Precious price.
        return r == ItemRarity.EXOTIC ? c.emeraldCostExotic
            : r == ItemRarity.LEGENDARY ? c.emeraldCostLegendary : c.emeraldCostPrecious;
    }
}
