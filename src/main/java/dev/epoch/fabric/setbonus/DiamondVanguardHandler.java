/*
 * Gives each attacker double damage on only their first hit against each mob while the Diamond
 * Vanguard combo is active. The static map records, per player, the mobs already hit.
 * shouldDoubleDamage both answers the question and records the hit. onMobDeath and
 * onPlayerDisconnect remove entries so ids do not pile up.
 */
package dev.epoch.fabric.setbonus;

import dev.epoch.setbonus.SetBonusSystem;
import dev.epoch.setbonus.SetConstants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

public final class DiamondVanguardHandler {
    // Player id -> ids of the mobs that player has already landed a first strike on
    private static final Map<UUID, Set<UUID>> FIRST_STRIKE_TARGETS =
        new HashMap<>();

    private DiamondVanguardHandler() {}

    public static boolean shouldDoubleDamage(
        class_1657 attacker,
        class_1309 target
    ) {
        // Hits made without the combo leave the map untouched, so they do not use up the first
        // strike.
        if (
            attacker == null
            || target == null
            || !SetConstants.DIAMOND_VANGUARD.equals(
                SetBonusSystem.getActiveComboId(attacker)
            )
        ) {
            return false;
        }

        Set<UUID> struck = FIRST_STRIKE_TARGETS.computeIfAbsent(
            attacker.method_5667(),
            id -> new HashSet<>()
        );
        if (struck.contains(target.method_5667())) {
            return false;
        }
        // The target is recorded only after the check. A second call for the same player and mob
        // therefore returns false until the mob dies or the player leaves.
        struck.add(target.method_5667());
        return true;
    }

    public static void onMobDeath(UUID mobId) {
        // Every player's set is scanned because any number of players may have struck the same
        // mob.
        for (Set<UUID> struck : FIRST_STRIKE_TARGETS.values()) {
            struck.remove(mobId);
        }
    }

    public static void onPlayerDisconnect(UUID playerId) {
        FIRST_STRIKE_TARGETS.remove(playerId);
    }
}
