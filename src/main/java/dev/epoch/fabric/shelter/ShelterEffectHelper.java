/*
 * Applies one configured effect to a player and removes three fixed exposure effects. Both paths
 * resolve each id through the same registry lookup and quietly skip any id that does not resolve.
 * The duration and amplifier of an EffectApplication are passed on unchanged.
 */
package dev.epoch.fabric.shelter;

import dev.epoch.shelter.EffectApplication;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ShelterEffectHelper {

    private static final class_2960 SLOWNESS = new class_2960("minecraft", "slowness");
    private static final class_2960 MINING_FATIGUE = new class_2960("minecraft", "mining_fatigue");
    private static final class_2960 WEAKNESS = new class_2960("minecraft", "weakness");

    private ShelterEffectHelper() {}

    public static void applyEffect(class_1657 player, EffectApplication application) {
        // An effectId that the registry lookup does not know yields null, so nothing is applied
        // and no error is raised.
        class_1291 effect = class_7923.field_41174.method_10223(new class_2960(application.effectId));
        if (effect == null) {
            return;
        }
        player.method_6092(new class_1293(
                effect,
                application.durationTicks,
                application.amplifier
        ));
    }

    public static void clearExposureEffects(class_1657 player) {
        removeIfPresent(player, SLOWNESS);
        removeIfPresent(player, MINING_FATIGUE);
        removeIfPresent(player, WEAKNESS);
    }

    /**
     * Removal goes through the resolved effect, so an id missing from the registry is ignored
     * rather than failing.
     */
    private static void removeIfPresent(class_1657 player, class_2960 id) {
        class_1291 effect = class_7923.field_41174.method_10223(id);
        if (effect != null) {
            player.method_6016(effect);
        }
    }
}
