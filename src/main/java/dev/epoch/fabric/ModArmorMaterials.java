/*
 * Holds four armor materials that stay null until initialize assigns them. Each one takes a name,
 * an int, a four-entry int array, another int, a sound, two floats and a lambda that builds a
 * class_1856 from one item.
 */
package dev.epoch.fabric;

import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_3417;

public final class ModArmorMaterials {
    public static EpochArmorMaterial COPPER;
    public static EpochArmorMaterial STEEL;
    public static EpochArmorMaterial SCARLET;
    public static EpochArmorMaterial STELLAR;

    private ModArmorMaterials() {}

    public static void initialize() {
        COPPER = new EpochArmorMaterial(
            "copper", 13, new int[]{2, 4, 4, 2}, 8,
            class_3417.field_14862, 0f, 0f,
            () -> class_1856.method_8091(new class_1935[]{class_1802.field_27022}));

        // The lambdas read ModItems fields only when they are invoked, so initialize itself never
        // touches ModItems; copper uses a class_1802 item instead.
        STEEL = new EpochArmorMaterial(
            "steel", 20, new int[]{2, 5, 6, 2}, 12,
            class_3417.field_14862, 0f, 0f,
            () -> class_1856.method_8091(new class_1935[]{ModItems.STEEL_INGOT}));

        SCARLET = new EpochArmorMaterial(
            "scarlet", 28, new int[]{3, 6, 7, 3}, 14,
            class_3417.field_15103, 1f, 0f,
            () -> class_1856.method_8091(new class_1935[]{ModItems.SCARLET_CRYSTAL}));

        STELLAR = new EpochArmorMaterial(
            "stellar", 37, new int[]{3, 6, 8, 3}, 18,
            class_3417.field_21866, 2f, 0.1f,
            () -> class_1856.method_8091(new class_1935[]{ModItems.STELLAR_FRAGMENT}));
    }
}
