package dev.epoch.biome;

import dev.epoch.night.NightScalingSystem;

import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_5134;
import net.minecraft.class_5321;

/** Builds the stat patch of a freshly spawned hostile mob from its biome, depth, light and the day. */
public final class BiomeDangerSystem {
    private BiomeDangerSystem() {}

    /**
     * @param forcedLevel a level to use as is, or -1 to take the level rolled for this spot just before
     *                    (MobLevelApplicator stores that roll) or else roll one
     */
    public static Optional<MobStatPatch> onMobSpawn(class_1309 living, class_5321<class_1959> biomeKey, class_2338 pos,
                                                   int skyLight, int blockLight, int day, int forcedLevel) {
        int level = forcedLevel >= 0 ? BiomeDangerRegistry.clampLevel(forcedLevel)
                : BiomeDangerRegistry.rollOrReuse(biomeKey, pos.method_10264(), skyLight, blockLight);
        class_1324 damage = living.method_5996(class_5134.field_23721);
        float attack = damage == null ? 0f
                : NightScalingSystem.getMobAttackDamage(day, (float) damage.method_6201())
                        * BiomeDangerRegistry.getDangerMultiplier(level);
        return Optional.of(new MobStatPatch(level, MobHealthScaling.maxHealthForLevel(living, level), attack));
    }
}
