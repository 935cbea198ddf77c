// Stand-in for Minecraft 1.20.1 net.minecraft.screen.slot.CraftingResultSlot: taking the result
// uses up one item from every grid slot.
package net.minecraft;

public class class_1734 extends class_1735 {
    private final class_1715 field_7870;
    private final class_1657 field_7868;

    public class_1734(class_1657 player, class_1715 input, class_1263 inventory, int index) {
        super(inventory, index);
        this.field_7868 = player;
        this.field_7870 = input;
    }

    public void method_7667(class_1657 player, class_1799 stack) {
        // Leftover items such as empty buckets are not given back, unlike the game's result slot.
        for (int i = 0; i < field_7870.method_5439(); i++) {
            class_1799 s = field_7870.method_5438(i);
            if (!s.method_7960()) {
                s.method_7934(1);
                field_7870.method_5447(i, s.method_7960() ? class_1799.field_8037 : s);
            }
        }
        method_7668();
    }
}
