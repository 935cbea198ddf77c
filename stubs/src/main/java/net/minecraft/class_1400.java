// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.ActiveTargetGoal (intermediary class_1400): targets the closest trackable entity of a class (checked every tick).
package net.minecraft;

import java.util.EnumSet;
import java.util.function.Predicate;

public class class_1400<T extends class_1309> extends class_1405 {
    protected final Class<T> field_6643;
    protected class_1309 field_6644;
    protected final class_4051 field_6642;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this(mob, targetClass, checkVisibility, null);
    }

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility, Predicate<class_1309> predicate) {
        super(mob, checkVisibility);
        this.field_6643 = targetClass;
        this.field_6642 = class_4051.method_36625().method_18420(predicate);
        if (!checkVisibility) field_6642.method_36627();
        method_6265(EnumSet.of(class_1352.class_4134.field_18408));
    }

    @Override
    public boolean method_6264() {
        double range = method_6326();
        field_6642.method_18418(range);
        field_6644 = null;
        double best = Double.MAX_VALUE;
        // The search box grows by the follow range on every axis, height included, while the
        // game's goal grows it by only 4 blocks vertically.
        for (T e : field_6660.method_37908().method_8390(field_6643, field_6660.method_5829().method_1014(range), x -> true)) {
            double d = field_6660.method_5858(e);
            if (d < best && method_6328(e, field_6642)) {
                best = d;
                field_6644 = e;
            }
        }
        return field_6644 != null;
    }

    @Override
    public void method_6269() {
        field_6660.method_5980(field_6644);
        super.method_6269();
    }
}
