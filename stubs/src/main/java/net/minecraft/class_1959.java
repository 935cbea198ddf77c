// Stand-in for Minecraft 1.20.1 net.minecraft.world.biome.Biome (intermediary class_1959): identified by its key only.
package net.minecraft;

public class class_1959 {
}
