// Stand-in for Minecraft 1.20.1 net.minecraft.recipe.Recipe.
package net.minecraft;

public interface class_1860<C extends class_1263> {
    boolean method_8115(C inventory, class_1937 world);

    /** Crafts the result (the game's version also takes the dynamic registries). */
    class_1799 method_8116(C inventory);
    class_2960 method_8114();
    class_3956<?> method_17716();
}
