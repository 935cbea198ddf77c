package dev.epoch.reforge;

import net.minecraft.class_2960;

/** The material (by item id) and count a reforge consumes. */
public record ReforgeRequirement(class_2960 itemId, int count) {}
