// Stand-in for Minecraft 1.20.1 net.minecraft.recipe.Ingredient: matches a set of items.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class class_1856 implements Predicate<class_1799> {
    private final List<class_1792> items;

    private class_1856(List<class_1792> items) {
        this.items = items;
    }

    public static class_1856 method_8091(class_1935... items) {
        List<class_1792> list = new ArrayList<>();
        for (class_1935 i : items) list.add(i.method_8389());
        return new class_1856(list);
    }

    /** From recipe JSON: {"item": id} or an array of those (item tags are not supported here). */
    public static class_1856 method_8102(JsonElement json) {
        List<class_1792> list = new ArrayList<>();
        for (JsonElement e : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("item")) list.add(class_7923.field_41178.method_10223(new class_2960(o.get("item").getAsString())));
        }
        return new class_1856(list);
    }

    /** A recipe result: {"item": id, "count": n}. */
    static class_1799 result(JsonObject o) {
        return new class_1799(class_7923.field_41178.method_10223(new class_2960(o.get("item").getAsString())),
            o.has("count") ? o.get("count").getAsInt() : 1);
    }

    public boolean test(class_1799 stack) {
        return stack != null && !stack.method_7960() && items.contains(stack.method_7909());
    }
}
