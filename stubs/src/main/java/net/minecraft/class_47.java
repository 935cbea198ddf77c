// Stand-in for Minecraft 1.20.1 net.minecraft.loot.context.LootContext: world, random, parameters.
package net.minecraft;

import java.util.Map;

public class class_47 {
    private final class_3218 world;
    private final class_5819 random;
    private final Map<class_169<?>, Object> parameters;

    public class_47(class_3218 world, class_5819 random, Map<class_169<?>, Object> parameters) {
        this.world = world;
        this.random = random;
        this.parameters = parameters;
    }

    public class_5819 method_294() { return random; }
    public class_3218 method_299() { return world; }

    @SuppressWarnings("unchecked")
    public <T> T method_296(class_169<T> parameter) { return (T) parameters.get(parameter); }
}
