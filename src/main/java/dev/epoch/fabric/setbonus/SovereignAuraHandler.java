/*
 * Runs an aura for players wearing an EXOTIC-rarity set, on a configurable interval. Each nearby
 * hostile mob with a mob level gets an attribute modifier whose value is the negated configured
 * reduction. AFFECTED_BY_PLAYER keeps, between passes, which mobs each player's aura has modified.
 * Each pass removes the modifier from mobs no longer in range. clearPlayer strips it from all of a
 * player's mobs once that player's set is no longer EXOTIC.
 */
package dev.epoch.fabric.setbonus;

import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.biome.MobLevelHelper;
import dev.epoch.night.NightScalingSystem;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.setbonus.SetBonusSystem;
import dev.epoch.setbonus.SetConstants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

public final class SovereignAuraHandler {
    // Player id -> ids of the mobs currently debuffed by that player's aura
    private static final Map<UUID, Set<UUID>> AFFECTED_BY_PLAYER =
        new HashMap<>();

    private SovereignAuraHandler() {}

    public static void tick(MinecraftServer server) {
        if (
            !ModConfigValues.INSTANCE.set.enableSetBonuses
            || !ModConfigValues.INSTANCE.set.enableExoticSetEffects
        ) {
            return;
        }

        // The clamp to at least 1 keeps the modulo safe. For example, 0 becomes 1, which runs the
        // aura every tick.
        int interval = Math.max(
            1,
            ModConfigValues.INSTANCE.set.sovereignAuraIntervalTicks
        );
        if (server.method_3780() % interval != 0) {
            return;
        }

        float radius =
            ModConfigValues.INSTANCE.set.sovereignAuraRadius;
        float reduction =
            ModConfigValues.INSTANCE.set.sovereignAuraDamageReduction;

        for (class_1657 player
            : server.method_3760().method_14571()) {
            // Players outside a server world are skipped, and their tracked mobs are left as they
            // are.
            if (!(player.method_37908() instanceof class_3218
                    world)) {
                continue;
            }
            // Losing the EXOTIC set removes every modifier that player's aura applied.
            if (
                SetBonusSystem.getActiveSetRarity(player)
                != ItemRarity.EXOTIC
            ) {
                clearPlayer(world, player.method_5667());
                continue;
            }
            tickPlayer(world, player, radius, reduction);
        }
    }

    private static void tickPlayer(
        class_3218 world,
        class_1657 player,
        float radius,
        float reduction
    ) {
        UUID playerId = player.method_5667();
        // tracked persists between passes, while inRange is rebuilt on each pass. Their difference
        // gives the mobs that have left the aura.
        Set<UUID> tracked = AFFECTED_BY_PLAYER.computeIfAbsent(
            playerId,
            id -> new HashSet<>()
        );
        Set<UUID> inRange = new HashSet<>();

        // Candidates must be hostile, have a mob level, and not be the player. Mobs without a
        // level are never modified.
        for (
            class_1309 entity
            : world.method_8390(
                class_1309.class,
                player.method_5829().method_1014(radius),
                candidate ->
                    candidate != player
                    && NightScalingSystem.isHostileMob(candidate)
                    && MobLevelHelper.getMobLevel(candidate).isPresent()
            )
        ) {
            inRange.add(entity.method_5667());
            // The debuff is reapplied to mobs already tracked, which picks up any change to the
            // configured reduction.
            applyDebuff(entity, reduction);
            tracked.add(entity.method_5667());
        }

        // Lift the debuff from mobs that have left the aura
        Iterator<UUID> iterator = tracked.iterator();
        while (iterator.hasNext()) {
            UUID mobId = iterator.next();
            // A mob that has left range is removed from tracking even when it can no longer be
            // found, for example after it despawned. In that case no modifier removal is
            // attempted.
            if (!inRange.contains(mobId)) {
                class_1309 mob = findMob(world, mobId);
                if (mob != null) {
                    removeDebuff(mob);
                }
                iterator.remove();
            }
        }
    }

    private static class_1309 findMob(
        class_3218 world,
        UUID mobId
    ) {
        // The player's world is searched first, then every server world in turn until the mob is
        // found. A mob that changed dimension is still found this way.
        class_1297 entity =
            world.method_14190(mobId);
        // The mob may be in another world than the player's now
        for (class_3218 serverWorld : world.method_8503().method_3738()) {
            if (entity == null) {
                entity = serverWorld.method_14190(mobId);
            }
        }
        // A missing or non-living entity yields null, and callers then skip removal.
        return entity instanceof
                class_1309 living
            ? living
            : null;
    }

    private static void applyDebuff(
        class_1309 mob,
        float reduction
    ) {
        class_1324 damage = mob.method_5996(
            class_5134.field_23721
        );
        // Mobs without this attribute are not modified.
        if (damage == null) {
            return;
        }

        // The old modifier with the same id is removed first, so the add never meets an existing
        // one and the value is replaced, not stacked.
        damage.method_6200(SetConstants.SOVEREIGN_AURA_MODIFIER);
        damage.method_26837(new class_1322(
            SetConstants.SOVEREIGN_AURA_MODIFIER,
            "epoch.sovereign_aura_debuff",
            -reduction,
            class_1322.class_1323.field_6331
        ));
    }

    private static void removeDebuff(class_1309 mob) {
        class_1324 damage = mob.method_5996(
            class_5134.field_23721
        );
        if (damage != null) {
            damage.method_6200(SetConstants.SOVEREIGN_AURA_MODIFIER);
        }
    }

    private static void clearPlayer(
        class_3218 world,
        UUID playerId
    ) {
        // Removing the entry first means a player with nothing tracked returns early.
        Set<UUID> tracked = AFFECTED_BY_PLAYER.remove(playerId);
        if (tracked == null) {
            return;
        }

        for (UUID mobId : tracked) {
            class_1309 mob = findMob(world, mobId);
            if (mob != null) {
                removeDebuff(mob);
            }
        }
        tracked.clear();
    }
}
