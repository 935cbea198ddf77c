package dev.epoch.fabric.loot;

import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.biome.MobLevelHelper;
import dev.epoch.loot.LootQualitySystem;
import dev.epoch.night.NightScalingSystem;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

/**
 * Awards a chance of a bonus item drop when hostile mobs die.
 *
 * <p>The higher the mob's level, the greater the chance of a bonus drop.
 * The bonus item is quality-rolled like loot-table drops.</p>
 */
public final class MobLootBonusHandler {

    private MobLootBonusHandler() {}

    public static void register() {
        ServerLivingEntityEvents.AFTER_DEATH.register(MobLootBonusHandler::onDeath);
    }

    /**
     * Runs after every living entity's death. It returns early unless the world is a class_3218
     * with method_8608 false, loot scaling is enabled, the mob is hostile, its level is known and
     * at least 20.
     */
    private static void onDeath(class_1309 entity, class_1282 damageSource) {
        if (!(entity.method_37908() instanceof class_3218 world) || world.method_8608()) {
            return;
        }

        if (!ModConfigValues.INSTANCE.loot.enableLootScaling) {
            return;
        }

        // Only scale hostile mobs
        if (!NightScalingSystem.isHostileMob(entity)) {
            return;
        }

        OptionalInt levelOpt = MobLevelHelper.getMobLevel(entity);
        if (levelOpt.isEmpty()) {
            return;
        }

        int mobLevel = levelOpt.getAsInt();

        // Only bonus-drop at level 20+
        if (mobLevel < 20) {
            return;
        }

        class_5819 random = world.method_8409();

        // Chance scales with level: 10% at 20, 20% at 50, 35% at 80
        float roll = random.method_43057();
        float chance;
        // Bands are tested highest first so each level gets one chance: 20–49 gives 0.10, 50–79
        // gives 0.20, 80 and up gives 0.35.
        if (mobLevel >= 80) {
            chance = 0.35f;
        } else if (mobLevel >= 50) {
            chance = 0.20f;
        } else {
            chance = 0.10f;
        }

        // The drop happens only when the roll is strictly below the chance, so level 60 needs a
        // roll under 0.20.
        if (roll >= chance) {
            return;
        }

        // Pick one of four bonus items at random
        class_1799 bonus = switch (random.method_43048(4)) {
            // Count is one plus the random int, so this case and the next never give zero.
            case 0 -> new class_1799(class_1802.field_8675, 1 + random.method_43048(3));
            case 1 -> new class_1799(class_1802.field_8397, 1 + random.method_43048(2));
            case 2 -> new class_1799(class_1802.field_8287);
            default -> new class_1799(class_1802.field_8687);
        };

        // Quality-roll the bonus drop like loot-table drops
        int mobQuality = LootQualitySystem.computeMobDropQuality(mobLevel, false, random);
        LootQualitySystem.applyQualityToStack(bonus, mobQuality);
        LootQualitySystem.applyQuantityBonus(bonus, mobLevel);

        // The bonus spawns at the dead mob's position.
        class_1542 drop = new class_1542(world,
                entity.method_23317(), entity.method_23318(), entity.method_23321(), bonus);
        world.method_8649(drop);
    }
}
