// Stand-in for Minecraft 1.20.1 net.minecraft.registry.Registries (intermediary class_7923): the static registries.
package net.minecraft;

/**
 * Only ten registries are declared here; the game's class declares many more.
 */
public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2370<>(null, "class_3417");
    public static final class_2378<class_1291> field_41174 = new class_2370<>(null, "class_1294");
    public static final class_7922<class_2248> field_41175 = new class_2370<>("air", "class_2246");
    public static final class_2378<class_1887> field_41176 = new class_2370<>(null, "class_1893");
    public static final class_7922<class_1299<?>> field_41177 = new class_2370<>("pig", "class_1299");
    public static final class_7922<class_1792> field_41178 = new class_2370<>("air", "class_2246", "class_1802");
    public static final class_7922<class_1842> field_41179 = new class_2370<>("empty", "class_1847");
    public static final class_2378<class_1320> field_41190 = new class_2370<>(null, "class_5134");
    public static final class_2378<class_1761> field_44687 = new class_2370<>(null);
    public static final class_2378<class_5339> field_41134 = new class_2370<>(null);

    private class_7923() {}
}
