// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.WitchEntity (intermediary class_1640): throws splash potions (applied on hit), drinks healing when hurt.
package net.minecraft;

public class class_1640 extends class_3763 implements class_1603 {
    private int field_7417;
    private boolean drinking;
    private int throwTicks;

    public class_1640(class_1299<? extends class_1640> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        field_6185.method_6277(3, new class_1400<>(this, class_1657.class, true));
    }

    /** tickMovement: finish or start drinking (a healing potion: +4 health after 32 ticks). */
    @Override
    public void method_6007() {
        if (!method_37908().field_9236 && method_5805()) {
            if (drinking) {
                if (field_7417-- <= 0) {
                    drinking = false;
                    method_6025(4.0F);
                }
            } else if (method_6051().method_43057() < 0.05F && method_6032() < method_6063()) {
                drinking = true;
                field_7417 = 32;
            }
        }
        super.method_6007();
    }

    /** Ranged attack (vanilla ProjectileAttackGoal): every 60 ticks at a seen target within 10 blocks. */
    @Override
    protected void method_5958() {
        class_1309 t = method_5968();
        if (t != null && ++throwTicks >= 60 && method_5858(t) <= 100.0 && method_6057(t)) {
            throwTicks = 0;
            method_7105(t, 1.0F);
        }
        super.method_5958();
    }

    /** attack: vanilla's choice of splash potion; its effect lands on the target at once. */
    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        if (drinking) return;
        double dx = target.method_23317() - method_23317(), dz = target.method_23321() - method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist >= 8.0 && !target.method_6059(class_1294.field_5909)) {
            target.method_6092(new class_1293(class_1294.field_5909, 1800, 0));
        } else if (target.method_6032() >= 8.0F && !target.method_6059(class_1294.field_5899)) {
            target.method_6092(new class_1293(class_1294.field_5899, 900, 0));
        } else if (dist <= 3.0 && !target.method_6059(class_1294.field_5911) && method_6051().method_43057() < 0.25F) {
            target.method_6092(new class_1293(class_1294.field_5911, 1800, 0));
        } else {
            target.method_5643(method_48923().method_48814(this, this), 6.0F);
        }
    }
}
