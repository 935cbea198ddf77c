// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.MeleeAttackGoal (intermediary class_1366): walks to the target and hits it every 20 ticks in reach.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    protected final class_1314 field_6503;
    private final double field_6500;
    private int field_6501;

    /**
     * pauseWhenMobIdle is ignored here, while in the game it decides whether the goal may continue
     * once navigation goes idle.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.field_6503 = mob;
        this.field_6500 = speed;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 t = field_6503.method_5968();
        return t != null && t.method_5805();
    }

    @Override
    public void method_6269() {
        field_6503.method_5942().method_6335(field_6503.method_5968(), field_6500);
        field_6501 = 0;
    }

    @Override
    public void method_6270() {
        field_6503.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 t = field_6503.method_5968();
        if (t == null) return;
        field_6503.method_5942().method_6335(t, field_6500);
        field_6501 = Math.max(field_6501 - 1, 0);
        double w = field_6503.method_17681() * 2.0;
        if (field_6501 <= 0 && field_6503.method_5858(t) <= w * w + t.method_17681()) {
            field_6501 = 20;
            field_6503.method_6121(t);
        }
    }
}
