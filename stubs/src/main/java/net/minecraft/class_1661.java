// Stand-in for Minecraft 1.20.1 net.minecraft.entity.player.PlayerInventory: 36 main slots
// (0-8 hotbar), 4 armor slots (0 feet .. 3 head), 1 off-hand slot; inventory indexes 0-35 main, 36-39 armor, 40 off hand.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    public int method_5439() { return 41; }

    public class_1799 method_5438(int slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return class_1799.field_8037;
    }

    public void method_5447(int slot, class_1799 stack) { put(slot, stack); }

    private void put(int slot, class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /** Moves as much of {@code stack} as fits into the main slots (merging first); true if any moved. */
    public boolean method_7394(class_1799 stack) {
        // Stacks merge into main slots only, in index order. The game first tries the selected
        // hotbar slot and then the off hand, sends damaged items straight to an empty slot, and in
        // creative mode empties the stack.
        int before = stack.method_7947();
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
                class_1799 s = field_7547.get(i);
                if (pass == 0 && !s.method_7960() && s.method_7946() && class_1799.method_31577(s, stack)) {
                    int n = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                    s.method_7933(n);
                    stack.method_7934(n);
                } else if (pass == 1 && s.method_7960()) {
                    class_1799 put = stack.method_7972();
                    put.method_7939(Math.min(stack.method_7947(), stack.method_7914()));
                    field_7547.set(i, put);
                    stack.method_7934(put.method_7947());
                }
            }
        }
        return stack.method_7947() < before;
    }

    /** Drops every stack (the player's death). */
    public void method_7388() {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).method_7960()) {
                    field_7546.method_7328(list.get(i), true);
                    list.set(i, class_1799.field_8037);
                }
            }
        }
    }

    public class_2499 method_7384(class_2499 out) {
        for (int i = 0; i < method_5439(); i++) {
            if (method_5438(i).method_7960()) continue;
            class_2487 c = method_5438(i).method_7953(new class_2487());
            // The stub writes the flat index 0-40 as an int. The game writes a byte with main
            // slots 0-35, armor at 100-103 and the off hand at 150, so the two slot numberings
            // differ.
            c.method_10569("Slot", i);
            out.add(c);
        }
        return out;
    }

    /** readNbt: fills the lists directly, as the game does (not through setStack). */
    public void method_7397(class_2499 in) {
        for (int i = 0; i < method_5439(); i++) put(i, class_1799.field_8037);
        for (int i = 0; i < in.size(); i++) put(in.method_10602(i).method_10550("Slot"), class_1799.method_7915(in.method_10602(i)));
    }
}
