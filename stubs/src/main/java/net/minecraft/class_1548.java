// Stand-in for Minecraft 1.20.1 net.minecraft.entity.mob.CreeperEntity (intermediary class_1548): fuse counts up near its target, then explodes with its radius.
package net.minecraft;

public class class_1548 extends class_1588 {
    private static final class_2940<Boolean> field_7224 = new class_2940<>();
    private int field_7229;
    private int field_7227;
    private int field_7228 = 30;
    private int field_7225 = 3;

    public class_1548(class_1299<? extends class_1548> type, class_1937 world) {
        super(type, world);
        method_5841().method_12784(field_7224, false);
    }

    @Override
    protected void method_5959() {
        field_6201.method_6277(4, new class_1366(this, 1.0, false));
        field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        if (method_5805()) {
            field_7229 = field_7227;
            // CreeperIgniteGoal: burn the fuse while the seen target is close, let it cool otherwise
            class_1309 t = method_5968();
            // The fuse runs inline in tick here, whereas vanilla uses an ignite goal, a tracked
            // fuse speed and flint-and-steel ignition.
            boolean near = t != null && method_5858(t) < (field_7227 > 0 ? 49.0 : 9.0) && method_6057(t);
            field_7227 = Math.max(0, field_7227 + (near ? 1 : -1));
            if (field_7227 >= field_7228) {
                field_7227 = field_7228;
                method_7006();
            }
        }
        super.method_5773();
    }

    @Override
    public boolean method_6121(class_1297 target) {
        return true;
    }

    public boolean method_7008() {
        return method_5841().method_12789(field_7224);
    }

    public float method_7003(float timeDelta) {
        return (field_7229 + (field_7227 - field_7229) * timeDelta) / (field_7228 - 2);
    }

    private void method_7006() {
        class_1937 w = method_37908();
        if (w.field_9236) return;
        float f = method_7008() ? 2.0F : 1.0F;
        // Leaves no lingering effect cloud, unlike vanilla.
        new class_1927(w, this, method_23317(), method_23318(), method_23321(), field_7225 * f).method_8348();
        method_31472();
    }
}
