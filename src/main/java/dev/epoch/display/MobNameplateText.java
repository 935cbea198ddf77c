/*
 * Builds a mob's nameplate text: a "[Lv n] " prefix coloured by a chain of thresholds checked from
 * the highest down, followed by the entity name restyled in one fixed colour. For example, level
 * 55 fails the >= 80 test, passes >= 50 and takes the second colour.
 */
package dev.epoch.display;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/** "[Lv 42] Zombie": the level coloured by danger (green < 20 <= yellow < 50 <= red < 80 <= dark red). */
public final class MobNameplateText {
    private MobNameplateText() {}

    public static class_5250 format(int level, class_2561 entityName) {
        class_124 color = level >= 80 ? class_124.field_1079 : level >= 50 ? class_124.field_1061
            : level >= 20 ? class_124.field_1054 : class_124.field_1060;
        return class_2561.method_43470("[Lv " + level + "] ").method_27692(color)
            .method_10852(entityName.method_27661().method_27692(class_124.field_1068));
    }
}
