// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.AbstractSkeletonEntity (intermediary class_1547): bow or melee goal, shoots arrows at its target.
package net.minecraft;

public abstract class class_1547 extends class_1588 implements class_1603 {
    private final class_1380<class_1547> field_7220;
    private final class_1366 field_7221;

    protected class_1547(class_1299<? extends class_1547> type, class_1937 world) {
        super(type, world);
        this.field_7220 = new class_1380<>(this, 1.0, 20, 15.0F);
        this.field_7221 = new class_1366(this, 1.2, false);
        // The bow is handed out on construction here, whereas vanilla gives it at spawn.
        method_5673(class_1304.field_6173, new class_1799(class_1802.field_8102));
        method_6997();
    }

    @Override
    protected void method_5959() {
        // Only the player target goal, unlike vanilla, which also wanders, looks around, flees
        // wolves and targets golems and turtles.
        field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    /** updateAttackType: bow goal when holding a bow (interval 20 on hard, else 40), melee otherwise. */
    public void method_6997() {
        if (method_37908() == null || method_37908().field_9236) return;
        field_6201.method_6280(field_7221);
        field_6201.method_6280(field_7220);
        if (method_6047().method_7909() instanceof class_1753) {
            field_7220.method_6305(method_37908().method_8407() == class_1267.field_5807 ? 20 : 40);
            field_6201.method_6277(4, field_7220);
        } else {
            field_6201.method_6277(4, field_7221);
        }
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        class_1937 w = method_37908();
        class_1667 arrow = new class_1667(w, this);
        double dx = target.method_23317() - method_23317();
        double dy = target.method_23323(0.3333333333333333) - arrow.method_23318();
        double dz = target.method_23321() - method_23321();
        double d = Math.sqrt(dx * dx + dz * dz);
        int divergence = 14 - w.method_8407().method_5461() * 4;
        arrow.method_7485(dx, dy + d * 0.2, dz, 1.6F, divergence);
        w.method_8649(arrow);
    }
}
