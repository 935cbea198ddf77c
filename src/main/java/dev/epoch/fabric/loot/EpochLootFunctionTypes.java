/*
 * Holds the loot function type that EpochLootQualityFunction reports. register must run before
 * that type is read, because the field stays null until then.
 */
package dev.epoch.fabric.loot;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5339;
import net.minecraft.class_7923;

public final class EpochLootFunctionTypes {
    public static class_5339 EPOCH_LOOT_QUALITY;

    private EpochLootFunctionTypes() {}

    public static void register() {
        EPOCH_LOOT_QUALITY = class_2378.method_10230(
            class_7923.field_41134,
            new class_2960("epoch", "loot_quality"),
            new class_5339(new EpochLootQualitySerializer())
        );
    }
}
