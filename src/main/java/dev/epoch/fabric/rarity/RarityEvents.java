package dev.epoch.fabric.rarity;

import dev.epoch.rarity.ExoticMechanicSystem;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Registers the Fabric event listeners for the rarity system.
 */
public final class RarityEvents {

    // Tick counter for periodic passive exotic effects (every 5 ticks = 250ms)
    private static int exoticEffectTickCounter = 0;

    private RarityEvents() {}

    /**
     * Register all rarity-related Fabric event listeners.
     */
    public static void register() {

        // --- Lifesteal: heal player when they kill a mob ---
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((level, entity, killedEntity) -> {
            // Any killed entity counts, but only server players trigger lifesteal.
            if (entity instanceof class_3222 player) {
                ExoticCombatHelper.applyLifesteal(player);
            }
        });

        // --- Passive exotic mechanics tick (resistance, speed) ---
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // The counter advances every server tick and resets on the fifth, so effects run on
            // every fifth tick. At 20 ticks per second that is 4 times a second. One shared
            // counter means all players are processed on the same tick.
            exoticEffectTickCounter++;
            if (exoticEffectTickCounter < 5) return;
            exoticEffectTickCounter = 0;
            for (class_3222 player : server.method_3760().method_14571()) {
                ExoticEffectHandler.tickPlayer(player);
            }
        });

        // --- Voidharvest: duplicate block drops on block break ---
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            if (!(level instanceof class_3218 serverLevel)) return;
            if (!(player instanceof class_3222 serverPlayer)) return;
            onBlockBreakAfter(serverLevel, serverPlayer, pos, state, blockEntity);
        });
    }

    /**
     * Voidharvest block-break duplication.
     * Called after a player successfully breaks a block.
     * If the player is using a Voidharvest tool and the RNG fires, gives the player
     * a second copy of each of the block's drops.
     */
    private static void onBlockBreakAfter(class_3218 level, class_3222 player, class_2338 pos,
                                           class_2680 state, class_2586 blockEntity) {
        class_1799 held = player.method_6047();
        if (!ExoticMechanicSystem.hasMechanic(held, "epoch:exotic.voidharvest")) return;
        // The random roll is only made once the held tool has the mechanic.
        if (!ExoticMechanicSystem.computeVoidharvestDuplicate(level.method_8409())) return;

        // Recompute the block's drops and duplicate them
        List<class_1799> drops =
                class_2248.method_9609(state, level, pos, blockEntity, player, held);
        for (class_1799 drop : drops) {
            if (!drop.method_7960()) {
                // Each drop is copied so the stack given away is separate from the computed list.
                class_1799 duplicate = drop.method_7972();
                // Give the duplicate to the player's inventory or drop it
                if (!player.method_31548().method_7394(duplicate)) {
                    player.method_7328(duplicate, false);
                }
            }
        }
    }
}
