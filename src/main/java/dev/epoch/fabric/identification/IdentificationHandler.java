/*
 * Drives item identification for a server player along two routes. tryUseProgress counts uses of
 * an unidentified stack and identifies it once IdentificationSystem reports it ready for the use
 * kind. tryLibrarianIdentify identifies the held stack at once when the player targets a villager
 * with the class_3852.field_17060 profession and can pay the cost in class_1802.field_8687 items.
 * Both routes end in executeReveal, which sends the rarity packets, spawns particles for higher
 * rarities and posts a chat line for the top two.
 */
package dev.epoch.fabric.identification;

import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.network.RarityAssignedPacket;
import dev.epoch.fabric.network.RarityToastPacket;
import dev.epoch.fabric.rarity.RarityPickupEffects;
import dev.epoch.identification.IdentificationSystem;
import dev.epoch.identification.IdentificationUseKind;
import dev.epoch.identification.RevealResult;
import dev.epoch.rarity.ItemRarity;

import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3852;

/**
 * Hooks for item identification:
 * - Use progress via tryUseProgress
 * - Librarian right-click instant identify via tryLibrarianIdentify
 * - Reveal particles + toast via executeReveal
 */
public final class IdentificationHandler {

    private IdentificationHandler() {}

    /**
     * Called when a player uses an unidentified item in an identification context.
     * Increments the use counter; reveals if threshold is reached.
     * Returns the RevealResult if identification was completed, empty otherwise.
     */
    public static Optional<RevealResult> tryUseProgress(
            class_3222 player, class_1799 stack, IdentificationUseKind kind) {

        if (!IdentificationSystem.needsIdentification(stack)) return Optional.empty();

        // The counter goes up before readiness is checked, so the call that brings the count to
        // the threshold performs the reveal in that same call.
        IdentificationSystem.incrementUseCount(stack);

        if (!IdentificationSystem.isReadyToIdentify(stack, kind)) return Optional.empty();

        // Identification and its effects happen together, so a non-empty result means both ran.
        RevealResult result = IdentificationSystem.identify(stack);
        executeReveal(player, stack, result);
        return Optional.of(result);
    }

    /**
     * Executes all reveal effects for an identified item:
     * particles, packet sync, rarity assigned, toast, and chat message.
     */
    public static void executeReveal(
            class_3222 player, class_1799 stack, RevealResult result) {

        // A null player or result skips every effect, including the packets, even though the
        // caller has already identified the stack.
        if (player == null || result == null) return;

        ItemRarity rarity = result.rarity();

        // The rarity packet is sent first, ahead of the particles, the toast and the chat line.
        RarityAssignedPacket.send(player, rarity);

        // Particles need three conditions: the config toggle, a rarity whose ordinal is at or
        // above PRECIOUS (any constant declared after PRECIOUS also qualifies), and a world of
        // type class_3218.
        if (ModConfigValues.INSTANCE.display.enablePickupParticles
                && rarity.ordinal() >= ItemRarity.PRECIOUS.ordinal()
                && player.method_37908() instanceof class_3218) {
            RarityPickupEffects.spawnParticles(player, rarity);
        }

        RarityToastPacket.sendReveal(player, rarity, stack);

        sendRevealChat(player, rarity);
    }

    /**
     * Right-click librarian with unidentified item: costs emeralds, identifies instantly.
     */
    public static class_1269 tryLibrarianIdentify(
            class_1657 playerEntity, class_1297 entity, class_1268 hand) {

        // Each guard returns field_5811 without side effects. The guards cover a player that isn't
        // a class_3222, a hand other than field_5808, a target that isn't a class_1646, the wrong
        // profession, and a stack that needs no identification.
        if (!(playerEntity instanceof class_3222 player)) return class_1269.field_5811;
        if (hand != class_1268.field_5808) return class_1269.field_5811;
        if (!(entity instanceof class_1646 villager)) return class_1269.field_5811;

        class_3852 profession = villager.method_7231().method_16924();
        if (profession != class_3852.field_17060) return class_1269.field_5811;

        class_1799 stack = player.method_5998(hand);
        if (!IdentificationSystem.needsIdentification(stack)) return class_1269.field_5811;

        int cost = IdentificationSystem.getIdentificationCost(stack);
        // A failed payment takes nothing. It plays class_3417.field_15008 and returns field_5814,
        // a different result from the guards above.
        if (!consumeEmeralds(player, cost)) {
            player.method_5783(class_3417.field_15008, 1.0f, 1.0f);
            return class_1269.field_5814;
        }

        // Payment has already been taken when identify runs.
        RevealResult result = IdentificationSystem.identify(stack);
        executeReveal(player, stack, result);

        // Spawns six field_11211 particles one block above the villager's position, with spreads
        // of 0.3, 0.4 and 0.3 and a speed of 0.02. This happens only on a class_3218 world.
        if (playerEntity.method_37908() instanceof class_3218 sw) {
            sw.method_14199(class_2398.field_11211,
                villager.method_23317(), villager.method_23318() + 1.0, villager.method_23321(),
                6, 0.3, 0.4, 0.3, 0.02);
        }

        playerEntity.method_5783(class_3417.field_14815, 1.0f, 1.0f);
        return class_1269.field_5812;
    }

    /** Consumes the given number of emeralds from the player. Returns false if insufficient. */
    private static boolean consumeEmeralds(class_1657 player, int cost) {
        // A cost of zero or less is free and leaves every slot untouched.
        if (cost <= 0) return true;

        // Check the total first so nothing is taken when the player cannot pay
        int available = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 slot = player.method_31548().method_5438(i);
            if (slot.method_31574(class_1802.field_8687)) {
                available += slot.method_7947();
            }
        }
        if (available < cost) return false;

        // The second pass takes from matching slots in index order until the cost is met. For
        // example, a cost of 10 against stacks of 4 and 64 takes 4 and then 6, leaving 0 and 58.
        int remaining = cost;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 slot = player.method_31548().method_5438(i);
            if (slot.method_31574(class_1802.field_8687)) {
                int take = Math.min(remaining, slot.method_7947());
                slot.method_7934(take);
                remaining -= take;
                if (remaining <= 0) return true;
            }
        }
        // Reached only if the slots changed between the two passes, because the first pass proved
        // that enough items were present.
        return false;
    }

    private static void sendRevealChat(class_3222 player, ItemRarity rarity) {
        // Only LEGENDARY and EXOTIC produce a chat line. Other rarities are shown through the
        // packets alone.
        if (rarity == ItemRarity.LEGENDARY) {
            player.method_7353(
                class_2561.method_43470("[epoch] You have revealed a Legendary item.")
                    .method_27692(class_124.field_1076), false);
        } else if (rarity == ItemRarity.EXOTIC) {
            player.method_7353(
                class_2561.method_43470("[epoch] You have revealed an Exotic item.")
                    .method_27695(class_124.field_1065, class_124.field_1067), false);
        }
    }
}
