/*
 * Maps between gem items and their ids. A stack counts as a gem when GemIds recognises its item's
 * id, and ids resolve back to items through field_41178.
 */
package dev.epoch.fabric.gem;

import dev.epoch.gem.GemIds;
import dev.epoch.progression.RegistriesHelper;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class GemRegistry {

    private GemRegistry() {
    }

    public static boolean isGemItem(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }

        class_2960 itemId = RegistriesHelper.getItemId(stack.method_7909());
        return GemIds.isGemId(itemId);
    }

    /**
     * Returns null for empty or non-gem stacks, so callers can pass any stack.
     */
    public static class_2960 getGemId(class_1799 stack) {
        if (!isGemItem(stack)) {
            return null;
        }
        return RegistriesHelper.getItemId(stack.method_7909());
    }

    /**
     * A null id returns null and never reaches the registry lookup.
     */
    public static class_1792 getItem(class_2960 gemId) {
        if (gemId == null) {
            return null;
        }
        return class_7923.field_41178.method_10223(gemId);
    }

    public static class_2960 itemId(class_1792 item) {
         return class_7923.field_41178.method_10221(item);
    }
}
