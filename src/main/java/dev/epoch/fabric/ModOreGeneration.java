/*
 * Adds the placed feature with id epoch:scarlet_ore to the two biomes selected by key, at
 * generation step class_2893.class_2895.field_13177, once register() is called.
 */
package dev.epoch.fabric;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1972;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7924;

public final class ModOreGeneration {
    /**
     * Only a key naming the feature by id in the class_7924.field_41245 registry, and nothing in
     * this class defines how the ore is placed.
     */
    public static final class_5321<class_6796> SCARLET_ORE_PLACED_KEY =
        class_5321.method_29179(
            class_7924.field_41245,
            new class_2960("epoch", "scarlet_ore")
        );

    private ModOreGeneration() {}

    public static void register() {
        BiomeModifications.addFeature(
            BiomeSelectors.includeByKey(class_1972.field_9461, class_1972.field_22077),
            class_2893.class_2895.field_13177,
            SCARLET_ORE_PLACED_KEY
        );
    }
}
