/*
 * Checks that loot scaling marks stacks with a quality read by
 * LootQualitySystem.getQualityFromStack, and that -1 means a stack was left untouched. Stacks are
 * rolled straight from the minecraft loot tables for chests and fishing, and mob drops are
 * collected by spawning and killing a zombie at a chosen level, or a cow. Each test starts from a
 * new LootConfig on the shared ModConfigValues singleton, and the instance held before the test is
 * put back afterwards, so settings changed in one test never reach another.
 */
package dev.epoch.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.biome.MobLevelHelper;
import dev.epoch.loot.LootQualitySystem;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.*;
import org.junit.jupiter.api.*;

class LootTest extends GameTest {
    private static final ModConfigValues C = ModConfigValues.INSTANCE;
    /**
     * Items counted as the bonus drop that a levelled hostile mob may add.
     */
    private static final Set<class_1792> BONUS = Set.of(class_1802.field_8675, class_1802.field_8397, class_1802.field_8287, class_1802.field_8687);

    private static List<class_1799> roll(class_52 table) {
        // Each roll uses the world, a fresh random source and an empty parameter map.
        return table.method_319(new class_47(world(), class_5819.method_43047(), Map.of()));
    }

    /**
     * This field is set when the test instance is built, before freshConfig swaps in a new
     * LootConfig, so it holds the config to restore.
     */
    private final ModConfigValues.LootConfig loot = C.loot;

    @BeforeEach
    void freshConfig() {
        C.loot = new ModConfigValues.LootConfig();
    }

    @AfterEach
    void restoreConfig() {
        C.loot = loot;
    }

    private static List<class_1799> roll(String table) {
        // Only a path is passed, such as "chests/simple_dungeon"; the minecraft namespace is
        // always added.
        return roll(class_60.current.method_367(new class_2960("minecraft", table)));
    }

    /** Kills a mob (a zombie of the given level, or a cow when level < 0) and returns its drops. */
    private static List<class_1799> kill(int level, double x) {
        class_1309 mob = level < 0 ? spawn(class_1299.field_6085, x, 65, 0.5) : spawn(class_1299.field_6051, x, 65, 0.5);
        // Only the zombie gets a level; the cow keeps whatever the spawn logic gave it.
        if (level >= 0) MobLevelHelper.setMobLevel(mob, level);
        mob.method_5768();
        // The box spans x ± 2, y 60 to 70 and z -2 to 3 around the mob. Each item entity is
        // removed as it is read, so a later kill at the same x does not collect the earlier drops
        // again.
        return world().method_8390(class_1542.class, new class_238(x - 2, 60, -2, x + 2, 70, 3), e -> true).stream()
            .map(e -> { e.method_31472(); return e.method_6983(); }).toList();
    }

    private static int q(class_1799 s) {
        return LootQualitySystem.getQualityFromStack(s);
    }

    @Test
    void lootQualityTagsChestFishingAndMobDrops() {
        assertNotNull(class_7923.field_41134.method_10223(new class_2960("epoch", "loot_quality")));
        C.loot.maxQuantityMultiplier = 101; // quantity x (1 + danger): any bonus is plain to see
        List<class_1799> chest = roll("chests/simple_dungeon");
        assertFalse(chest.isEmpty());
        // Each chest stack needs a quality from 0 to 100 and must either pass method_7963 or hold
        // more than 6 items, which the large multiplier is meant to make plain.
        for (class_1799 s : chest) assertTrue(q(s) >= 0 && q(s) <= 100 && (s.method_7963() || s.method_7947() > 6), s + "");
        // Fishing stacks get a quality, but their count must stay at exactly 1.
        for (class_1799 s : roll("gameplay/fishing")) assertTrue(q(s) >= 0 && s.method_7947() == 1, s + "");
        List<class_1799> drops = List.of();
        // Up to 20 kills are tried until one leaves drops, because a single kill may drop nothing.
        for (int i = 0; i < 20 && drops.isEmpty(); i++) drops = kill(10, 4000.5);
        assertTrue(q(drops.get(0)) >= 0 && drops.get(0).method_7947() > 2, drops + "");
    }

    @Test
    void levelledHostileMobCanDropAQualityRolledBonusItem() {
        class_1799 found = null;
        // Over 60 tries at 35 percent each, the chance that no bonus appears is 0.65^60, about 6
        // in a trillion.
        for (int i = 0; i < 60 && found == null; i++) // 35% a kill at level 80
            found = kill(80, 4050.5).stream().filter(s -> BONUS.contains(s.method_7909())).findFirst().orElse(null);
        assertNotNull(found);
        assertTrue(q(found) >= 0);
    }

    @Test
    void unlistedTablePassiveOrLowMobAndScalingOffAreLeftAlone() {
        class_52.class_53 b = new class_52.class_53().pool(1, 1, "minecraft:bone 1 1 1");
        // The MODIFY event is fired by hand for epoch:chests/x, a table id that scaling does not
        // cover, so the rolled bone must stay at quality -1.
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, class_60.current, new class_2960("epoch", "chests/x"), b, LootTableSource.DATA_PACK);
        assertEquals(-1, q(roll(b.method_338()).get(0)));
        for (class_1799 s : kill(-1, 4100.5)) assertEquals(-1, q(s));
        // A level 19 zombie is the low case: across 30 kills none may drop a BONUS item.
        for (int i = 0; i < 30; i++) assertTrue(kill(19, 4150.5).stream().noneMatch(s -> BONUS.contains(s.method_7909())));
        C.loot.enableLootScaling = false;
        // With scaling turned off, even the dungeon chest comes back without a quality; the config
        // goes back to its original state after the test.
        for (class_1799 s : roll("chests/simple_dungeon")) assertEquals(-1, q(s));
    }
}
