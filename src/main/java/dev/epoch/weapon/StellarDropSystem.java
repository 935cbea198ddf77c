/*
 * Rolls a fragment count between the configured minimum and maximum, both inclusive.
 */
package dev.epoch.weapon;

import dev.epoch.config.ModConfigValues;
import dev.epoch.config.WeaponConfig;
import net.minecraft.class_5819;

/** Stellar fragments dropped by the Ender Dragon. */
public final class StellarDropSystem {
    private StellarDropSystem() {}

    public static int rollFragmentCount(class_5819 random) {
        WeaponConfig c = ModConfigValues.INSTANCE.weapon;
        // With min 2 and max 5 the bound is 4, giving counts 2 to 5; if max is below min the bound
        // clamps to 1 and min is returned.
        return c.stellarFragmentMin + random.method_43048(Math.max(1, c.stellarFragmentMax - c.stellarFragmentMin + 1));
    }
}
