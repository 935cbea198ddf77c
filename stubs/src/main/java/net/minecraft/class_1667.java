// Stand-in for Minecraft 1.20.1 ArrowEntity (class_1667).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1667 extends class_1665 {
    private final List<class_1293> effects = new ArrayList<>();

    public class_1667(class_1299<? extends class_1667> type, class_1937 world) { super(type, world); }

    public class_1667(class_1937 world, class_1309 owner) {
        super(class_1299.field_6122, owner, world);
    }

    public void method_7463(class_1293 effect) { effects.add(effect); }

    @Override
    protected void method_7450(class_1309 target) {
        super.method_7450(target);
        for (class_1293 e : effects) target.method_6092(new class_1293(e.method_5579(), e.method_5584(), e.method_5578()));
    }
}
