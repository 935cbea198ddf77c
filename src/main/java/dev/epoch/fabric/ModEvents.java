/*
 * Wires Fabric server callbacks into Epoch's mechanics. register() attaches every listener, and
 * all later work happens inside those callbacks. Entity loads apply mob level stats and behavior
 * profiles. Deaths feed set-bonus tracking, gem drops and biome-boss loot, and sleep events clear
 * shelter exposure and grant wake bonuses. Every server tick drives the set-bonus, aura and
 * boss-bar handlers, and every 20th tick runs the night shelter check for players in the
 * method_30002 world, while block break and use-block hooks handle Scarlet Ore drops, flint
 * knapping and log or grass harvesting. The two static fields are tick state that only
 * onServerTick changes.
 */
package dev.epoch.fabric;

import dev.epoch.behavior.MobBehaviorApplicator;
import dev.epoch.boss.BossBiomeSystem;
import dev.epoch.fabric.behavior.BehaviorApplier;
import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.biome.EpochMobLevelAccess;
import dev.epoch.fabric.biome.MobLevelApplicator;
import dev.epoch.fabric.biome.MobLevelHelper;
import dev.epoch.fabric.boss.BossBarTracker;
import dev.epoch.fabric.gem.GemDropHandler;
import dev.epoch.fabric.guide.GuideBookHandler;
import dev.epoch.fabric.identification.IdentificationBowTracker;
import dev.epoch.fabric.identification.IdentificationHandler;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.fabric.repair.TemperedBondTickHandler;
import dev.epoch.fabric.setbonus.DiamondVanguardHandler;
import dev.epoch.fabric.setbonus.ResonanceHandler;
import dev.epoch.fabric.setbonus.SetBonusTickHandler;
import dev.epoch.fabric.setbonus.SovereignAuraHandler;
import dev.epoch.fabric.shelter.ShelterEffectHelper;
import dev.epoch.fabric.shelter.ShelterScanner;
import dev.epoch.fabric.spawn.SafeSpawnHandler;
import dev.epoch.fabric.visual.BiomeEntryNotifier;
import dev.epoch.harvest.FlintShardRecipe;
import dev.epoch.harvest.HarvestSystem;
import dev.epoch.loot.LootQualitySystem;
import dev.epoch.night.DayTracker;
import dev.epoch.night.NightScalingSystem;
import dev.epoch.rarity.ExoticMechanicSystem;
import dev.epoch.shelter.EffectApplication;
import dev.epoch.shelter.ShelterState;
import dev.epoch.shelter.ShelterSystem;

import java.util.Optional;

import net.fabricmc.fabric.api.entity.event.v1.EntitySleepEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.server.MinecraftServer;

/**
 * Bridges Fabric lifecycle callbacks to baseline Epoch mechanics:
 * block drops, farming interactions, shelter effects, night scaling,
 * and boss death hooks.
 */
public final class ModEvents {

    /**
     * Edge detector for the change from night to day, holding the isNight result of the previous
     * 20-tick shelter check. It starts false, so a server that starts in daytime calls no
     * onNightEnd until it has seen a night.
     */
    private static boolean overworldWasNight = false;
    /**
     * Counts onServerTick calls for biome titles. It is incremented every tick and reset at 20, so
     * BiomeEntryNotifier runs on every 20th call. It does not follow method_3780, so its phase
     * need not match the other once-a-second checks.
     */
    private static int biomeTitleTickCounter;

    private ModEvents() {}

    /**
     * Each handler below is a static method or lambda bound to one Fabric event, and none of them
     * runs until this method has been called.
     */
    public static void register() {
        PlayerBlockBreakEvents.BEFORE.register(ModEvents::onBlockBreakBefore);
        PlayerBlockBreakEvents.AFTER.register(ModEvents::onBlockBreakAfter);
        UseBlockCallback.EVENT.register(ModEvents::onUseBlock);
        UseEntityCallback.EVENT.register((player, world, hand, entity, hit) -> {
            // On the method_8608 side the callback returns class_1269.field_5811 without touching
            // the entity, and only the other side attempts a librarian identification.
            if (world.method_8608()) return class_1269.field_5811;
            return IdentificationHandler.tryLibrarianIdentify(player, entity, hand);
        });
        ServerTickEvents.END_SERVER_TICK.register(ModEvents::onServerTick);
        EntitySleepEvents.START_SLEEPING.register(ModEvents::onStartSleeping);
        EntitySleepEvents.STOP_SLEEPING.register(ModEvents::onStopSleeping);
        // Night scaling: apply level on mob first load into world
        ServerEntityEvents.ENTITY_LOAD.register(ModEvents::onEntityLoad);
        // Death hook: gem drops, kill tracking and boss loot
        ServerLivingEntityEvents.AFTER_DEATH.register(ModEvents::onAfterDeath);
        // Safe spawn and guide book — fires on every player connection
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Runs on every join, not only the first, so whether a spawn or a guide book actually
            // happens is decided inside each handler.
            SafeSpawnHandler.tryFirstJoinSpawn(handler.field_14140);
            GuideBookHandler.tryGiveOnJoin(handler.field_14140);
        });
        // Respawn: the new player entity keeps the flags, the milestones and the Soulbound item
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // Both players are cast to EpochMobLevelAccess, so the new entity reports the same
            // epoch$hasSpawned and epoch$hasReceivedGuide values as the old one.
            EpochMobLevelAccess from = (EpochMobLevelAccess) oldPlayer, to = (EpochMobLevelAccess) newPlayer;
            to.epoch$setHasSpawned(from.epoch$hasSpawned());
            to.epoch$setHasReceivedGuide(from.epoch$hasReceivedGuide());
            // Each milestone id of the old player is granted again one by one through
            // PlayerProgressHelper.grant rather than copied over as a set.
            PlayerProgressHelper.access(oldPlayer).epoch$getMilestones().forEach(id -> PlayerProgressHelper.grant(newPlayer, id));
            // The Soulbound item is restored only when the new player's field_7547 list holds
            // none. It goes back to the same slotIndex it had in the old list, and if neither list
            // has one, nothing changes.
            if (ExoticMechanicSystem.findSoulboundItem(newPlayer.method_31548().field_7547).isEmpty())
                ExoticMechanicSystem.findSoulboundItem(oldPlayer.method_31548().field_7547)
                    .ifPresent(sb -> newPlayer.method_31548().method_5447(sb.slotIndex(), sb.stack()));
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
            DiamondVanguardHandler.onPlayerDisconnect(handler.field_14140.method_5667()));
    }

    // ---- Night scaling: entity load ------------------------------------------

    private static void onEntityLoad(final class_1297 entity, final class_3218 world) {
        if (world.method_8608()) return;
        // A player's shot arrow: its hit counts toward identifying the bow
        if (entity instanceof class_1665 arrow && arrow.method_24921() instanceof class_3222) IdentificationBowTracker.mark(arrow.method_5667());
        // Stats apply to every living entity. Behavior profiles apply only to hostile mobs that
        // are neither bosses nor biome bosses, and every other entity returns before the profile
        // lookup.
        if (!(entity instanceof class_1309 living)) return;
        int day = DayTracker.getCurrentDay();
        // Apply level-based stats
        MobLevelApplicator.applyOnLoad(living, world, day);
        // Attach behavior profile based on level
        if (!NightScalingSystem.isHostileMob(living) || NightScalingSystem.isBoss(living)) return;
        if (living instanceof EpochBossAccess boss && boss.epoch$isBiomeBoss()) return;
        // No profile is stored or applied when the mob has no level or MobBehaviorApplicator
        // returns empty. Otherwise storeProfile runs before apply.
        MobLevelHelper.getMobLevel(living).ifPresent(level -> {
            MobBehaviorApplicator.apply(living, level).ifPresent(profile -> {
                if (living instanceof EpochBossAccess boss && boss.epoch$isBiomeBoss()) return;
                BehaviorApplier.storeProfile(living, profile);
                BehaviorApplier.apply(living, profile);
            });
        });
    }

    // ---- Boss biome: death hook ----------------------------------------------

    private static void onAfterDeath(final class_1309 entity, final class_1282 damageSource) {
        // Only deaths in a class_3218 world are handled, and the method_8608 check then tests the
        // same world once more.
        if (!(entity.method_37908() instanceof class_3218 serverWorld)) return;
        if (serverWorld.method_8608()) return;
        // Diamond Vanguard: record the death
        DiamondVanguardHandler.onMobDeath(entity.method_5667());
        // Resonance tracking — kill credited to player
        if (damageSource.method_5529() instanceof class_1657 killer) {
            // Credit goes only when the source's method_5529 is a class_1657. Deaths from any
            // other source still reach the stray gem roll below.
            ResonanceHandler.onMobKilled(entity, killer);
        }
        // Stray gem drop chance
        GemDropHandler.tryStrayGemDrop(entity, serverWorld);
        // Ordinary mobs stop after the stray gem roll. The steps from here run only for entities
        // that implement EpochBossAccess and report epoch$isBiomeBoss.
        if (!(entity instanceof EpochBossAccess bossAccess)) return;
        if (!bossAccess.epoch$isBiomeBoss()) return;
        // Boss gem drop chance
        GemDropHandler.tryBossGemDrop(entity, serverWorld);
        // Clean up boss bar
        BossBarTracker.remove(entity.method_5667());
        int currentDay = DayTracker.getCurrentDay();
        // Boss loot is chosen from the current day and the world's method_8409 random, and the
        // same random is then used for the quality roll.
        class_1799 loot = BossBiomeSystem.getBossLootDrop(currentDay, serverWorld.method_8409());
        // If the boss has no level, the loot spawns with no quality applied. Otherwise the
        // computed quality is written onto the same stack before it is spawned.
        MobLevelHelper.getMobLevel(entity).ifPresent(level -> {
            int quality = LootQualitySystem.computeMobDropQuality(
                level, true, serverWorld.method_8409()
            );
            LootQualitySystem.applyQualityToStack(loot, quality);
        });
        // The drop is a new class_1542 at the boss's coordinates from method_23317, method_23318
        // and method_23321, added to the world with method_8649.
        class_1542 itemEntity = new class_1542(
            serverWorld, entity.method_23317(), entity.method_23318(), entity.method_23321(), loot
        );
        serverWorld.method_8649(itemEntity);
    }

    // ---- Shelter: sleep start ------------------------------------------------

    private static void onStartSleeping(final class_1309 entity, final class_2338 bedPos) {
        if (!(entity instanceof class_1657 player)) return;
        if (player.method_37908().method_8608()) return;
        // Only the effects are cleared here, and exposure tracking is cleared later, when the
        // player wakes in onStopSleeping.
        ShelterEffectHelper.clearExposureEffects(player);
    }

    // Bed sleep bonus: apply wake bonuses when the player wakes early in the morning
    private static void onStopSleeping(final class_1309 entity, final class_2338 bedPos) {
        if (!(entity instanceof class_1657 player)) return;
        if (player.method_37908().method_8608()) return;
        // Effects and exposure tracking are cleared on every wake, whether or not a bonus follows.
        ShelterEffectHelper.clearExposureEffects(player);
        ShelterSystem.clearExposureTracking(player.method_5667());
        // Woke within the first ticks of the day: wake bonus eligible
        long worldTime = player.method_37908().method_8532() % 24_000L;
        // method_8532 modulo 24,000 gives the position within the day. For example, 49,100 gives
        // 1,100, which is under 1,250, so every bed wake effect applies, while 50,000 gives 2,000
        // and none do.
        if (worldTime < 1250L) {
            for (EffectApplication effect : ShelterSystem.getBedWakeEffects()) {
                ShelterEffectHelper.applyEffect(player, effect);
            }
        }
    }

    // ---- Shelter: server tick (per-second shelter check) --------------------

    private static void onServerTick(final MinecraftServer server) {
        // Tempered Bond — check every 20 ticks (1 second)
        if (server.method_3780() % 20 == 0) {
            // Uses the server's method_3780 tick number, so it runs on the same ticks as the
            // shelter check further down.
            TemperedBondTickHandler.tick(server);
        }
        // Set bonus detection tick
        SetBonusTickHandler.tickDetection(server);
        // Precious set active effects
        SetBonusTickHandler.tickPreciousEffects(server);
        // Sovereign aura
        SovereignAuraHandler.tick(server);
        // Boss bar tracking (checked every tick)
        BossBarTracker.tick();
        // Biome entry title notification (check every 20 ticks)
        if (++biomeTitleTickCounter >= 20) {
            // Resetting to 0 rather than subtracting keeps the counter between 0 and 20.
            biomeTitleTickCounter = 0;
            for (class_3222 sp :
                server.method_3760().method_14571()) {
                BiomeEntryNotifier.tick(sp);
            }
        }
        // The set-bonus, aura, boss-bar and title work above has already run this tick, and only
        // the shelter part is skipped.
        if (server.method_3780() % 20 != 0) return; // shelter checks run every 20 ticks (1 second)

        // Night is judged from the time of the method_30002 world alone, and only players in that
        // same world are checked below.
        class_3218 world = server.method_30002();
        long worldTime = world.method_8532();
        boolean isNight = ShelterSystem.isNightTime(worldTime);

        // Detect night-to-morning transition to clear exposure tracking
        if (overworldWasNight && !isNight) {
            // Only players online at the moment of the transition are passed to onNightEnd.
            for (class_3222 sp :
                server.method_3760().method_14571()) {
                ShelterSystem.onNightEnd(sp.method_5667());
            }
        }
        // Stored before the daytime return below, so the next check still compares against this
        // result and onNightEnd fires exactly once per night end.
        overworldWasNight = isNight;

        if (!isNight) return; // daytime exposure skipped (tracking cleared above)

        for (class_3222 player :
            server.method_3760().method_14571()) {
            // Compares by identity with world, so players elsewhere are neither evaluated nor
            // cleared.
            if (player.method_37908() != world) continue;
            // A sleeping player has effects cleared each second and gets no updatePlayerState
            // call, so their exposure count is not advanced.
            if (player.method_6113()) {
                ShelterEffectHelper.clearExposureEffects(player);
                continue;
            }
            // All five scanner results come from the player's block position and are passed
            // unchanged to evaluateShelter.
            class_2338 pos = player.method_24515();
            int skyLight = ShelterScanner.getSkyLight(world, pos);
            boolean[] walls = ShelterScanner.scanCardinalWalls(world, pos);
            boolean hasRoof = ShelterScanner.hasDirectRoof(world, pos);
            boolean hasRoofWithinFour = ShelterScanner.hasRoofWithinFourBlocks(world, pos);
            boolean isOceanOrRiver = ShelterScanner.isOceanOrRiverBiome(world, pos);

            ShelterState state = ShelterSystem.evaluateShelter(
                pos, skyLight, walls, hasRoof, hasRoofWithinFour, isOceanOrRiver
            );
            // updatePlayerState takes the new state for this UUID and returns the exposure tick
            // count that getEffectsToApply pairs with the state.
            int exposureTicks = ShelterSystem.updatePlayerState(player.method_5667(), state);
            for (EffectApplication effect : ShelterSystem.getEffectsToApply(state, exposureTicks)) {
                ShelterEffectHelper.applyEffect(player, effect);
            }
            float exhaustion = ShelterSystem.getExhaustionToApply(state);
            // Exhaustion goes through method_7322 only when it is positive, so zero or negative
            // values leave the player untouched.
            if (exhaustion > 0f) {
                player.method_7322(exhaustion);
            }
        }
    }

    // ---- Farming: block break before / after ---------------------------------

    private static boolean onBlockBreakBefore(
        final class_1937 world, final class_1657 player,
        final class_2338 pos, final class_2680 state, final class_2586 blockEntity
    ) {
        class_1799 tool = player.method_6047();
        HarvestSystem.getBreakSpeedMultiplier(state, tool, HarvestSystem.hasFlintShard(player));
        // Returning true lets every break proceed, so this hook never cancels one.
        return true;
    }

    private static void onBlockBreakAfter(
        final class_1937 world, final class_1657 player,
        final class_2338 pos, final class_2680 state, final class_2586 blockEntity
    ) {
        // Only a class_3218 world goes on, since tryScarletMineDrop takes the server world.
        if (!(world instanceof class_3218 serverWorld)) return;
        // Scarlet Ore drop
        if (state.method_27852(ModBlocks.SCARLET_ORE)) {
            GemDropHandler.tryScarletMineDrop(serverWorld, player);
        }
    }

    // ---- Farming: use block --------------------------------------------------

    private static class_1269 onUseBlock(
        final class_1657 player, final class_1937 world,
        final class_1268 hand, final class_3965 hit
    ) {
        // The block state and held item are read once here and shared by all three interaction
        // checks.
        class_2338 pos = hit.method_17777();
        class_2680 state = world.method_8320(pos);
        class_1799 held = player.method_5998(hand);
        // Let flint knapping try first,
        // then fall through to log/grass farming interactions
        class_1269 flintResult = FlintShardRecipe.tryKnapFlint(player, world, pos, state, hand);
        // Any knapping result other than class_1269.field_5811 is returned at once, so a knapped
        // block never also yields planks or string.
        if (flintResult != class_1269.field_5811) return flintResult;
        // Logs are tested before grass, so a block matching both gets only the log interaction.
        Optional<class_1799> planks = HarvestSystem.onLogInteract(state, held);
        if (planks.isPresent()) {
            return applyLogInteract(player, world, pos, state, hand, planks.get());
        }
        Optional<class_1799> plantString = HarvestSystem.onGrassInteract(state, held);
        if (plantString.isPresent()) {
            return applyGrassInteract(player, world, pos, hand, plantString.get());
        }
        // field_5811 is returned when nothing matched, the same value the knapping step uses to
        // mean no action.
        return class_1269.field_5811;
    }

    private static class_1269 applyLogInteract(
        final class_1657 player, final class_1937 world,
        final class_2338 pos, final class_2680 state,
        final class_1268 hand, final class_1799 planks
    ) {
        // Runs on both sides. The method_8608 side returns field_5812 without changing anything,
        // and only the other side gives items, strips the log and damages the tool.
        if (world.method_8608()) return class_1269.field_5812;
        // planks is tested again after method_7394, so whatever is still left in the stack after
        // insertion, not only a full failure, is dropped at pos through method_9577.
        if (!player.method_31548().method_7394(planks) || !planks.method_7960()) {
            class_2248.method_9577(world, pos, planks);
        }
        // When strippedLogFor returns null, the log block stays in place, but items and tool
        // damage still follow.
        class_2248 strippedBlock = HarvestSystem.strippedLogFor(state.method_26204());
        if (strippedBlock != null) {
            world.method_8501(pos, strippedBlock.method_9564());
        }
        // The held stack is fetched again after the insertion and takes 1 damage through
        // method_7956, whose callback passes hand to method_20236. method_6104 then runs for the
        // same hand.
        class_1799 held = player.method_5998(hand);
        held.method_7956(1, player, p -> p.method_20236(hand));
        player.method_6104(hand);
        return class_1269.field_21466;
    }

    private static class_1269 applyGrassInteract(
        final class_1657 player, final class_1937 world,
        final class_2338 pos, final class_1268 hand,
        final class_1799 plantString
    ) {
        // Same split between sides as applyLogInteract, with changes made only where method_8608
        // is false.
        if (world.method_8608()) return class_1269.field_5812;
        // Here only the boolean from method_7394 decides whether the string is dropped at pos.
        if (!player.method_31548().method_7394(plantString)) {
            class_2248.method_9577(world, pos, plantString);
        }
        // method_22352 runs on pos with false after the string is handled, whether it went to the
        // inventory or was dropped.
        world.method_22352(pos, false);
        class_1799 held = player.method_5998(hand);
        held.method_7956(1, player, p -> p.method_20236(hand));
        player.method_6104(hand);
        return class_1269.field_21466;
    }
}
