// Stand-in for Minecraft 1.20.1 DataTracker (class_2945).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    /**
     * A repeat call here overwrites the value, while the game throws on a duplicate id.
     */
    public <T> void method_12784(class_2940<T> data, T value) { values.put(data, value); }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data)) throw new IllegalArgumentException("Unknown tracked data");
        return (T) values.get(data);
    }

    public <T> void method_12778(class_2940<T> data, T value) { values.put(data, value); }
}
