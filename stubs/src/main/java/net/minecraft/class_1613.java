// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.SkeletonEntity (intermediary class_1613): the plain skeleton.
package net.minecraft;

public class class_1613 extends class_1547 {
    public class_1613(class_1299<? extends class_1613> type, class_1937 world) {
        super(type, world);
    }
}
