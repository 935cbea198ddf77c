// Stand-in for Minecraft 1.20.1 net.minecraft.inventory.CraftingInventory: a grid that tells its
// screen handler when it changes. Other stand-in handlers use it (handler may be null) as their plain slot inventory.
package net.minecraft;

public class class_1715 implements class_1263 {
    private final class_2371<class_1799> field_7805;
    private final class_1703 field_7803;

    public class_1715(class_1703 handler, int width, int height) {
        this.field_7805 = class_2371.method_10213(width * height, class_1799.field_8037);
        this.field_7803 = handler;
    }

    public int method_5439() { return field_7805.size(); }
    public class_1799 method_5438(int slot) { return field_7805.get(slot); }

    public void method_5447(int slot, class_1799 stack) {
        field_7805.set(slot, stack);
        method_5431();
    }

    public void method_5431() {
        if (field_7803 != null) field_7803.method_7609(this);
    }
}
