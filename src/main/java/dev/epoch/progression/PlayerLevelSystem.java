package dev.epoch.progression;

/** Levels from the Epoch XP pool, on the vanilla curve of {@link ExperienceMath}. */
public final class PlayerLevelSystem {
    /** Highest level whose cumulative XP still fits an int. */
    private static final int MAX_LEVEL = 21_000;

    private PlayerLevelSystem() {}

    /** Cumulative XP needed to reach {@code level} from 0. */
    public static int xpForLevel(int level) {
        long l = Math.max(0, Math.min(MAX_LEVEL, level));
        long twice; // twice the vanilla closed forms, to stay in integers
        if (l <= 16) twice = 2 * (l * l + 6 * l);
        else if (l <= 31) twice = 5 * l * l - 81 * l + 720;
        else twice = 9 * l * l - 325 * l + 4440;
        return (int) Math.min(Integer.MAX_VALUE, twice / 2);
    }

    public static int getLevelFromXp(int xp) {
        int level = 0;
        int left = Math.max(0, xp);
        while (level < MAX_LEVEL && left >= ExperienceMath.experienceRequiredForLevel(level)) {
            left -= ExperienceMath.experienceRequiredForLevel(level);
            level++;
        }
        return level;
    }

    /** Fraction (0..1) of the way from the current level to the next. */
    public static float getProgressToNextLevel(int xp) {
        int level = getLevelFromXp(xp);
        return (Math.max(0, xp) - xpForLevel(level)) / (float) ExperienceMath.experienceRequiredForLevel(level);
    }
}
