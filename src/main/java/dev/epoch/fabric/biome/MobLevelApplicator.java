/*
 * Gives each labelled, non-boss living entity a mob level when it loads. An entity without one
 * gets a level rolled from its biome, height and light. Hostile mobs then receive biome danger
 * stats and a boss attempt, while others get level-scaled health. An entity that already has a
 * level only has its health and nameplate refreshed, and the level thresholds also drive targeting
 * of nearby players.
 */
package dev.epoch.fabric.biome;

import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.biome.BiomeDangerSystem;
import dev.epoch.biome.MobHealthScaling;
import dev.epoch.config.ModConfigValues;
import dev.epoch.display.MobDisplayHelper;
import dev.epoch.fabric.boss.BossBiomeApplier;
import dev.epoch.fabric.visual.MobNameplateSystem;
import dev.epoch.night.MobScalingSystem;
import dev.epoch.night.NightScalingSystem;

import java.util.Optional;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_5321;

/**
 * Ensures every labelled mob has a biome {@code mob_level} once loaded.
 */
public final class MobLevelApplicator {
    public static final int NEUTRAL_LEVEL = 50;
    public static final int AGGRESSIVE_LEVEL = 80;

    private MobLevelApplicator() {
    }

    public static void applyOnLoad(class_1309 living, class_3218 world, int day) {
        if (!MobDisplayHelper.shouldShowMobLabel(living)) {
            return;
        }
        if (living instanceof EpochBossAccess boss && boss.epoch$isBiomeBoss()) {
            return;
        }
        if (NightScalingSystem.isBoss(living)) {
            return;
        }
        // Rolling happens only when no level is stored and the system is enabled. With the system
        // disabled, an unlevelled entity just gets its nameplate.
        if (MobLevelHelper.getMobLevel(living).isEmpty()
                && ModConfigValues.INSTANCE.biomeDanger.enableBiomeDangerSystem) {
            rollAndApply(living, world, day);
        } else {
            MobLevelHelper.getMobLevel(living).ifPresent(level -> reapplyHealth(living, level));
            MobNameplateSystem.apply(living);
        }
    }

    private static void rollAndApply(class_1309 living, class_3218 world, int day) {
        class_2338 pos = living.method_24515();
        Optional<class_5321<class_1959>> biomeKey = world.method_23753(pos).method_40230();
        if (biomeKey.isEmpty()) {
            // Without a biome key the level is set to 0, which counts as stored, so later loads
            // take the refresh path instead of rolling again.
            MobLevelHelper.setMobLevel(living, 0);
            MobNameplateSystem.apply(living);
            return;
        }
        int skyLight = world.method_8314(class_1944.field_9284, pos);
        int blockLight = world.method_8314(class_1944.field_9282, pos);
        int mobLevel = BiomeDangerRegistry.computeMobLevel(biomeKey.get(), pos.method_10264(), skyLight, blockLight);
        // The level is stored before the hostile branch, so it stays even when onMobSpawn returns
        // no patch.
        MobLevelHelper.setMobLevel(living, mobLevel);

        if (NightScalingSystem.isHostileMob(living)) {
            BiomeDangerSystem.onMobSpawn(living, biomeKey.get(), pos, skyLight, blockLight, day, -1)
                    .ifPresent(patch -> {
                        BiomeDangerApplier.apply(living, patch, day);
                        int biomeDanger = BiomeDangerRegistry.getDangerLevel(biomeKey.get());
                        BossBiomeApplier.tryApplyBoss(living, world, biomeKey.get(), pos, skyLight, blockLight,
                                biomeDanger, patch);
                    });
        } else {
            applyPassiveStats(living, mobLevel);
        }
    }

    private static void applyPassiveStats(class_1309 living, int mobLevel) {
        reapplyHealth(living, mobLevel);
    }

    private static void reapplyHealth(class_1309 living, int mobLevel) {
        // Entities without this attribute are left unchanged.
        if (living.method_5996(class_5134.field_23716) == null) {
            return;
        }
        MobScalingSystem.setScaledMaxHealth(living, MobHealthScaling.maxHealthForLevel(living, mobLevel));
    }

    public static int getMobLevel(class_1309 entity) {
        return MobLevelHelper.getMobLevel(entity).orElse(0);
    }

    public static boolean isNeutralOrAggressive(class_1309 entity) {
        // No stored level counts as 0. The strict comparisons mean level 50 is not
        // neutral-or-aggressive but 51 is, and likewise 80 is not aggressive but 81 is.
        return getMobLevel(entity) > NEUTRAL_LEVEL;
    }

    public static boolean isAggressive(class_1309 entity) {
        return getMobLevel(entity) > AGGRESSIVE_LEVEL;
    }

    public static void tryAggroNearbyPlayer(class_1308 mob) {
        // Acts only for aggressive mobs whose method_5968() is still null. It targets the nearest
        // entity found within 10.0 only if method_6057 passes for it.
        if (!isAggressive(mob) || mob.method_5968() != null) {
            return;
        }
        class_1309 nearest = mob.method_37908().method_18460(mob, 10.0);
        if (nearest != null && mob.method_6057(nearest)) {
            mob.method_5980(nearest);
        }
    }
}
