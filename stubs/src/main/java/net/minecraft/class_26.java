// Stand-in for Minecraft 1.20.1 net.minecraft.world.PersistentStateManager (intermediary class_26): states by id, saved as NBT in memory.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> readFunction, Supplier<T> supplier, String id) {
        class_18 s = loaded.get(id);
        if (s == null) {
            class_2487 nbt = saved.get(id);
            s = nbt != null ? readFunction.apply(nbt) : supplier.get();
            loaded.put(id, s);
        }
        return (T) s;
    }

    /** Writes every dirty state to its NBT. */
    public void method_17916() {
        loaded.forEach((id, s) -> {
            if (s.method_79()) {
                saved.put(id, s.method_75(new class_2487()));
                s.method_78(false);
            }
        });
    }
}
