package dev.epoch.weapon;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

/** Tool materials and the conversion of configured weapon totals into vanilla item constructor arguments. */
public final class WeaponStatHelper {
    /** Vanilla mining speed per mining level (wood, stone, iron, diamond, netherite). */
    private static final float[] MINING_SPEED = {2f, 4f, 6f, 8f, 9f};

    private WeaponStatHelper() {}

    private record Material(float damage, int durability, int enchantability, int miningLevel,
                            class_1856 repair) implements class_1832 {
        public int method_8025() {
            return durability;
        }

        public float method_8027() {
            return MINING_SPEED[Math.max(0, Math.min(MINING_SPEED.length - 1, miningLevel))];
        }

        public float method_8028() {
            return damage;
        }

        public int method_8024() {
            return miningLevel;
        }

        public int method_8026() {
            return enchantability;
        }

        public class_1856 method_8023() {
            return repair;
        }
    }

    /** Mining level 1 (stone) for materials that hit harder than wood, else 0. */
    public static class_1832 material(float attackDamage, int durability, int enchantability, class_1856 repairIngredient) {
        return material(attackDamage, durability, enchantability, attackDamage >= 1f ? 1 : 0, repairIngredient);
    }

    public static class_1832 material(float attackDamage, int durability, int enchantability, int miningLevel,
                                      class_1856 repairIngredient) {
        return new Material(attackDamage, durability, enchantability, miningLevel, repairIngredient);
    }

    /** SwordItem's int damage argument so that the tooltip total (1 + material + argument) equals configDamage. */
    public static int swordModifier(double configDamage, float materialAttackDamage) {
        return (int) Math.round(configDamage - 1.0 - materialAttackDamage);
    }

    /** Attack speed offset from the player's base 4.0. */
    public static float swordAttackSpeedOffset(double configAttackSpeed) {
        return (float) (configAttackSpeed - 4.0);
    }

    public static float axeModifier(double configDamage, float materialAttackDamage) {
        return (float) (configDamage - 1.0 - materialAttackDamage);
    }

    public static float axeAttackSpeedOffset(double configAttackSpeed) {
        return (float) (configAttackSpeed - 4.0);
    }
}
