package dev.epoch.fabric.identification;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tracks the UUIDs of projectiles marked for identification.
 */
public final class IdentificationBowTracker {

    private static final Set<UUID> UNIDENTIFIED_ARROWS = ConcurrentHashMap.newKeySet();

    private IdentificationBowTracker() {}

    public static void mark(UUID projectileId) {
        UNIDENTIFIED_ARROWS.add(projectileId);
    }

    /** Returns true and removes the UUID if it was tracked. */
    public static boolean consume(UUID projectileId) {
        return UNIDENTIFIED_ARROWS.remove(projectileId);
    }
}
