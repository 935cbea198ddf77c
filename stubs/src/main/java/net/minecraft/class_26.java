// Stand-in for Minecraft 1.20.1 net.minecraft.world.PersistentStateManager (intermediary class_26): states by id, kept in memory.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        return (T) loaded.computeIfAbsent(id, k -> supplier.get());
    }
}
