package dev.epoch.night;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

/**
 * Player max-health and attack modifiers from the day count and the Epoch XP pool.
 * MixinStellarScaling hooks the TAIL of the two-argument {@code apply}, declared first on purpose.
 */
public final class PlayerScalingSystem {
    public static final UUID MAX_HEALTH_MODIFIER_ID = UUID.fromString("b3e1f0a2-7c4d-4e8a-9f61-0d2c5a7e9b11");
    public static final UUID ATTACK_DAMAGE_MODIFIER_ID = UUID.fromString("b3e1f0a2-7c4d-4e8a-9f61-0d2c5a7e9b12");
    static final int XP_PER_STEP = 500;
    static final float HEALTH_PER_XP_STEP = 1.0f;
    static final float ATTACK_PER_XP_STEP = 0.01f;
    static final int MAX_XP_STEPS = 20;
    /** Last XP pool handed in per player, so the day-only overload keeps the XP part. */
    private static final Map<UUID, Integer> XP_POOLS = new ConcurrentHashMap<>();

    private PlayerScalingSystem() {}

    public static void apply(class_1657 player, int currentDay) {
        int days = NightScalingSystem.scaledDays(currentDay);
        int steps = Math.min(MAX_XP_STEPS, XP_POOLS.getOrDefault(player.method_5667(), 0) / XP_PER_STEP);
        MobScalingSystem.setModifier(player, class_5134.field_23716, MAX_HEALTH_MODIFIER_ID, "epoch.player_health",
                NightScalingSystem.PLAYER_HEALTH_PER_DAY * days + HEALTH_PER_XP_STEP * steps,
                class_1322.class_1323.field_6328);
        if (player.method_6032() > player.method_6063()) {
            player.method_6033(player.method_6063());
        }
        MobScalingSystem.setModifier(player, class_5134.field_23721, ATTACK_DAMAGE_MODIFIER_ID, "epoch.player_attack",
                NightScalingSystem.PLAYER_ATTACK_PER_DAY * days + ATTACK_PER_XP_STEP * steps,
                class_1322.class_1323.field_6331);
    }

    public static void apply(class_1657 player, int currentDay, int xpPool) {
        XP_POOLS.put(player.method_5667(), Math.max(0, xpPool));
        apply(player, currentDay);
    }
}
