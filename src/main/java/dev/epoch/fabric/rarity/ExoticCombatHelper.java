package dev.epoch.fabric.rarity;

import dev.epoch.config.ModConfigValues;
import dev.epoch.gem.GemEffectSystem;
import dev.epoch.rarity.ExoticMechanicSystem;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Applies exotic combat mechanics during attacks and player damage.
 *
 * <ul>
 *   <li>Berserker — scales attack damage by the player's health</li>
 *   <li>Echo — may deal double damage on hit</li>
 *   <li>Thornwall (passive) — reflects damage back to a living attacker</li>
 *   <li>Lifesteal — heals player on kill</li>
 * </ul>
 */
public final class ExoticCombatHelper {

    private ExoticCombatHelper() {}

    /**
     * Modify attack damage based on the attacker's exotic mechanic.
     *
     * @param attacker  The player dealing damage.
     * @param target    The entity being damaged.
     * @param baseDmg   The base calculated damage.
     * @return          The modified damage amount.
     */
    public static float modifyAttackDamage(class_1657 attacker, class_1297 target,
                                            float baseDmg) {
        // Zero or negative damage and non-living targets are returned unchanged, so no mechanic
        // can turn an empty hit into damage.
        if (baseDmg <= 0 || !(target instanceof class_1309)) return baseDmg;

        class_1799 weapon = attacker.method_6047();
        float dmg = baseDmg;

        // ── Berserker ─────────────────────────────────────────────────────
        if (ExoticMechanicSystem.hasMechanic(weapon, "epoch:exotic.berserker")) {
            // Berserker and Echo both multiply, so Echo doubles the Berserker-scaled value: base 6
            // with a 1.5 bonus gives 9, and an Echo hit makes it 18.
            dmg *= ExoticMechanicSystem.computeBerserkerBonus(attacker.method_6032(), attacker.method_6063());
        }

        // ── Echo ──────────────────────────────────────────────────────────
        if (ExoticMechanicSystem.hasMechanic(weapon, "epoch:exotic.echo")) {
            // The Echo roll receives the weapon and a value taken from the target, so the outcome
            // can depend on which entity is hit.
            if (ExoticMechanicSystem.computeEchoHit(weapon, target.method_5667())) {
                dmg *= 2.0f;
            }
        }

        return dmg;
    }

    /**
     * Apply Thornwall passive reflection when a player takes damage.
     */
    public static void applyThornwall(class_1309 victim,
                                       class_1282 source,
                                       float amountTaken) {
        // Only players with the mechanic on the chest-slot item reflect, and a hit of zero or less
        // reflects nothing.
        if (amountTaken <= 0) return;
        if (!(victim instanceof class_1657 player)) return;

        class_1799 chest = player.method_6118(class_1304.field_6174);
        if (!ExoticMechanicSystem.hasMechanic(chest, "epoch:exotic.thornwall")) return;

        class_1297 attacker = source.method_5529();
        // Damage with no attacker, or a non-living one, is never reflected.
        if (!(attacker instanceof class_1309 livingAttacker)) return;

        float reflect = ExoticMechanicSystem.computeThornwallReflect(amountTaken);
        if (reflect > 0) {
            // The reflected hit uses a damage source built from the victim.
            livingAttacker.method_5643(victim.method_48923().method_48818(victim), reflect);
        }
    }

    /**
     * Apply Lifesteal on kill.
     * Called from the kill event in {@link RarityEvents} when the killer is a player.
     */
    public static void applyLifesteal(class_1657 killer) {
        class_1799 weapon = killer.method_6047();
        float heal = 0f;
        if (ExoticMechanicSystem.hasMechanic(weapon, "epoch:exotic.lifesteal")) {
            // The configured heal and the gem bonus add together.
            heal += ModConfigValues.INSTANCE.rarity.lifestealHealAmount;
        }
        // Gem lifesteal-on-kill bonus stacks
        heal += (float) GemEffectSystem.getLifestealOnKill(weapon);
        // Healing happens only when the sum is positive, so a negative gem value can cancel the
        // configured heal.
        if (heal > 0) {
            killer.method_6025(heal);
        }
    }
}
