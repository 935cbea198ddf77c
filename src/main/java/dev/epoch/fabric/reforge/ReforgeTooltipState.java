/*
 * Keeps at most one error line per player UUID in a concurrent map. setInsufficientXp stores or
 * removes the line, and getExtraLine returns null when nothing is stored.
 */
package dev.epoch.fabric.reforge;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Tracks per-player reforge error text for tooltip augmentation. */
public final class ReforgeTooltipState {

    private static final Map<UUID, String> INSUFFICIENT_MESSAGES = new ConcurrentHashMap<>();

    private ReforgeTooltipState() {}

    public static void setInsufficientXp(UUID playerId, boolean active) {
        if (active) {
            INSUFFICIENT_MESSAGES.put(playerId, "Insufficient experience");
        } else {
            INSUFFICIENT_MESSAGES.remove(playerId);
        }
    }

    public static String getExtraLine(UUID playerId) {
        return INSUFFICIENT_MESSAGES.get(playerId);
    }

    /**
     * Same effect as setInsufficientXp with active false.
     */
    public static void clear(UUID playerId) {
        INSUFFICIENT_MESSAGES.remove(playerId);
    }
}
