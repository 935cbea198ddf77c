// Stand-in for Minecraft 1.20.1 net.minecraft.world.explosion.Explosion (intermediary class_1927): damages and pushes entities in range (full exposure), records pushed players; breaks no blocks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1927 {
    private final class_1937 field_9187;
    private final class_1297 field_9185;
    private final double field_9195, field_9192, field_9189;
    private final float field_9190;
    private final Map<class_1657, class_243> field_9191 = new HashMap<>();

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power) {
        this.field_9187 = world;
        this.field_9185 = entity;
        this.field_9195 = x;
        this.field_9192 = y;
        this.field_9189 = z;
        this.field_9190 = power;
    }

    /** collectBlocksAndDamageEntities: vanilla damage (ab^2+ab)/2*7*2r+1 and push ab, exposure taken as 1. */
    public void method_8348() {
        double q = field_9190 * 2.0;
        class_238 box = new class_238(field_9195 - q - 1, field_9192 - q - 1, field_9189 - q - 1, field_9195 + q + 1, field_9192 + q + 1, field_9189 + q + 1);
        for (class_1297 e : field_9187.method_8335(field_9185, box)) {
            double dx = e.method_23317() - field_9195;
            // Every entity is aimed at 0.85 of its height, whereas vanilla uses each entity's eye
            // height and the feet for TNT.
            double dy = e.method_23318() + e.method_17682() * 0.85 - field_9192;
            double dz = e.method_23321() - field_9189;
            double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
            double ex = e.method_23317() - field_9195, ey = e.method_23318() - field_9192;
            double w = Math.sqrt(ex * ex + ey * ey + dz * dz) / q;
            if (w > 1.0 || len == 0.0) continue;
            double ab = 1.0 - w;
            e.method_5643(e.method_48923().method_48819(field_9185, field_9185), (int) ((ab * ab + ab) / 2.0 * 7.0 * q + 1.0));
            class_243 push = new class_243(dx / len * ab, dy / len * ab, dz / len * ab);
            // Blast protection does not lessen the push here. Spectators and flying creative
            // players are still recorded, unlike vanilla.
            e.method_18799(e.method_18798().method_1019(push));
            if (e instanceof class_1657 p) field_9191.put(p, push);
        }
    }

    public Map<class_1657, class_243> method_8351() {
        return field_9191;
    }
}
