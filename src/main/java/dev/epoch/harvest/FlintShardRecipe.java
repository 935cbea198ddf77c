/*
 * Handles a right-click on a block. If the held item is vanilla flint and the block is one of the
 * listed vanilla stones, one flint is consumed and one flint shard is given to the player, or
 * dropped above the block when the inventory refuses it. The checks run in order: held item, then
 * block, then side. A click that fails either of the first two returns the same result as any
 * other non-matching click, without touching the world.
 */
package dev.epoch.harvest;

import dev.epoch.progression.RegistriesHelper;

import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Knapping: right-click a hard stone block with flint to chip it into a flint shard. */
public final class FlintShardRecipe {
    private static final Set<String> KNAPPING_STONES = Set.of("stone", "cobblestone", "deepslate",
        "cobbled_deepslate", "andesite", "diorite", "granite", "blackstone");

    private FlintShardRecipe() {}

    public static class_1269 tryKnapFlint(class_1657 player, class_1937 world, class_2338 pos, class_2680 state,
                                          class_1268 hand) {
        class_1799 held = player.method_5998(hand);
        // A null flintShard means the item has not been registered yet; the click is then ignored
        // instead of building a stack from null.
        if (held.method_7960() || HarvestItems.flintShard == null
            || !new class_2960("minecraft", "flint").equals(RegistriesHelper.getItemId(held.method_7909()))) {
            return class_1269.field_5811;
        }
        class_2960 block = class_7923.field_41175.method_10221(state.method_26204());
        if (block == null || !"minecraft".equals(block.method_12836())
            || !KNAPPING_STONES.contains(block.method_12832())) {
            return class_1269.field_5811;
        }
        // On the client world the method returns after the checks, so only the server consumes
        // flint and creates the shard.
        if (world.method_8608()) return class_1269.field_5812;
        held.method_7934(1);
        class_1799 shard = new class_1799(HarvestItems.flintShard);
        if (!player.method_31548().method_7394(shard)) {
            class_2248.method_9577(world, pos.method_10084(), shard);
        }
        player.method_6104(hand);
        return class_1269.field_21466;
    }
}
