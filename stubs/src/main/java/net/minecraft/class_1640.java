// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.WitchEntity (intermediary class_1640): throws splash potions through its ranged goal (landing at once), drinks healing when hurt.
package net.minecraft;

public class class_1640 extends class_3763 implements class_1603 {
    private int field_7417;
    private boolean drinking;

    public class_1640(class_1299<? extends class_1640> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        // Only these two goals, unlike vanilla, which also has wander, look, revenge and raid
        // goals.
        field_6201.method_6277(2, new class_1381(this, 1.0, 60, 10.0F));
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

    /** attack: vanilla's choice of splash potion; its effect lands on the target at once. */
    @Override
    public void method_7105(class_1309 target, float pullProgress) {
        // Never heals fellow raiders, unlike vanilla witches.
        if (drinking) return;
        double dx = target.method_23317() - method_23317(), dz = target.method_23321() - method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        class_1842 potion = class_1847.field_9004;
        if (dist >= 8.0 && !target.method_6059(class_1294.field_5909)) {
            potion = class_1847.field_8996;
        } else if (target.method_6032() >= 8.0F && !target.method_6059(class_1294.field_5899)) {
            potion = class_1847.field_8982;
        } else if (dist <= 3.0 && !target.method_6059(class_1294.field_5911) && method_6051().method_43057() < 0.25F) {
            potion = class_1847.field_8975;
        }
        class_1799 thrown = class_1844.method_8061(new class_1799(class_1802.field_8436), potion);
        switch (thrown.method_7969().method_10558("Potion")) {
            case "minecraft:slowness" -> target.method_6092(new class_1293(class_1294.field_5909, 1800, 0));
            case "minecraft:poison" -> target.method_6092(new class_1293(class_1294.field_5899, 900, 0));
            case "minecraft:weakness" -> target.method_6092(new class_1293(class_1294.field_5911, 1800, 0));
            case "minecraft:strong_harming" -> target.method_5643(method_48923().method_48814(this, this), 12.0F);
            default -> target.method_5643(method_48923().method_48814(this, this), 6.0F);
        }
    }
}
