// Stand-in for Minecraft 1.20.1 net.minecraft.potion.Potions: potion kinds registered into
// Registries.POTION under their vanilla ids (the effects they give are not modelled).
package net.minecraft;

public class class_1847 {
    static {
        // Only these twelve ids exist here, while the game also registers long and strong variants
        // and more.
        for (String id : ("empty water awkward healing harming strong_harming poison regeneration slowness strength swiftness weakness").split(" ")) {
            class_2378.method_10230(class_7923.field_41179, new class_2960("minecraft", id), new class_1842());
        }
    }

    public static final class_1842 field_8984 = class_7923.field_41179.method_10223(new class_2960("minecraft", "empty"));
    public static final class_1842 field_9004 = class_7923.field_41179.method_10223(new class_2960("minecraft", "harming"));
    public static final class_1842 field_8973 = class_7923.field_41179.method_10223(new class_2960("minecraft", "strong_harming"));
    public static final class_1842 field_8996 = class_7923.field_41179.method_10223(new class_2960("minecraft", "slowness"));
    public static final class_1842 field_8982 = class_7923.field_41179.method_10223(new class_2960("minecraft", "poison"));
    public static final class_1842 field_8975 = class_7923.field_41179.method_10223(new class_2960("minecraft", "weakness"));
}
