/*
 * Defines the scarlet ore block and registers it, together with an item form, under the epoch
 * namespace.
 */
package dev.epoch.fabric;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1747;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_7923;

/**
 * Registers Epoch mod blocks with auto-generated BlockItem equivalents.
 */
public final class ModBlocks {

    /** Ore block; mining it may drop Scarlet Crystal (see ModEvents). */
    public static final class_2248 SCARLET_ORE = new class_2248(FabricBlockSettings.copyOf(class_2246.field_22109)
        .mapColor(class_3620.field_16012));

    private ModBlocks() {}

    /**
     * Only one block is registered here, so a new block needs both its field and a call in this
     * method.
     */
    public static void register() {
        registerBlock("scarlet_ore", SCARLET_ORE);
    }

    /**
     * Registers the block in one registry and a class_1747 wrapping it, with default item
     * settings, in another, both under the same epoch:path id, e.g. epoch:scarlet_ore.
     */
    private static void registerBlock(final String path, final class_2248 block) {
        class_2378.method_10230(class_7923.field_41175, new class_2960("epoch", path), block);
        class_2378.method_10230(class_7923.field_41178, new class_2960("epoch", path),
            new class_1747(block, new FabricItemSettings()));
    }
}
