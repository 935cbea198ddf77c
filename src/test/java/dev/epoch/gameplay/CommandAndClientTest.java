/*
 * Runs the mod's commands and client hooks against the live world and client player. Players are
 * placed at separate x positions on the surface; commands run as that player or as made-up
 * sources, and their output is read from chat and action bar. Client checks swap the client's
 * player for one made from the server player, render the HUD and compare recorded draw calls.
 * Where a test changes time, config or blocks, or spawns mobs, it undoes this in a finally block,
 * since the world, config and client outlive each test.
 */
package dev.epoch.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.ModItems;
import dev.epoch.fabric.network.RarityAssignedPacket;
import dev.epoch.fabric.network.RarityToastPacket;
import dev.epoch.loot.LootQualitySystem;
import dev.epoch.rarity.ItemRarity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class CommandAndClientTest extends GameTest {
    private static class_3222 at(String name, int x) {
        class_3222 p = newPlayer(name);
        // The y is the height the heightmap reports at (x, 0), so the player stands on the
        // surface, at z 0.5.
        p.method_5808(x + 0.5, world().method_8624(class_2902.class_2903.field_13202, x, 0), 0.5, 0f, 0f);
        return p;
    }

    private static String run(class_3222 p, String command) {
        // Only chat is cleared here, so received() can still include earlier action-bar text.
        p.chat.clear();
        server().runCommand(p, command);
        return received(p);
    }

    private static class_1799 stick() {
        return new class_1799(class_7923.field_41178.method_10223(new class_2960("minecraft", "stick")));
    }

    /** The client's player made from this server player, as the host makes it at join. */
    private static <T> T asClient(class_3222 p, Supplier<T> body) {
        // The client player is restored in finally, so a failing body does not leave the swapped
        // player behind for later tests.
        class_310 c = class_310.method_1551();
        class_746 old = c.field_1724;
        c.field_1724 = new class_746(c.field_1687, p);
        try { return body.get(); } finally { c.field_1724 = old; }
    }

    @Test
    void everyDebugSubcommandPrintsItsReportFromTheLiveWorld() {
        class_3222 p = at("Debug", 6000);
        long time = world().method_8532();
        // Each case is the subcommand and a text its reply must contain, joined by a pipe. Order
        // matters: the last time command leaves the clock at 18000, and exposed 120 sets the ticks
        // read back from the shelter report afterwards.
        String[] cases = {"help|Epoch debug (0.1.0-alpha)", "all|=== Shelter ===", "phase2|Tip: /epoch debug time night",
            "shelter|=== Shelter ===", "sleep|=== Sleep ===", "config|=== shelter config ===", "biome|=== Biome danger ===",
            "world|=== World danger ===", "mob|No mob in crosshair", "loot|=== Loot ===", "spawn|=== Spawn ===",
            "biome_config|=== biomeDanger config ===", "phase2_config|=== Phase 2 config ===", "apply|Applied penalties for ",
            "clear|Cleared exposure effects and tracking.", "give sleeping_bag|Gave sleeping bag.",
            "time night|Set timeOfDay to 14000 (night usable: false)", "time day|Set timeOfDay to 6000",
            "time dawn|Set timeOfDay to 0", "time bag|Set timeOfDay to 18000 (night usable: true)",
            "exposed 120|Set exposed ticks to 120 (threshold 6000)"};
        class_1309 mob = null;
        try {
            for (String c : cases) {
                // split takes a regex, so the pipe is escaped.
                String[] sc = c.split("\\|");
                assertTrue(run(p, "/epoch debug " + sc[0]).contains(sc[1]), sc[0] + ": " + received(p));
            }
            assertEquals(18000, world().method_8532() % 24000);
            assertTrue(run(p, "/epoch debug shelter").contains("Exposed ticks: 120 (threshold 6000)"), received(p));
            assertTrue(p.method_31548().field_7547.stream().anyMatch(s -> s.method_7909() == ModItems.SLEEPING_BAG));
            // The earlier mob is discarded before the next spawns so the crosshair check always
            // finds the new one at z 3.5.
            for (class_1299<?> type : new class_1299<?>[] {class_1299.field_6051, class_1299.field_6077}) {
                if (mob != null) mob.method_31472();
                mob = (class_1309) spawn(type, 6000.5, p.method_23318(), 3.5);
                assertTrue(run(p, "/epoch debug mob").contains("Behavior tier (resolved): "), received(p));
            }
        } finally {
            // The time of day read at the start is put back even if an assertion fails.
            world().method_29199(time);
            if (mob != null) mob.method_31472();
        }
    }

    @Test
    void debugCommandsRefuseBadTicksLowLevelsTheConsoleAndDisabledDebug() {
        class_3222 p = at("Refused", 6100);
        // The argument parser rejects negative and non-numeric tick counts before the command
        // runs.
        assertTrue(run(p, "/epoch debug exposed -5").contains("Integer must not be less than 0, found -5"), received(p));
        assertTrue(run(p, "/epoch debug exposed abc").contains("Invalid integer 'abc'"), received(p));
        p.chat.clear();
        // A source with permission level 1 gets two replies, neither of them the debug help or the
        // loot report.
        server().getCommandManager().execute(new class_2168(world(), p, 1), "/epoch debug help");
        server().getCommandManager().execute(new class_2168(world(), p, 1), "/epoch lootquality");
        assertTrue(p.chat.size() == 2 && !received(p).contains("Epoch debug (") && !received(p).contains("Loot Quality"), received(p));
        List<String> errors = new ArrayList<>();
        // A console-like source with no entity records every message it is sent, so each of the 11
        // player-only commands must log exactly one Must be run by a player.
        class_2168 console = new class_2168(world(), null, 4) {
            @Override public void method_9213(class_2561 m) { errors.add(m.getString()); }
        };
        for (String c : "shelter,biome,world,mob,loot,spawn,apply,clear,give sleeping_bag,exposed 5,lootquality".split(","))
            server().getCommandManager().execute(console, "/epoch " + (c.equals("lootquality") ? c : "debug " + c));
        assertEquals(11, errors.stream().filter("Must be run by a player."::equals).count(), errors.toString());
        // The config is a shared singleton, so the flag is reset in finally.
        ModConfigValues.INSTANCE.debug.enableDebugCommands = false;
        try {
            assertFalse(run(p, "/epoch lootquality").contains("Loot Quality"), received(p));
        } finally {
            ModConfigValues.INSTANCE.debug.enableDebugCommands = true;
        }
    }

    @Test
    void lootQualityReportsHeldItemElseLookedAtMobElseNone() {
        class_3222 p = at("Loot", 6200);
        // With nothing held and nothing in sight the report names no source.
        assertTrue(run(p, "/epoch lootquality").startsWith("Loot Quality: (none — hold a tagged item"), received(p));
        class_1642 zombie = spawn(class_1299.field_6051, 6200.5, p.method_23318(), 3.5);
        class_3222 other = at("LootTarget", 6200);
        // The other player stands at z 2.0, between the viewer and the zombie at z 3.5, so the
        // looked-at entity has no mob level.
        other.method_5814(6200.5, p.method_23318(), 2.0);
        try {
            assertTrue(run(p, "/epoch lootquality").startsWith("Loot Quality: (mob has no epoch:mob_level)"), received(p));
            // Moving the blocker away exposes the zombie, whose quality is printed as a number out
            // of 100.
            other.method_5814(6250.5, p.method_23318(), 3.5);
            assertTrue(run(p, "/epoch lootquality").matches("(?s)Loot Quality: \\d+/100\n.*"), received(p));
            // A held tagged item takes precedence over the mob: a stick given quality 37 reports
            // 37/100.
            p.method_6122(class_1268.field_5808, LootQualitySystem.applyQualityToStack(stick(), 37));
            assertTrue(run(p, "/epoch lootquality").startsWith("Loot Quality: 37/100"), received(p));
        } finally {
            zombie.method_31472();
        }
    }

    @Test
    void hudBarsDrawHealthFoodAndEpochXpFromTheBarsTexture() {
        class_3222 p = at("Hud", 6300);
        p.method_6033(15f);
        List<String> drawn = asClient(p, () -> {
            server().tick();
            class_310.method_1551().renderHud(0f);
            // A 10-point orb is picked up on the next tick: level 0 needs 7, leaving 3 of the 9
            // needed for level 2, hence 3 / 9.
            world().method_8649(new class_1303(world(), p.method_23317(), p.method_23318(), p.method_23321(), 10));
            server().tick();
            return class_310.method_1551().renderHud(0f).drawn;
        });
        String all = String.join("\n", drawn);
        // health 15/20 -> column 15 of row 0; XP 3 of 9 into level 1 -> column 7 of row 2
        for (String label : new String[] {"texture epoch:textures/gui/bars.png 8 8 630 0 42 5 840 15",
            "texture epoch:textures/gui/bars.png 8 34 294 10 42 5 840 15", "text 15 / 20 ", "text 20 / 20 ", "text 3 / 9 "})
            assertTrue(all.contains(label), label + " in " + all);
    }

    @Test
    void rarityPacketsPlayTheSoundAndShowTheToastOnTheClient() {
        class_3222 p = at("Toast", 6400);
        class_310 c = class_310.method_1551();
        // Baselines are read first, because the client's sound and toast counts carry over from
        // other tests.
        int sounds = c.field_1687.played.getOrDefault(class_3417.field_14931, 0), toasts = c.method_1566().toasts.size();
        RarityAssignedPacket.send(p, ItemRarity.COMMON);
        RarityToastPacket.send(p, ItemRarity.COMMON, stick());
        // A common rarity adds no toast; the exotic one must play the sound once and draw its name
        // and the item's.
        assertEquals(toasts, c.method_1566().toasts.size());
        RarityAssignedPacket.send(p, ItemRarity.EXOTIC);
        RarityToastPacket.send(p, ItemRarity.EXOTIC, stick());
        assertEquals(sounds + 1, c.field_1687.played.get(class_3417.field_14931));
        String all = String.join("\n", c.renderHud(0f).drawn);
        assertTrue(all.contains("text Exotic ") && all.contains("text Stick "), all);
    }

    @Test
    void levelNameplateShowsOnlyWhileThePlayerSeesTheMob() {
        class_3222 p = at("Sight", 6450);
        class_1642 onServer = spawn(class_1299.field_6051, 6450.5, p.method_23318(), 4.5);
        class_638 cw = class_310.method_1551().field_1687;
        // A client-side copy is built from the server zombie's NBT, as the client would receive
        // it.
        class_1642 mob = class_1299.field_6051.method_5883(cw);
        mob.method_5651(onServer.method_5647(new class_2487()));
        cw.method_8649(mob);
        // An empty subclass gives the base renderer's nameplate rule without any model.
        class_897<class_1297> renderer = new class_897<>() {};
        class_2338 wall = new class_2338(6450, (int) p.method_23318() + 1, 2);
        try {
            assertTrue(mob.method_16914() && asClient(p, () -> renderer.method_3921(mob)));
            // A stone block one above the player's feet at z 2 sits between eye and mob and must
            // hide the plate; finally puts air back and removes both zombies.
            cw.method_8501(wall, class_2246.field_10340.method_9564());
            assertFalse(asClient(p, () -> renderer.method_3921(mob)));
        } finally {
            cw.method_8501(wall, class_2246.field_10124.method_9564());
            onServer.method_31472();
            mob.method_31472();
        }
    }
}
