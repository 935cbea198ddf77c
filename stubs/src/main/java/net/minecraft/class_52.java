// Stand-in for Minecraft 1.20.1 net.minecraft.loot.LootTable: pools of weighted item entries,
// then the table's functions on each rolled stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class class_52 {
    public static final class_52 field_948 = new class_53().method_338();
    private final List<Pool> pools;
    private final List<class_117> functions;

    record Entry(class_1792 item, int weight, int min, int max) {}

    record Pool(int minRolls, int maxRolls, List<Entry> entries) {}

    class_52(List<Pool> pools, List<class_117> functions) {
        this.pools = pools;
        this.functions = functions;
    }

    private static int between(class_5819 r, int min, int max) {
        return max <= min ? min : min + r.method_43048(max - min + 1);
    }

    public List<class_1799> method_319(class_47 context) {
        class_5819 r = context.method_294();
        List<class_1799> out = new ArrayList<>();
        for (Pool pool : pools) {
            int total = pool.entries.stream().mapToInt(Entry::weight).sum();
            for (int n = between(r, pool.minRolls, pool.maxRolls); n > 0 && total > 0; n--) {
                int pick = r.method_43048(total);
                for (Entry e : pool.entries) {
                    if ((pick -= e.weight) >= 0) continue;
                    class_1799 stack = new class_1799(e.item, between(r, e.min, e.max));
                    // Only table-wide functions run in this stub; the game's tables also apply
                    // per-pool and per-entry functions and check conditions.
                    for (class_117 f : functions) stack = f.apply(stack, context);
                    // Stacks are kept whole in this stub; the game splits any stack larger than
                    // the item's maximum count into several.
                    if (!stack.method_7960()) out.add(stack);
                    break;
                }
            }
        }
        return out;
    }

    /** An entity's death loot: rolls its table from the current loot manager and hands out each stack. */
    public static void dropEntityLoot(class_3218 world, class_2960 tableId, class_1309 entity, class_1282 source, Consumer<class_1799> drop) {
        if (class_60.current == null) return;
        class_47 context = new class_47(world, world.method_8409(), Map.of(class_181.field_1226, entity, class_181.field_24424,
            new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321())));
        class_60.current.method_367(tableId).method_319(context).forEach(drop);
    }

    public static class class_53 {
        private final List<Pool> pools = new ArrayList<>();
        private final List<class_117> functions = new ArrayList<>();

        /** Adds a pool; each entry is "item_id weight min max", e.g. "minecraft:bone 10 1 3". */
        public class_53 pool(int minRolls, int maxRolls, String... entries) {
            List<Entry> list = new ArrayList<>();
            for (String e : entries) {
                String[] p = e.split(" ");
                list.add(new Entry(class_7923.field_41178.method_10223(new class_2960(p[0])),
                    Integer.parseInt(p[1]), Integer.parseInt(p[2]), Integer.parseInt(p[3])));
            }
            pools.add(new Pool(minRolls, maxRolls, list));
            return this;
        }

        /** Fabric's FabricLootTableBuilder#apply: the function runs on every stack this table gives. */
        public class_53 apply(class_117 function) {
            functions.add(function);
            return this;
        }

        public class_52 method_338() { return new class_52(List.copyOf(pools), List.copyOf(functions)); }
    }
}
