// Stand-in for Minecraft 1.20.1 net.minecraft.item.BowItem: drawn like a bow (no arrow firing).
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    public int method_7881(class_1799 stack) { return 72000; }
    public class_1839 method_7853(class_1799 stack) { return class_1839.field_8953; }
}
