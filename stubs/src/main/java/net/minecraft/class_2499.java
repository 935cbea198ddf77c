// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtList: an ArrayList of NbtElements.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends class_2483<class_2520> {
    private final List<class_2520> list = new ArrayList<>();
    public class_2520 get(int i) { return list.get(i); }
    public int size() { return list.size(); }
    public class_2520 set(int i, class_2520 e) { return list.set(i, e); }
    /**
     * This stub accepts any element type, while the game's NbtList throws when an element's type
     * differs from the type the list already holds.
     */
    public void add(int i, class_2520 e) { list.add(i, e); }
    public class_2520 remove(int i) { return list.remove(i); }

    public String method_10608(int i) {
        return i >= 0 && i < size() && get(i) instanceof class_2519 s ? s.method_10714() : "";
    }

    public class_2487 method_10602(int i) {
        return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487();
    }

    /** Element type id, as the game's getHeldType (0 when empty). */
    public byte method_10601() { return list.isEmpty() ? 0 : list.get(0).method_10711(); }
    public byte method_10711() { return 9; }

    public class_2499 method_10707() {
        class_2499 c = new class_2499();
        for (class_2520 e : list) c.add(e.method_10707());
        return c;
    }

    public void method_10713(DataOutput out) throws IOException {
        out.writeByte(method_10601());
        out.writeInt(size());
        for (class_2520 e : list) e.method_10713(out);
    }

    public String toString() { return list.toString(); }
}
