/*
 * Writes a biome danger patch onto a live entity. Max health comes from the patch, then attack
 * damage is scaled by day and one removable modifier carries the biome multiplier.
 */
package dev.epoch.fabric.biome;

import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.biome.MobStatPatch;
import dev.epoch.night.MobScalingSystem;
import dev.epoch.night.NightScalingSystem;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_5134;

/**
 * Applies biome danger attribute patches onto live Fabric entities.
 * The biome danger multiplier is applied through {@link #DAMAGE_MODIFIER_ID}, not vanilla base.
 */
public final class BiomeDangerApplier {
    /**
     * A fixed identifier lets each reapplication find and remove the previous modifier instead of
     * stacking another.
     */
    public static final UUID DAMAGE_MODIFIER_ID = UUID.fromString("d5f9a2b3-4c6e-5f70-a123-bcdef2345678");
    private static final String DAMAGE_MODIFIER_NAME = "epoch.biome_danger_damage";

    private BiomeDangerApplier() {
    }

    public static void apply(class_1309 entity, MobStatPatch patch, int day) {
        MobScalingSystem.setScaledMaxHealth(entity, patch.maxHealth());
        class_1324 damage = entity.method_5996(class_5134.field_23721);
        // patch.attackDamage() only gates this branch. The damage itself starts from the
        // attribute's method_6201() value and is scaled by day.
        if (damage != null && patch.attackDamage() > 0f) {
            float vanillaDamage = (float) damage.method_6201();
            float dayAdjustedBase = NightScalingSystem.getMobAttackDamage(day, vanillaDamage);
            MobScalingSystem.setScaledAttackDamage(entity, dayAdjustedBase);
            applyDamageMultiplier(damage, BiomeDangerRegistry.getDangerMultiplier(patch.mobLevel()));
        }
    }

    private static void applyDamageMultiplier(class_1324 damage, float biomeMultiplier) {
        damage.method_6200(DAMAGE_MODIFIER_ID);
        // The modifier carries the multiplier minus one, e.g. 1.5 gives 0.5. A multiplier of
        // exactly 1.0 leaves no modifier after the removal above.
        float bonus = biomeMultiplier - 1f;
        if (bonus != 0f) {
            damage.method_26835(new class_1322(
                    DAMAGE_MODIFIER_ID,
                    DAMAGE_MODIFIER_NAME,
                    bonus,
                    class_1322.class_1323.field_6331));
        }
    }
}
