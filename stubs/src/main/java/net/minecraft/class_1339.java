// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.BreakDoorGoal (intermediary class_1339): breaks a wooden door after 240 ticks next to it.
package net.minecraft;

import java.util.function.Predicate;

public class class_1339 extends class_1343 {
    private final Predicate<class_1267> field_19003;
    protected int field_6411;
    protected int field_16596 = 240;

    public class_1339(class_1308 mob, Predicate<class_1267> difficultySufficientPredicate) {
        super(mob);
        this.field_19003 = difficultySufficientPredicate;
    }

    @Override
    public boolean method_6264() {
        // Checks neither the mob-griefing rule nor whether the door is shut, unlike vanilla, which
        // needs both before starting.
        return super.method_6264() && difficultyOk();
    }

    @Override
    public void method_6269() {
        super.method_6269();
        field_6411 = 0;
    }

    @Override
    public boolean method_6266() {
        double dx = field_6414.method_10263() + 0.5 - field_6413.method_23317();
        double dz = field_6414.method_10260() + 0.5 - field_6413.method_23321();
        return field_6411 <= field_16596 && isDoor(field_6414) && dx * dx + dz * dz <= 4.0 && difficultyOk();
    }

    @Override
    public void method_6268() {
        if (++field_6411 == field_16596 && difficultyOk()) {
            class_1937 w = field_6413.method_37908();
            if (isDoor(field_6414.method_10084())) w.method_22352(field_6414.method_10084(), false);
            w.method_22352(field_6414, false);
        }
    }

    private boolean difficultyOk() {
        return field_19003.test(field_6413.method_37908().method_8407());
    }
}
