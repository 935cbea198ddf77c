/*
 * Checks mob levelling, which stores a level and a behaviour tier in each entity's NBT and scales
 * health, attributes and the name from that level. A mob's starting level follows the danger of
 * its biome and its depth. Mobs at level 95 show apex behaviour, animals react by level, rare
 * biome bosses get a boss bar and loot, and reloading a mob must keep its level without applying
 * the scaling twice. levelled sets a level through the mixin accessor before the mob is added to
 * the world. nbt and danger read back what the system stored, and the tests compare it with the
 * expected formulas. Shared config and world time are put back in finally blocks.
 */
package dev.epoch.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.behavior.BehaviorSystem;
import dev.epoch.biome.BiomeDangerRegistry;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.biome.EpochMobLevelAccess;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class MobTest extends GameTest {
    static <T extends class_1309> T levelled(class_1299<T> type, int level, double x, double y, double z) {
        // The steps run in order: create the entity, set its level, position it, and only then add
        // it with method_8649, so the world first sees the mob with its preset level.
        T e = type.method_5883(world());
        ((EpochMobLevelAccess) e).epoch$setMobLevel(level);
        e.method_5814(x, y, z);
        world().method_8649(e);
        return e;
    }

    static class_2487 nbt(class_1297 e) {
        // Writes the entity into a fresh compound so the epoch:* keys can be read back.
        return e.method_5647(new class_2487());
    }

    static int danger(String biome) {
        // A bare name such as "badlands" becomes a minecraft-namespace id before the registry
        // lookup.
        return BiomeDangerRegistry.getDangerLevel(class_5321.method_29179(class_7924.field_41236, new class_2960(biome)));
    }

    @Test
    void aMobGetsALevelFromBiomeDepthAndLightWithStatsAndNameplate() {
        class_1642 z = spawn(class_1299.field_6051, 1950, 65, 700);
        int level = nbt(z).method_10550("epoch:mob_level");
        // The test expects this spot to lie in badlands, and allows the spawned level to differ
        // from that biome's danger by up to 12.
        assertTrue(Math.abs(level - danger("badlands")) <= 12, level + " vs " + danger("badlands"));
        assertEquals("[Lv " + level + "] Zombie", z.method_5797().getString());
        assertTrue(z.method_5807());
        // Health grows 2 percent per level; at level 50 that is 20 × 2 = 40.
        assertEquals(20 * (1 + 0.02 * level), z.method_6063(), 1e-3);
        // The field_23721 attribute grows 1 percent per level; at level 50 that is 3 × 1.5 = 4.5.
        assertEquals(3 * (1 + 0.01 * level), z.method_26825(class_5134.field_23721), 1e-3);
        int deep = nbt(spawn(class_1299.field_6051, 2010, -50, 0)).method_10550("epoch:mob_level");
        // At y -50 the level must be at least the forest danger plus 19, capped at MAX_LEVEL; a
        // forest danger of 30 would require 49 or more.
        assertTrue(deep >= Math.min(BiomeDangerRegistry.MAX_LEVEL, danger("forest") + 19), deep + " vs " + danger("forest"));
        class_1430 cow = spawn(class_1299.field_6085, 2020, 65, 0);
        // Cows follow the same 2-percent-per-level health formula, using their own stored level.
        assertEquals(20 * (1 + 0.02 * nbt(cow).method_10550("epoch:mob_level")), cow.method_6063(), 1e-3);
        var visual = ModConfigValues.INSTANCE.visual;
        try {
            for (boolean shown : new boolean[] {true, false}) { // a name-tagged mob loads: its name stays
                visual.enableMobLevelNameplate = shown;
                class_1642 named = class_1299.field_6051.method_5883(world());
                // The custom name is set before the mob joins the world, and it must survive with
                // the nameplate setting both on and off.
                named.method_5665(class_2561.method_43470("Bob"));
                named.method_5814(1955, 65, 700);
                world().method_8649(named);
                assertEquals("Bob", named.method_5797().getString());
            }
        } finally {
            visual.enableMobLevelNameplate = true;
        }
    }

    @Test
    void aHostileMobGetsTheBehaviourProfileOfItsLevel() {
        class_1642 z = spawn(class_1299.field_6051, 1960, 65, 720);
        // The stored tier name must match what BehaviorSystem derives from the stored level.
        var tier = BehaviorSystem.getBehaviorTier(nbt(z).method_10550("epoch:mob_level"));
        assertEquals(tier.name(), nbt(z).method_10558("epoch:behavior_tier"));
        // The field_23717 attribute is 35 plus 8 per tier ordinal; ordinal 2 gives 51.
        assertEquals(35 + 8 * tier.ordinal(), z.method_26825(class_5134.field_23717), 1e-6);
        assertTrue(z.method_26825(class_5134.field_23719) > 0.25);
        assertTrue(z.method_7211());
    }

    @Test
    void apexFlagsActThroughTheirMixins() {
        class_3222 p = newPlayer("Apex");
        p.method_5814(1960, 65, 870);
        var creeper = levelled(class_1299.field_6046, 95, 1940, 65, 850);
        var spider = levelled(class_1299.field_6079, 95, 1970, 65, 880);
        var enderman = levelled(class_1299.field_6091, 95, 1960, 65, 860);
        // The count of field_11231 particles is taken first, so the later check counts only what
        // these mobs produce.
        int particles = world().played.getOrDefault(class_2398.field_11231, 0);
        server().tick(2);
        assertTrue(creeper.method_7008());
        assertSame(p, enderman.method_5968());
        double x = enderman.method_23317();
        enderman.method_5643(p.method_48923().method_48802(p), 1f);
        // A hurt apex enderman must end up at a different x.
        assertNotEquals(x, enderman.method_23317(), "apex anger teleports when hurt");
        var zombie = levelled(class_1299.field_6051, 95, 1960, 65, 873);
        zombie.method_5980(p);
        // With the predicate d -> true, the goal's start check depends only on whether there is a
        // door toward the target.
        var breakDoor = new class_1339(zombie, d -> true);
        assertFalse(breakDoor.method_6264(), "no door toward the target");
        // The door is placed at z 872, between the zombie at 873 and the player at 870.
        world().method_8501(new class_2338(1960, 65, 872), class_7923.field_41175.method_10223(new class_2960("oak_door")).method_9564());
        assertTrue(breakDoor.method_6264());
        // At least 3 of those particles must appear after the baseline.
        assertTrue(world().played.getOrDefault(class_2398.field_11231, 0) >= particles + 3);
        p.method_5643(p.method_48923().method_48812(spider), 1f);
        // A hit from the apex spider must leave field_5899 at amplifier 1.
        assertEquals(1, p.method_6112(class_1294.field_5899).method_5578());
        // The four mobs are removed so they cannot act during later tests in the same world.
        creeper.method_31472(); spider.method_31472(); enderman.method_31472(); zombie.method_31472();
    }

    @Test
    void apexSkeletonShootsAtItsFireRateAndApexWitchThrowsStrongHarmingFaster() {
        class_3222 p = newPlayer("Archer");
        p.method_5814(1900, 65, 900);
        var skeleton = levelled(class_1299.field_6137, 95, 1900, 65, 910);
        int[] shots = {0};
        // Fabric listeners stay registered, so the owner check keeps arrows from other mobs out of
        // this count.
        ServerEntityEvents.ENTITY_LOAD.register((e, w) -> shots[0] += e instanceof class_1667 a && a.method_24921() == skeleton ? 1 : 0);
        // The player's value is set back to 20 before every tick, which keeps the player alive for
        // all 120 ticks.
        for (int i = 0; i < 120; i++) { p.method_6033(20f); server().tick(); }
        assertEquals(3, shots[0], "draw 20 + interval 15 at range, not vanilla's 40 nor melee");
        skeleton.method_31472();
        var witch = levelled(class_1299.field_6145, 95, 1900, 65, 905);
        p.method_6092(new class_1293(class_1294.field_5899, 2000, 0)); // poisoned and slowed: the witch throws Harming
        p.method_6092(new class_1293(class_1294.field_5909, 2000, 0));
        int hits = 0;
        for (int i = 0; i < 100; i++) {
            p.method_6033(20f);
            server().tick();
            if (p.method_6032() <= 8f) hits++;
        }
        // Over 100 ticks, a throw every 20 ticks gives the 4 expected hits; a throw every 60 ticks
        // could give at most 2.
        assertEquals(4, hits, "Harming II every 20 ticks, not Harming every 60");
        witch.method_31472();
    }

    @Test
    void levelledMobsRetaliateStrongAnimalsAggroAndAnimalsFlee() {
        class_3222 p = newPlayer("Herder");
        p.method_5814(2230, 65, 100);
        // The three cows sit at levels 60, 90 and 10, which decide how each one reacts: retaliate,
        // aggro, or flee.
        var hurt = levelled(class_1299.field_6085, 60, 2232, 65, 100);
        var strong = levelled(class_1299.field_6085, 90, 2226, 65, 102);
        var timid = levelled(class_1299.field_6085, 10, 2234, 65, 98);
        p.method_7324(hurt);
        // Hitting the level 60 cow makes it target the attacker at once.
        assertSame(p, hurt.method_5968());
        server().tick(20);
        // The level 90 cow targets the player within 20 ticks without being hit.
        assertSame(p, strong.method_5968());
        // The level 10 cow must move away until its method_5858 value to the player exceeds 16 + 4
        // = 20.
        assertTrue(timid.method_5858(p) > 16 + 4, "" + timid.method_5858(p));
    }

    @Test
    void aBiomeBossGetsStatsNameAndBarAndDropsBossLoot() {
        var cfg = ModConfigValues.INSTANCE.biomeBoss;
        float chance = cfg.bossSpawnChance;
        int min = cfg.minBossDanger;
        long time = world().method_8532();
        class_3222 p = newPlayer("Hunter");
        p.method_5814(2100, 65, 800);
        try {
            // The chance and the minimum danger are pushed far enough that the spawn here becomes
            // a boss; the time is set as well.
            cfg.bossSpawnChance = 10f;
            cfg.minBossDanger = 40;
            world().method_29199(14000);
            class_1642 boss = spawn(class_1299.field_6051, 2100, 65, 810);
            assertTrue(nbt(boss).method_10577("epoch:is_biome_boss"));
            // A boss's level must be at least 81.
            assertTrue(nbt(boss).method_10550("epoch:mob_level") >= 81);
            assertEquals("[BOSS] Zombie", boss.method_5797().getString());
            assertEquals(class_124.field_1065, boss.method_5797().method_10866().color);
            // Even at this chance, a second zombie 10 blocks away does not become a boss.
            assertFalse(nbt(spawn(class_1299.field_6051, 2110, 65, 810)).method_10577("epoch:is_biome_boss"));
            // The bar packet is checked only after a tick, and it must not be a removal.
            server().tick();
            assertFalse(lastBar(p).remove);
            assertEquals("[BOSS] Zombie", lastBar(p).bar.method_5414().getString());
            boss.method_5768();
            // Killing the boss must make the latest bar packet a removal.
            assertTrue(lastBar(p).remove);
            // The first epoch-namespace item dropped near the boss must carry the loot quality
            // tag.
            var drop = world().method_8390(class_1542.class, boss.method_5829().method_1014(1),
                e -> class_7923.field_41178.method_10221(e.method_6983().method_7909()).method_12836().equals("epoch")).get(0);
            assertTrue(drop.method_6983().method_7969().method_10545("epoch:loot_quality"));
        } finally {
            cfg.bossSpawnChance = chance;
            cfg.minBossDanger = min;
            world().method_29199(time);
        }
    }

    private static class_2629 lastBar(class_3222 p) {
        // Reducing with (a, b) -> b keeps the last class_2629 packet the player was sent; with
        // none, orElseThrow fails the test.
        return (class_2629) p.packets.stream().filter(x -> x instanceof class_2629).reduce((a, b) -> b).orElseThrow();
    }

    @Test
    void branchesDangerOffReinforcementAndReloadWithoutCompounding() {
        var cfg = ModConfigValues.INSTANCE.biomeDanger;
        try {
            // With the danger system off, a fresh zombie spawns without a level. After one tick it
            // takes one within 5 of the level 60 zombie beside it, along with the ELITE tier.
            cfg.enableBiomeDangerSystem = false;
            levelled(class_1299.field_6051, 60, 2300, 65, 300);
            class_1642 fresh = spawn(class_1299.field_6051, 2305, 65, 300);
            assertFalse(nbt(fresh).method_10545("epoch:mob_level"));
            server().tick();
            assertEquals(60, nbt(fresh).method_10550("epoch:mob_level"), 5);
            assertEquals("ELITE", nbt(fresh).method_10558("epoch:behavior_tier"));
        } finally {
            cfg.enableBiomeDangerSystem = true;
        }
        class_1642 z = spawn(class_1299.field_6051, 1940, 65, 660);
        // Saving, removing and then rebuilding the zombie from the same compound must give back
        // the same level, health and name, so loading never scales a mob a second time.
        class_2487 saved = nbt(z);
        z.method_31472();
        server().tick();
        class_1642 reloaded = class_1299.field_6051.method_5883(world());
        reloaded.method_5651(saved);
        world().method_8649(reloaded);
        assertEquals(saved.method_10550("epoch:mob_level"), nbt(reloaded).method_10550("epoch:mob_level"));
        assertEquals(z.method_6063(), reloaded.method_6063(), 1e-4);
        assertEquals(z.method_5797().getString(), reloaded.method_5797().getString());
    }
}
