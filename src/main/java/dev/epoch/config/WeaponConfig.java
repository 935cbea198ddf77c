/*
 * Weapon tunables by material tier: damage and attack-speed pairs first, then durability and
 * enchantability, then gold weapons and extra effects. Each damage value is the tooltip total.
 */
package dev.epoch.config;

/** Damage values are the total shown in the tooltip; speeds are attacks per second. */
public class WeaponConfig {
    public float copperSwordDamage = 5.0f;
    /**
     * At 1.6 attacks per second, a full swing recharges in 1 / 1.6 = 0.625 seconds.
     */
    public float copperSwordAttackSpeed = 1.6f;
    public float copperAxeDamage = 8.0f;
    public float copperAxeAttackSpeed = 0.9f;
    public float boneKnifeDamage = 4.0f;
    public float boneKnifeAttackSpeed = 2.0f;
    public float steelSwordDamage = 7.0f;
    public float steelSwordAttackSpeed = 1.6f;
    public float steelAxeDamage = 9.0f;
    public float steelAxeAttackSpeed = 1.0f;
    public float scarletSwordDamage = 8.0f;
    public float scarletSwordAttackSpeed = 1.6f;
    public float scarletAxeDamage = 10.0f;
    public float scarletAxeAttackSpeed = 1.0f;
    public float stellarSwordDamage = 10.0f;
    public float stellarSwordAttackSpeed = 1.6f;
    public float stellarAxeDamage = 12.0f;
    public float stellarAxeAttackSpeed = 1.0f;

    /**
     * Durability counts uses: stellar's 2400 is twelve times copper's 200.
     */
    public int copperSwordDurability = 200;
    public int boneKnifeDurability = 120;
    public int steelSwordDurability = 800;
    public int scarletSwordDurability = 1200;
    public int stellarSwordDurability = 2400;
    public int steelEnchantability = 12;
    public int scarletEnchantability = 14;
    public int stellarEnchantability = 18;

    public float goldSwordDamage = 6.0f;
    public float goldSwordAttackSpeed = 1.8f;
    public float goldAxeDamage = 8.0f;
    public float goldAxeAttackSpeed = 1.1f;
    public int goldWeaponDurability = 250;
    /**
     * Burn duration is given in seconds, not ticks.
     */
    public int scarletFireSeconds = 4;
    /**
     * The two values bound a fragment count, 1..3 by default.
     */
    public int stellarFragmentMin = 1;
    public int stellarFragmentMax = 3;
}
