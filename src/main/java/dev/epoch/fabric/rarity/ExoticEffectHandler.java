package dev.epoch.fabric.rarity;

import dev.epoch.rarity.ExoticMechanicSystem;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

/**
 * Applies passive exotic-item mechanic effects.
 *
 * <ul>
 *   <li><b>Ironskin</b> — grants Resistance I while all four armor slots are filled and
 *       any armor piece carries this mechanic. Refreshed every 5 ticks (duration 6 ticks).</li>
 *   <li><b>Swiftness</b> — grants Speed I while the player's boots carry this mechanic.</li>
 * </ul>
 *
 * Other mechanics (Lifesteal, Thornwall, Berserker) are handled reactively
 * in {@link ExoticCombatHelper}.
 *
 * Call {@link #tickPlayer(class_3222)} every 5 ticks from the server tick loop.
 */
public final class ExoticEffectHandler {

    private static final int REFRESH_DURATION = 6; // slightly longer than the 5-tick refresh interval

    private ExoticEffectHandler() {}

    /**
     * Apply passive mechanic effects to the player.
     * Called every 5 server ticks from {@link RarityEvents}.
     */
    public static void tickPlayer(class_3222 player) {
        // --- Ironskin: Resistance I when full set present ---
        if (hasFullArmorSet(player) && hasMechanicInArmor(player, "epoch:exotic.ironskin")) {
            player.method_6092(new class_1293(
                    class_1294.field_5907,
                    REFRESH_DURATION,
                    0,     // amplifier 0 = level I
                    false, // ambient
                    false, // show particles
                    true   // show icon
            ));
        }

        // --- Swiftness: Speed I when boots carry the mechanic ---
        class_1799 boots = player.method_6118(class_1304.field_6166);
        if (ExoticMechanicSystem.hasMechanic(boots, "epoch:exotic.swiftness")) {
            player.method_6092(new class_1293(
                    class_1294.field_5904,
                    REFRESH_DURATION,
                    0,
                    false,
                    false,
                    true
            ));
        }
    }

    /** Returns {@code true} if {@code player} is wearing non-empty items in all four armor slots. */
    private static boolean hasFullArmorSet(class_1657 player) {
        return !player.method_6118(class_1304.field_6169).method_7960()
            && !player.method_6118(class_1304.field_6174).method_7960()
            && !player.method_6118(class_1304.field_6172).method_7960()
            && !player.method_6118(class_1304.field_6166).method_7960();
    }

    /** Returns {@code true} if any of the player's armor pieces carry the given mechanic. */
    private static boolean hasMechanicInArmor(class_1657 player, String mechanicId) {
        for (class_1304 slot : class_1304.values()) {
            if (slot.method_5925() != class_1304.class_1305.field_6178) continue;
            if (ExoticMechanicSystem.hasMechanic(player.method_6118(slot), mechanicId)) return true;
        }
        return false;
    }
}
