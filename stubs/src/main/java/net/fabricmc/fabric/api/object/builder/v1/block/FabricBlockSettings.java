// Stand-in for Fabric API's FabricBlockSettings: Block settings copied from another block, with a map colour.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_3620;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
    public static FabricBlockSettings copyOf(class_4970 block) {
        FabricBlockSettings settings = new FabricBlockSettings();
        settings.mapColor = block.settings.mapColor;
        return settings;
    }

    public FabricBlockSettings mapColor(class_3620 color) {
        this.mapColor = color;
        return this;
    }
}
