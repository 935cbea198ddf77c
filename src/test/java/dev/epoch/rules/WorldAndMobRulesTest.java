/*
 * Checks world and mob rules directly: shelter classification and exposure penalties, mob level
 * ranges by biome and depth, danger labels, the day counter and behaviour tiers. Most calls take
 * fixed inputs and are asserted straight away. The day test sets the world's private time field by
 * reflection, shifts time of day as well, and restores both in finally.
 */
package dev.epoch.rules;

import static dev.epoch.biome.BiomeDangerRegistry.*;
import static dev.epoch.shelter.ShelterState.*;
import static dev.epoch.shelter.ShelterSystem.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.behavior.BehaviorProfile;
import dev.epoch.behavior.BehaviorSystem;
import dev.epoch.behavior.BehaviorTier;
import dev.epoch.night.DayTracker;
import dev.epoch.shelter.ShelterState;
import dev.epoch.visual.DangerLabel;
import java.lang.reflect.Field;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WorldAndMobRulesTest extends GameTest {
    static List<String> effects(ShelterState s, int ticks) {
        // Keeps only the effect ids, so the checks are about which penalties apply and in what
        // order.
        return getEffectsToApply(s, ticks).stream().map(e -> e.effectId).toList();
    }

    @Test
    void shelterComesFromSkyLightRoofAndWallsAndExposureBuildsPenalties() {
        class_2338 p = new class_2338(7000, 64, 7000);
        // Arrays of four wall flags with one, two or three set.
        boolean[] one = {true, false, false, false}, two = {true, true, false, false}, three = {true, true, true, false};
        // A sky light of 0 counts as sheltered even with one wall.
        assertEquals(SHELTERED, evaluateShelter(p, 0, one, false, false, false));
        assertEquals(SHELTERED, evaluateShelter(p, 15, three, false, true, false));
        // At sky light 15, two walls are partial whether the fourth argument is true or false.
        assertEquals(PARTIAL, evaluateShelter(p, 15, two, true, false, false));
        assertEquals(PARTIAL, evaluateShelter(p, 15, two, false, false, false));
        assertEquals(EXPOSED, evaluateShelter(p, 15, one, false, false, false));
        // With one wall, the last flag switches the result from exposed to open water.
        assertEquals(OPEN_WATER, evaluateShelter(p, 15, one, false, false, true));
        int t = dev.epoch.config.ModConfigValues.INSTANCE.shelter.exposedPenaltyThresholdTicks;
        assertEquals(List.of(), effects(EXPOSED, t - 1));
        // Penalties begin exactly at threshold t: slowness at t, weakness added at 2t.
        assertEquals(List.of("minecraft:slowness"), effects(EXPOSED, t));
        assertEquals(List.of("minecraft:slowness", "minecraft:weakness"), effects(EXPOSED, 2 * t));
        // Open water stacks three effects by 3t, while partial never gets one.
        assertEquals(3, effects(OPEN_WATER, 3 * t).size());
        assertEquals(List.of(), effects(PARTIAL, 3 * t));
    }

    @Test
    void mobLevelRollsStayWithinTheBiomeSpreadPlusDepth() {
        var plains = class_1972.field_9451;
        int d = getDangerLevel(plains), spread = getDispersion(plains), depth = getYModifier(-60);
        assertTrue(spread > 0 && depth > 0 && getYModifier(64) == 0);
        for (int i = 0; i < 200; i++) {
            int open = computeMobLevel(plains, 64, 15, 0), deep = computeMobLevel(plains, -60, 0, 0);
            assertTrue(open >= Math.max(0, d - spread) && open <= d + spread, "" + open);
            // Levels vary by the spread around the plains danger; at y -60 with no sky light the
            // depth bonus is added and the top is capped at MAX_LEVEL.
            assertTrue(deep >= Math.max(0, d - spread + depth) && deep <= Math.min(MAX_LEVEL, d + spread + depth), "" + deep);
        }
    }

    @Test
    void dangerLabelChangesJustAbove20_40_60And80() {
        int[] levels = {-5, 20, 21, 40, 41, 60, 61, 80, 81, 100};
        // Levels come in pairs per label: -5 and 20 give the first, 21 and 40 the second, and so
        // on.
        for (int i = 0; i < levels.length; i++) assertEquals(DangerLabel.values()[i / 2], DangerLabel.forLevel(levels[i]));
    }

    @Test
    void dayCountIsWorldAgeOverADayNotTimeOfDay() throws Exception {
        Field time = class_1937.class.getDeclaredField("time");
        time.setAccessible(true);
        long age = world().method_8510(), tod = world().method_8532();
        try {
            // World age is set five ticks before the end of day 3, while time of day is moved five
            // days ahead to show it is ignored.
            time.setLong(world(), 3 * 24000L + 23995);
            world().method_29199(tod + 5 * 24000L);
            server().tick();
            assertEquals(3, DayTracker.getCurrentDay());
            server().tick(4);
            // Five ticks in total bring the age to 96000, i.e. 96000 / 24000 = day 4.
            assertEquals(4, DayTracker.getCurrentDay());
        } finally {
            time.setLong(world(), age);
            world().method_29199(tod);
            // One tick after restoring lets the tracker read the restored values.
            server().tick();
        }
    }

    @Test
    void behaviourTiersSwitchAbove20_50And80AndProfilesAreFixedPerLevel() {
        int[] levels = {0, 20, 21, 50, 51, 80, 81, 150};
        for (int i = 0; i < levels.length; i++) {
            BehaviorProfile p = BehaviorSystem.createProfile(levels[i], class_1299.field_6051);
            // Levels come in pairs per tier, the same pattern as the danger labels.
            assertEquals(BehaviorTier.values()[i / 2], p.tier());
            // Only levels 0 and 20 get the baseline profile.
            assertEquals(i < 2, p.isBaseline());
            // A second profile for the same level and entity type must be equal, so profiles do
            // not change between calls.
            assertEquals(p, BehaviorSystem.createProfile(levels[i], class_1299.field_6051));
        }
    }
}
