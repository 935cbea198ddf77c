// Stand-in for Minecraft 1.20.1 net.minecraft.entity.ai.pathing.EntityNavigation (intermediary class_1408): walks straight toward a point or entity, stopped by solid blocks, no pathfinding.
package net.minecraft;

public class class_1408 {
    protected final class_1308 field_6684;
    private double tx, ty, tz;
    private class_1297 targetEntity;
    private double speed;
    private boolean moving;

    public class_1408(class_1308 mob) {
        this.field_6684 = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        tx = x;
        ty = y;
        tz = z;
        targetEntity = null;
        this.speed = speed;
        moving = true;
        // This always reports success, while the game's navigation returns false when it finds no
        // path.
        return true;
    }

    public boolean method_6335(class_1297 entity, double speed) {
        targetEntity = entity;
        this.speed = speed;
        moving = true;
        return true;
    }

    public void method_6340() {
        moving = false;
        targetEntity = null;
    }

    public void method_6360() {
        if (!moving) return;
        class_1308 m = field_6684;
        if (targetEntity != null) {
            if (!targetEntity.method_5805()) {
                method_6340();
                return;
            }
            tx = targetEntity.method_23317();
            ty = targetEntity.method_23318();
            tz = targetEntity.method_23321();
        }
        double dx = tx - m.method_23317(), dz = tz - m.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double stop = targetEntity != null ? 1.0 : 0.0;
        double step = speed * m.method_26825(class_5134.field_23719);
        if (dist - stop <= step) {
            if (targetEntity == null) {
                m.method_5814(tx, ty, tz);
                moving = false;
            }
            return;
        }
        double nx = m.method_23317() + dx / dist * step, nz = m.method_23321() + dz / dist * step;
        class_2680 s = m.method_37908().method_8320(new class_2338((int) Math.floor(nx), (int) Math.floor(m.method_23318()), (int) Math.floor(nz)));
        // The position is set directly at the mob's current height. The game's navigation instead
        // passes path nodes to the mob's move control.
        if (s.method_26215() || !s.method_26204().settings.collidable) m.method_5814(nx, m.method_23318(), nz);
    }
}
