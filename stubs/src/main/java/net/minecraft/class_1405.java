// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.goal.TrackTargetGoal (intermediary class_1405): keeps the mob's target while in range and seen.
package net.minecraft;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 field_6660;
    protected final boolean field_6658;
    private int field_6659;
    protected class_1309 field_6664;
    protected int field_6657 = 60;

    public class_1405(class_1308 mob, boolean checkVisibility) {
        this.field_6660 = mob;
        this.field_6658 = checkVisibility;
    }

    @Override
    public boolean method_6266() {
        class_1309 t = field_6660.method_5968();
        if (t == null) t = field_6664;
        // The stub checks only that the target is alive. The game's goal also drops a target on
        // the mob's own team, a target the mob cannot attack, and an invulnerable player.
        if (t == null || !t.method_5805()) return false;
        double range = method_6326();
        if (field_6660.method_5858(t) > range * range) return false;
        if (field_6658) {
            if (field_6660.method_6057(t)) field_6659 = 0;
            else if (++field_6659 > field_6657) return false;
        }
        field_6660.method_5980(t);
        return true;
    }

    protected double method_6326() {
        return field_6660.method_26825(class_5134.field_23717);
    }

    @Override
    public void method_6269() {
        field_6659 = 0;
    }

    @Override
    public void method_6270() {
        field_6660.method_5980(null);
        field_6664 = null;
    }

    protected boolean method_6328(class_1309 target, class_4051 predicate) {
        return target != null && predicate.method_18419(field_6660, target);
    }
}
