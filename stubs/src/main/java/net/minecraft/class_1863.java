// Stand-in for Minecraft 1.20.1 net.minecraft.recipe.RecipeManager: crafting recipes from
// data/<namespace>/recipes/*.json. Simplified: a recipe matches when the grid holds exactly its ingredients (shape ignored;
// item ingredients only, tag ingredients match nothing).
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1863 extends class_4309 {
    /** The manager the server loaded last (the crafting screen reads it). */
    public static class_1863 current;
    private Map<class_3956<?>, Map<class_2960, class_1860<?>>> field_9023 = Map.of();

    public class_1863() {
        super("recipes");
    }

    /** Loads every recipe from the resource manager and makes this manager current. */
    public static class_1863 load(class_3300 manager) {
        class_1863 m = new class_1863();
        m.reload(manager);
        current = m;
        return m;
    }

    protected void method_18788(Map<class_2960, JsonElement> prepared, class_3300 manager, class_3695 profiler) {
        method_20705(prepared, manager, profiler);
    }

    protected void method_20705(Map<class_2960, JsonElement> map, class_3300 manager, class_3695 profiler) {
        Map<class_2960, class_1860<?>> crafting = new HashMap<>();
        map.forEach((id, json) -> {
            try {
                JsonObject o = json.getAsJsonObject();
                // Special crafting types such as crafting_special_* and crafting_decorated_pot
                // have no result object. Their parse throws and is logged here, while vanilla
                // loads them.
                if (o.get("type").getAsString().startsWith("minecraft:crafting_")) crafting.put(id, new Crafting(id, o));
            } catch (RuntimeException e) {
                System.err.println("Parsing error loading recipe " + id + ": " + e);
            }
        });
        // Only crafting recipes are kept, so lookups for smelting or any other type always come
        // back empty, unlike vanilla.
        field_9023 = Map.of(class_3956.field_17545, crafting);
    }

    @SuppressWarnings("unchecked")
    public <C extends class_1263, T extends class_1860<C>> Optional<T> method_8132(class_3956<T> type, C inventory, class_1937 world) {
        return field_9023.getOrDefault(type, Map.of()).values().stream()
            .map(r -> (T) r).filter(r -> r.method_8115(inventory, world)).findFirst();
    }

    record Crafting(class_2960 id, List<class_1856> ingredients, class_1799 result) implements class_1860<class_1715> {
        Crafting(class_2960 id, JsonObject o) {
            this(id, new ArrayList<>(), class_1856.result(o.getAsJsonObject("result")));
            if (o.has("pattern")) {
                JsonObject key = o.getAsJsonObject("key");
                for (JsonElement row : o.getAsJsonArray("pattern")) {
                    for (char c : row.getAsString().replace(" ", "").toCharArray()) ingredients.add(class_1856.method_8102(key.get(c + "")));
                }
            } else {
                o.getAsJsonArray("ingredients").forEach(e -> ingredients.add(class_1856.method_8102(e)));
            }
        }

        public boolean method_8115(class_1715 inv, class_1937 world) {
            List<class_1856> left = new ArrayList<>(ingredients);
            for (int i = 0; i < inv.method_5439(); i++) {
                class_1799 s = inv.method_5438(i);
                if (s.method_7960()) continue;
                int k = 0;
                while (k < left.size() && !left.get(k).test(s)) k++;
                if (k == left.size()) return false;
                left.remove(k);
            }
            return left.isEmpty();
        }

        public class_1799 method_8116(class_1715 inv) { return result.method_7972(); }
        public class_2960 method_8114() { return id; }
        public class_3956<?> method_17716() { return class_3956.field_17545; }
    }
}
