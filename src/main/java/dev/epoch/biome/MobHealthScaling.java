package dev.epoch.biome;

import dev.epoch.config.ModConfigValues;

import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_5134;

/** Max health from mob level: the vanilla base max health x (1 + biomeDanger.healthPerLevel per level). */
public final class MobHealthScaling {
    private MobHealthScaling() {}

    public static float maxHealthForLevel(class_1309 living, int mobLevel) {
        class_1324 health = living.method_5996(class_5134.field_23716);
        float base = health != null ? (float) health.method_6201() : living.method_6063();
        return base * (1f + ModConfigValues.INSTANCE.biomeDanger.healthPerLevel * BiomeDangerRegistry.clampLevel(mobLevel));
    }
}
