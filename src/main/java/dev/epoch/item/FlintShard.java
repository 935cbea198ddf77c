package dev.epoch.item;

import net.minecraft.class_1792;

/** Knapped flint: a primitive cutting tool (planks and plant string by hand, faster log breaking). */
public class FlintShard extends class_1792 {
    public FlintShard(class_1792.class_1793 settings) {
        super(settings);
    }
}
