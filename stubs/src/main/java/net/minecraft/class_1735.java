// Stand-in for Minecraft 1.20.1 net.minecraft.screen.slot.Slot: one inventory index in a screen.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int field_7875;
    public int field_7874;

    public class_1735(class_1263 inventory, int index) {
        this.field_7871 = inventory;
        this.field_7875 = index;
    }

    public class_1799 method_7677() { return field_7871.method_5438(field_7875); }
    public boolean method_7681() { return !method_7677().method_7960(); }

    public void method_48931(class_1799 stack) {
        field_7871.method_5447(field_7875, stack);
        method_7668();
    }

    public void method_7668() { field_7871.method_5431(); }
    public boolean method_7674(class_1657 player) { return true; }
    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }

    /** A click that takes the whole stack, as the game does: checks canTakeItems, empties the slot, runs onTakeItem. */
    public class_1799 takeAll(class_1657 player) {
        if (!method_7681() || !method_7674(player)) return class_1799.field_8037;
        class_1799 taken = field_7871.method_5441(field_7875);
        method_7667(player, taken);
        return taken;
    }
}
