package dev.epoch.night;

/** The world's day count (total world time / 24000), shared by the client and the integrated server. */
public final class DayTracker {
    private static volatile int currentDay;

    private DayTracker() {}

    public static int getCurrentDay() {
        return currentDay;
    }

    public static void setCurrentDay(int day) {
        currentDay = Math.max(0, day);
    }
}
