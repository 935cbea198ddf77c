/*
 * Drives the anvil and crafting handlers directly to check the mod's reforge, repair and refusal
 * rules, and the XP pool that pays for them. Helpers build stacks, place a player at a fixed spot
 * with a chosen XP amount, and fill the anvil's two input slots; tests then read slot 2's output,
 * the level cost, the pool and the input left behind. Other tests tick the server to watch
 * tempered-bond self-repair, how raw XP becomes level and progress, which recipes craft, and which
 * are held back until a milestone.
 */
package dev.epoch.gameplay;

import static dev.epoch.gameplay.SetAndGemTest.item;
import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.fabric.mixin.AnvilScreenHandlerAccessor;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.fabric.reforge.EpochAnvilAccess;
import dev.epoch.fabric.reforge.ReforgeSession;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class AnvilAndProgressTest extends GameTest {
    /**
     * Damage is only applied when positive, so a count-only stack stays undamaged.
     */
    static class_1799 stack(String id, int count, int damage) {
        var s = item(id, null);
        s.method_7939(count);
        if (damage > 0) s.method_7974(damage);
        return s;
    }

    /**
     * The XP given here fills the Epoch XP pool, which the tests read back through
     * PlayerProgressHelper: 200 drops to 100 after one reforge.
     */
    static class_3222 player(String name, int xp) {
        var p = newPlayer(name);
        p.method_5814(5300, 65, 400);
        p.method_7255(xp);
        return p;
    }

    /**
     * Slots 0 and 1 are the anvil inputs and slot 2 the output; setting the inputs lets the
     * handler compute the result and cost without any screen.
     */
    static class_1706 anvil(class_3222 p, class_1799 left, class_1799 right) {
        var a = new class_1706(0, p.method_31548());
        a.method_7611(0).method_48931(left);
        a.method_7611(1).method_48931(right);
        return a;
    }

    /**
     * The level cost is private to the handler, so it is read through the accessor mixin.
     */
    static int cost(class_1706 a) {
        return ((AnvilScreenHandlerAccessor) a).getLevelCostProperty().method_17407();
    }

    static boolean empty(class_1706 a) {
        return a.method_7611(2).method_7677().method_7960();
    }

    @Test
    void reforge() {
        var p = player("Reforge", 200);
        // A refined diamond sword with three steel ingots is expected to cost 7 levels. Taking the
        // output sets reforge_count to 1, takes 100 from the 200 pool, and leaves one ingot, so
        // two ingots are consumed.
        var a = anvil(p, item("minecraft:diamond_sword", "refined"), stack("epoch:steel_ingot", 3, 0));
        assertEquals(7, cost(a));
        assertEquals(1, a.method_7611(2).takeAll(p).method_7969().method_10550("epoch:reforge_count"));
        assertEquals(100, PlayerProgressHelper.getXpPool(p));
        assertEquals(1, a.method_7611(1).method_7677().method_7947());
        a = anvil(p, item("minecraft:diamond_sword", "exotic"), stack("epoch:stellar_fragment", 1, 0));
        // An exotic sword is not reforged: the output carries the refusal text as its name, and a
        // cost of 40 is still shown.
        assertEquals("Cannot be reforged/40", a.method_7611(2).method_7677().method_7964().getString() + "/" + cost(a));
        a = anvil(p, item("minecraft:diamond_sword", "refined"), stack("epoch:steel_ingot", 3, 0));
        // Putting a plain sword in slot 0 must end the reforge preview, so the session kind falls
        // back to NONE.
        a.method_7611(0).method_48931(stack("minecraft:diamond_sword", 1, 0));
        assertEquals(ReforgeSession.Kind.NONE, ((EpochAnvilAccess) a).epoch$getReforgeSession().getKind(), "vanilla inputs end the preview");
        var poor = player("Poor", 10);
        var sword = item("minecraft:diamond_sword", "refined");
        assertTrue(empty(anvil(poor, sword, stack("epoch:steel_ingot", 2, 0))));
        // The refusal reason for a 10 XP player is shown on the input sword's tooltip, not on an
        // output.
        assertTrue(sword.method_7950(poor, class_1836.field_8934).toString().contains("Insufficient experience"));
    }

    @Test
    void repair() {
        var p = player("Repair", 100);
        // Worked numbers: a sword with 1000 damage and two diamonds costs 1 level, comes out at
        // 610 damage (390 repaired) and takes 10 from the pool, leaving one diamond.
        var a = anvil(p, stack("minecraft:diamond_sword", 1, 1000), stack("minecraft:diamond", 2, 0));
        assertEquals(1, cost(a));
        assertEquals(1000 - 390, a.method_7611(2).takeAll(p).method_7919());
        assertEquals(90, PlayerProgressHelper.getXpPool(p));
        assertEquals(1, a.method_7611(1).method_7677().method_7947());
        // Joining two damaged iron swords, which vanilla allows, yields no output and no cost
        // here.
        a = anvil(p, stack("minecraft:iron_sword", 1, 100), stack("minecraft:iron_sword", 1, 100));
        assertTrue(empty(a) && cost(a) == 0);
    }

    @Test
    void temperedBond() {
        var p = player("Bond", 0);
        // The bond sword sits in main-inventory slot 1; 20 ticks must repair 16 damage.
        var sword = stack("minecraft:diamond_sword", 1, 500);
        sword.method_7948().method_10569("epoch:tempered_bond", 1);
        p.method_31548().field_7547.set(1, sword);
        server().tick(20);
        assertEquals(500 - 16, sword.method_7919());
        // A last-repair tick set far in the future does not stop the next 16-point repair.
        sword.method_7969().method_10544("epoch:tempered_last_repair_tick", server().method_3780() + 99999L);
        server().tick(20);
        assertEquals(500 - 32, sword.method_7919());
        // method_7958 reads false until the bond tag is set at level 5 and true afterwards.
        var bond5 = stack("minecraft:iron_sword", 1, 248);
        assertFalse(bond5.method_7958());
        bond5.method_7948().method_10569("epoch:tempered_bond", 5);
        assertTrue(bond5.method_7958());
        // Ten damage on a bond-5 sword at 248 only raises it to 249, and the break callback must
        // not fire.
        bond5.method_7956(10, p, x -> fail("broke"));
        assertEquals(249, bond5.method_7919());
        var boots = stack("minecraft:iron_boots", 1, 100);
        boots.method_7978(class_1893.field_9101, 1);
        p.method_5673(class_1304.field_6166, boots);
        // A 30-point orb leaves the enchanted boots at 100 damage and puts all 30 into the pool.
        new class_1303(world(), 5300, 65, 400, 30).method_5694(p);
        assertEquals(100, boots.method_7919());
        assertEquals(30, PlayerProgressHelper.getXpPool(p));
    }

    @Test
    void epochXpPool() {
        var p = player("Xp", 100);
        server().tick();
        // Traced with the vanilla curve, where level L needs 2L+7: levels 0 to 6 need
        // 7+9+11+13+15+17+19 = 91, leaving 9 of the 21 needed for level 8, so level 7 at 9/21. The
        // raw 100 is also saved under EpochXpPool.
        assertEquals(7, p.field_7520);
        assertEquals(9f / 21f, p.field_7510, 1e-6);
        assertEquals(100, p.method_5647(new class_2487()).method_10550("EpochXpPool"));
    }

    /** The shipped sword recipe: two of the material above a stick. */
    private static void sword(class_1714 t, String material) {
        // Crafting slot 0 is the output and slots 1 to 9 the grid, so 2, 5 and 8 are the middle
        // column, top to bottom.
        t.method_7611(2).method_48931(item(material, null));
        t.method_7611(5).method_48931(item(material, null));
        t.method_7611(8).method_48931(item("minecraft:stick", null));
    }

    @Test
    void steelIngotBoneKnifeAndSleepingBagAreCrafted() {
        var p = player("Maker", 0);
        // Each entry reads as output id, then pairs of grid slot and item id.
        for (String recipe : new String[] {"epoch:steel_ingot 1 minecraft:iron_ingot 2 minecraft:coal", "epoch:bone_knife 2 epoch:flint_shard 5 minecraft:bone",
                "epoch:sleeping_bag 1 minecraft:white_wool 2 minecraft:white_wool 3 minecraft:white_wool"}) {
            var t = new class_1714(0, p.method_31548());
            String[] r = recipe.split(" ");
            // Parsing steps by two from index 1, so r[i] is the slot and r[i+1] the item.
            for (int i = 1; i < r.length; i += 2) t.method_7611(Integer.parseInt(r[i])).method_48931(item(r[i + 1], null));
            assertEquals(r[0] + "x1", SetAndGemTest.id(t.method_7611(0).takeAll(p)));
        }
    }

    @Test
    void craftingGate() {
        var p = player("Craft", 0);
        var t = new class_1714(0, p.method_31548());
        // Without a milestone the steel sword yields nothing and the player is told in chat.
        sword(t, "epoch:steel_ingot");
        assertTrue(t.method_7611(0).method_7677().method_7960());
        assertTrue(received(p).contains("Epoch: craft locked \u2014 missing progression milestone for epoch:steel_sword"), received(p));
        sword(t, "minecraft:copper_ingot");
        assertEquals("epoch:copper_swordx1", SetAndGemTest.id(t.method_7611(0).takeAll(p)));
        // After the copper sword has been taken, the same steel layout gives an output.
        sword(t, "epoch:steel_ingot");
        assertFalse(t.method_7611(0).method_7677().method_7960());
        // Emptying slots 2 to 9 leaves a single log in slot 1, the layout that would make planks.
        for (int slot = 2; slot <= 9; slot++) t.method_7611(slot).method_48931(class_1799.field_8037);
        t.method_7611(1).method_48931(item("minecraft:oak_log", null));
        t.method_7611(2).method_48931(class_1799.field_8037);
        assertTrue(t.method_7611(0).method_7677().method_7960(), "minecraft:oak_planks is disabled");
    }

    @Test
    void anvilRefusals() {
        var p = player("Refuse", 500);
        var gem = item("epoch:gem_sapphire", null);
        // Each refusal is an empty output; a sapphire on a sword is refused.
        assertTrue(empty(anvil(p, item("minecraft:diamond_sword", "refined"), gem)), "sapphire fits armour only");
        var maxed = item("minecraft:diamond_sword", "refined");
        // A reforge count of 5 blocks further reforging.
        maxed.method_7969().method_10569("epoch:reforge_count", 5);
        assertTrue(empty(anvil(p, maxed, stack("epoch:steel_ingot", 2, 0))));
        assertTrue(empty(anvil(p, stack("minecraft:diamond_sword", 1, 0), stack("minecraft:diamond", 1, 0))));
        var a = anvil(player("PoorGem", 10), item("minecraft:diamond_chestplate", "refined"), gem);
        // With too little XP the output stays empty, yet a cost of at least one level is still
        // shown.
        assertTrue(empty(a) && cost(a) >= 1);
    }
}
