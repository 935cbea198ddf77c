package dev.epoch.boss;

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
    static final int MIN_BOSS_LEVEL = 81;
    static final int BOSS_LEVEL_BONUS = 15;
    static final float BOSS_HEALTH_MULTIPLIER = 4f;
    static final float BOSS_ATTACK_MULTIPLIER = 1.5f;
    /** Loot tier by day: copper before day 10, steel before day 25, scarlet after. */
    static final int STEEL_LOOT_DAY = 10;
    static final int SCARLET_LOOT_DAY = 25;
    static final String[] LOOT_PIECES = {"sword", "axe", "helmet", "chestplate", "leggings", "boots"};
    /** The types that can become bosses: the five with a boss gem. */
    static final Set<class_1299<?>> ELIGIBLE_TYPES = Set.of(class_1299.field_6046, class_1299.field_6137,
            class_1299.field_6145, class_1299.field_6051, class_1299.field_6091);

    private BossBiomeSystem() {}


    /** Needs a danger of at least minBossDanger, night or darkness, a player near, no boss near, dry land, an eligible type, and a roll of bossSpawnChance x danger/100. */
    public static boolean shouldSpawnBoss(int biomeDanger, class_2338 pos, long timeOfDay, int skyLight,
                                          boolean playerNearby, boolean bossNearby, class_1299<?> entityType,
                                          boolean nearWater, class_5819 random) {
        ModConfigValues.BiomeBossConfig cfg = ModConfigValues.INSTANCE.biomeBoss;
        if (biomeDanger < cfg.minBossDanger || !playerNearby || bossNearby || nearWater) return false;
        if (!ELIGIBLE_TYPES.contains(entityType)) return false;
        if (skyLight > 0 && !ShelterSystem.isNightTime(timeOfDay)) return false;
        return random.method_43057() < cfg.bossSpawnChance * biomeDanger / 100f;
    }

    /** Level above both the mob's roll and the biome danger (at least 81), boosted health and attack. */
    public static MobStatPatch applyBossStats(class_1309 living, int biomeDanger, int day, MobStatPatch basePatch) {
        int level = Math.min(100, Math.max(MIN_BOSS_LEVEL, Math.max(basePatch.mobLevel(), biomeDanger) + BOSS_LEVEL_BONUS));
        float health = MobHealthScaling.maxHealthForLevel(living, level) * BOSS_HEALTH_MULTIPLIER
                * NightScalingSystem.getMobHealthMultiplier(day);
        return new MobStatPatch(level, health, basePatch.attackDamage() * BOSS_ATTACK_MULTIPLIER);
    }

    /** One Epoch weapon or armour piece of the day's tier; emeralds if the item is not registered. */
    public static class_1799 getBossLootDrop(int day, class_5819 random) {
        String tier = day < STEEL_LOOT_DAY ? "copper" : day < SCARLET_LOOT_DAY ? "steel" : "scarlet";
        String piece = LOOT_PIECES[random.method_43048(LOOT_PIECES.length)];
        class_1792 item = class_7923.field_41178.method_10223(new class_2960("epoch", tier + "_" + piece));
        if (item == null || item == class_1802.field_8162) {
            return new class_1799(class_1802.field_8687, 2 + random.method_43048(4));
        }
        return new class_1799(item);
    }
}
