// Stand-in for Minecraft 1.20.1 ArrowEntity (class_1667).
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1299<? extends class_1667> type, class_1937 world) { super(type, world); }

    public class_1667(class_1937 world, class_1309 owner) {
        super(class_1299.field_6122, owner, world);
    }

    @Override
    protected void method_7450(class_1309 target) {
        // Applies no tipped-arrow effects, unlike vanilla's arrow.
        super.method_7450(target);
    }
}
