// Stand-in for Minecraft 1.20.1 net.minecraft.block.Block (intermediary class_2248): settings, one default state, drops.
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2680 defaultState;
    /** Id of the item this vanilla block drops (standing in for its loot table); null = its own block item. */
    class_2960 dropId;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        this.defaultState = new class_2680(this);
    }

    public class_2680 method_9564() { return defaultState; }

    @Override public class_1792 method_8389() { return class_1792.method_7867(this); }

    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) return;
        class_5819 r = world.method_8409();
        class_1542 item = new class_1542(world, pos.method_10263() + 0.25 + r.method_43058() * 0.5,
                pos.method_10264() + 0.25 + r.method_43058() * 0.5, pos.method_10260() + 0.25 + r.method_43058() * 0.5, stack);
        world.method_8649(item);
    }

    /** getDroppedStacks: from the table file loot_tables/blocks/<path>; without one, a vanilla block drops
     *  as its table would and other blocks drop nothing. */
    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity,
                                               class_1297 entity, class_1799 tool) {
        class_2248 b = state.method_26204();
        class_2960 id = class_7923.field_41175.method_10221(b);
        class_52 table = class_60.current == null ? class_52.field_948
            : class_60.current.method_367(new class_2960(id.method_12836(), "blocks/" + id.method_12832()));
        if (table != class_52.field_948) return table.method_319(new class_47(world, world.method_8409(), Map.of(class_181.field_24424,
            new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5))));
        if (state.method_26215() || !id.method_12836().equals("minecraft") || b.dropId != null && !class_7923.field_41178.method_10250(b.dropId)) return List.of();
        class_1799 s = new class_1799(b.dropId != null ? class_7923.field_41178.method_10223(b.dropId) : b.method_8389());
        return s.method_7960() ? List.of() : List.of(s);
    }

    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
