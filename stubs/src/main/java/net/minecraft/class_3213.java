// Stand-in for Minecraft 1.20.1 net.minecraft.entity.boss.ServerBossBar (intermediary class_3213): the set of players who see the bar.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3213 extends class_1259 {
    private final Set<class_3222> field_13913 = new LinkedHashSet<>();

    public class_3213(class_2561 displayName, class_1259.class_1260 color, class_1259.class_1261 style) {
        super(displayName, color, style);
    }

    public void method_14088(class_3222 player) {
        // Sends even for a hidden bar; the game's ServerBossBar checks visibility first.
        if (field_13913.add(player)) player.field_13987.method_14364(new class_2629(this, false));
    }

    public void method_14094() {
        field_13913.forEach(p -> p.field_13987.method_14364(new class_2629(this, true)));
        field_13913.clear();
    }
}
