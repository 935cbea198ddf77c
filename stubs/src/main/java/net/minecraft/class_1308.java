// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.MobEntity (intermediary class_1308): goal and target selectors, target, navigation; AI runs in tickMovement.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected final class_1408 field_6189;
    private class_1309 field_6199;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6189 = new class_1408(this);
        method_5996(class_5134.field_23717).method_6192(16.0);
        method_5996(class_5134.field_23719).method_6192(0.25);
        if (world != null && !world.field_9236) {
            method_5959();
        }
    }

    protected void method_5959() {
    }

    public class_1309 method_5968() {
        return field_6199;
    }

    public void method_5980(class_1309 target) {
        this.field_6199 = target;
    }

    public class_1408 method_5942() {
        return field_6189;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (!method_37908().field_9236 && method_5805()) {
            if (field_6199 != null && !field_6199.method_5805()) field_6199 = null;
            field_6185.method_6275();
            field_6201.method_6275();
            field_6189.method_6360();
            method_5958();
        }
    }

    protected void method_5958() {
    }

    public boolean method_6121(class_1297 target) {
        // Deals only the attack damage attribute, while the game's melee hit also adds enchantment
        // damage, knockback and Fire Aspect.
        float dmg = (float) method_26825(class_5134.field_23721);
        return target.method_5643(method_48923().method_48812(this), dmg);
    }
}
