/*
 * Decides whether a living entity becomes a biome boss and, if so, upgrades it. tryApplyBoss
 * gathers spawn context (players in range, existing bosses and water via BossProximity, world
 * time, the world's random source) and lets BossBiomeSystem.shouldSpawnBoss decide. On success it
 * derives boss stats from a base patch, sets the mob level, applies the patch, flags the entity,
 * renames it, registers a boss bar and applies a behavior profile. computeBasePatch produces that
 * base patch from BiomeDangerSystem for the current day.
 */
package dev.epoch.fabric.boss;

import dev.epoch.behavior.BehaviorTier;
import dev.epoch.behavior.MobBehaviorApplicator;
import dev.epoch.biome.BiomeDangerSystem;
import dev.epoch.biome.MobStatPatch;
import dev.epoch.boss.BossBiomeSystem;
import dev.epoch.fabric.behavior.BehaviorApplier;
import dev.epoch.fabric.biome.BiomeDangerApplier;
import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.biome.MobLevelHelper;
import dev.epoch.night.DayTracker;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

public final class BossBiomeApplier {

    private BossBiomeApplier() {}

    public static void tryApplyBoss(
        class_1309 living,
        class_3218 world,
        class_5321<class_1959> biomeKey,
        class_2338 pos,
        int skyLight,
        int blockLight,
        int biomeDanger,
        MobStatPatch basePatch
    ) {
        // Keeps an entity already flagged as a boss from going through the whole upgrade a second
        // time.
        if (living instanceof EpochBossAccess access && access.epoch$isBiomeBoss()) {
            return;
        }
        boolean playerNearby = world.method_18456().stream()
            .anyMatch(player -> player.method_5858(living) <= 4096.0);
        boolean bossNearby = BossProximity.hasBossNearby(world, pos);
        boolean nearWater = BossProximity.isNearWater(world, pos);
        long timeOfDay = world.method_8532();
        if (!BossBiomeSystem.shouldSpawnBoss(
                biomeDanger, pos, timeOfDay, skyLight, playerNearby, bossNearby,
                living.method_5864(), nearWater, world.method_8409())) {
            return;
        }

        int day = DayTracker.getCurrentDay();
        // The boss patch's level is used both for the mob level and, further down, for picking the
        // behavior profile.
        MobStatPatch bossPatch = BossBiomeSystem.applyBossStats(living, biomeDanger, day, basePatch);
        int bossLevel = bossPatch.mobLevel();
        MobLevelHelper.setMobLevel(living, bossLevel);
        BiomeDangerApplier.apply(living, bossPatch, day);

        // The flag is set before returning, so later calls hit the guard at the top and
        // BossProximity.hasBossNearby sees this boss.
        if (living instanceof EpochBossAccess bossAccess) {
            bossAccess.epoch$setBiomeBoss(true);
        }
        String mobName = living.method_5864().method_5897().getString();
        living.method_5665(BossBarTracker.bossDisplayName(mobName));
        living.method_5880(true);
        // The bar is created from method_5797, read after the rename just above.
        BossBarTracker.register(living.method_5667(), BossBarTracker.createBar(living.method_5797()), world);
        // Math.max keeps the level passed in from ever being below BehaviorTier.APEX.minLevel; the
        // profile is stored and then applied, and nothing happens if none is returned.
        MobBehaviorApplicator.apply(living, Math.max(BehaviorTier.APEX.minLevel, bossLevel)).ifPresent(profile -> {
            BehaviorApplier.storeProfile(living, profile);
            BehaviorApplier.apply(living, profile);
        });
    }

    public static Optional<MobStatPatch> computeBasePatch(
        class_1309 living,
        class_5321<class_1959> biomeKey,
        class_2338 pos,
        int skyLight,
        int blockLight
    ) {
        // Passes -1 as the final argument unchanged and returns whatever Optional
        // BiomeDangerSystem gives.
        return BiomeDangerSystem.onMobSpawn(living, biomeKey, pos, skyLight, blockLight, DayTracker.getCurrentDay(), -1);
    }
}
