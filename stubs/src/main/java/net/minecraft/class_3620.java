// Stand-in for Minecraft 1.20.1 net.minecraft.block.MapColor (intermediary class_3620): a map colour (no colour data needed).
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16008 = new class_3620();
    public static final class_3620 field_16012 = new class_3620();
}
