// Stand-in for Minecraft 1.20.1 EntityType (class_1299).
package net.minecraft;

import java.util.function.BiFunction;

/**
 * Registers only these fifteen types, while the game registers many more and keeps builder
 * settings such as spawn group and tracking range, which this stub does not store.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1548> field_6046 = reg("creeper", class_1548::new, 0.6f, 1.7f);
    public static final class_1299<class_1613> field_6137 = reg("skeleton", class_1613::new, 0.6f, 1.99f);
    public static final class_1299<class_1627> field_6098 = reg("stray", class_1627::new, 0.6f, 1.99f);
    public static final class_1299<class_1640> field_6145 = reg("witch", class_1640::new, 0.6f, 1.95f);
    public static final class_1299<class_1642> field_6051 = reg("zombie", class_1642::new, 0.6f, 1.95f);
    public static final class_1299<class_1560> field_6091 = reg("enderman", class_1560::new, 0.6f, 2.9f);
    public static final class_1299<class_1628> field_6079 = reg("spider", class_1628::new, 1.4f, 0.9f);
    public static final class_1299<class_1593> field_6078 = reg("phantom", class_1593::new, 0.9f, 0.5f);
    public static final class_1299<class_1510> field_6116 = reg("ender_dragon", class_1510::new, 16f, 8f);
    public static final class_1299<class_1646> field_6077 = reg("villager", class_1646::new, 0.6f, 1.95f);
    public static final class_1299<class_1430> field_6085 = reg("cow", class_1430::new, 0.9f, 1.4f);
    public static final class_1299<class_1657> field_6097 = reg("player", null, 0.6f, 1.8f);
    public static final class_1299<class_1542> field_6052 = reg("item", class_1542::new, 0.25f, 0.25f);
    public static final class_1299<class_1667> field_6122 = reg("arrow", class_1667::new, 0.5f, 0.5f);
    public static final class_1299<class_1303> field_6044 = reg("experience_orb", class_1303::new, 0.5f, 0.5f);

    private final String id;
    private final BiFunction<class_1299<T>, class_1937, T> factory;
    private final float width, height;

    public class_1299(String id, BiFunction<class_1299<T>, class_1937, T> factory, float width, float height) {
        this.id = id;
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> reg(String id, BiFunction<class_1299<T>, class_1937, T> factory, float w, float h) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<>(id, factory, w, h));
    }

    public T method_5883(class_1937 world) { return factory == null ? null : factory.apply(this, world); }

    public String method_5882() { return "entity.minecraft." + id; }
    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }
    public class_2960 method_16351() { return new class_2960("entities/" + id); }
    public float method_17685() { return width; }
    public float method_17686() { return height; }
}
