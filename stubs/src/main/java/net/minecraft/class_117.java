// Stand-in for Minecraft 1.20.1 net.minecraft.loot.function.LootFunction.
package net.minecraft;

import java.util.function.BiFunction;

public interface class_117 extends class_46, BiFunction<class_1799, class_47, class_1799> {
    class_5339 method_29321();
}
