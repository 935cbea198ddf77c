/*
 * Verifies armour set bonuses and the gem system in a running game. wearing equips four armour
 * pieces of one material and optional rarity and runs 40 ticks so the set is detected before
 * anything is asserted; tests then read effects, maximum health, damage dealt through hit,
 * knockback and saved player data. Gem tests replace the shared gem config with a fresh GemConfig,
 * force drop chances to 1, and restore the old object in finally. drops flags a mob as biome boss
 * or not through EpochBossAccess, kills it and lists nearby item entities as id-and-count strings.
 */
package dev.epoch.gameplay;

import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.config.GemConfig;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.ModBlocks;
import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.gem.GemBonusSystem;
import dev.epoch.gem.GemIds;
import dev.epoch.progression.RegistriesHelper;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SetAndGemTest extends GameTest {
    static class_1799 item(String id, String rarity) {
        var s = new class_1799(class_7923.field_41178.method_10223(new class_2960(id)));
        // A null rarity leaves the tag off, as used for the copper and scarlet sets.
        if (rarity != null) s.method_7948().method_10582("epoch:rarity", rarity);
        return s;
    }

    static class_1799 gems(class_1799 s, class_2960... gems) {
        // applyGemToItem returns the stack to keep, so s is reassigned for every gem.
        for (var g : gems) s = GemBonusSystem.applyGemToItem(s, g, 9);
        return s;
    }

    static class_3222 wearing(String name, String material, String rarity) {
        var p = newPlayer(name);
        p.method_5814(5000, 65, 400);
        String[] parts = {"_boots", "_leggings", "_chestplate", "_helmet"};
        // parts is ordered by slot index, so index 0 gets "_boots" and index 3 gets "_helmet",
        // e.g. "minecraft:diamond_helmet".
        for (var s : class_1304.values()) if (s.method_5925() == class_1304.class_1305.field_6178) p.method_5673(s, item(material + parts[s.method_5927()], rarity));
        // Forty ticks give set detection time to run and apply its effects.
        server().tick(40);
        return p;
    }

    static class_1309 cow(double x) {
        return spawn(class_1299.field_6085, x, 65, 0);
    }

    static float hit(class_1657 p, class_1309 target, float amount) {
        float before = target.method_6032();
        target.method_5643(target.method_48923().method_48802(p), amount);
        // Returns health actually removed, e.g. a requested 1 that removes 2 shows the precious
        // diamond bonus.
        return before - target.method_6032();
    }

    static String id(class_1799 s) {
        // E.g. "epoch:gem_rubyx1" for one ruby, the format the drop checks search for.
        return RegistriesHelper.getItemId(s.method_7909()) + "x" + s.method_7947();
    }

    static String drops(class_1309 dead, boolean boss) {
        ((EpochBossAccess) dead).epoch$setBiomeBoss(boss);
        dead.method_5768();
        // Collects every item entity within two blocks of the corpse's box and renders the list as
        // text for contains checks.
        return world().method_8390(class_1542.class, dead.method_5829().method_1014(2), e -> true).stream().map(e -> id(e.method_6983())).toList().toString();
    }

    @Test
    void preciousDiamondSet() {
        var p = wearing("Precious", "minecraft:diamond", "precious");
        assertTrue(p.method_6059(class_1294.field_5918));
        // Four more maximum health than the 20 restored after the set is broken.
        assertEquals(24f, p.method_6063());
        var cow = cow(5010);
        assertEquals(2f, hit(p, cow, 1f));
        // Only the first hit on the cow is doubled; the second deals the requested 1.
        assertEquals(1f, hit(p, cow, 1f));
        // The active set is saved in player data under EpochSetBonus with its rarity and combo id.
        String saved = p.method_5647(new class_2487()).method_10562("EpochSetBonus").toString();
        assertTrue(saved.contains("precious") && saved.contains("diamond_vanguard"), saved);
        p.method_5673(class_1304.field_6169, class_1799.field_8037);
        server().tick(40);
        // Taking off one piece and waiting another 40 ticks removes both the effect and the extra
        // health.
        assertFalse(p.method_6059(class_1294.field_5918));
        assertEquals(20f, p.method_6063());
    }

    @Test
    void legendaryNetheriteSet() {
        var p = wearing("Legend", "minecraft:netherite", "legendary");
        p.method_6033(10f);
        // The damage is refused outright even at half health.
        assertFalse(p.method_5643(p.method_48923().method_48797(), 4f));
        p.method_6092(new class_1293(class_1294.field_5920, 100, 0));
        // The set blocks this effect from being applied at all.
        assertFalse(p.method_6059(class_1294.field_5920));
        hit(p, cow(5020), 100f);
        // A hit on the cow brings the player from 10 to 12 health.
        assertEquals(12f, p.method_6032());
    }

    @Test
    void exoticIronSet() {
        var p = wearing("Exotic", "minecraft:iron", "exotic");
        var cow = cow(5030);
        hit(p, cow, 100f);
        // Even 100 damage leaves the cow at 1 health, and the hit applies field_5909.
        assertEquals(1f, cow.method_6032());
        assertTrue(cow.method_6059(class_1294.field_5909));
        class_1309 zombie = spawn(class_1299.field_6051, 5003, 65, 400);
        double dmg = zombie.method_26825(class_5134.field_23721);
        server().tick(40);
        // A zombie near the wearer has its attack value cut to 85 percent after the set ticks.
        assertEquals(dmg * 0.85, zombie.method_26825(class_5134.field_23721), 1e-6);
        p.method_6005(1.0, 1, 0);
        // Knockback of strength 1.0 from direction (1, 0) yields an x velocity of exactly -0.4.
        assertEquals(-0.4, p.method_18798().field_1352, 1e-6);
        p.method_18799(class_243.field_1353);
        new class_1927(world(), null, 5001.5, 65, 400, 1f).method_8348();
        // An explosion 1.5 blocks away leaves the wearer with zero velocity.
        assertEquals(0, p.method_18798().method_1033(), 1e-9);
    }

    @Test
    void copperMiningAndScarletBondMultipliers() {
        var stone = class_2246.field_10340.method_9564();
        float base = newPlayer("CopperBase").method_7351(stone);
        // The copper set makes stone break 25 percent faster than for a player without armour.
        assertEquals(base * 1.25f, wearing("Copper", "epoch:copper", null).method_7351(stone), 1e-4);
        var p = wearing("Scarlet", "epoch:scarlet", null);
        var sword = item("minecraft:diamond_sword", null);
        sword.method_7948().method_10569("epoch:tempered_bond", 5);
        sword.method_7974(500);
        p.method_31548().field_7547.set(0, sword);
        server().tick(140);
        // After 140 ticks with bond level 5 in slot 0 the sword has regained 2 * 78 = 156
        // durability.
        assertEquals(500 - 2 * 78, sword.method_7919());
    }

    @Test
    void gemSources() {
        GemConfig old = ModConfigValues.INSTANCE.gem, g = ModConfigValues.INSTANCE.gem = new GemConfig();
        try {
            g.dropChanceRuby = g.dropChanceObsidianChip = g.dropChanceFrostShard = g.dropChanceEmberMine = 1f;
            g.strayDangerFrost = 0;
            // Setting the minimum to the maximum makes the dust count fixed, which the exact "x5"
            // check relies on.
            g.stellarDustDragonMin = g.stellarDustDragonMax;
            assertTrue(drops(spawn(class_1299.field_6046, 5100, 65, 0), true).contains("epoch:gem_rubyx1"));
            // The message records the rule being checked: this mob's danger is below the threshold
            // for obsidian chips.
            assertFalse(drops(spawn(class_1299.field_6051, 5110, 65, 0), true).contains("gem_"), "dark forest (55) < obsidian (65)");
            assertTrue(drops(spawn(class_1299.field_6098, 5120, 65, 0), false).contains("epoch:gem_frost_shardx1"));
            var p = newPlayer("Gems");
            var ore = new class_2338(5130, 70, 0);
            for (int i = 0; i < 2; i++) { // an ember gem only to a player who carries none
                world().method_8501(ore, ModBlocks.SCARLET_ORE.method_9564());
                // Of the two ore breaks only the first yields an ember, which the single
                // gem_emberx1 entry confirms.
                p.field_13974.method_14266(ore);
            }
            class_1309 dragon = spawn(class_1299.field_6116, 5140, 65, 0);
            // With 1 health the player's hit kills it, crediting the kill to the player.
            dragon.method_6033(1f);
            p.method_7324(dragon);
            assertTrue(drops(dragon, false).contains("epoch:gem_stellar_dustx5"));
            var table = new class_1714(0, p.method_31548());
            table.method_7611(0).method_48931(item("epoch:stellar_sword", null));
            // Taking the crafted sword as the player adds one ember and one stellar dust, in that
            // order, after the existing inventory contents.
            table.method_7611(0).takeAll(p);
            assertTrue(p.method_31548().field_7547.stream().map(SetAndGemTest::id).toList().toString().contains("epoch:gem_emberx1, epoch:gem_stellar_dustx1"));
        } finally {
            ModConfigValues.INSTANCE.gem = old;
        }
    }

    @Test
    void gemSocketing() {
        var p = AnvilAndProgressTest.player("Socket", 200);
        var a = AnvilAndProgressTest.anvil(p, item("minecraft:diamond_sword", "refined"), new class_1799(class_7923.field_41178.method_10223(GemIds.RUBY), 2));
        // Socketing one ruby into a refined sword costs 4 levels.
        assertEquals(4, AnvilAndProgressTest.cost(a));
        assertEquals(1, GemBonusSystem.count(a.method_7611(2).takeAll(p), GemIds.RUBY));
        assertEquals(150, PlayerProgressHelper.getXpPool(p));
        // Only one of the two rubies in the right-hand input is consumed.
        assertEquals(1, a.method_7611(1).method_7677().method_7947());
    }

    @Test
    void gemEffects() {
        GemConfig old = ModConfigValues.INSTANCE.gem, g = ModConfigValues.INSTANCE.gem = new GemConfig();
        try {
            // Chances of 1 make the frost slow and sapphire dodge always fire.
            g.frostSlowChance = g.sapphireDodgeChance = 1f;
            var p = newPlayer("GemFx");
            p.method_6122(class_1268.field_5808, gems(item("minecraft:diamond_sword", "legendary"), GemIds.FROST_SHARD, GemIds.RUBY, GemIds.EMERALD_SHARD));
            p.method_5673(class_1304.field_6174, gems(item("minecraft:iron_chestplate", "refined"), GemIds.SAPPHIRE));
            var cow = cow(5202);
            p.method_7324(cow);
            assertTrue(cow.method_6059(class_1294.field_5909));
            // The sapphire in the chestplate dodges this damage, so it is refused.
            assertFalse(p.method_5643(p.method_48923().method_48830(), 5f));
            p.method_7255(100);
            // The emerald shard adds 10 percent: 100 experience gives a pool of 110.
            assertEquals(110, PlayerProgressHelper.getXpPool(p));
            p.method_6033(10f);
            cow.method_6033(1f);
            p.method_7324(cow);
            // The killing hit heals the player from 10 to 11.
            assertEquals(11f, p.method_6032());
        } finally {
            ModConfigValues.INSTANCE.gem = old;
        }
    }
}
