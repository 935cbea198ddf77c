// Stand-in for Minecraft 1.20.1 net.minecraft.registry.SimpleRegistry (intermediary class_2370): insertion-ordered maps;
// with a default id it acts as a DefaultedRegistry (unknown id -> default entry, unknown value -> default id).
package net.minecraft;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final class_2960 defaultId;
    private String[] bootstrap;

    /** holders: classes whose static init registers the vanilla entries; loaded on the first read (no init cycles). */
    public class_2370(String defaultId, String... holders) {
        this.defaultId = defaultId == null ? null : new class_2960(defaultId);
        this.bootstrap = holders;
    }

    private void boot() {
        String[] b = bootstrap;
        if (b == null) return;
        bootstrap = null;
        for (String c : b) {
            try {
                Class.forName("net.minecraft." + c, true, class_2370.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
                // holder not part of this stand-in
            }
        }
    }

    public synchronized T add(class_2960 id, T value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(value, id);
        return value;
    }

    @Override public class_2960 method_10137() { return defaultId; }

    @Override public T method_10223(class_2960 id) {
        boot();
        T v = id == null ? null : byId.get(id);
        return v != null || defaultId == null ? v : byId.get(defaultId);
    }

    @Override public class_2960 method_10221(T value) {
        boot();
        return ids.getOrDefault(value, defaultId);
    }

    @Override public boolean method_10250(class_2960 id) {
        boot();
        return byId.containsKey(id);
    }

    @Override public java.util.Set<class_2960> method_10235() {
        boot();
        return Collections.unmodifiableSet(byId.keySet());
    }

    @Override public Iterator<T> iterator() {
        boot();
        return Collections.unmodifiableCollection(byId.values()).iterator();
    }
}
