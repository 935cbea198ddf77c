/*
 * Keeps a day count, computed by dividing method_8510 by 24000, in saved world data and mirrors it
 * into DayTracker. get loads or creates the stored instance through method_17924 and pushes its
 * count to DayTracker. Each tick recomputes the day, stores it, mirrors it and calls method_80.
 * When the day differs from the stored one, it runs PlayerScalingSystem.apply for every player
 * from method_18456, passing their XP pool. method_75 writes the count under "dayCount" and
 * fromNbt reads it back.
 */
package dev.epoch.fabric.world;

import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.night.DayTracker;
import dev.epoch.night.PlayerScalingSystem;

import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_26;
import net.minecraft.class_3218;

public final class EpochDayState extends class_18 {
    private static final String STATE_KEY = "epoch_day_tracker";
    private static final long TICKS_PER_DAY = 24000L;

    private int dayCount = 0;

    public static EpochDayState get(class_3218 world) {
        class_26 manager = world.method_17983();
        EpochDayState state = manager.method_17924(EpochDayState::fromNbt, EpochDayState::new, STATE_KEY);
        DayTracker.setCurrentDay(state.dayCount); // the tick syncs from world time, so it sees a day change
        return state;
    }

    public void tick(class_3218 world) {
        syncFromWorldTime(world, true);
    }

    private void syncFromWorldTime(class_3218 world, boolean applyPlayerScalingOnChange) {
        // Integer division floors within a day: 50000 / 24000 gives day 2. Negative results are
        // clamped to 0 below.
        int worldDay = (int) (world.method_8510() / TICKS_PER_DAY);
        if (worldDay < 0) {
            worldDay = 0;
        }

        // The comparison must happen before dayCount is overwritten, or it would always be false.
        boolean dayChanged = worldDay != this.dayCount;
        this.dayCount = worldDay;
        DayTracker.setCurrentDay(this.dayCount);
        method_80(); // mark state as dirty so world data persists updates.

        // Scaling runs only on a change, so ticks within one day skip the player loop. The first
        // tick after loading triggers it if the saved count differs from the computed day.
        if (dayChanged && applyPlayerScalingOnChange) {
            for (class_1657 player : world.method_18456()) {
                PlayerScalingSystem.apply(player, this.dayCount, PlayerProgressHelper.getXpPool(player));
            }
        }
    }

    public int getDayCount() {
        return dayCount;
    }

    @Override
    public class_2487 method_75(class_2487 nbt) {
        nbt.method_10569("dayCount", dayCount);
        return nbt;
    }

    public static EpochDayState fromNbt(class_2487 nbt) {
        EpochDayState state = new EpochDayState();
        state.dayCount = nbt.method_10550("dayCount");
        DayTracker.setCurrentDay(state.dayCount);
        return state;
    }
}
