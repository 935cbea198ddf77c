/*
 * Checks the night shelter rules and the first-join handling. Under open sky at night, exposure
 * counts up per tick and then brings slowness, fatigue, weakness and exhaustion. Shelter, sleeping
 * and dawn clear or prevent these, and a sleeping bag skips the night once it is late enough. On
 * first join a player is moved to a low-danger spot that has ground to stand on, and is given the
 * guide book; rejoining, respawning and a biome with no danger below the threshold are also
 * covered. night() runs a test body with a 20-tick exposure threshold at time 14000 and restores
 * both afterwards. rejoin replays the JOIN event without creating a new player.
 */
package dev.epoch.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.ModItems;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.fabric.world.WorldDangerState;
import dev.epoch.progression.MilestoneIds;
import dev.epoch.shelter.ShelterSystem;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class NightAndSpawnTest extends GameTest {
    static final class_1291 SLOW = class_1294.field_5909, FATIGUE = class_1294.field_5901, WEAK = class_1294.field_5911;

    static class_3222 at(String name, int x, int z) {
        class_3222 p = newPlayer(name);
        // The player is centred on the block at the height that class_2902.class_2903.field_13202
        // gives for x and z.
        p.method_5814(x + 0.5, world().method_8624(class_2902.class_2903.field_13202, x, z), z + 0.5);
        return p;
    }

    static void stone(int x, int y, int z) {
        world().method_8501(new class_2338(x, y, z), class_2246.field_10340.method_9564());
    }

    static float exhaustion(class_3222 p) {
        // Exhaustion is read from the saved "foodExhaustionLevel" key rather than through an
        // accessor.
        return p.method_5647(new class_2487()).method_10583("foodExhaustionLevel");
    }

    static boolean penalised(class_3222 p) {
        // A player counts as penalised if any one of the three effects is present.
        return p.method_6059(SLOW) || p.method_6059(FATIGUE) || p.method_6059(WEAK);
    }

    static void rejoin(class_3222 p) {
        // Fires the JOIN handlers with the player's existing connection and sender, the same as a
        // fresh login of that player object.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(p.field_13987, ServerPlayNetworking.getSender(p), server());
    }

    static int danger(class_2338 pos) {
        // Looks up the danger of the biome at pos in the world's danger map; get() fails if the
        // biome has no key.
        return WorldDangerState.get(world()).getDangerMap().getLevel(world().method_23753(pos).method_40230().get().method_29177());
    }

    static void night(Runnable body) {
        var cfg = ModConfigValues.INSTANCE.shelter;
        int old = cfg.exposedPenaltyThresholdTicks;
        long time = world().method_8532();
        try {
            // A threshold of 20 means the 60 ticks the tests run are well past it.
            cfg.exposedPenaltyThresholdTicks = 20;
            world().method_29199(14000);
            body.run();
        } finally {
            cfg.exposedPenaltyThresholdTicks = old;
            world().method_29199(time);
        }
    }

    @Test
    void openPlayerIsPenalisedShelteredNotAndBedClearsAndRewards() {
        night(() -> {
            var open = at("Open", 3000, 0);
            var roofed = at("Roofed", 3100, 0);
            // Four stones close in the roofed player's sides at y 65, and a fifth at y 67 acts as
            // the roof.
            stone(3101, 65, 0); stone(3099, 65, 0); stone(3100, 65, 1); stone(3100, 65, -1); stone(3100, 67, 0);
            server().tick(60);
            assertTrue(open.method_6059(SLOW) && open.method_6059(WEAK) && open.method_6059(FATIGUE));
            assertTrue(exhaustion(open) > 0f);
            assertFalse(penalised(roofed));
            assertEquals(0f, exhaustion(roofed));
            // The debug command's report must state that a roof is directly above.
            server().runCommand(roofed, "/epoch debug shelter");
            assertTrue(received(roofed).contains("Roof directly above: true"), received(roofed));
            // After method_18403 at its own column, the open player has none of the three effects.
            open.method_18403(new class_2338(3000, 65, 0));
            assertFalse(penalised(open));
            world().method_29199(24500);
            // Waking at 24500 grants field_5904 and field_5907 and resets the exposure count to 0.
            open.method_18400();
            assertTrue(open.method_6059(class_1294.field_5904) && open.method_6059(class_1294.field_5907));
            assertEquals(0, ShelterSystem.getExposedTicks(open.method_5667()));
        });
    }

    @Test
    void branchesSleeperSkippedPartialShelterOpenWaterLateWakeAndDawnReset() {
        night(() -> {
            var sleeper = at("Sleeper", 3000, 20);
            var partial = at("Partial", 3200, 20);
            var open = at("Dawn", 3300, 20);
            var sea = at("Sea", 3000, -768);
            // A single stone overhead counts as partial shelter: it gives no exposure, no penalty
            // and no exhaustion.
            stone(3200, 67, 20);
            sleeper.method_18403(new class_2338(3000, 65, 20));
            server().tick(60);
            assertFalse(penalised(sleeper));
            assertEquals(0, ShelterSystem.getExposedTicks(sleeper.method_5667()));
            assertFalse(penalised(partial));
            assertEquals(0, ShelterSystem.getExposedTicks(partial.method_5667()));
            assertEquals(0f, exhaustion(partial));
            // The open player gains one tick of exposure per tick (60 after 60), while the player
            // over water gains two per tick (120).
            assertEquals(60, ShelterSystem.getExposedTicks(open.method_5667()));
            assertEquals(120, ShelterSystem.getExposedTicks(sea.method_5667()));
            world().method_29199(25500);
            // Waking as late as 25500 gives no field_5904.
            sleeper.method_18400();
            assertFalse(sleeper.method_6059(class_1294.field_5904));
            server().tick(20);
            // Twenty ticks at 25500 reset the open player's count to 0.
            assertEquals(0, ShelterSystem.getExposedTicks(open.method_5667()));
        });
    }

    @Test
    void sleepingBagTooEarlyThenSkipsToDawn() {
        long time = world().method_8532();
        try {
            var p = at("Bag", 3400, 0);
            p.method_6122(class_1268.field_5808, new class_1799(ModItems.SLEEPING_BAG));
            // Time 60000 is too early, so the bag only replies with the "not tired" message.
            world().method_29199(48000 + 12000);
            ModItems.SLEEPING_BAG.method_7836(world(), p, class_1268.field_5808);
            assertTrue(received(p).contains("You are not tired enough to sleep."));
            world().method_29199(48000 + 18000);
            p.method_6092(new class_1293(SLOW, 1000, 0));
            // Slowness and 100 exposure ticks are set beforehand so their clearing can be checked.
            ShelterSystem.setExposedTicksForDebug(p.method_5667(), 100);
            ModItems.SLEEPING_BAG.method_7836(world(), p, class_1268.field_5808);
            server().tick(80);
            // Starting from 66000, the bag skips the night to exactly 72000, three full 24000-tick
            // days, within 80 ticks.
            assertEquals(72000, world().method_8532());
            assertFalse(p.method_6059(SLOW));
            assertEquals(0, ShelterSystem.getExposedTicks(p.method_5667()));
            assertTrue(p.method_6059(class_1294.field_5904));
            // Each use costs the bag 1 point of damage on the held stack.
            assertEquals(1, p.method_6047().method_7919());
        } finally {
            world().method_29199(time);
        }
    }

    @Test
    void firstJoinMovesToSafeStandableSpotOnceRespawnKeepsFlagsAndMilestones() {
        var p = newPlayer("Spawn");
        class_2338 pos = p.method_24515();
        assertEquals(pos, p.method_26280());
        assertTrue(danger(pos) < ModConfigValues.INSTANCE.safeSpawn.safeSpawnThreshold);
        assertFalse(world().method_8320(pos.method_10074()).method_26215());
        // The spawn spot must have a block below that fails method_26215, and the spot and the
        // block above must both pass it.
        assertTrue(world().method_8320(pos).method_26215() && world().method_8320(pos.method_10084()).method_26215());
        assertTrue(p.method_5647(new class_2487()).method_10577("epoch:has_spawned"));
        p.method_5814(3300.5, 65, 40.5);
        rejoin(p);
        // After the player is moved and rejoins, it stays at the new position, so the safe-spawn
        // move happens only on the first join.
        assertEquals(new class_2338(3300, 65, 40), p.method_24515());
        PlayerProgressHelper.grant(p, MilestoneIds.KILLED_ENDER_DRAGON);
        p.method_5768();
        // method_14556 with false gives a new player object for the respawn; that object must keep
        // the position and the milestone, and get no chat on rejoin.
        var q = server().method_3760().method_14556(p, false);
        rejoin(q);
        assertEquals(new class_2338(3300, 65, 40), q.method_24515());
        assertEquals("", received(q));
        assertTrue(PlayerProgressHelper.has(q, MilestoneIds.KILLED_ENDER_DRAGON));
    }

    @Test
    void noBiomeUnderThresholdUsesLowestDangerWithYellowMessage() {
        var cfg = ModConfigValues.INSTANCE.safeSpawn;
        int old = cfg.safeSpawnThreshold;
        try {
            // No danger level can be below Integer.MIN_VALUE, so the search always falls back to
            // the lowest-danger spot and sends the coloured message.
            cfg.safeSpawnThreshold = Integer.MIN_VALUE;
            var p = newPlayer("Lowest");
            var line = p.chat.stream().filter(t -> t.getString().equals(
                    "No biome below danger threshold — spawned at lowest-danger location found.")).findFirst().orElseThrow();
            assertEquals(class_124.field_1054, line.method_10866().color);
            int min = WorldDangerState.get(world()).getDangerMap().getLevel(new class_2960("minecraft", "plains"));
            // The fallback spot's danger must be no higher than that of plains.
            assertTrue(danger(p.method_24515()) <= min);
            assertEquals(p.method_24515(), p.method_26280());
        } finally {
            cfg.safeSpawnThreshold = old;
        }
    }

    @Test
    void firstJoinGivesTheGuideBookOnce() {
        var p = newPlayer("Guide");
        // Rejoining after the first join must not hand out a second book, and the notice is sent
        // only once.
        rejoin(p);
        var books = p.method_31548().field_7547.stream()
                .filter(s -> class_7923.field_41178.method_10221(s.method_7909()).toString().equals("patchouli:guide_book")).toList();
        assertEquals(1, books.size());
        // The book is a patchouli:guide_book stack whose NBT names epoch:epoch_guide.
        assertEquals("epoch:epoch_guide", books.get(0).method_7969().method_10558("patchouli:book"));
        p.method_6122(class_1268.field_5808, books.get(0));
        books.get(0).method_7909().method_7836(world(), p, class_1268.field_5808);
        // Using the book must send its text, beginning with "Epoch Guide" and then "Gear tiers".
        assertTrue(received(p).contains("Epoch Guide\nGear tiers"), received(p));
        var lines = p.chat.stream().filter(t -> t.getString().equals("You received the Epoch guide book.")).toList();
        assertEquals(1, lines.size());
        assertEquals(class_124.field_1060, lines.get(0).method_10866().color);
    }
}
