// Stand-in for Minecraft 1.20.1 net.minecraft.registry.Registry (intermediary class_2378): id <-> value map.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
    @SuppressWarnings("unchecked")
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return (T) ((class_2370<V>) registry).add(id, entry);
    }

    T method_10223(class_2960 id);

    class_2960 method_10221(T value);

    boolean method_10250(class_2960 id);

    java.util.Set<class_2960> method_10235();
}
