package dev.epoch.boss;

import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.biome.MobHealthScaling;
import dev.epoch.biome.MobStatPatch;
import dev.epoch.config.ModConfigValues;
import dev.epoch.night.NightScalingSystem;
import dev.epoch.shelter.ShelterSystem;

import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/** Biome bosses: when a spawning hostile mob becomes one, its stats, and the loot it drops. */
public final class BossBiomeSystem {
    /**
     * Loot ids are built as "epoch:<tier>_<piece>", so every name here needs an item for each tier
     * or that drop falls back to emeralds.
     */
    static final String[] LOOT_PIECES = {"sword", "axe", "helmet", "chestplate", "leggings", "boots"};
    /** The types that can become bosses: the five with a boss gem. */
    static final Set<class_1299<?>> ELIGIBLE_TYPES = Set.of(class_1299.field_6046, class_1299.field_6137,
            class_1299.field_6145, class_1299.field_6051, class_1299.field_6091);

    private BossBiomeSystem() {}


    /** Needs a danger of at least minBossDanger, night or darkness, a player near, no boss near, dry land, an eligible type, and a roll of bossSpawnChance x danger/100. */
    public static boolean shouldSpawnBoss(int biomeDanger, class_2338 pos, long timeOfDay, int skyLight,
                                          boolean playerNearby, boolean bossNearby, class_1299<?> entityType,
                                          boolean nearWater, class_5819 random) {
        // The config is read on every call, so edits to INSTANCE take effect on the next spawn
        // check.
        ModConfigValues.BiomeBossConfig cfg = ModConfigValues.INSTANCE.biomeBoss;
        // The cheap flag checks come first. Failing any one of them means no boss, whatever the
        // roll.
        if (biomeDanger < cfg.minBossDanger || !playerNearby || bossNearby || nearWater) return false;
        if (!ELIGIBLE_TYPES.contains(entityType)) return false;
        // Full darkness (sky light 0) passes at any time of day. Any sky light at all passes only
        // during the night.
        if (skyLight > 0 && !ShelterSystem.isNightTime(timeOfDay)) return false;
        // Example: a chance of 0.05 at danger 60 gives 0.05 x 60 / 100 = 0.03, a 3% roll. A
        // product of 1 or more always passes.
        return random.method_43057() < cfg.bossSpawnChance * biomeDanger / 100f;
    }

    /** Level above both the mob's roll and the biome danger (at least minBossLevel), boosted health. */
    public static MobStatPatch applyBossStats(class_1309 living, int biomeDanger, int day, MobStatPatch basePatch) {
        ModConfigValues.BiomeBossConfig cfg = ModConfigValues.INSTANCE.biomeBoss;
        // Example: mob level 12, danger 20, bonus 5, minBossLevel 10 gives max(12, 20) + 5 = 25,
        // then max(10, 25) = 25. The MAX_LEVEL cap is applied last, so it wins over minBossLevel.
        int level = Math.min(BiomeDangerRegistry.MAX_LEVEL, Math.max(cfg.minBossLevel, Math.max(basePatch.mobLevel(), biomeDanger) + cfg.bossLevelBonus));
        // Health is recomputed for the boss level rather than taken from basePatch.maxHealth, then
        // scaled by the boss multiplier and the day's night multiplier.
        float health = MobHealthScaling.maxHealthForLevel(living, level) * cfg.bossHealthMultiplier
                * NightScalingSystem.getMobHealthMultiplier(day);
        // Attack damage is kept unchanged from the base roll.
        return new MobStatPatch(level, health, basePatch.attackDamage());
    }

    /** One Epoch weapon or armour piece of the day's tier; emeralds if the item is not registered. */
    public static class_1799 getBossLootDrop(int day, class_5819 random) {
        ModConfigValues.BiomeBossConfig cfg = ModConfigValues.INSTANCE.biomeBoss;
        // Copper before steelLootDay, steel from steelLootDay until scarletLootDay, scarlet after
        // that. If scarletLootDay is not above steelLootDay, steel is never chosen.
        String tier = day < cfg.steelLootDay ? "copper" : day < cfg.scarletLootDay ? "steel" : "scarlet";
        String piece = LOOT_PIECES[random.method_43048(LOOT_PIECES.length)];
        class_1792 item = class_7923.field_41178.method_10223(new class_2960("epoch", tier + "_" + piece));
        // Both a null lookup and the registry's default entry count as "not registered".
        if (item == null || item == class_1802.field_8162) {
            // 2 plus a roll of 0 to 3 gives 2 to 5 emeralds.
            return new class_1799(class_1802.field_8687, 2 + random.method_43048(4));
        }
        return new class_1799(item);
    }
}
