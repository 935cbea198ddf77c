package dev.epoch.progression;

/** The vanilla XP curve, step by step. */
public final class ExperienceMath {
    private ExperienceMath() {}

    /** XP needed to go from {@code level} to {@code level + 1}. */
    public static int experienceRequiredForLevel(int level) {
        if (level >= 30) return 112 + (level - 30) * 9;
        if (level >= 15) return 37 + (level - 15) * 5;
        return 7 + 2 * Math.max(0, level);
    }
}
