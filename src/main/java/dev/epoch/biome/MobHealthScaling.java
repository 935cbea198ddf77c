package dev.epoch.biome;

import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_5134;

/** Max health from mob level: the vanilla base max health x (1 + 0.02 per level), so level 100 triples it. */
public final class MobHealthScaling {
    static final float HEALTH_PER_LEVEL = 0.02f;

    private MobHealthScaling() {}

    public static float maxHealthForLevel(class_1309 living, int mobLevel) {
        class_1324 health = living.method_5996(class_5134.field_23716);
        float base = health != null ? (float) health.method_6201() : living.method_6063();
        return base * (1f + HEALTH_PER_LEVEL * BiomeDangerRegistry.clampLevel(mobLevel));
    }
}
