/*
 * Calls the item rule helpers for repair, reforging, loot quality, gem sockets and rarity rolls
 * directly on stacks, without gameplay. RNG has a fixed seed and is shared by every test and
 * helper, so random rolls draw from one sequence. sword builds a plain iron sword and, when a
 * rarity is given, sets it through setRarity.
 */
package dev.epoch.rules;

import static dev.epoch.gem.GemBonusSystem.*;
import static dev.epoch.loot.LootQualitySystem.*;
import static dev.epoch.rarity.ItemRarity.*;
import static dev.epoch.rarity.RaritySystem.*;
import static dev.epoch.reforge.ReforgeSystem.*;
import static dev.epoch.repair.RepairSystem.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.config.ModConfigValues;
import dev.epoch.gem.GemIds;
import dev.epoch.rarity.ItemRarity;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class ItemRulesTest extends GameTest {
    static final class_5819 RNG = class_5819.method_43049(7L);

    static class_1799 stack(String id, int n) {
        server();
        return new class_1799(class_7923.field_41178.method_10223(new class_2960(id)), n);
    }

    static class_1799 sword(ItemRarity r) {
        class_1799 s = stack("iron_sword", 1);
        if (r != null) setRarity(s, r, RNG);
        return s;
    }

    @Test
    void repairRestoresAQuarterTempersTheBondToFiveAndCostsByRarity() {
        class_1799 s = sword(null);
        for (int i = 1; i <= 6; i++) {
            // Each computeRestoredDurability call also tempers the bond by one, so after call i
            // the level is min(i, 5) and from the fifth call the sword is unbreakable.
            assertEquals(63, computeRestoredDurability(s)); // 250 / 4
            assertEquals(Math.min(i, 5), getTemperedBondLevel(s));
            assertEquals(i >= 5, isUnbreakable(s));
        }
        assertEquals(10, computeRepairXpCost(sword(null)));
        // The repair cost grows with rarity: 10 with no rarity, 40 for Legendary.
        assertEquals(40, computeRepairXpCost(sword(LEGENDARY)));
    }

    @Test
    void reforgeBlocksExoticWantsItsMaterialAndStopsAfterFive() {
        assertFalse(canReforge(sword(EXOTIC)));
        // Refined needs at least 2 steel ingots: 1 does not match, 2 does.
        assertTrue(!isMaterialMatch(stack("epoch:steel_ingot", 1), REFINED) && isMaterialMatch(stack("epoch:steel_ingot", 2), REFINED));
        class_1799 item = sword(REFINED);
        for (int n = 0; n < 5; n++) {
            assertFalse(exceedsMaxReforgeCount(getReforgeCount(item)));
            // Cost rises 25 per earlier reforge, e.g. the fourth (n = 3) costs 175.
            assertEquals(100 + 25 * n, getXpCost(REFINED, n));
            class_1799 next = generateReforgedItem(item, RNG);
            // The input keeps its count, and the reforged copy is never lower in rarity.
            assertTrue(getReforgeCount(item) == n && getRarity(next).compareTo(getRarity(item)) >= 0);
            item = next;
        }
        // After five reforges the count reaches the limit.
        assertTrue(exceedsMaxReforgeCount(getReforgeCount(item)));
    }

    @Test
    void lootQualityStaysWithin0To100AndDangerGrowsStacks() {
        class_1799 bones = stack("bone", 10);
        assertEquals(-1, getQualityFromStack(bones));
        // Quality is clamped: 150 is stored as 100 and -5 as 0.
        assertEquals(100, getQualityFromStack(applyQualityToStack(bones, 150)));
        assertEquals(0, getQualityFromStack(applyQualityToStack(bones, -5)));
        for (int i = -100; i < 400; i += 10) {
            int boss = computeMobDropQuality(i, true, RNG), chest = computeStructureLootQuality(i, RNG);
            // Across danger -100 to 390, boss drop quality stays within 60 to 100 and chest
            // quality within 0 to 100.
            assertTrue(boss >= 60 && boss <= 100 && chest >= 0 && chest <= 100, boss + " " + chest);
        }
        // At quality 100 ten bones become 15; 60 bones at 500 stop at the stack limit of 64.
        assertEquals(15, applyQuantityBonus(bones, 100).method_7947());
        assertEquals(64, applyQuantityBonus(stack("bone", 60), 500).method_7947());
    }

    @Test
    void socketsFollowRarityUpToThree() {
        assertEquals(0, getSocketTotal(sword(null)));
        assertEquals(3, getSocketTotal(sword(EXOTIC)));
        class_1799 s = sword(PRECIOUS);
        // Each gem goes into the next free socket index, read from the filled count.
        for (int i = 0; i < 2; i++) s = applyGemToItem(s, GemIds.RUBY, getFilledSocketCount(s));
        assertEquals(2, count(s, GemIds.RUBY));
        // Precious has two sockets, so two rubies fill it.
        assertFalse(canAcceptGem(s));
    }

    @Test
    void rarityIsRolledOnceAndThenStays() {
        ModConfigValues.RarityConfig c = ModConfigValues.INSTANCE.rarity;
        float exotic = c.exoticChance, legendary = c.legendaryChance;
        try {
            c.exoticChance = 0;
            // A legendary chance of 1000 with exotic at 0 forces Legendary.
            c.legendaryChance = 1000;
            class_1799 s = sword(null);
            assertEquals(LEGENDARY, assignRarity(s, RNG));
            int roll = s.method_7969().method_10550(KEY_STAT_ROLL);
            // A negative chance could not roll Legendary, so a second Legendary result and an
            // unchanged stat roll show the stored rarity is kept.
            c.legendaryChance = -1;
            assertEquals(LEGENDARY, assignRarity(s, RNG));
            assertEquals(roll, s.method_7969().method_10550(KEY_STAT_ROLL));
            // An item such as a bone always comes back as Common.
            assertEquals(COMMON, assignRarity(stack("bone", 1), RNG));
        } finally {
            c.exoticChance = exotic;
            c.legendaryChance = legendary;
        }
    }
}
