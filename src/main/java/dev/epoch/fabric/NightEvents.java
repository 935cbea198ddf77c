/*
 * Connects server events to the day counter, the world danger data and the scaling of mobs and
 * players. The overworld's EpochDayState advances at the end of every server tick.
 * WorldDangerState.ensureGenerated is reached both when the overworld loads and at the start of
 * tick 1. Living entities are scaled by the current day as they load, and players are rescaled on
 * join and on respawn from that day and their XP pool.
 */
package dev.epoch.fabric;

import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.fabric.world.EpochDayState;
import dev.epoch.fabric.world.WorldDangerState;
import dev.epoch.night.DayTracker;
import dev.epoch.night.MobScalingSystem;
import dev.epoch.night.NightScalingSystem;
import dev.epoch.night.PlayerScalingSystem;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public final class NightEvents {
    private NightEvents() {}

    public static void register() {
        // Only the overworld's state is ticked, once per server tick, whatever other dimensions
        // are loaded.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            class_3218 overworld = server.method_30002();
            EpochDayState.get(overworld).tick(overworld);
        });

        ServerWorldEvents.LOAD.register((server, world) -> {
            if (world.method_27983() == class_1937.field_25179) {
                EpochDayState.get(world);
                WorldDangerState.ensureGenerated(world);
            }
        });

        ServerTickEvents.START_SERVER_TICK.register(server -> {
            // Acts only when method_3780 returns 1. Together with the LOAD hook, this means
            // ensureGenerated can run more than once for the same world.
            if (server.method_3780() != 1) return;
            WorldDangerState.ensureGenerated(server.method_30002());
        });

        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Skips worlds where method_8608 is true and any world that is not a class_3218.
            if (world.method_8608() || !(world instanceof class_3218)) return;
            if (entity instanceof class_1309 mob) {
                int currentDay = DayTracker.getCurrentDay();
                // Bosses are checked first and are always scaled. Other hostile mobs are scaled
                // here only while enableBiomeDangerSystem is false, so when it is true a non-boss
                // hostile passes through untouched.
                if (NightScalingSystem.isBoss(mob)) {
                    MobScalingSystem.applySpawnScaling(mob, currentDay);
                } else if (!ModConfigValues.INSTANCE.biomeDanger.enableBiomeDangerSystem
                    && NightScalingSystem.isHostileMob(mob)) {
                    MobScalingSystem.applySpawnScaling(mob, currentDay);
                }
            }
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            int currentDay = DayTracker.getCurrentDay();
            int xpPool = PlayerProgressHelper.getXpPool(handler.field_14140);
            PlayerScalingSystem.apply(handler.field_14140, currentDay, xpPool);
        });

        // Uses newPlayer, the entity that exists after respawn, and ignores oldPlayer and alive.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            int currentDay = DayTracker.getCurrentDay();
            int xpPool = PlayerProgressHelper.getXpPool(newPlayer);
            PlayerScalingSystem.apply(newPlayer, currentDay, xpPool);
        });
    }
}
