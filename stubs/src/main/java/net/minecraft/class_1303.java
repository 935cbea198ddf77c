// Stand-in for Minecraft 1.20.1 ExperienceOrbEntity (class_1303).
package net.minecraft;

public class class_1303 extends class_1297 {
    private int amount, orbAge;

    public class_1303(class_1299<? extends class_1303> type, class_1937 world) { super(type, world); }

    public class_1303(class_1937 world, double x, double y, double z, int amount) {
        this(class_1299.field_6044, world);
        method_5814(x, y, z);
        this.amount = amount;
    }

    /** tick: flies to the nearest player within 8 blocks. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        if (++orbAge >= 6000) method_31472();
        class_1657 p = method_37908().method_18460(this, 8.0);
        if (method_31481() || p == null || !p.method_5805()) return;
        // Steps up to 0.5 blocks a tick straight at the player and is collected within 1 block,
        // while the game moves the orb by velocity.
        double d = Math.sqrt(method_5858(p)), f = Math.min(0.5, d) / Math.max(d, 1.0E-9);
        if (d <= 1.0) {
            method_5694(p);
            return;
        }
        method_5814(method_23317() + (p.method_23317() - method_23317()) * f, method_23318() + (p.method_23318() - method_23318()) * f,
            method_23321() + (p.method_23321() - method_23321()) * f);
    }

    public void method_5694(class_1657 player) {
        int left = method_35051(player, amount);
        if (left > 0) player.method_7255(left);
        method_31472();
    }

    /** repairPlayerGears: Mending, 2 durability per point. */
    private int method_35051(class_1657 player, int amount) {
        // Repairs the first damaged Mending item in slot order, while the game picks one at
        // random.
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = player.method_6118(slot);
            if (stack.method_7986() && class_1890.method_8225(class_1893.field_9101, stack) > 0) {
                int repaired = Math.min(amount * 2, stack.method_7919());
                stack.method_7974(stack.method_7919() - repaired);
                int left = amount - repaired / 2;
                return left > 0 ? method_35051(player, left) : 0;
            }
        }
        return amount;
    }
}
