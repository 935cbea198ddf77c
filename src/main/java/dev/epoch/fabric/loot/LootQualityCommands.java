/*
 * Adds an "/epoch lootquality" command that reports a loot quality for what the player is holding
 * or looking at. It checks the main-hand stack, then the off-hand stack, then a living entity in
 * view within five blocks, and stops at the first source that yields a value. Held stacks have
 * their quality read from the item. A targeted mob's quality is instead computed from its mob
 * level and whether it is a biome boss.
 */
package dev.epoch.fabric.loot;

import com.mojang.brigadier.CommandDispatcher;

import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.biome.MobLevelHelper;
import dev.epoch.loot.LootQualitySystem;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.minecraft.class_7157;

public final class LootQualityCommands {

    private LootQualityCommands() {}

    /**
     * The command exists only if this runs before the registration event fires.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register(LootQualityCommands::registerCommands);
    }

    private static void registerCommands(
        CommandDispatcher<class_2168> dispatcher,
        class_7157 registryAccess,
        class_2170.class_5364 environment
    ) {
        dispatcher.register(
            class_2170.method_9247("epoch")
                .then(class_2170.method_9247("lootquality")
                    .requires(source -> source.method_9259(2))
                    .executes(ctx -> run(ctx.getSource()))
                )
        );
    }

    /**
     * Returns 0 only when no player ran the command. Every other path, including the one where
     * nothing is found, sends a message and returns 1.
     */
    private static int run(class_2168 source) {
        class_3222 player = source.method_44023();
        if (player == null) {
            source.method_9213(class_2561.method_43470("Must be run by a player."));
            return 0;
        }

        // 1) Held main hand item
        int q = LootQualitySystem.getQualityFromStack(player.method_6047());
        // A negative result means the stack carries no quality, so the search moves on to the next
        // source.
        if (q >= 0) {
            sendQuality(source, q);
            return 1;
        }
        // 2) Held off hand item
        q = LootQualitySystem.getQualityFromStack(player.method_6079());
        if (q >= 0) {
            sendQuality(source, q);
            return 1;
        }
        // 3) Entity in sight
        class_239 hit = player.method_5745(5.0, 0f, false);
        // Entity.raycast meets blocks only: take the mob on the same 5-block line when it is nearer than the block
        class_243 eye = player.method_5836(1f), reach = player.method_5828(1f).method_1021(5.0);
        // The search box is the player's box stretched along the reach and grown by 1. The 25.0 is
        // 5 squared, the limit on squared distance.
        class_3966 mobHit = class_1675.method_18075(player, eye, eye.method_1019(reach),
            player.method_5829().method_18804(reach).method_1014(1.0), e -> e instanceof class_1309 && e != player, 25.0);
        // Comparing squared distances from the eye keeps the same order as real distances. On a
        // tie, the block hit stays.
        if (mobHit != null && mobHit.method_17784().method_1025(eye) < hit.method_17784().method_1025(eye)) hit = mobHit;
        if (hit instanceof class_3966 entityHit) {
            class_1297 target = entityHit.method_17782();
            // Only living entities count. Any other hit falls through to the final "none" message.
            if (target instanceof class_1309 living) {
                OptionalInt mobLevel = MobLevelHelper.getMobLevel(living);
                if (mobLevel.isPresent()) {
                    boolean isBoss = living instanceof EpochBossAccess boss && boss.epoch$isBiomeBoss();
                    int quality = LootQualitySystem.computeMobDropQuality(
                        mobLevel.getAsInt(), isBoss, player.method_51469().method_8409());
                    sendQuality(source, quality);
                    return 1;
                }
                // A living target without a mob level still ends the search, with its own message,
                // rather than the generic one.
                source.method_9226(() -> class_2561.method_43470("Loot Quality: (mob has no epoch:mob_level)")
                    .method_27692(class_124.field_1080), false);
                return 1;
            }
        }

        source.method_9226(() -> class_2561.method_43470("Loot Quality: (none \u2014 hold a tagged item or look at a scaled hostile mob)")
            .method_27692(class_124.field_1080), false);
        return 1;
    }

    /**
     * Shows the value as a score out of 100 and does not broadcast it to other operators.
     */
    private static void sendQuality(class_2168 source, int quality) {
        source.method_9226(() -> class_2561.method_43470("Loot Quality: " + quality + "/100")
            .method_27692(class_124.field_1080), false);
    }
}
