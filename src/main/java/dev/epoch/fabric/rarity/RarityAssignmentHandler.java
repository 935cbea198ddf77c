package dev.epoch.fabric.rarity;

import dev.epoch.fabric.network.RarityAssignedPacket;
import dev.epoch.fabric.network.RarityToastPacket;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RaritySystem;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/**
 * Central hook point for rolling item rarities when a stack reaches a player.
 */
public final class RarityAssignmentHandler {

    private RarityAssignmentHandler() {}

    /**
     * Roll a rarity for {@code stack} if it has no rarity NBT yet.
     * Safe to call frequently — it no-ops when a rarity already exists or on the client.
     *
     * @param stack  The item stack to evaluate.
     * @param player The player who received/picked up the item.
     */
    public static void onItemInserted(class_1799 stack, class_1657 player) {
        // Empty stacks and client-side calls return early, so rarity is only ever rolled on the
        // server.
        if (stack.method_7960() || player.method_37908().method_8608()) return;

        // Skip if rarity already assigned
        if (stack.method_7985() && stack.method_7969().method_10545(RaritySystem.KEY_RARITY)) return;

        // The server level's random source is used when available, and a new random source
        // otherwise.
        class_5819 rng;
        if (player.method_37908() instanceof class_3218 sl) {
            rng = sl.method_8409();
        } else {
            rng = class_5819.method_43047();
        }
        // The rarity must be stored before the legendary step, because that step reads the rarity
        // back from the stack.
        ItemRarity rarity = RaritySystem.assignRarity(stack, rng);

        // Apply rarity attributes
        RarityAttributeApplier.apply(stack, rarity);

        // Apply Legendary enchantment if one was pre-assigned
        applyLegendaryEnchantment(stack);

        // Send rarity packets to the receiving player
        if (player instanceof class_3222 sp) {
            // Packets only go to server-side players, but particles are spawned for any player.
            RarityAssignedPacket.send(sp, rarity);
            RarityToastPacket.send(sp, rarity, stack);
        }

        // Spawn particle effects server-side
        RarityPickupEffects.spawnParticles(player, rarity);
    }

    /**
     * Apply the Legendary enchantment pre-assigned via NBT tags.
     * The enchant ID is stored as a string in "epoch:legendary_enchant" and level in "epoch:legendary_enchant_level".
     */
    private static void applyLegendaryEnchantment(class_1799 stack) {
        // Only Legendary stacks get the pre-assigned enchantment.
        if (RaritySystem.getRarity(stack) != ItemRarity.LEGENDARY) return;
        class_2487 tag = stack.method_7969();
        if (tag == null || !tag.method_10545(RaritySystem.KEY_LEGENDARY_ENCHANT)) return;

        class_2960 enchId =
                class_2960.method_12829(tag.method_10558(RaritySystem.KEY_LEGENDARY_ENCHANT));
        // A malformed ID string yields null and is skipped, as is an ID with no registered
        // enchantment.
        if (enchId == null) return;

        class_1887 ench = class_7923.field_41176.method_10223(enchId);
        if (ench == null) return;

        int level = tag.method_10550(RaritySystem.KEY_LEGENDARY_ENCHANT_LEVEL);
        // A missing, zero or negative level tag falls back to level 1.
        if (level <= 0) level = 1;
        stack.method_7978(ench, level);
    }
}
