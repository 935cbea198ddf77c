package dev.epoch.item;

import net.minecraft.class_1792;

/** Fibre cut from grass with a knife or flint shard. */
public class PlantString extends class_1792 {
    public PlantString(class_1792.class_1793 settings) {
        super(settings);
    }
}
