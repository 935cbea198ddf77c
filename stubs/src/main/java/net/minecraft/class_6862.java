// Stand-in for Minecraft 1.20.1 net.minecraft.registry.tag.TagKey (intermediary class_6862): an interned tag id holding its member ids.
package net.minecraft;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class class_6862<T> {
    private static final Map<String, class_6862<?>> INTERNED = new ConcurrentHashMap<>();
    private final String name;
    /** Ids of the entries in this tag: the class declaring the tag fills it, and {@link #load} adds the block tag files. */
    public final Set<class_2960> values = ConcurrentHashMap.newKeySet();

    private class_6862(String name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return (class_6862<T>) INTERNED.computeIfAbsent(registry.method_29177() + " / " + id, class_6862::new);
    }

    /** Server data load: each data/<namespace>/tags/blocks/**.json adds its "values" to that block tag. */
    public static void load(class_3300 data) {
        class_4309.read(data, "tags/blocks").forEach((id, json) -> json.getAsJsonObject().getAsJsonArray("values")
            .forEach(v -> method_40092(class_7924.field_41254, id).values.add(new class_2960(v.getAsString()))));
    }

    @Override public String toString() { return "TagKey[" + name + "]"; }
}
