// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.BowAttackGoal (intermediary class_1380): draws 20 ticks, shoots, waits attackInterval.
package net.minecraft;

import java.util.EnumSet;

public class class_1380<T extends class_1588 & class_1603> extends class_1352 {
    private final T field_6576;
    private final double field_6569;
    private int field_6574;
    private final float field_6570;
    private int field_6568 = -1;
    private int drawTicks = -1;

    public class_1380(T actor, double speed, int attackInterval, float range) {
        this.field_6576 = actor;
        this.field_6569 = speed;
        this.field_6574 = attackInterval;
        this.field_6570 = range * range;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    public void method_6305(int attackInterval) {
        this.field_6574 = attackInterval;
    }

    @Override
    public boolean method_6264() {
        return field_6576.method_5968() != null && field_6576.method_6047().method_7909() instanceof class_1753;
    }

    @Override
    public void method_6270() {
        drawTicks = -1;
        field_6568 = -1;
        field_6576.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 t = field_6576.method_5968();
        if (t == null) return;
        boolean sees = field_6576.method_6057(t);
        if (field_6576.method_5858(t) > field_6570 || !sees) field_6576.method_5942().method_6335(t, field_6569);
        else field_6576.method_5942().method_6340();
        // Counts the 20 draw ticks itself rather than using the bow item, never strafes, and drops
        // the draw on the first unseen tick, while the game waits 60 unseen ticks.
        if (drawTicks >= 0) {
            if (!sees) {
                drawTicks = -1;
            } else if (++drawTicks >= 20) {
                drawTicks = -1;
                field_6576.method_7105(t, 1.0F);
                field_6568 = field_6574;
            }
        } else if (--field_6568 <= 0 && sees) {
            drawTicks = 0;
        }
    }
}
