// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.ProjectileAttackGoal (intermediary class_1381): attacks a seen target in range each time its countdown reaches zero.
package net.minecraft;

import java.util.EnumSet;

public class class_1381 extends class_1352 {
    private final class_1308 field_6579;
    private int field_6581 = -1;
    private final double field_6586;
    private final int field_6583;
    private final float field_6585;

    public class_1381(class_1603 owner, double mobSpeed, int intervalTicks, float maxShootRange) {
        this.field_6579 = (class_1308) owner;
        this.field_6586 = mobSpeed;
        this.field_6583 = intervalTicks;
        this.field_6585 = maxShootRange;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 t = field_6579.method_5968();
        return t != null && t.method_5805();
    }

    @Override
    public void method_6270() {
        field_6581 = -1;
        field_6579.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 t = field_6579.method_5968();
        if (t == null) return;
        boolean sees = field_6579.method_6057(t);
        if (field_6579.method_5858(t) > field_6585 * field_6585 || !sees) field_6579.method_5942().method_6335(t, field_6586);
        else field_6579.method_5942().method_6340();
        // Fires at full pull on a fixed interval, whereas vanilla scales pull and the next
        // interval by distance over range and turns to look.
        if (--field_6581 == 0) {
            if (!sees) return;
            ((class_1603) field_6579).method_7105(t, 1.0F);
            field_6581 = field_6583;
        } else if (field_6581 < 0) {
            field_6581 = field_6583;
        }
    }
}
