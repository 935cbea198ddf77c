// Stand-in for Minecraft 1.20.1 net.minecraft.client.option.GameOptions (intermediary class_315): the options the mod reads.
package net.minecraft;

public class class_315 {
    public boolean field_1842;
}
