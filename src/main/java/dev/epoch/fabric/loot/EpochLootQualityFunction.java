/*
 * A loot function that, while loot scaling is enabled, rewrites each non-empty generated stack
 * with a quality value from LootQualitySystem. The formula is chosen by the kind fixed at
 * construction. Structure and fishing loot take quality from the danger level of the biome at the
 * loot origin, and mob drops take it from the level of the hostile entity in the context. The
 * structure and mob paths also apply a quantity bonus from the same input. LootTableModifier
 * creates one instance per modified table.
 */
package dev.epoch.fabric.loot;

import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.biome.MobLevelHelper;
import dev.epoch.loot.LootQualitySystem;
import dev.epoch.night.NightScalingSystem;

import java.util.OptionalInt;

import net.minecraft.class_117;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_47;
import net.minecraft.class_5339;

/**
 * Loot function that applies Epoch loot quality to items.
 * Context kind determines which formula to use and whether quantity bonus applies.
 */
public final class EpochLootQualityFunction implements class_117 {

    /**
     * Fixed for each instance and used only to choose the branch in apply.
     */
    private final LootContextKind kind;

    public EpochLootQualityFunction(LootContextKind kind) {
        this.kind = kind;
    }

    public LootContextKind kind() {
        return kind;
    }

    @Override
    public class_5339 method_29321() {
        return EpochLootFunctionTypes.EPOCH_LOOT_QUALITY;
    }

    @Override
    public class_1799 apply(class_1799 stack, class_47 context) {
        // The config flag is checked again here when the function runs, separately from the check
        // made when tables are built.
        if (!ModConfigValues.INSTANCE.loot.enableLootScaling || stack.method_7960()) return stack;

        return switch (kind) {
            case STRUCTURE -> processStructure(stack, context);
            case MOB_DROP  -> processMobDrop(stack, context);
            case FISHING   -> processFishing(stack, context);
        };
    }

    private class_1799 processStructure(class_1799 stack, class_47 context) {
        int biomeDanger = resolveBiomeDanger(context);
        int quality = LootQualitySystem.computeStructureLootQuality(biomeDanger, context.method_294());
        stack = LootQualitySystem.applyQualityToStack(stack, quality);
        // The quantity bonus uses the biome danger and is applied after the quality.
        return LootQualitySystem.applyQuantityBonus(stack, biomeDanger);
    }

    private class_1799 processFishing(class_1799 stack, class_47 context) {
        // This check runs when the function is applied, in addition to the check made when the
        // table is built.
        if (!ModConfigValues.INSTANCE.loot.enableFishingScaling) return stack;
        int biomeDanger = resolveBiomeDanger(context);
        int quality = LootQualitySystem.computeFishingQuality(biomeDanger, context.method_294());
        return LootQualitySystem.applyQualityToStack(stack, quality);
    }

    private class_1799 processMobDrop(class_1799 stack, class_47 context) {
        class_1297 entity = context.method_296(class_181.field_1226);
        // If the field_1226 entity is missing or isn't a class_1309, the drop is left unchanged.
        if (!(entity instanceof class_1309 living)) return stack;

        // Only tag items if the entity is a hostile mob
        if (!NightScalingSystem.isHostileMob(living)) return stack;

        OptionalInt mobLevel = MobLevelHelper.getMobLevel(living);
        // Entities without a level from MobLevelHelper keep their drops unchanged.
        if (mobLevel.isEmpty()) return stack;

        // Only an entity that is an EpochBossAccess and reports epoch$isBiomeBoss counts as a
        // boss.
        boolean isBoss = living instanceof EpochBossAccess boss && boss.epoch$isBiomeBoss();
        int quality = LootQualitySystem.computeMobDropQuality(
            mobLevel.getAsInt(), isBoss, context.method_294());
        stack = LootQualitySystem.applyQualityToStack(stack, quality);
        // The quantity bonus here takes the mob level where the structure path uses biome danger.
        return LootQualitySystem.applyQuantityBonus(stack, mobLevel.getAsInt());
    }

    private static int resolveBiomeDanger(class_47 context) {
        class_243 pos = context.method_296(class_181.field_24424);
        // With no origin in the context, the configured default mean is used. A biome with no key
        // falls back to the same value through orElse.
        if (pos == null) return ModConfigValues.INSTANCE.biomeDanger.defaultMean;

        class_3218 world = context.method_299();
        class_2338 blockPos = class_2338.method_49638(pos);
        // The biome is looked up at the origin rounded to a block position, and its key, if
        // present, is mapped through BiomeDangerRegistry.
        return world.method_23753(blockPos).method_40230()
            .map(BiomeDangerRegistry::getDangerLevel)
            .orElse(ModConfigValues.INSTANCE.biomeDanger.defaultMean);
    }
}
