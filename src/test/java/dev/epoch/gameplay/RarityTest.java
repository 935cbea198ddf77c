/*
 * Exercises rarity rolls and identification inside a running game: items are dropped, picked up,
 * worn, swung and broken, then the stacks' tags, attributes, tooltips, toasts and effects are
 * asserted. Tests write the shared config's rarity and identification sections directly, and the
 * before and after hooks swap in fresh sections and put the originals back, so one test's chances
 * never leak into another. The stack helper writes the epoch:rarity, epoch:exotic_mechanic and
 * epoch:unidentified tags itself, skipping the random roll where a test needs a known rarity. Each
 * test places its player at its own x position (4200, 4250, 4300 and so on), keeping spawned mobs
 * and drops apart.
 */
package dev.epoch.gameplay;

import static dev.epoch.identification.IdentificationSystem.needsIdentification;
import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.config.ModConfigValues;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class RarityTest extends GameTest {
    /**
     * All config changes go through this alias, so they affect every system reading the same
     * instance.
     */
    private static final ModConfigValues C = ModConfigValues.INSTANCE;
    private static final class_310 CLIENT = class_310.method_1551();
    private static final class_1304 HAND = class_1304.field_6173, HEAD = class_1304.field_6169, CHEST = class_1304.field_6174;
    /**
     * Field initializers run before freshConfig on each test instance, so these hold the sections
     * that were live before the test replaced them.
     */
    private final ModConfigValues.RarityConfig rarity = C.rarity;
    private final ModConfigValues.IdentificationConfig ident = C.identification;

    @BeforeEach
    void freshConfig() {
        // New sections carry their default values, so every test starts from defaults even after
        // an earlier test forced a chance to 0 or 100.
        C.rarity = new ModConfigValues.RarityConfig();
        C.identification = new ModConfigValues.IdentificationConfig();
        // Emptying the toast list makes the later size check of 1 count only toasts raised in the
        // current test.
        CLIENT.method_1566().toasts.clear();
    }

    @AfterEach
    void restoreConfig() {
        C.rarity = rarity;
        C.identification = ident;
    }

    private static class_3222 player(String name, double x) {
        class_3222 p = newPlayer(name);
        // Every player stands at y 65 and z 0.5, the same height and depth used when spawning mobs
        // next to them.
        p.method_5814(x, 65, 0.5);
        return p;
    }

    private static class_1792 item(String id) {
        // Resolves the id through the registry lookup on each call; the id string is passed as
        // given.
        return class_7923.field_41178.method_10223(new class_2960(id));
    }

    /** A stack as it is once rolled: rarity, Exotic mechanic, unidentified flag. */
    private static class_1799 stack(String id, String rarity, String mechanic, boolean unidentified) {
        class_1799 s = new class_1799(item(id));
        // The tag compound is created if the stack has none; the mechanic is stored under the
        // epoch:exotic. prefix, so "ironskin" becomes "epoch:exotic.ironskin".
        class_2487 n = s.method_7948();
        n.method_10582("epoch:rarity", rarity);
        n.method_10582("epoch:exotic_mechanic", "epoch:exotic." + mechanic);
        n.method_10556("epoch:unidentified", unidentified);
        return s;
    }

    private static class_1799 find(class_3222 p, String id) {
        // Returns the first stack of the item in the list at field_7547, or the shared empty-stack
        // constant when none matches, so callers can check emptiness instead of handling null.
        return p.method_31548().field_7547.stream().filter(s -> s.method_7909() == item(id)).findFirst().orElse(class_1799.field_8037);
    }

    private static boolean toast(String title) {
        // Renders the HUD once and looks for a draw record starting with "text ", the title and a
        // space, e.g. "text Legendary Revealed! ...".
        return CLIENT.renderHud(0).drawn.stream().anyMatch(d -> d.startsWith("text " + title + " "));
    }

    private static void breakDirt(class_3222 p, int x) {
        class_2338 pos = new class_2338(x, 70, 3);
        // Places dirt at (x, 70, 3) and has the player break it through field_13974, so
        // block-break hooks treat it as mined by that player.
        world().method_8501(pos, class_7923.field_41175.method_10223(new class_2960("dirt")).method_9564());
        p.field_13974.method_14266(pos);
    }

    private static double attack(class_1799 s) {
        // Sums the modifier amounts the stack grants in the hand slot for field_23721; an
        // unidentified stack grants none, so its sum is 0.
        return s.method_7926(HAND).get(class_5134.field_23721).stream().mapToDouble(class_1322::method_6186).sum();
    }

    @Test
    void stackReachingAPlayerGetsARarityOnceWithFeedbackAndDisplay() {
        class_3222 p = player("Rare1", 4200.5);
        // Counts are read before the drop because these tallies are shared across tests; later
        // checks compare against them rather than against absolute values.
        int sounds = CLIENT.field_1687.played.getOrDefault(class_3417.field_14931, 0);
        int rods = world().played.getOrDefault(class_2398.field_11207, 0);
        class_1799 sword = new class_1799(item("diamond_sword"));
        // The exotic_source tag plus default chances is what the test expects to yield an Exotic
        // roll on pickup.
        sword.method_7948().method_10582("epoch:exotic_source", "test");
        world().method_8649(new class_1542(world(), 4200.5, 65, 0.5, sword));
        // Two ticks give the item entity time to be collected by the player standing on it.
        server().tick(2);
        class_1799 got = find(p, "diamond_sword");
        assertEquals("exotic", got.method_7969().method_10558("epoch:rarity"));
        // A plain stack of the same item has no rolled rarity, so the bonus shows as a larger
        // attack sum.
        assertTrue(attack(got) > attack(new class_1799(got.method_7909())));
        assertTrue(got.method_7958() && got.method_7936() > got.method_7909().method_7841());
        assertEquals(class_124.field_1065, got.method_7964().method_10866().color);
        assertTrue(got.method_7950(p, class_1836.field_8934).stream().anyMatch(t -> t.getString().equals("Exotic")));
        // Exactly one sound is played per roll, not one per tick or per inventory change.
        assertEquals(sounds + 1, CLIENT.field_1687.played.get(class_3417.field_14931));
        assertTrue(toast("Exotic") && world().played.get(class_2398.field_11207) > rods);
        p.method_31548().method_7394(got.method_7972()); // already rare: no new roll, no new toast
        // Still one toast after the copy was inserted, proving an existing rarity tag blocks a
        // second roll and a second toast.
        assertEquals(1, CLIENT.method_1566().toasts.size());
        var slot = new class_1735(p.method_31548(), 5);
        // Placing a stack through a slot also triggers the roll, not only picking one up from the
        // ground.
        slot.method_48931(new class_1799(item("iron_sword")));
        assertTrue(slot.method_7677().method_7969().method_10545("epoch:rarity"));
    }

    @Test
    void legendaryArrivesUnidentifiedWithItsEnchantAndHitsRevealIt() {
        // Both exotic chances at 0 and legendary at 100 make the roll come out Legendary, which
        // the purple name check further down confirms.
        C.rarity.exoticChance = C.rarity.exoticChancePerQuality = 0;
        C.rarity.legendaryChance = 100;
        C.identification.meleeHitsToIdentify = 2;
        class_3222 p = player("Rare2", 4250.5);
        p.method_31548().method_7394(new class_1799(item("iron_sword")));
        class_1799 got = find(p, "iron_sword");
        // The stack must be in the hand for the following hits to count toward its identification.
        p.method_5673(HAND, got);
        assertFalse(class_1890.method_8222(got).isEmpty());
        assertEquals("Unidentified Iron Sword", got.method_7964().getString());
        // While unidentified the stack grants no hand modifiers and its second tooltip line reads
        // "Unidentified".
        assertTrue(got.method_7926(HAND).isEmpty() && got.method_7950(p, class_1836.field_8934).get(1).getString().equals("Unidentified"));
        class_1642 z = spawn(class_1299.field_6051, 4252.5, 65, 0.5);
        p.method_7324(z);
        // After one of the two required hits the item is still unidentified; the second hit
        // reveals it.
        assertTrue(needsIdentification(got));
        p.method_7324(z);
        assertEquals(class_124.field_1076, got.method_7964().method_10866().color);
        assertTrue(attack(got) > 0 && toast("Legendary Revealed!"));
        var ench = class_1890.method_8222(got).entrySet().iterator().next();
        String line = ench.getKey().method_8179(ench.getValue()).getString();
        // The enchantment line must appear exactly once, so revealing the item does not add the
        // enchantment's text a second time.
        assertEquals(1, got.method_7950(p, class_1836.field_8934).stream().filter(t -> t.getString().equals(line)).count(), line);
        assertTrue(received(p).contains("[epoch] You have revealed a Legendary item."));
    }

    @Test
    void armourHitsToolBreaksBowHitsAndALibrarianIdentify() {
        // One armour hit, one block break and one bow hit each suffice to reveal an item.
        C.identification.armorHitsToIdentify = C.identification.blockBreaksToIdentify = C.identification.bowHitsToIdentify = 1;
        class_3222 p = player("Ident", 4300.5);
        p.method_5673(HEAD, stack("iron_helmet", "precious", "", true));
        // Taking damage while wearing the helmet counts as the armour hit.
        p.method_5643(p.method_48923().method_48830(), 1f);
        assertFalse(needsIdentification(p.method_6118(HEAD)));
        p.method_5673(HAND, stack("iron_pickaxe", "precious", "", true));
        breakDirt(p, 4300);
        assertFalse(needsIdentification(p.method_6047()));
        p.method_5673(HAND, stack("bow", "precious", "", true));
        spawn(class_1299.field_6051, 4303.5, 65, 0.5);
        class_1667 arrow = new class_1667(world(), p);
        // The arrow leaves along +x at speed 1.5 toward the zombie about three blocks away; ten
        // ticks let it land so the bow hit is counted.
        arrow.method_7485(1, 0, 0, 1.5f, 0);
        world().method_8649(arrow);
        server().tick(10);
        assertFalse(needsIdentification(p.method_6047()));
        class_1646 librarian = spawn(class_1299.field_6077, 4301.5, 65, 0.5);
        // Gives the villager the profession at field_17060, which is what the identify interaction
        // below requires.
        librarian.method_7195(librarian.method_7231().method_16921(class_3852.field_17060));
        p.method_5673(HAND, stack("iron_sword", "legendary", "", true));
        p.method_31548().field_7547.set(8, new class_1799(class_1802.field_8687, 7));
        // With 7 items in slot 8 the interaction returns field_5814 and the legendary sword stays
        // unidentified.
        assertEquals(class_1269.field_5814, p.method_7287(librarian, class_1268.field_5808)); // 8 needed
        assertTrue(needsIdentification(p.method_6047()));
        // Topping the same stack up to 8 lets the next interaction succeed and consume all 8,
        // leaving slot 8 empty.
        p.method_31548().field_7547.get(8).method_7939(8);
        p.method_7287(librarian, class_1268.field_5808);
        assertFalse(needsIdentification(p.method_6047()));
        assertTrue(p.method_31548().field_7547.get(8).method_7960());
    }

    @Test
    void armourMechanicsOnTheTickVoidharvestOnBreakSoulboundOnDeath() {
        // A chance of 1 makes every block broken with the voidharvest pickaxe trigger the
        // mechanic.
        C.rarity.voidharvestChance = 1;
        class_3222 p = player("Exo1", 4350.5);
        p.method_5673(HEAD, new class_1799(item("iron_helmet")));
        p.method_5673(CHEST, stack("iron_chestplate", "exotic", "ironskin", false));
        p.method_5673(class_1304.field_6172, new class_1799(item("iron_leggings")));
        p.method_5673(class_1304.field_6166, stack("iron_boots", "exotic", "swiftness", false));
        // Ironskin only counts with all four pieces worn, so the helmet and leggings are plain
        // iron to complete the set.
        server().tick(6);
        assertTrue(p.method_6059(class_1294.field_5907) && p.method_6059(class_1294.field_5904));
        p.method_5673(HEAD, class_1799.field_8037);
        // Twelve ticks let the Resistance effect applied while the set was full lapse after the
        // helmet is removed.
        server().tick(12);
        assertFalse(p.method_6059(class_1294.field_5907)); // no full set, no Resistance
        p.method_5673(HAND, stack("iron_pickaxe", "exotic", "voidharvest", false));
        breakDirt(p, 4350);
        // The broken dirt goes straight into the inventory instead of dropping as an entity.
        assertFalse(find(p, "dirt").method_7960());
        p.method_31548().field_7547.set(7, stack("iron_sword", "exotic", "soulbound", false));
        p.method_5768();
        // The respawned player returned by method_14556 still has the soulbound sword, while the
        // dead player's dirt is gone.
        assertFalse(find(server().method_3760().method_14556(p, false), "iron_sword").method_7960());
        assertTrue(find(p, "dirt").method_7960());
    }

    private static float attack(class_3222 p) {
        // One tick lets the newly equipped weapon's modifiers apply before the player's attack
        // value is read.
        server().tick(1);
        return (float) p.method_26825(class_5134.field_23721);
    }

    @Test
    void combatMechanicsThornwallBerserkerEchoLifesteal() {
        class_3222 p = player("Exo2", 4400.5);
        class_1642 z = spawn(class_1299.field_6051, 4401.5, 65, 0.5);
        p.method_5673(CHEST, stack("iron_chestplate", "exotic", "thornwall", false));
        // The zombie attacks the player wearing thornwall and loses health in return.
        z.method_6121(p);
        assertTrue(z.method_6032() < z.method_6063());
        // Ten health is half of the default maximum, the threshold berserker needs; the zombie
        // gets 500 health so the following hits never kill it.
        p.method_6033(10f);
        z.method_5996(class_5134.field_23716).method_6192(500);
        z.method_6033(500f);
        p.method_5673(HAND, stack("iron_sword", "exotic", "berserker", false));
        float base = attack(p), h = z.method_6032();
        p.method_7324(z);
        // E.g. a base attack of 6 should remove 7.5 health.
        assertEquals(h - base * 1.25f, z.method_6032(), 0.01f); // half health: x1.25
        p.method_5673(HAND, stack("iron_sword", "exotic", "echo", false));
        base = attack(p);
        p.method_7324(z);
        // Two hits count up to the third, so only the hit recorded after h is the doubled one.
        p.method_7324(z);
        h = z.method_6032();
        p.method_7324(z);
        assertEquals(h - 2 * base, z.method_6032(), 0.01f); // every 3rd hit strikes twice
        p.method_5673(HAND, stack("iron_sword", "exotic", "lifesteal", false));
        // A lethal hit credited to the player while holding the lifesteal sword raises the
        // player's health from 10 to 12.
        z.method_5643(p.method_48923().method_48802(p), 1000f);
        assertEquals(12f, p.method_6032(), 0.01f);
    }
}
