// Stand-in for Minecraft 1.20.1 net.minecraft.server.network.ServerPlayerInteractionManager (intermediary class_3225): breaking and using blocks.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected final class_3222 field_14008;

    public class_3225(class_3222 player) {
        this.field_14008 = player;
    }

    /** tryBreakBlock: Fabric BEFORE (false cancels), the block is removed, Fabric AFTER, then its drops (with the main-hand
     *  tool) when the player can harvest it: the block requires no tool or that tool is suitable for it. */
    public boolean method_14266(class_2338 pos) {
        class_1937 world = field_14008.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, field_14008, pos, state, null)) return false;
        class_1799 tool = field_14008.method_6047().method_7972();
        boolean broken = world.method_22352(pos, false);
        if (broken) PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, field_14008, pos, state, null);
        if (broken && (!state.method_26204().settings.toolRequired || tool.method_7909().method_7951(state))) {
            for (class_1799 s : class_2248.method_9609(state, (class_3218) world, pos, null, field_14008, tool)) class_2248.method_9577(world, pos, s);
        }
        return broken;
    }

    /** interactBlock: Fabric UseBlockCallback decides; with no listener result the use passes. */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hitResult) {
        return UseBlockCallback.EVENT.invoker().interact(player, world, hand, hitResult);
    }
}
