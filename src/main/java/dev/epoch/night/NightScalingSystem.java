/*
 * Turns a day count into difficulty numbers: mob damage and health multipliers, a player
 * projectile multiplier and a door-breaking threshold. The curves are linear in scaledDays, so
 * they grow from day 0 and stop at MAX_SCALED_DAY. The per-day rates are package-visible so the
 * mob and player scaling code reads the same values.
 */
package dev.epoch.night;

import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1588;
import net.minecraft.class_1593;

/** Day-based difficulty curves; all day scaling numbers live here. */
public final class NightScalingSystem {
    /** Days after which the day curves stop growing. */
    public static final int MAX_SCALED_DAY = 100;
    static final float MOB_DAMAGE_PER_DAY = 0.01f;
    static final float MOB_HEALTH_PER_DAY = 0.02f;
    static final float MOB_VISUAL_SCALE_PER_DAY = 0.002f;
    static final float PLAYER_PROJECTILE_DAMAGE_PER_DAY = 0.005f;
    static final float PLAYER_HEALTH_PER_DAY = 0.2f;
    static final float PLAYER_ATTACK_PER_DAY = 0.003f;
    static final int ZOMBIE_DOOR_BREAK_DAY = 7;
    private static final String WITHER_KEY = "entity.minecraft.wither";

    private NightScalingSystem() {}

    /**
     * Clamps to 0..100, so day 250 counts as 100 and a negative day counts as 0.
     */
    static int scaledDays(int day) {
        return Math.max(0, Math.min(day, MAX_SCALED_DAY));
    }

    public static boolean isHostileMob(class_1309 e) {
        return e instanceof class_1588 || e instanceof class_1593 || isBoss(e);
    }

    public static boolean isBoss(class_1309 e) {
        return e instanceof class_1510 || WITHER_KEY.equals(e.method_5864().method_5882());
    }

    public static float getMobAttackDamage(int day, float baseDamage) {
        // At day 50 a base of 4 becomes 4 * 1.5 = 6. From day 100 on, it stays at 4 * 2 = 8.
        return baseDamage * (1f + MOB_DAMAGE_PER_DAY * scaledDays(day));
    }

    public static float getMobHealthMultiplier(int day) {
        return 1f + MOB_HEALTH_PER_DAY * scaledDays(day);
    }

    public static float getPlayerDamageMultiplier(int day) {
        return 1f + PLAYER_PROJECTILE_DAMAGE_PER_DAY * scaledDays(day);
    }

    public static boolean canZombiesBreakDoors(int day) {
        // Compares the raw day, not scaledDays.
        return day >= ZOMBIE_DOOR_BREAK_DAY;
    }
}
