// Stand-in for Minecraft 1.20.1 net.minecraft.inventory.Inventory.
package net.minecraft;

public interface class_1263 {
    int method_5439();
    class_1799 method_5438(int slot);
    void method_5447(int slot, class_1799 stack);
    /**
     * This is an empty default here; the game's Inventory leaves it abstract.
     */
    default void method_5431() {}

    default class_1799 method_5441(int slot) {
        class_1799 s = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return s;
    }

    /** count: how many of the item the inventory holds. */
    default int method_18861(class_1792 item) {
        int n = 0;
        for (int i = 0; i < method_5439(); i++) if (method_5438(i).method_31574(item)) n += method_5438(i).method_7947();
        return n;
    }
}
