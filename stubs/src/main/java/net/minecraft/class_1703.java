// Stand-in for Minecraft 1.20.1 net.minecraft.screen.ScreenHandler: a list of slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;

    protected class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }
    /**
     * This is empty here, while the game's handler sends content updates to its listeners.
     */
    public void method_7609(class_1263 inventory) {}
}
