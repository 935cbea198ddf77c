// Stand-in for Minecraft 1.20.1 net.minecraft.world.biome.BiomeKeys (intermediary class_1972): the keys the mod and the world use.
package net.minecraft;

/**
 * Only eight keys exist here, while the game's BiomeKeys holds many more.
 */
public class class_1972 {
    public static final class_5321<class_1959> field_9451 = key("plains");
    public static final class_5321<class_1959> field_9424 = key("desert");
    public static final class_5321<class_1959> field_9415 = key("badlands");
    public static final class_5321<class_1959> field_9438 = key("river");
    public static final class_5321<class_1959> field_9423 = key("ocean");
    public static final class_5321<class_1959> field_9461 = key("nether_wastes");
    public static final class_5321<class_1959> field_22077 = key("crimson_forest");
    public static final class_5321<class_1959> field_9411 = key("the_end");

    private static class_5321<class_1959> key(String id) {
        return class_5321.method_29179(class_7924.field_41236, new class_2960(id));
    }
}
