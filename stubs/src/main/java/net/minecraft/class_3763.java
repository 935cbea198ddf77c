// Stand-in for Minecraft 1.20.1 net.minecraft.entity.raid.RaiderEntity (intermediary class_3763): hierarchy level only.
package net.minecraft;

public abstract class class_3763 extends class_3732 {
    protected class_3763(class_1299<? extends class_3763> type, class_1937 world) {
        super(type, world);
    }
}
