// Stand-in for Fabric API's FabricBlockSettings: Block settings copied from another block, with a map colour.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    public static FabricBlockSettings copyOf(class_4970 block) {
        return new FabricBlockSettings(block.settings);
    }

    private FabricBlockSettings(class_4970.class_2251 other) { super(other); }

    public FabricBlockSettings mapColor(class_3620 color) {
        this.mapColor = color;
        return this;
    }
}
