/*
 * Registers an end-of-tick server hook that periodically scans the animals around each player in
 * every world. Those not counted as hostile by NightScalingSystem are handed to
 * MobLevelApplicator.tryAggroNearbyPlayer.
 */
package dev.epoch.fabric.behavior;

import dev.epoch.fabric.biome.MobLevelApplicator;
import dev.epoch.night.NightScalingSystem;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class PassiveMobBehaviorHandler {
    private PassiveMobBehaviorHandler() {
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Only counter values divisible by 20 proceed, e.g. 40 runs and 41 returns at once.
            if (server.method_3780() % 20 != 0) {
                return;
            }

            for (class_3218 world : server.method_3738()) {
                for (class_3222 player : world.method_18456()) {
                    // One query runs per player, so an animal near two players is visited twice in
                    // the same pass. The 48.0 margin sets the query region, and
                    // class_1309::method_5805 filters each match.
                    List<class_1429> animals = world.method_8390(
                            class_1429.class,
                            player.method_5829().method_1014(48.0),
                            class_1309::method_5805);
                    for (class_1429 animal : animals) {
                        if (!NightScalingSystem.isHostileMob(animal)) {
                            MobLevelApplicator.tryAggroNearbyPlayer(animal);
                        }
                    }
                }
            }
        });
    }
}
