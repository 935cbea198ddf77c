// Stand-in for Minecraft 1.20.1 PersistentProjectileEntity (class_1665).
package net.minecraft;

public abstract class class_1665 extends class_1676 {
    private double damage = 2.0;
    private boolean inGround;
    private int life;

    protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }

    protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
        this(type, world);
        method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        method_7432(owner);
    }

    /** tick: flies, hits the first living entity or block on its way. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) return;
        if (inGround) {
            if (++life >= 1200) method_31472();
            return;
        }
        class_243 pos = method_19538(), vel = method_18798(), end = pos.method_1019(vel);
        // Entities are searched along the whole step before blocks, so an entity behind a block
        // can be hit in the same tick. The game first traces blocks and then searches for entities
        // only up to the block hit.
        class_3966 hit = class_1675.raycast(this, pos, end, method_5829().method_18804(vel).method_1014(1.0),
            e -> e instanceof class_1309 && e.method_5805() && (e != method_24921() || field_6012 >= 5), Double.MAX_VALUE, 0.3);
        if (hit != null) {
            method_7488(hit);
            return;
        }
        double len = Math.max(vel.method_1033(), 1.0E-9);
        for (double d = 0; d <= len; d += 0.1) {
            class_243 p = pos.method_1019(vel.method_1021(d / len));
            if (!method_37908().method_8320(floor(p)).method_26215()) {
                method_5814(p.field_1352, p.field_1351, p.field_1350);
                method_7488(new class_3965(p, class_2350.field_11036, floor(p), false));
                return;
            }
        }
        method_5814(end.field_1352, end.field_1351, end.field_1350);
        method_18800(vel.field_1352 * 0.99, vel.field_1351 * 0.99 - 0.05, vel.field_1350 * 0.99);
        if (end.field_1351 < method_37908().method_31607() - 64) method_31472();
    }

    /** onEntityHit: damage = speed x damage. */
    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 target = hit.method_17782(), owner = method_24921();
        // There is no critical-hit bonus, knockback, fire or piercing here, all of which the game
        // applies.
        int amount = (int) Math.ceil(Math.min(method_18798().method_1033() * damage, Integer.MAX_VALUE));
        if (target.method_5643(method_48923().method_48811(this, owner == null ? this : owner), amount)) {
            if (target instanceof class_1309 living) method_7450(living);
            method_31472();
        } else {
            method_18799(method_18798().method_1021(-0.1));
        }
    }

    @Override
    protected void method_24920(class_3965 hit) {
        inGround = true;
        method_18799(class_243.field_1353);
    }

    /** onHit: after damaging a living target. */
    protected void method_7450(class_1309 target) { }
}
