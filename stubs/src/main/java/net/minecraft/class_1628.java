// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.SpiderEntity (intermediary class_1628): melee hostile.
package net.minecraft;

public class class_1628 extends class_1588 {
    public class_1628(class_1299<? extends class_1628> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(4, new class_1366(this, 1.0, true));
        // Targets players in any light, unlike vanilla spiders.
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }
}
