// Stand-in for Minecraft 1.20.1 net.minecraft.recipe.RecipeType.
package net.minecraft;

public interface class_3956<T extends class_1860<?>> {
    class_3956<class_1860<class_1715>> field_17545 = method_17726("crafting");

    /**
     * Unlike vanilla, the type is not registered.
     */
    static <T extends class_1860<?>> class_3956<T> method_17726(String id) {
        return new class_3956<T>() {
            public String toString() { return id; }
        };
    }
}
