// Stand-in for Minecraft 1.20.1 net.minecraft.client.item.TooltipContext.
package net.minecraft;

public interface class_1836 {
    class_1836 field_8934 = () -> false;
    boolean method_8035();
}
