/*
 * Computes loot quality as a scaled base (mob level or biome danger times a config factor) plus
 * random jitter, clamped to 0..100, and stores it on a stack as an int NBT tag. Bosses get a bonus
 * and a floor on top of the rolled value. Separately, stackable drops are enlarged by a multiplier
 * that rises linearly with danger, up to the configured maximum.
 */
package dev.epoch.loot;

import dev.epoch.config.ModConfigValues;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_5819;

/** Loot quality 0..100 (item NBT "epoch:loot_quality") and the quantity bonus of dangerous places. */
public final class LootQualitySystem {
    public static final String KEY_QUALITY = "epoch:loot_quality";

    private LootQualitySystem() {}

    private static ModConfigValues.LootConfig cfg() {
        return ModConfigValues.INSTANCE.loot;
    }

    /** The stored quality, or -1 when there is none. */
    public static int getQualityFromStack(class_1799 stack) {
        if (stack == null || stack.method_7960() || !stack.method_7985()) return -1;
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10545(KEY_QUALITY) ? nbt.method_10550(KEY_QUALITY) : -1;
    }

    public static int computeMobDropQuality(int mobLevel, boolean isBoss, class_5819 random) {
        int q = roll(mobLevel, cfg().mobQualityFactor, random);
        // Boss example: a roll of 40, a bonus of 15 and a floor of 60 give clamp(max(60, 55)) =
        // 60.
        return isBoss ? clamp(Math.max(cfg().bossQualityFloor, q + cfg().bossQualityBonus)) : q;
    }

    public static int computeStructureLootQuality(int biomeDanger, class_5819 random) {
        return roll(biomeDanger, cfg().structureQualityFactor, random);
    }

    public static int computeFishingQuality(int biomeDanger, class_5819 random) {
        return roll(biomeDanger, cfg().fishingQualityFactor, random);
    }

    /** Tags the stack in place and returns it. */
    public static class_1799 applyQualityToStack(class_1799 stack, int quality) {
        if (!stack.method_7960()) stack.method_7948().method_10569(KEY_QUALITY, clamp(quality));
        return stack;
    }

    /** Grows a stackable stack in place by the multiplier for {@code levelOrDanger}, and returns it. */
    public static class_1799 applyQuantityBonus(class_1799 stack, int levelOrDanger) {
        if (stack.method_7960() || stack.method_7963()) return stack;
        // The new count is capped at the max stack size and never lowered. For example, 10 at a
        // multiplier of 1.5 becomes 15, while 1 at 1.4 rounds to 1 and stays.
        int count = Math.min(stack.method_7914(), Math.round(stack.method_7947() * getQuantityMultiplier(levelOrDanger)));
        if (count > stack.method_7947()) stack.method_7939(count);
        return stack;
    }

    public static float getQuantityMultiplier(int biomeDanger) {
        // Danger is clamped first, so a danger of 50 with a maximum of 2.0 gives 1.5, and a danger
        // above 100 still gives 2.0.
        return 1f + (cfg().maxQuantityMultiplier - 1f) * clamp(biomeDanger) / 100f;
    }

    private static int roll(int base, float factor, class_5819 random) {
        // The jitter adds 0..qualityJitter inclusive, hence the +1 on the bound.
        return clamp(Math.round(base * factor) + random.method_43048(cfg().qualityJitter + 1));
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(100, v));
    }
}
