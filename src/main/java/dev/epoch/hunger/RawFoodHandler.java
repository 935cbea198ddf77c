/*
 * Called with the eaten item; applies 5 seconds of Poison and 15 seconds of Weakness when the item
 * is one of the listed vanilla raw meats or fish and a random roll falls below the configured
 * chance. Both effects come from the same roll, so they always arrive together.
 */
package dev.epoch.hunger;

import dev.epoch.config.ModConfigValues;
import dev.epoch.progression.RegistriesHelper;

import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2960;

/** Raw meat and fish can make the eater sick: Poison, then Weakness. */
public final class RawFoodHandler {
    private static final Set<String> RAW_FOODS = Set.of("beef", "porkchop", "chicken", "mutton", "rabbit",
        "cod", "salmon");
    private static final int POISON_TICKS = 100;
    private static final int WEAKNESS_TICKS = 300;

    private RawFoodHandler() {}

    public static void applyRawFoodEffects(class_1657 player, class_1792 item) {
        if (item == null || player.method_37908().method_8608()) return;
        class_2960 id = RegistriesHelper.getItemId(item);
        if (id == null || !"minecraft".equals(id.method_12836()) || !RAW_FOODS.contains(id.method_12832())) return;
        // A random float lies in 0 (inclusive) to 1 (exclusive), so chance 0 never triggers and
        // chance 1 always does.
        if (player.method_6051().method_43057() >= ModConfigValues.INSTANCE.hunger.rawFoodEffectChance) return;
        player.method_6092(new class_1293(class_1294.field_5899, POISON_TICKS, 0));
        player.method_6092(new class_1293(class_1294.field_5911, WEAKNESS_TICKS, 0));
    }
}
