package dev.epoch.display;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1510;

/** Which entities carry a mob level and its nameplate: every mob except the Ender Dragon. */
public final class MobDisplayHelper {
    private MobDisplayHelper() {}

    public static boolean shouldShowMobLabel(class_1309 entity) {
        return entity instanceof class_1308 && !(entity instanceof class_1510);
    }
}
