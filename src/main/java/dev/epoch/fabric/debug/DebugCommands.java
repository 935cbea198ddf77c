/*
 * Adds an operator-only "epoch debug" command tree that prints diagnostics from the mod's shelter,
 * sleep, biome-danger, world-danger, mob, loot and spawn systems, and offers a few commands that
 * change game state. Most handlers first take the executing player and world and read values from
 * the mod's systems. They then pass those values to a report builder that returns text lines, and
 * send each line to the caller in one color through send. Handlers that need a player fail with an
 * error and return 0 when run from a non-player source; the rest return 1. The commands all and
 * phase2 only call several handlers in a row. register must be called for the tree to be added
 * when commands are registered.
 */
package dev.epoch.fabric.debug;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import dev.epoch.biome.BiomeDangerEntry;
import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.biome.WorldDangerMap;
import dev.epoch.config.BiomeDangerConfig;
import dev.epoch.config.ModConfigValues;
import dev.epoch.config.SafeSpawnConfig;
import dev.epoch.debug.BiomeDangerDebugReport;
import dev.epoch.debug.Phase2DebugReport;
import dev.epoch.debug.ShelterDebugReport;
import dev.epoch.fabric.ModItems;
import dev.epoch.fabric.behavior.BehaviorHelper;
import dev.epoch.fabric.behavior.EpochBehaviorAccess;
import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.biome.MobLevelHelper;
import dev.epoch.fabric.shelter.ShelterEffectHelper;
import dev.epoch.fabric.shelter.ShelterScanner;
import dev.epoch.fabric.spawn.PlayerSpawnHelper;
import dev.epoch.fabric.world.WorldDangerState;
import dev.epoch.loot.LootQualitySystem;
import dev.epoch.night.NightScalingSystem;
import dev.epoch.shelter.EffectApplication;
import dev.epoch.shelter.ShelterState;
import dev.epoch.shelter.ShelterSystem;
import dev.epoch.shelter.SleepingBagSystem;
import dev.epoch.visual.DangerLabel;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7157;

/**
 * Debug commands — OP level 2 required.
 */
public final class DebugCommands {

    /**
     * Only static members are used, so the class cannot be created.
     */
    private DebugCommands() {
    }

    /**
     * Adds registerCommands as a listener on Fabric's command registration event, so the tree is
     * built whenever the server registers commands; each further call adds another listener.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register(DebugCommands::registerCommands);
    }

    /**
     * Builds the whole tree under one literal node, so the requires predicate on "epoch" gates
     * every subcommand below it.
     */
    private static void registerCommands(
        CommandDispatcher<class_2168> dispatcher,
        class_7157 registryAccess,
        class_2170.class_5364 environment
    ) {
        // A bare "debug" shows help, as does "debug help". The time literals pass fixed offsets
        // within the current 24,000-tick day to runSetTime: night 14,000, day 6,000, dawn 0 and
        // bag 18,000. The exposed argument uses integer(0), so negative tick counts are rejected
        // while parsing and never reach runSetExposed.
        dispatcher.register(
            class_2170.method_9247("epoch")
                .requires(DebugCommands::mayUseDebug)
                .then(class_2170.method_9247("debug")
                    .executes(ctx -> showHelp(ctx.getSource()))
                    .then(class_2170.method_9247("help").executes(ctx -> showHelp(ctx.getSource())))
                    .then(class_2170.method_9247("all").executes(ctx -> runAll(ctx.getSource())))
                    .then(class_2170.method_9247("phase2").executes(ctx -> runPhase2All(ctx.getSource())))
                    .then(class_2170.method_9247("shelter").executes(ctx -> runShelter(ctx.getSource())))
                    .then(class_2170.method_9247("sleep").executes(ctx -> runSleep(ctx.getSource())))
                    .then(class_2170.method_9247("config").executes(ctx -> runConfig(ctx.getSource())))
                    .then(class_2170.method_9247("biome").executes(ctx -> runBiome(ctx.getSource())))
                    .then(class_2170.method_9247("world").executes(ctx -> runWorld(ctx.getSource())))
                    .then(class_2170.method_9247("mob").executes(ctx -> runMob(ctx.getSource())))
                    .then(class_2170.method_9247("loot").executes(ctx -> runLoot(ctx.getSource())))
                    .then(class_2170.method_9247("spawn").executes(ctx -> runSpawn(ctx.getSource())))
                    .then(class_2170.method_9247("biome_config").executes(ctx -> runBiomeConfig(ctx.getSource())))
                    .then(class_2170.method_9247("phase2_config").executes(ctx -> runPhase2Config(ctx.getSource())))
                    .then(class_2170.method_9247("apply").executes(ctx -> runApply(ctx.getSource())))
                    .then(class_2170.method_9247("clear").executes(ctx -> runClear(ctx.getSource())))
                    .then(class_2170.method_9247("give")
                        .then(class_2170.method_9247("sleeping_bag").executes(ctx -> runGiveSleepingBag(ctx.getSource()))))
                    .then(class_2170.method_9247("time")
                        .then(class_2170.method_9247("night").executes(ctx -> runSetTime(ctx.getSource(), 14_000L)))
                        .then(class_2170.method_9247("day").executes(ctx -> runSetTime(ctx.getSource(), 6_000L)))
                        .then(class_2170.method_9247("dawn").executes(ctx -> runSetTime(ctx.getSource(), 0L)))
                        .then(class_2170.method_9247("bag").executes(ctx -> runSetTime(ctx.getSource(), 18_000L))))
                    .then(class_2170.method_9247("exposed")
                        .then(class_2170.method_9244("ticks", IntegerArgumentType.integer(0))
                            .executes(ctx -> runSetExposed(ctx.getSource(), IntegerArgumentType.getInteger(ctx, "ticks")))))
                )
        );
    }

    /**
     * The config flag is checked first, so turning it off hides the commands even from operators.
     * The flag is read on every requirement check rather than once at registration. The level-2
     * check matches the help text.
     */
    private static boolean mayUseDebug(class_2168 source) {
        if (!ModConfigValues.INSTANCE.debug.enableDebugCommands) {
            return false;
        }
        return source.method_9259(2);
    }

    /**
     * Help text is static; keep it in step with registerCommands when nodes are added or renamed.
     */
    private static int showHelp(class_2168 source) {
        send(source, class_124.field_1065, "Epoch debug (0.1.0-alpha) — requires OP level 2");
        send(source, class_124.field_1054, "--- Phase 1 ---");
        send(source, class_124.field_1054, "/epoch debug all — Phase 1 + Phase 2 summary");
        send(source, class_124.field_1054, "/epoch debug shelter | sleep | config");
        send(source, class_124.field_1054, "/epoch debug apply | clear | give sleeping_bag");
        send(source, class_124.field_1054, "/epoch debug time <night|day|dawn|bag> | exposed <ticks>");
        send(source, class_124.field_1054, "--- Phase 2 ---");
        send(source, class_124.field_1054, "/epoch debug phase2 — full Phase 2 dump");
        send(source, class_124.field_1054, "/epoch debug biome — mob level roll at your position");
        send(source, class_124.field_1054, "/epoch debug world — world danger map + spawn safety");
        send(source, class_124.field_1054, "/epoch debug mob — targeted mob level / behavior / boss");
        send(source, class_124.field_1054, "/epoch debug loot — held item quality + chest/fishing preview");
        send(source, class_124.field_1054, "/epoch debug spawn — has_spawned + spawn point");
        send(source, class_124.field_1054, "/epoch debug biome_config | phase2_config");
        send(source, class_124.field_1054, "/epoch lootquality — same as loot on held item / targeted mob");
        return 1;
    }

    /**
     * Return values are ignored, so from a non-player source each player-only section prints its
     * own error and the following sections still run. runSleep, runConfig and runPhase2Config do
     * not need a player. runMob is not part of this sequence.
     */
    private static int runAll(class_2168 source) {
        runShelter(source);
        runSleep(source);
        runConfig(source);
        runBiome(source);
        runWorld(source);
        runLoot(source);
        runSpawn(source);
        runPhase2Config(source);
        return 1;
    }

    /**
     * Same pattern as runAll, but limited to the biome-danger handlers and including the
     * targeted-mob report.
     */
    private static int runPhase2All(class_2168 source) {
        runBiome(source);
        runWorld(source);
        runMob(source);
        runLoot(source);
        runSpawn(source);
        runPhase2Config(source);
        send(source, class_124.field_1080, "Tip: /epoch debug time night then /epoch debug mob near a hostile spawn");
        return 1;
    }

    /**
     * Reports the danger values for the biome at the player's block position, together with the
     * stored world danger map.
     */
    private static int runWorld(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        class_3218 world = player.method_51469();
        // ensureGenerated runs before the state is read, so the generated flag in the report
        // reflects the map after that call.
        WorldDangerState.ensureGenerated(world);
        WorldDangerMap map = WorldDangerState.get(world).getDangerMap();

        // The optional is empty when the biome at the position has no registry key; the handler
        // then fails instead of reporting a guess.
        Optional<class_5321<class_1959>> biomeKey = world.method_23753(player.method_24515()).method_40230();
        if (biomeKey.isEmpty()) {
            source.method_9213(class_2561.method_43470("Unknown biome."));
            return 0;
        }

        class_2960 biomeId = biomeKey.get().method_29177();
        BiomeDangerEntry template = BiomeDangerRegistry.getTemplate(biomeId);
        int generatedDanger = BiomeDangerRegistry.getDangerLevel(biomeKey.get());

        SafeSpawnConfig safe = ModConfigValues.INSTANCE.safeSpawn;
        // Safety is strictly below the threshold: with a threshold of 30, danger 29 is safe and
        // danger 30 is not.
        boolean safeBiome = generatedDanger < safe.safeSpawnThreshold;
        DangerLabel label = DangerLabel.forLevel(generatedDanger);

        for (String line : Phase2DebugReport.buildWorldDangerLines(
            biomeId.toString(),
            map.isGenerated(),
            world.method_8412(),
            generatedDanger,
            template.mean,
            template.stdDeviation,
            template.dispersion,
            label.text + " (" + label.colorCode + ")",
            safeBiome,
            safe.safeSpawnThreshold
        )) {
            send(source, class_124.field_1075, line);
        }
        return 1;
    }

    /**
     * Reports on the living entity under the crosshair. Finding no target is not treated as a
     * failure; it prints a hint and returns 1.
     */
    private static int runMob(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        class_1309 target = findTargetMob(player);
        if (target == null) {
            send(source, class_124.field_1080, "No mob in crosshair (~6 blocks). Look directly at a mob.");
            return 1;
        }

        boolean hostile = NightScalingSystem.isHostileMob(target);
        // -1 is the sentinel for "no stored level". It also decides below whether a loot preview
        // is rolled and whether the resolved tier is printed.
        int mobLevel = MobLevelHelper.getMobLevel(target).orElse(-1);
        // The tier name falls back to an empty string when the target doesn't implement
        // EpochBehaviorAccess, and boss falls back to false when it doesn't implement
        // EpochBossAccess.
        String tierName = target instanceof EpochBehaviorAccess be ? be.epoch$getBehaviorTierName() : "";
        boolean boss = target instanceof EpochBossAccess eb && eb.epoch$isBiomeBoss();
        // The preview is drawn with the world's random source, so repeated runs on the same mob
        // can print different qualities. It stays -1 when the level is unknown.
        int lootPreview = mobLevel >= 0
            ? LootQualitySystem.computeMobDropQuality(mobLevel, boss, player.method_51469().method_8409())
            : -1;

        // For the last argument, the null check on the attribute instance runs before its value is
        // read. A missing instance, and also a zero or negative value, are both reported as 0f.
        for (String line : Phase2DebugReport.buildMobLines(
            target.method_5864().method_5882(),
            hostile,
            mobLevel,
            tierName,
            boss,
            lootPreview,
            target.method_6063(),
            target.method_5996(class_5134.field_23721) != null && target.method_26825(class_5134.field_23721) > 0 ? (float) target.method_26825(class_5134.field_23721) : 0f
        )) {
            send(source, class_124.field_1061, line);
        }

        // Printed next to the stored tier name from buildMobLines, so the two can be compared. It
        // is skipped for mobs without a level.
        if (mobLevel >= 0) {
            String resolvedBehavior = BehaviorHelper.getTier(target).name();
            send(source, class_124.field_1080, "Behavior tier (resolved): " + resolvedBehavior);
        }
        return 1;
    }

    /**
     * Unlike runWorld, a missing biome key doesn't fail here; danger then falls back to 20. The
     * structure and fishing previews are random samples that can differ between runs, while the
     * quantity multiplier depends only on the danger value.
     */
    private static int runLoot(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        class_3218 world = player.method_51469();
        Optional<class_5321<class_1959>> biomeKey = world.method_23753(player.method_24515()).method_40230();
        int biomeDanger = biomeKey.map(BiomeDangerRegistry::getDangerLevel).orElse(20);
        int structurePreview = LootQualitySystem.computeStructureLootQuality(biomeDanger, world.method_8409());
        int fishingPreview = LootQualitySystem.computeFishingQuality(biomeDanger, world.method_8409());
        float quantityMult = LootQualitySystem.getQuantityMultiplier(biomeDanger);

        for (String line : Phase2DebugReport.buildLootLines(
            LootQualitySystem.getQualityFromStack(player.method_6047()),
            LootQualitySystem.getQualityFromStack(player.method_6079()),
            biomeDanger,
            structurePreview,
            fishingPreview,
            quantityMult
        )) {
            send(source, class_124.field_1065, line);
        }
        return 1;
    }

    /**
     * The safety flag describes the biome at the player's current position, not the spawn point. A
     * missing danger value falls back to 20, as in runLoot.
     */
    private static int runSpawn(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        class_3218 world = player.method_51469();
        Optional<class_5321<class_1959>> biomeKey = world.method_23753(player.method_24515()).method_40230();
        int danger = biomeKey.map(BiomeDangerRegistry::getDangerLevel).orElse(20);
        SafeSpawnConfig safe = ModConfigValues.INSTANCE.safeSpawn;
        boolean currentSafe = danger < safe.safeSpawnThreshold;

        // This can be null. The coordinates are then printed as 0, 0, 0, which looks the same as a
        // real spawn point at the origin.
        class_2338 spawnPos = player.method_26280();

        for (String line : Phase2DebugReport.buildSpawnLines(
            PlayerSpawnHelper.hasSpawned(player),
            player.method_26281().method_29177().toString(),
            spawnPos != null ? spawnPos.method_10263() : 0,
            spawnPos != null ? spawnPos.method_10264() : 0,
            spawnPos != null ? spawnPos.method_10260() : 0,
            currentSafe,
            safe.safeSpawnThreshold
        )) {
            send(source, class_124.field_1060, line);
        }
        return 1;
    }

    private static int runPhase2Config(class_2168 source) {
        for (String line : Phase2DebugReport.buildPhase2ConfigLines()) {
            send(source, class_124.field_1080, line);
        }
        return 1;
    }

    /**
     * Casts a ray from the eye 6 blocks along the view direction. The search box is the player's
     * bounding box stretched by that same 6-block vector and then grown by 1 block on every side.
     * The filter keeps living entities that pass method_5732, other than the player. The last
     * argument is the squared reach (6 × 6 = 36) because the raycast compares squared distances.
     * Returns null when nothing is hit.
     */
    private static class_1309 findTargetMob(class_3222 player) {
        double reach = 6.0;
        class_243 eye = player.method_5836(1f);
        class_243 look = player.method_5828(1f);
        class_243 end = eye.method_1019(look.method_1021(reach));
        class_238 box = player.method_5829().method_18804(look.method_1021(reach)).method_1014(1.0);
        class_3966 hit = class_1675.method_18075(
            player, eye, end, box,
            e -> e instanceof class_1309 living && living.method_5732() && living != player,
            reach * reach
        );
        if (hit != null && hit.method_17782() instanceof class_1309 living) {
            return living;
        }
        return null;
    }

    /**
     * Rolls a fresh mob level for the player's position and shows it beside the level stored on
     * the player (-1 if none).
     */
    private static int runBiome(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        class_3218 world = player.method_51469();
        class_2338 pos = player.method_24515();
        Optional<class_5321<class_1959>> biomeKey = world.method_23753(pos).method_40230();
        if (biomeKey.isEmpty()) {
            source.method_9213(class_2561.method_43470("Unknown biome."));
            return 0;
        }

        int skyLight = world.method_8314(class_1944.field_9284, pos);
        int blockLight = world.method_8314(class_1944.field_9282, pos);
        int baseDanger = BiomeDangerRegistry.getDangerLevel(biomeKey.get());
        int dispersion = BiomeDangerRegistry.getDispersion(biomeKey.get());

        // yMod is worked out here only for display, separately from computeMobLevel. It is
        // non-zero only when underground scaling is on, sky light is 0 and block light is below
        // the threshold. For example, with a threshold of 4, block light 3 qualifies and block
        // light 4 leaves yMod at 0. The printed value matches the roll only while both use the
        // same conditions.
        int yMod = 0;
        BiomeDangerConfig cfg = ModConfigValues.INSTANCE.biomeDanger;
        if (cfg.enableUndergroundScaling && skyLight == 0
            && blockLight < cfg.undergroundBlockLightThreshold) {
            yMod = BiomeDangerRegistry.getYModifier(pos.method_10264());
        }

        int rolled = BiomeDangerRegistry.computeMobLevel(biomeKey.get(), pos.method_10264(), skyLight, blockLight);
        int stored = MobLevelHelper.getMobLevel(player).orElse(-1);
        // The multiplier comes from the newly rolled level, not from the stored one.
        float mult = BiomeDangerRegistry.getDangerMultiplier(rolled);

        // The last two arguments are passed as fixed zeros.
        for (String line : BiomeDangerDebugReport.buildBiomeLines(
            biomeKey.get().method_29177().toString(),
            pos.method_10264(),
            skyLight,
            blockLight,
            baseDanger,
            dispersion,
            yMod,
            rolled,
            stored,
            mult,
            0f,
            0f
        )) {
            send(source, class_124.field_1076, line);
        }

        send(source, class_124.field_1080, "See also: /epoch debug world for map + template mean/std");
        return 1;
    }

    private static int runBiomeConfig(class_2168 source) {
        for (String line : BiomeDangerDebugReport.buildConfigLines()) {
            send(source, class_124.field_1080, line);
        }
        return 1;
    }

    /**
     * All scanning and evaluation happens in collectShelterLines; this handler only checks for a
     * player and prints.
     */
    private static int runShelter(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        for (String line : collectShelterLines(player)) {
            send(source, class_124.field_1075, line);
        }
        return 1;
    }

    /**
     * Uses the source's world rather than a player, so it also runs from a non-player source. The
     * time value passed is the same one runSetTime rebases.
     */
    private static int runSleep(class_2168 source) {
        class_3218 world = source.method_9225();
        for (String line : ShelterDebugReport.buildSleepLines(world.method_8532())) {
            send(source, class_124.field_1060, line);
        }
        return 1;
    }

    private static int runConfig(class_2168 source) {
        for (String line : ShelterDebugReport.buildConfigLines()) {
            send(source, class_124.field_1080, line);
        }
        return 1;
    }

    /**
     * Runs one penalty step by hand. The shelter is rescanned, then updatePlayerState records the
     * result under the player's identifier and returns the exposure tick count. That count chooses
     * the effects, so the update has to come before getEffectsToApply. Exhaustion is only added
     * when it is positive.
     */
    private static int runApply(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        ShelterState evaluated = scanShelterState(player);
        int exposedTicks = ShelterSystem.updatePlayerState(
            player.method_5667(),
            evaluated
        );
        for (EffectApplication application : ShelterSystem.getEffectsToApply(evaluated, exposedTicks)) {
            ShelterEffectHelper.applyEffect(player, application);
        }
        float exhaustion = ShelterSystem.getExhaustionToApply(evaluated);
        if (exhaustion > 0f) {
            player.method_7322(exhaustion);
        }

        send(
            source,
            class_124.field_1076,
            "Applied penalties for " + evaluated + " (exposedTicks=" + exposedTicks + ")"
        );
        return 1;
    }

    /**
     * Removes both the applied effects and the tracked exposure for the player, so the effects and
     * the tracker don't disagree.
     */
    private static int runClear(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        ShelterEffectHelper.clearExposureEffects(player);
        ShelterSystem.clearExposureTracking(player.method_5667());
        send(source, class_124.field_1060, "Cleared exposure effects and tracking.");
        return 1;
    }

    /**
     * Makes a new stack for the fallback call rather than reusing the first one. The fallback runs
     * only when the inventory call returns false. The success message is sent either way.
     */
    private static int runGiveSleepingBag(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        if (!player.method_31548().method_7394(ModItems.SLEEPING_BAG.method_7854())) {
            player.method_7328(ModItems.SLEEPING_BAG.method_7854(), false);
        }
        send(source, class_124.field_1060, "Gave sleeping bag.");
        return 1;
    }

    /**
     * Keeps the current day and replaces only the time within it. For example, at time 50,500:
     * 50,500 % 24,000 = 2,500, so dayStart is 48,000 and "night" sets 62,000. Choosing an earlier
     * offset, such as dawn, moves time backwards within the same day. The report then checks
     * whether a sleeping bag can be used at the new time.
     */
    private static int runSetTime(class_2168 source, long timeOfDay) {
        class_3218 world = source.method_9225();
        long dayStart = world.method_8532() - (world.method_8532() % 24_000L);
        world.method_29199(dayStart + timeOfDay);
        send(
            source,
            class_124.field_1060,
            "Set timeOfDay to " + timeOfDay + " (night usable: " + SleepingBagSystem.canUseSleepingBag(world.method_8532()) + ")"
        );
        return 1;
    }

    /**
     * Writes the counter directly for the player and echoes the configured penalty threshold, so
     * you can see which side of it the value falls on. The tick value is never negative because
     * the argument parser rejects negatives.
     */
    private static int runSetExposed(class_2168 source, int ticks) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        ShelterSystem.setExposedTicksForDebug(player.method_5667(), ticks);
        send(
            source,
            class_124.field_1060,
            "Set exposed ticks to " + ticks + " (threshold " + ModConfigValues.INSTANCE.shelter.exposedPenaltyThresholdTicks + ")"
        );
        return 1;
    }

    /**
     * Gathers the same scanner inputs as collectShelterLines, in the parameter order of
     * evaluateShelter. Keep the two methods in step if the inputs change.
     */
    private static ShelterState scanShelterState(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 feetPos = player.method_24515();
        return ShelterSystem.evaluateShelter(
            feetPos,
            ShelterScanner.getSkyLight(world, feetPos),
            ShelterScanner.scanCardinalWalls(world, feetPos),
            ShelterScanner.hasDirectRoof(world, feetPos),
            ShelterScanner.hasRoofWithinFourBlocks(world, feetPos),
            ShelterScanner.isOceanOrRiverBiome(world, feetPos)
        );
    }

    /**
     * Each scanner value is read once and used both for the evaluation and for the report, so the
     * printed inputs are exactly the ones that produced the evaluated state. The tracked state and
     * exposed ticks are only read here, not updated, so they can differ from the fresh evaluation
     * until runApply or another update runs.
     */
    private static List<String> collectShelterLines(class_3222 player) {
        class_3218 world = player.method_51469();
        class_2338 feetPos = player.method_24515();
        int skyLight = ShelterScanner.getSkyLight(world, feetPos);
        boolean[] cardinalWalls = ShelterScanner.scanCardinalWalls(world, feetPos);
        boolean hasDirectRoof = ShelterScanner.hasDirectRoof(world, feetPos);
        boolean hasRoofWithinFour = ShelterScanner.hasRoofWithinFourBlocks(world, feetPos);
        boolean isOceanOrRiver = ShelterScanner.isOceanOrRiverBiome(world, feetPos);
        ShelterState evaluated = ShelterSystem.evaluateShelter(
            feetPos,
            skyLight,
            cardinalWalls,
            hasDirectRoof,
            hasRoofWithinFour,
            isOceanOrRiver
        );
        return ShelterDebugReport.buildShelterLines(
            world.method_8532(),
            skyLight,
            hasDirectRoof,
            hasRoofWithinFour,
            isOceanOrRiver,
            cardinalWalls,
            evaluated,
            ShelterSystem.getTrackedState(player.method_5667()),
            ShelterSystem.getExposedTicks(player.method_5667())
        );
    }

    /**
     * Builds the text inside the supplier and applies the single color to the whole message.
     */
    private static void send(class_2168 source, class_124 color, String message) {
        source.method_9226(
            () -> class_2561.method_43470(message).method_27692(color),
            false
        );
    }
}
