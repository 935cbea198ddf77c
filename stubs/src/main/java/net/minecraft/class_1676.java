// Stand-in for Minecraft 1.20.1 ProjectileEntity (class_1676).
package net.minecraft;

public abstract class class_1676 extends class_1297 implements class_8046 {
    private class_1297 owner;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) { this.owner = owner; }
    @Override public class_1297 method_24921() { return owner; }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        class_5819 r = method_37908().method_8409();
        class_243 v = new class_243(x, y, z).method_1029().method_1031(r.method_43059() * 0.0075 * divergence,
            r.method_43059() * 0.0075 * divergence, r.method_43059() * 0.0075 * divergence).method_1021(speed);
        method_18799(v);
        method_36456((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(v.field_1351, Math.sqrt(v.method_37268()))));
    }

    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 e) method_7454(e);
        else if (hit instanceof class_3965 b) method_24920(b);
    }

    protected void method_7454(class_3966 hit) { }
    /**
     * Empty here, unlike the game's onBlockHit, which passes the hit on to the struck block's
     * state.
     */
    protected void method_24920(class_3965 hit) { }
}
