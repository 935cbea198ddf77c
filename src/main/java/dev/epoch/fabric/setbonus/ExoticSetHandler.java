/*
 * Turns a hit that would bring the target's health to zero or below into one that leaves it at 1,
 * for players whose active set is EXOTIC. This happens at most once per cooldown, and the
 * cooldown's start tick is stored on the player through SetBonusSystem. Callers pass the current
 * tick, which getServerTick can supply.
 */
package dev.epoch.fabric.setbonus;

import dev.epoch.config.ModConfigValues;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.setbonus.SetBonusSystem;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

public final class ExoticSetHandler {
    private ExoticSetHandler() {}

    public static float adjustIncomingDamage(
        class_1657 player,
        class_1309 target,
        float amount,
        long currentTick
    ) {
        if (
            !ModConfigValues.INSTANCE.set.enableExoticSetEffects
            || amount <= 0.0F
            || SetBonusSystem.getActiveSetRarity(player) != ItemRarity.EXOTIC
        ) {
            return amount;
        }

        // The hit is not lethal, so the damage passes through unchanged; for example, health 10
        // and amount 4 leaves 6.
        if (target.method_6032() - amount > 0.0F) {
            return amount;
        }

        long cooldownTick = SetBonusSystem.getDeathlessCooldownTick(player);
        // A stored tick of 0 counts as never triggered. Otherwise nothing happens until
        // currentTick minus the stored tick reaches the cooldown length; for example, a stored
        // tick of 1000, a length of 600 and a current tick of 1400 give 400 < 600, so the full
        // damage applies.
        if (
            cooldownTick > 0L
            && currentTick - cooldownTick
                < SetBonusSystem.getDeathlessCooldownTicks()
        ) {
            return amount;
        }

        // Lethal hit off cooldown: stun the target and leave it at 1 health
        applyStun(target);
        SetBonusSystem.setDeathlessCooldownTick(player, currentTick);
        // Returning health minus one leaves the target at exactly 1; for example, health 8 against
        // amount 20 returns 7. At health 0.5 it returns 0, so no health is taken.
        return Math.max(0.0F, target.method_6032() - 1.0F);
    }

    private static void applyStun(class_1309 target) {
        target.method_6092(new class_1293(
            class_1294.field_5909,
            60,
            255,
            false,
            false,
            true
        ));
        target.method_6092(new class_1293(
            class_1294.field_5901,
            60,
            255,
            false,
            false,
            true
        ));
        target.method_6092(new class_1293(
            class_1294.field_5911,
            60,
            255,
            false,
            false,
            true
        ));
    }

    /**
     * Reads the tick from the server that owns the entity's world; any world that is not a
     * class_3218 yields 0.
     */
    public static long getServerTick(class_1309 entity) {
        if (
            entity.method_37908() instanceof class_3218
                serverWorld
        ) {
            return serverWorld.method_8503().method_3780();
        }
        return 0L;
    }
}
