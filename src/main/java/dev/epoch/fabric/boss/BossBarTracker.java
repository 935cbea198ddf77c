/*
 * Tracks boss bars by entity UUID together with the world each was registered in, and each tick
 * call refreshes every bar from its entity's health. Callers build a bar with createBar (titled
 * with bossDisplayName) and register it. tick resets each bar's players and re-adds nearby server
 * players, dropping entries whose entity is missing or dead; remove drops one early.
 */
package dev.epoch.fabric.boss;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1259;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_3213;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class BossBarTracker {

    /**
     * ConcurrentHashMap iterators are weakly consistent, so a register or remove during tick does
     * not throw ConcurrentModificationException.
     */
    private static final Map<UUID, TrackedBoss> BARS = new ConcurrentHashMap<>();

    private BossBarTracker() {}

    public static void register(UUID entityId, class_3213 bar, class_3218 world) {
        // A second register for the same UUID replaces the earlier entry; the replaced bar gets no
        // method_14094 call here.
        BARS.put(entityId, new TrackedBoss(bar, world));
    }

    public static void remove(UUID entityId) {
        TrackedBoss tracked = BARS.remove(entityId);
        if (tracked != null) {
            tracked.bar.method_14094();
        }
    }

    public static class_3213 createBar(class_2561 name) {
        return new class_3213(name, class_1259.class_1260.field_5784, class_1259.class_1261.field_5795);
    }

    public static void tick() {
        Iterator<Map.Entry<UUID, TrackedBoss>> iterator = BARS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, TrackedBoss> entry = iterator.next();
            UUID entityId = entry.getKey();
            TrackedBoss tracked = entry.getValue();
            class_1297 entity = tracked.world.method_14190(entityId);
            if (entity instanceof class_1309 living && living.method_5805()) {
                // Bar fill is current over maximum health, e.g. 30 of 120 gives 0.25.
                tracked.bar.method_5408(living.method_6032() / living.method_6063());
                // Reset before re-adding so players now beyond the 4096.0 method_5858 threshold
                // drop off.
                tracked.bar.method_14094();
                for (class_1657 player : tracked.world.method_18456()) {
                    if (player instanceof class_3222 serverPlayer
                        && serverPlayer.method_5858(living) <= 4096.0) {
                        tracked.bar.method_14088(serverPlayer);
                    }
                }
            } else {
                tracked.bar.method_14094();
                iterator.remove();
            }
        }
    }

    public static class_2561 bossDisplayName(String mobName) {
        return class_2561.method_43470("[BOSS] " + mobName)
            .method_27692(class_124.field_1065);
    }

    private record TrackedBoss(class_3213 bar, class_3218 world) {}
}
