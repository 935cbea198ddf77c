// Stand-in for Minecraft 1.20.1 net.minecraft.potion.PotionUtil: the "Potion" NBT string.
package net.minecraft;

public class class_1844 {
    public static class_1799 method_8061(class_1799 stack, class_1842 potion) {
        class_2960 id = class_7923.field_41179.method_10221(potion);
        if (potion == class_1847.field_8984) {
            // Unlike vanilla, this creates an empty NBT compound on a stack that had none.
            stack.method_7948().method_10551("Potion");
        } else {
            stack.method_7948().method_10582("Potion", id.toString());
        }
        return stack;
    }
}
