package dev.epoch.rarity;

import com.google.common.collect.Multimap;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

/** Writes the item's default attribute modifiers onto the stack, positive values scaled by the rarity bonus. */
public final class RarityModifierSystem {
    private RarityModifierSystem() {}

    public static void applyDefaultModifiers(class_1799 stack, ItemRarity rarity) {
        float bonus = rarity.getBonus();
        if (stack.method_7960() || bonus <= 0) return;
        class_2487 nbt = stack.method_7948();
        int roll = nbt.method_10545(RaritySystem.KEY_STAT_ROLL) ? nbt.method_10550(RaritySystem.KEY_STAT_ROLL) : 100;
        double scale = 1.0 + bonus * roll / 100.0;
        // Stack modifiers replace the item's defaults: start from an empty list (a re-roll overwrites the old one).
        nbt.method_10566("AttributeModifiers", new class_2499());
        for (class_1304 slot : class_1304.values()) {
            Multimap<class_1320, class_1322> defaults = stack.method_7909().method_7844(slot);
            int i = 0;
            for (Map.Entry<class_1320, class_1322> e : defaults.entries()) {
                class_1322 m = e.getValue();
                double value = m.method_6186() > 0 ? m.method_6186() * scale : m.method_6186();
                UUID id = UUID.nameUUIDFromBytes(("epoch:rarity/" + slot.name() + "/" + i++).getBytes(StandardCharsets.UTF_8));
                stack.method_7916(e.getKey(), new class_1322(id, m.method_6185(), value, m.method_6182()), slot);
            }
        }
    }
}
