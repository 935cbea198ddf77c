/*
 * Hands out gem items from several game events, each gated by the gem system switch in config.
 * Boss drops depend on the entity type and on the danger level of the biome where the entity
 * stands. Frost shards depend on a mob's level, and ember gems on a random roll when mining.
 * Stellar dust comes either as a ranged amount from a dragon or as a crafting byproduct. World
 * drops go through tryDrop and spawnStack, while player rewards are inserted into the inventory or
 * dropped by the player.
 */
package dev.epoch.fabric.gem;

import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.config.GemConfig;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.ModItems;
import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.biome.MobLevelHelper;

import java.util.Optional;
import java.util.OptionalInt;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1627;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1959;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

public final class GemDropHandler {

    private GemDropHandler() {
    }

    public static void tryBossGemDrop(class_1309 entity, class_3218 world) {
        if (!ModConfigValues.INSTANCE.gem.enableGemSystem) {
            return;
        }

        // Only entities that implement EpochBossAccess and are flagged as biome bosses qualify, so
        // ordinary mobs of the same type never drop boss gems.
        if (!(entity instanceof EpochBossAccess bossAccess) || !bossAccess.epoch$isBiomeBoss()) {
            return;
        }

        int danger = getBiomeDanger(world, entity);
        class_1299<?> type = entity.method_5864();
        class_5819 random = world.method_8409();
        GemConfig cfg = ModConfigValues.INSTANCE.gem;

        // Each entity type maps to one gem and rolls on its own, so for any one boss at most one
        // of these conditions holds. A gem whose danger threshold is above the biome's danger
        // never rolls.
        tryDrop(world, entity, random, type == class_1299.field_6046 && danger >= cfg.bossDangerRuby,
            ModItems.GEM_RUBY, cfg.dropChanceRuby);
        tryDrop(world, entity, random, type == class_1299.field_6137 && danger >= cfg.bossDangerSapphire,
            ModItems.GEM_SAPPHIRE, cfg.dropChanceSapphire);
        tryDrop(world, entity, random, type == class_1299.field_6145 && danger >= cfg.bossDangerEmerald,
            ModItems.GEM_EMERALD_SHARD, cfg.dropChanceEmeraldShard);
        tryDrop(world, entity, random, type == class_1299.field_6051 && danger >= cfg.bossDangerObsidian,
            ModItems.GEM_OBSIDIAN_CHIP, cfg.dropChanceObsidianChip);
        tryDrop(world, entity, random, type == class_1299.field_6091 && danger >= cfg.bossDangerVoidCrystal,
            ModItems.GEM_VOID_CRYSTAL, cfg.dropChanceVoidCrystal);
    }

    public static void tryStrayGemDrop(class_1309 entity, class_3218 world) {
        if (!ModConfigValues.INSTANCE.gem.enableGemSystem) {
            return;
        }

        if (!(entity instanceof class_1627)) {
            return;
        }

        OptionalInt level = MobLevelHelper.getMobLevel(entity);
        // Mobs with no recorded level never drop. The mob's level, not the biome danger, is
        // compared with strayDangerFrost.
        if (level.isEmpty() || level.getAsInt() < ModConfigValues.INSTANCE.gem.strayDangerFrost) {
            return;
        }

        tryDrop(world, entity, world.method_8409(), true, ModItems.GEM_FROST_SHARD,
            ModConfigValues.INSTANCE.gem.dropChanceFrostShard);
    }

    /** Gives the player an ember gem by chance, unless they already carry one. */
    public static void tryScarletMineDrop(class_3218 world, class_1657 player) {
        if (!ModConfigValues.INSTANCE.gem.enableGemSystem) {
            return;
        }

        class_5819 random = world.method_8409();
        // The roll must fall below dropChanceEmberMine to pass.
        if (random.method_43057() >= ModConfigValues.INSTANCE.gem.dropChanceEmberMine) {
            return;
        }

        // The roll is spent before this check, so a player who already holds an ember gem still
        // uses up a roll and gets nothing.
        if (player.method_31548().method_18861(ModItems.GEM_EMBER) > 0
                || player.method_31548().method_7394(new class_1799(ModItems.GEM_EMBER))) {
            return;
        }

        player.method_7328(new class_1799(ModItems.GEM_EMBER), false);
    }

    public static void dropDragonStellarDust(class_3218 world, class_1309 entity, class_5819 random) {
        if (!ModConfigValues.INSTANCE.gem.enableGemSystem) {
            return;
        }

        GemConfig cfg = ModConfigValues.INSTANCE.gem;
        int min = cfg.stellarDustDragonMin;
        int max = cfg.stellarDustDragonMax;
        // Adds a random offset bounded by max - min + 1 to min; for example, min 2 and max 5 give
        // a bound of 4. When max is not above min, the count is exactly min.
        int count = min + (max > min ? random.method_43048(max - min + 1) : 0);
        spawnStack(world, entity, new class_1799(ModItems.GEM_STELLAR_DUST, count));
    }

    public static void giveStellarCraftByproduct(class_1657 player) {
        if (!ModConfigValues.INSTANCE.gem.enableGemSystem) {
            return;
        }

        class_1799 stack = new class_1799(ModItems.GEM_STELLAR_DUST);
        // If the inventory does not accept the dust, the player drops it instead.
        if (!player.method_31548().method_7394(stack)) {
            player.method_7328(stack, false);
        }
    }

    /**
     * A biome with no key counts as danger 0, which fails any boss threshold above 0.
     */
    private static int getBiomeDanger(class_3218 world, class_1309 entity) {
        Optional<class_5321<class_1959>> biomeKey = world.method_23753(entity.method_24515()).method_40230();
        if (biomeKey.isEmpty()) {
            return 0;
        }
        return BiomeDangerRegistry.getDangerLevel(biomeKey.get());
    }

    private static void tryDrop(class_3218 world, class_1309 entity, class_5819 random, boolean condition,
        class_1792 item, float chance) {
        // A null item or a chance of zero or less skips the roll entirely.
        if (!condition || item == null || chance <= 0.0f) {
            return;
        }
        if (random.method_43057() < chance) {
            spawnStack(world, entity, new class_1799(item));
        }
    }

    /**
     * The stack is spawned at the entity's exact coordinates.
     */
    private static void spawnStack(class_3218 world, class_1309 entity, class_1799 stack) {
        class_1542 itemEntity = new class_1542(world, entity.method_23317(), entity.method_23318(), entity.method_23321(), stack);
        world.method_8649(itemEntity);
    }

}
