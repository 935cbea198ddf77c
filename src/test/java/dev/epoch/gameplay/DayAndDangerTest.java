/*
 * Checks that the world's day count drives player and mob scaling and is saved, and that the
 * danger map and biome-danger templates load, persist and report. setDay writes the world clock by
 * reflection and ticks once so day-based systems react; each test that moves the day returns it to
 * 0 in finally, because the server is shared. Reload tests swap in a fake resource set, capture
 * standard error, then reload the real pack.
 */
package dev.epoch.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.biome.WorldDangerMap;
import dev.epoch.fabric.world.EpochDayState;
import dev.epoch.fabric.world.WorldDangerState;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import net.fabricmc.fabric.impl.resource.ResourceReloads;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class DayAndDangerTest extends GameTest {
    static void setDay(long day) throws Exception {
        // The clock is set through the private time field of class_1937, so one write lands
        // exactly on the start of the given day.
        var time = class_1937.class.getDeclaredField("time");
        time.setAccessible(true);
        time.setLong(world(), day * 24000L);
        // One tick lets the mod read the new day before assertions.
        server().tick();
    }

    @Test
    void dayFollowsWorldTimeIsSavedAndRescalesPlayers() throws Exception {
        class_3222 p = newPlayer("Day"), stellar = newPlayer("Stellar");
        // Each entry holds the armour item suffix and the equipment slot's enum constant name,
        // split on the colon.
        for (String s : new String[] {"helmet:field_6169", "chestplate:field_6174", "leggings:field_6172", "boots:field_6166"})
            stellar.method_5673(class_1304.valueOf(s.split(":")[1]),
                new class_1799(class_7923.field_41178.method_10223(new class_2960("epoch", "stellar_" + s.split(":")[0]))));
        server().tick(20);
        try {
            setDay(3);
            // At day 3 a plain player expects max health 20.6 and a full stellar set 20.75; the
            // saved day count reads 3.
            assertEquals(20.6, p.method_6063(), 1e-4);
            assertEquals(20.75, stellar.method_6063(), 1e-4);
            assertEquals(3, EpochDayState.get(world()).method_75(new class_2487()).method_10550("dayCount"));
            // Players joining late and a copy made by the player manager's method_14556 get the
            // same 20.6.
            assertEquals(20.6, newPlayer("Late").method_6063(), 1e-4);
            assertEquals(20.6, server().method_3760().method_14556(p, false).method_6063(), 1e-4);
        } finally {
            setDay(0);
        }
    }

    @Test
    void bossesProjectilesAndZombieDoorsFollowTheDay() throws Exception {
        try {
            setDay(3);
            var dragon = spawn(class_1299.field_6116, 2050, 80, 0);
            assertEquals(21.2, dragon.method_6063(), 1e-4);
            assertEquals(1.006f, dragon.method_17825(), 1e-5);
            var p = newPlayer("Archer");
            // 10 damage from an arrow shot by a player must lower the dragon's health by 10.15 at
            // day 3.
            dragon.method_5643(dragon.method_48923().method_48811(new class_1667(world(), p), p), 10f);
            assertEquals(10.15, dragon.method_6063() - dragon.method_6032(), 1e-4);
            class_1642 z = MobTest.levelled(class_1299.field_6051, 10, 2060, 65, 0);
            // The flag set through method_7201 reads false at day 3 and true by day 7.
            z.method_7201(true);
            assertFalse(z.method_7211());
            setDay(7);
            assertTrue(z.method_7211());
        } finally {
            setDay(0);
        }
    }

    @Test
    void dangerMapIsGeneratedOnceFromTheSeedAndSaved() {
        WorldDangerState state = WorldDangerState.get(world());
        WorldDangerMap map = state.getDangerMap();
        // ensureGenerated must keep the existing map instead of making a new one.
        WorldDangerState.ensureGenerated(world());
        assertSame(map, state.getDangerMap());
        assertEquals(19, map.getAllLevels().size());
        // The map equals a fresh generate from the world seed and survives an NBT round trip.
        assertEquals(WorldDangerMap.generate(world().method_8412()).getAllLevels(), map.getAllLevels());
        var saved = WorldDangerState.fromNbt(state.method_75(new class_2487())).getDangerMap();
        assertTrue(saved.isGenerated());
        assertEquals(map.getAllLevels(), saved.getAllLevels());
    }

    @Test
    void biomeDangerFilesReloadAndABadFileIsLoggedAndSkipped() {
        PrintStream err = System.err;
        var log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            // The fake set gives one valid plains entry and one malformed desert entry; the bad
            // one is logged and skipped, leaving one template.
            ResourceReloads.run(class_3264.field_14190, (path, pred) -> Map.of(
                new class_2960("epoch", "biome_danger/minecraft/plains.json"), json("{\"mean\":42,\"std_deviation\":1,\"dispersion\":2}"),
                new class_2960("epoch", "biome_danger/minecraft/desert.json"), json("{")));
            assertEquals(1, BiomeDangerRegistry.getTemplateCount());
            assertEquals(42, BiomeDangerRegistry.getTemplate(new class_2960("minecraft", "plains")).mean);
            assertTrue(log.toString().contains("Failed to load biome danger entry epoch:biome_danger/minecraft/desert.json"), log.toString());
        } finally {
            System.setErr(err);
            // Reloading from the real pack restores all 19 templates for later tests.
            ResourceReloads.run(class_3264.field_14190, new class_6861(class_3264.field_14190));
        }
        assertEquals(19, BiomeDangerRegistry.getTemplateCount());
    }

    private static class_3298 json(String s) {
        // Each call to the supplier opens a new stream over the same bytes.
        return new class_3298(() -> new ByteArrayInputStream(s.getBytes()));
    }

    @Test
    void enteringABiomeShowsItsNameAndColouredDanger() {
        class_3222 p = newPlayer("Walker");
        // Ticking first lets join-time packets arrive so clearing drops them, leaving only those
        // caused by the move.
        server().tick(20);
        p.packets.clear();
        p.method_5814(2000, 65, 768);
        server().tick(20);
        var title = p.packets.stream().filter(x -> x instanceof class_5904).map(x -> ((class_5904) x).title).findFirst().orElseThrow();
        var sub = p.packets.stream().filter(x -> x instanceof class_5903).map(x -> ((class_5903) x).subtitle).findFirst().orElseThrow();
        assertEquals("Badlands", title.getString());
        assertEquals("Dangerous", sub.getString());
        assertEquals(class_124.field_1065, sub.method_10866().color);
    }
}
