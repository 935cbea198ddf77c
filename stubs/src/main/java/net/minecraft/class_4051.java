// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.TargetPredicate (intermediary class_4051): alive, in range, visible, extra predicate.
package net.minecraft;

import java.util.function.Predicate;

public class class_4051 {
    private double field_18092 = -1.0;
    private boolean field_18094 = true;
    private Predicate<class_1309> field_18093;

    public static class_4051 method_36625() {
        return new class_4051();
    }

    public class_4051 method_18418(double maxDistance) {
        field_18092 = maxDistance;
        return this;
    }

    public class_4051 method_36627() {
        field_18094 = false;
        return this;
    }

    public class_4051 method_18420(Predicate<class_1309> predicate) {
        field_18093 = predicate;
        return this;
    }

    public boolean method_18419(class_1309 base, class_1309 target) {
        if (base == target || !target.method_5805() || !target.method_5732()) return false;
        if (field_18093 != null && !field_18093.test(target)) return false;
        if (base == null) return true;
        // Uses the plain range in this stub; the game scales it for target visibility and never
        // lets it fall below 2 blocks.
        if (field_18092 > 0 && base.method_5858(target) > field_18092 * field_18092) return false;
        return !field_18094 || !(base instanceof class_1308) || base.method_6057(target);
    }
}
