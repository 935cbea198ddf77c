package dev.epoch.night;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_5134;

/**
 * Mob stat scaling. Every change is a modifier with a fixed UUID, removed and re-added, so re-running on each
 * entity load never stacks and the base values stay vanilla.
 */
public final class MobScalingSystem {
    static final UUID DAY_HEALTH_ID = UUID.fromString("6a0c3e41-1d2b-4c5f-9e07-2b1f8a6d3c01");
    static final UUID DAY_DAMAGE_ID = UUID.fromString("6a0c3e41-1d2b-4c5f-9e07-2b1f8a6d3c02");
    static final UUID LEVEL_HEALTH_ID = UUID.fromString("6a0c3e41-1d2b-4c5f-9e07-2b1f8a6d3c03");
    static final UUID LEVEL_DAMAGE_ID = UUID.fromString("6a0c3e41-1d2b-4c5f-9e07-2b1f8a6d3c04");

    private MobScalingSystem() {}

    /** Day scaling for vanilla bosses, and for hostile mobs when the biome danger system is off. */
    public static void applySpawnScaling(class_1309 mob, int day) {
        float healthBonus = NightScalingSystem.getMobHealthMultiplier(day) - 1f;
        float damageBonus = NightScalingSystem.getMobAttackDamage(day, 1f) - 1f;
        withHealthKept(mob, () -> setModifier(mob, class_5134.field_23716, DAY_HEALTH_ID, "epoch.day_health",
                healthBonus, class_1322.class_1323.field_6331));
        setModifier(mob, class_5134.field_23721, DAY_DAMAGE_ID, "epoch.day_damage", damageBonus,
                class_1322.class_1323.field_6331);
    }

    /** Render/hitbox scale: grows with the day for day-scaled mobs, 1 for everything else. */
    public static float getVisualScaleForEntity(class_1309 e, int day) {
        class_1324 health = e.method_5996(class_5134.field_23716);
        if (health == null || health.method_6199(DAY_HEALTH_ID) == null) return 1.0f;
        return 1.0f + NightScalingSystem.MOB_VISUAL_SCALE_PER_DAY * NightScalingSystem.scaledDays(day);
    }

    public static void setScaledMaxHealth(class_1309 e, float maxHealth) {
        class_1324 health = e.method_5996(class_5134.field_23716);
        if (health == null) return;
        double bonus = maxHealth - health.method_6201();
        withHealthKept(e, () -> setModifier(e, class_5134.field_23716, LEVEL_HEALTH_ID, "epoch.level_health", bonus,
                class_1322.class_1323.field_6328));
    }

    public static void setScaledAttackDamage(class_1309 e, float attackDamage) {
        class_1324 damage = e.method_5996(class_5134.field_23721);
        if (damage == null) return;
        setModifier(e, class_5134.field_23721, LEVEL_DAMAGE_ID, "epoch.level_damage",
                attackDamage - damage.method_6201(), class_1322.class_1323.field_6328);
    }

    /** Runs a max-health change: a mob at full health stays at full health, others are clamped to the new max. */
    private static void withHealthKept(class_1309 e, Runnable change) {
        boolean full = e.method_6032() >= e.method_6063();
        change.run();
        if (full || e.method_6032() > e.method_6063()) {
            e.method_6033(e.method_6063());
        }
    }

    static void setModifier(class_1309 e, class_1320 attribute, UUID id, String name, double value,
                                    class_1322.class_1323 operation) {
        class_1324 instance = e.method_5996(attribute);
        if (instance == null) return;
        instance.method_6200(id);
        if (value != 0.0) {
            instance.method_26835(new class_1322(id, name, value, operation));
        }
    }
}
