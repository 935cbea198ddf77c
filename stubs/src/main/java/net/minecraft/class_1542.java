// Stand-in for Minecraft 1.20.1 ItemEntity (class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay, itemAge;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) { super(type, world); }

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    public void method_6982(int pickupDelay) { this.pickupDelay = pickupDelay; }

    /** tick: the nearest player within 1.5 blocks picks it up. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        if (pickupDelay > 0) pickupDelay--;
        if (++itemAge >= 6000 || stack.method_7960()) {
            method_31472();
            return;
        }
        // Picks up by distance to the nearest player, whereas vanilla does it on player collision
        // and also moves and merges stacks.
        class_1657 player = method_37908().method_18460(this, 1.5);
        if (pickupDelay == 0 && player != null && player.method_5805()) {
            player.method_31548().method_7394(stack);
            if (stack.method_7960()) method_31472();
        }
    }
}
