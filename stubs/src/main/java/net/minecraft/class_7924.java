// Stand-in for Minecraft 1.20.1 net.minecraft.registry.RegistryKeys (intermediary class_7924): keys of registries.
package net.minecraft;

/**
 * Only four registry keys are declared here; the game declares many more.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.method_29180(new class_2960("dimension"));
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(new class_2960("block"));
    public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.method_29180(new class_2960("worldgen/biome"));
    public static final class_5321<class_2378<class_6796>> field_41245 = class_5321.method_29180(new class_2960("worldgen/placed_feature"));

    private class_7924() {}
}
