/*
 * Maps a numeric danger level to a display label and color name. It scans the bands in declaration
 * order and takes the first whose inclusive upper bound holds.
 */
package dev.epoch.visual;

/** Danger bands shown under the biome title; upper bounds are inclusive. */
public enum DangerLabel {
    CALM(20, "Calm", "gray"),
    UNEASY(40, "Uneasy", "yellow"),
    DANGEROUS(60, "Dangerous", "gold"),
    HOSTILE(80, "Hostile", "red"),
    DEADLY(Integer.MAX_VALUE, "Deadly", "dark_red");

    public final int maxLevel;
    public final String text;
    public final String colorCode;

    DangerLabel(int maxLevel, String text, String colorCode) {
        this.maxLevel = maxLevel;
        this.text = text;
        this.colorCode = colorCode;
    }

    /**
     * Declaration order matters. For 45, CALM (20) and UNEASY (40) fail, so DANGEROUS is returned.
     * Any negative level gives CALM, and no int gets past DEADLY, whose bound is
     * Integer.MAX_VALUE.
     */
    public static DangerLabel forLevel(int dangerLevel) {
        for (DangerLabel label : values()) {
            if (dangerLevel <= label.maxLevel) return label;
        }
        return DEADLY;
    }
}
