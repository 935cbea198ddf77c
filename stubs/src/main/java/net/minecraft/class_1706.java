// Stand-in for Minecraft 1.20.1 net.minecraft.screen.AnvilScreenHandler: repair with the tool's
// material (a quarter of max durability per item) or combine two of the same item (+12%); costs levels.
package net.minecraft;

public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = class_3915.method_17403();
    private int field_7776;

    public class_1706(int syncId, class_1661 playerInventory) {
        super(syncId, playerInventory);
    }

    public void method_24928() {
        class_1799 left = field_22480.method_5438(0);
        class_1799 right = field_22480.method_5438(1);
        class_1799 out = class_1799.field_8037;
        int cost = 0;
        if (!left.method_7960()) field_7776 = 0;
        if (!left.method_7960() && !right.method_7960() && left.method_7986()) {
            out = left.method_7972();
            int max = out.method_7936();
            // There is no enchantment merging, renaming or prior-work penalty; the game adds these
            // to the cost and refuses a cost of 40 or more outside creative mode.
            if (left.method_7909().method_7878(left, right)) {
                int used = 0;
                for (int step; used < right.method_7947() && (step = Math.min(out.method_7919(), max / 4)) > 0; used++) {
                    out.method_7974(out.method_7919() - step);
                    cost++;
                }
                field_7776 = used;
            } else if (right.method_31574(left.method_7909())) {
                int kept = (max - left.method_7919()) + (max - right.method_7919()) + max * 12 / 100;
                out.method_7974(Math.max(0, max - kept));
                cost = 2;
            }
            if (cost == 0) out = class_1799.field_8037;
        }
        field_22479.method_5447(0, out);
        field_7770.method_17404(cost);
    }

    protected boolean method_24927(class_1657 player, boolean present) {
        return player.field_7520 >= field_7770.method_17407() && field_7770.method_17407() > 0;
    }

    /**
     * The game may also damage the anvil, with a 12% chance outside creative mode, when the output
     * is taken.
     */
    protected void method_24923(class_1657 player, class_1799 stack) {
        player.field_7520 -= field_7770.method_17407();
        field_22480.method_5447(0, class_1799.field_8037);
        class_1799 right = field_22480.method_5438(1);
        if (field_7776 > 0 && right.method_7947() > field_7776) {
            right.method_7934(field_7776);
            field_22480.method_5447(1, right);
        } else {
            field_22480.method_5447(1, class_1799.field_8037);
        }
        field_7770.method_17404(0);
    }
}
