// Stand-in for Minecraft 1.20.1 net.minecraft.world.gen.feature.PlacedFeature (intermediary class_6796): a type key only here.
package net.minecraft;

public class class_6796 {
}
