/*
 * Checks the mod's gear and harvesting rules against a running test world. It covers item
 * registration and the creative tab, item stats read from the shared config, where scarlet ore is
 * placed, which ore drops depend on the tool and on drop chance, and block uses such as knapping
 * and cutting planks. Small helpers resolve items by id, place a block and use the held stack on
 * it, and count matching stacks in the inventory or as dropped entities in a box. Config fields on
 * ModConfigValues.INSTANCE are changed inside try blocks and put back in finally, because every
 * test shares that singleton and the one world.
 */
package dev.epoch.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.config.ModConfigValues;
import java.util.List;
import java.util.stream.Collectors;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class GearAndHarvestTest extends GameTest {
    /**
     * Shorthand for the two hand constants, passed both to method_6122 and to the use helper.
     */
    static final class_1268 MAIN = class_1268.field_5808, OFF = class_1268.field_5810;

    /**
     * An id without a colon gets the "epoch:" namespace, so "flint_shard" resolves to
     * epoch:flint_shard while "minecraft:flint" is looked up unchanged.
     */
    static class_1792 item(String path) { return class_7923.field_41178.method_10223(new class_2960(path.contains(":") ? path : "epoch:" + path)); }

    static int count(class_1657 p, class_1792 item) {
        int n = 0;
        // Walks slot indices 0 through 40 and adds the stack size of each slot that holds the
        // item, so an item split over slots is summed; for example, 64 in one slot and 3 in
        // another returns 67.
        for (int i = 0; i < 41; i++) n += p.method_31548().method_5438(i).method_31574(item) ? p.method_31548().method_5438(i).method_7947() : 0;
        return n;
    }

    static int dropped(class_238 box, String id) {
        // Sums stack sizes, not entity counts, over every class_1542 in the box whose stack
        // matches, so a single entity carrying 2 planks adds 2.
        return world().method_8390(class_1542.class, box, e -> e.method_6983().method_31574(item(id))).stream().mapToInt(e -> e.method_6983().method_7947()).sum();
    }

    static double mod(String item, class_1304 slot, class_1320 attr) {
        // Adds up the amounts of all modifiers on the item for that slot and attribute; with no
        // modifier the stream is empty and the result is 0.
        return item(item).method_7844(slot).get(attr).stream().mapToDouble(class_1322::method_6186).sum();
    }

    static class_1269 use(class_3222 p, class_1268 hand, class_2338 pos, class_2248 block) {
        // The block is always placed first, so every use starts from a known block whatever an
        // earlier call turned it into.
        world().method_8501(pos, block.method_9564());
        // The interaction targets pos on face class_2350.field_11036 and uses whatever stack is in
        // the given hand; the returned class_1269 is what the tests compare.
        return p.field_13974.method_14262(p, world(), p.method_5998(hand), hand, new class_3965(class_243.field_1353, class_2350.field_11036, pos, false));
    }

    static class_2248 at(class_2338 pos) { return world().method_8320(pos).method_26204(); }

    static void fill(class_3222 p) {
        // Only the first 36 entries of field_7547 are overwritten with stacks of 64, so later
        // gains that cannot fit show up as dropped entities instead.
        for (int i = 0; i < 36; i++) p.method_31548().field_7547.set(i, new class_1799(class_2246.field_10445, 64));
    }

    @Test
    void itemsBlockMaterialsAndTab() {
        var ids = class_7923.field_41178.method_10235().stream().filter(i -> i.method_12836().equals("epoch")).collect(Collectors.toSet());
        // Any item added to or removed from the epoch namespace changes this count.
        assertEquals(52, ids.size());
        class_2248 ore = class_7923.field_41175.method_10223(new class_2960("epoch:scarlet_ore"));
        assertSame(ore, ((class_1747) item("scarlet_ore")).method_7711());
        class_1761 tab = class_7923.field_44687.method_10223(new class_2960("epoch:epoch"));
        // The comparison is between sets, so the tab must hold every epoch item and no other,
        // while duplicate entries in the tab would go unnoticed.
        assertEquals(ids, tab.method_47313().stream().map(s -> class_7923.field_41178.method_10221(s.method_7909())).collect(Collectors.toSet()));
        assertSame(item("copper_sword"), tab.icon.get().method_7909());
        var w = ModConfigValues.INSTANCE.weapon;
        assertEquals(w.stellarSwordDurability, item("stellar_sword").method_7841());
        // The main-hand damage modifier is expected to be one less than the configured damage; a
        // configured 8 would sum to 7.
        assertEquals(w.stellarSwordDamage - 1, mod("stellar_sword", class_1304.field_6173, class_5134.field_23721), 1e-6);
        assertTrue(item("stellar_sword").method_7878(null, new class_1799(item("stellar_fragment"))));
        // Only the steel pickaxe, not the copper one, answers method_7951 with true for the ore's
        // default state.
        assertTrue(item("steel_pickaxe").method_7951(ore.method_9564()));
        assertFalse(item("copper_pickaxe").method_7951(ore.method_9564()));
        // The chestplate's durability must come out at 16 × 37 = 592.
        assertEquals(16 * 37, item("stellar_chestplate").method_7841());
        assertEquals(8, mod("stellar_chestplate", class_1304.field_6174, class_5134.field_23724));
        assertEquals(1, item("flint_shard").method_7882());
        assertEquals(ModConfigValues.INSTANCE.shelter.sleepingBagDurability - 1, item("sleeping_bag").method_7841());
    }

    @Test
    void scarletOreGoesToNetherWastesAndCrimsonForest() {
        var ore = List.of(class_5321.method_29179(class_7924.field_41245, new class_2960("epoch:scarlet_ore")));
        var step = class_2893.class_2895.field_13177; // UNDERGROUND_DECORATION
        // Comparing with List.of means each biome must carry exactly this one feature in this
        // step, with nothing else alongside it.
        assertEquals(ore, BiomeModifications.features(class_1972.field_9461, step));
        assertEquals(ore, BiomeModifications.features(class_1972.field_22077, step));
    }

    @Test
    void miningScarletOreGivesEmber() {
        var gem = ModConfigValues.INSTANCE.gem;
        // The original chance is kept so the finally block can restore it for the other tests.
        float chance = gem.dropChanceEmberMine;
        var p = newPlayer("Miner");
        class_2338 pos = new class_2338(1010, 70, 0);
        class_2680 ore = ((class_1747) item("scarlet_ore")).method_7711().method_9564();
        try {
            // The ember count is cumulative in the inventory: after the break at chance 1 it is 1,
            // and it must still be 1 after the break at chance 0, which shows that no ember
            // dropped the second time.
            for (float c : new float[] {1, 0}) {
                gem.dropChanceEmberMine = c;
                world().method_8501(pos, ore);
                assertTrue(p.field_13974.method_14266(pos));
                assertEquals(1, count(p, item("gem_ember")));
            }
            gem.dropChanceEmberMine = 1f;
            // With the inventory full, the ember can no longer be added and must instead be found
            // as an item entity within 2 blocks of the player.
            fill(p);
            world().method_8501(pos, ore);
            p.field_13974.method_14266(pos);
            assertEquals(1, dropped(p.method_5829().method_1014(2), "gem_ember"));
        } finally {
            gem.dropChanceEmberMine = chance;
        }
    }

    @Test
    void scarletOreDropsACrystalForASteelPickaxeOnly() {
        var p = newPlayer("Prospector");
        // Each test in this class works at its own x coordinate (1010, 1020, 1030, 1040), so
        // blocks and item entities from one test stay outside another's search box.
        class_2338 pos = new class_2338(1040, 70, 0);
        for (String tool : List.of("minecraft:iron_pickaxe", "steel_pickaxe")) {
            p.method_6122(MAIN, new class_1799(item(tool)));
            world().method_8501(pos, ((class_1747) item("scarlet_ore")).method_7711().method_9564());
            assertTrue(p.field_13974.method_14266(pos));
            // The tool id is the failure message, so a failing run shows which pickaxe gave the
            // wrong count.
            assertEquals(tool.equals("steel_pickaxe") ? 1 : 0, dropped(new class_238(pos).method_1014(1), "scarlet_crystal"), tool);
        }
    }

    @Test
    void knappingPlanksStringAndBreakSpeed() {
        var p = newPlayer("Harvester");
        class_2338 pos = new class_2338(1020, 70, 0);
        p.method_6122(MAIN, new class_1799(item("minecraft:flint"), 2));
        // Using 2 flint on field_10340 succeeds and must yield exactly one shard.
        assertEquals(class_1269.field_21466, use(p, MAIN, pos, class_2246.field_10340));
        assertEquals(1, count(p, item("flint_shard")));
        class_1799 knife = new class_1799(item("bone_knife"));
        p.method_6122(MAIN, knife);
        // The knife turns field_10431 into field_10519, gives 2 planks and takes 1 point of damage
        // on the same stack object.
        assertEquals(class_1269.field_21466, use(p, MAIN, pos, class_2246.field_10431));
        assertEquals(2, count(p, item("minecraft:oak_planks")));
        assertSame(class_2246.field_10519, at(pos));
        assertEquals(1, knife.method_7919());
        // The result is not checked here; only the string gain and the block becoming field_10124
        // are asserted.
        use(p, MAIN, pos, class_2246.field_10479);
        assertEquals(1, count(p, item("plant_string")));
        assertTrue(at(pos) == class_2246.field_10124);
        p.method_6122(MAIN, class_1799.field_8037);
        class_2680 log = class_2246.field_10431.method_9564();
        // With an empty main hand the base speed on the log is 0.35.
        assertEquals(0.35f, p.method_7351(log), 1e-6);
        p.method_6122(OFF, new class_1799(item("flint_shard")));
        for (String s : List.of("helmet", "chestplate", "leggings", "boots")) {
            class_1738 a = (class_1738) item("copper_" + s);
            // Each armour piece goes into the slot that its own item reports.
            p.method_5673(a.method_48398().method_48399(), new class_1799(a));
        }
        // The ticks run before the second reading, so the equipment put on above has taken effect
        // by then.
        server().tick(21);
        // The expected 1.05 is 0.7 × 1.5: twice the bare-hand 0.35, then multiplied once more by
        // 1.5.
        assertEquals(0.7f * 1.5f, p.method_7351(log), 1e-5);
    }

    @Test
    void usesThatDoNotApplyAndOffHandShardWithFullInventory() {
        var p = newPlayer("Whittler");
        class_2338 pos = new class_2338(1030, 70, 0);
        p.method_6122(MAIN, new class_1799(item("minecraft:flint")));
        // Flint on field_10566 and a stick on a log both return field_5811 and leave the block as
        // it was.
        assertEquals(class_1269.field_5811, use(p, MAIN, pos, class_2246.field_10566));
        p.method_6122(MAIN, new class_1799(item("minecraft:stick")));
        assertEquals(class_1269.field_5811, use(p, MAIN, pos, class_2246.field_10431));
        assertSame(class_2246.field_10431, at(pos));
        fill(p);
        p.method_6122(OFF, new class_1799(item("flint_shard")));
        // The shard works from the off hand too; with the inventory full, its 2 planks land as
        // entities around pos.
        assertEquals(class_1269.field_21466, use(p, OFF, pos, class_2246.field_10431));
        assertSame(class_2246.field_10519, at(pos));
        assertEquals(2, dropped(new class_238(pos).method_1014(1), "minecraft:oak_planks"));
        // Slot 5 is given 63 planks, one short of 64. The next cut gives 2 more: one tops the slot
        // up to 64 and the other joins the 2 already on the ground. The assertion adds the
        // inventory and the ground together, so 64 + 3 = 67 holds wherever each plank ended up.
        p.method_31548().field_7547.set(5, new class_1799(item("minecraft:oak_planks"), 63));
        use(p, OFF, pos, class_2246.field_10431);
        assertEquals(64 + 3, count(p, item("minecraft:oak_planks")) + dropped(new class_238(pos).method_1014(1), "minecraft:oak_planks"));
    }
}
