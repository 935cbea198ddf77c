// Stand-in for Minecraft 1.20.1 ProjectileUtil (class_1675).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() { }

    /** raycast: the first entity (in box, accepted by predicate) that the segment min-max meets, within maxDistance (squared). */
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        return raycast(entity, min, max, box, predicate, maxDistance, 0);
    }

    /** Same, each target box grown by margin (arrows use 0.3); walks the segment in 0.05-block steps. */
    static class_3966 raycast(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance, double margin) {
        List<class_1297> targets = entity.method_37908().method_8335(entity, box).stream().filter(predicate).toList();
        class_243 d = max.method_1020(min);
        double len = d.method_1033();
        for (double t = 0; t <= len && t * t <= maxDistance; t += 0.05) {
            class_243 p = min.method_1019(d.method_1021(t / Math.max(len, 1.0E-9)));
            for (class_1297 e : targets) if (e.method_5829().method_1014(margin).method_1006(p)) return new class_3966(e, p);
        }
        return null;
    }
}
