/*
 * Called with a hit's victim and damage source. Sets the victim on fire for the configured number
 * of seconds when a living attacker strikes directly while holding an epoch scarlet sword or axe
 * in the main hand.
 */
package dev.epoch.weapon;

import dev.epoch.config.ModConfigValues;
import dev.epoch.progression.RegistriesHelper;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

/** Scarlet swords and axes set what they hit in melee on fire. */
public final class ScarletWeaponSystem {
    private ScarletWeaponSystem() {}

    public static void applyFireOnHit(class_1309 victim, class_1282 source) {
        class_1297 attacker = source.method_5529();
        // The direct source must be the attacker itself, so projectiles and other indirect damage
        // never ignite.
        if (!(attacker instanceof class_1309 living) || source.method_5526() != attacker) return;
        class_2960 id = RegistriesHelper.getItemId(living.method_6047().method_7909());
        if (id != null && id.method_12836().equals("epoch")
            && (id.method_12832().equals("scarlet_sword") || id.method_12832().equals("scarlet_axe"))) {
            victim.method_5639(ModConfigValues.INSTANCE.weapon.scarletFireSeconds);
        }
    }
}
