/*
 * Checks dragon rewards and stellar crafting, gold tool durability, scarlet sword fire, and hunger
 * rules in a running game. fire and exhaustion read values back from the entity's and player's
 * saved NBT instead of from getters. craft puts an item in a crafting table's result slot and
 * takes it as the player, so crafting hooks run, then returns the stack's epoch:exotic_source tag.
 * The dust-off test flips the shared gem switch and restores it in finally.
 */
package dev.epoch.gameplay;

import static dev.epoch.gameplay.GearAndHarvestTest.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.progression.MilestoneIds;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WeaponAndHungerTest extends GameTest {
    /**
     * The saved Fire value is in ticks; 0 means the entity is not burning.
     */
    static int fire(class_1297 e) { return e.method_5647(new class_2487()).method_10550("Fire"); }

    static float exhaustion(class_1657 p) {
        class_2487 nbt = new class_2487();
        p.method_7344().method_7582(nbt);
        return nbt.method_10583("foodExhaustionLevel");
    }

    static String craft(class_3222 p, String id) {
        var table = new class_1714(1, p.method_31548());
        table.method_7611(0).method_48931(new class_1799(item(id)));
        // Taking the result as the player runs the crafting hooks that write the source tag.
        return table.method_7611(0).takeAll(p).method_7969().method_10558("epoch:exotic_source");
    }

    @Test
    void dragonRewardAndStellarCraft() {
        var p = newPlayer("Slayer");
        var dragon = spawn(class_1299.field_6116, 1200, 70, 0);
        // The damage is credited to the player, which the reward and milestone need.
        assertTrue(dragon.method_5643(dragon.method_48923().method_48802(p), 1000f));
        var box = dragon.method_5829().method_1014(2);
        var sword = world().method_8390(class_1542.class, box, e -> e.method_6983().method_31574(item("stellar_sword"))).get(0).method_6983();
        assertEquals("dragon_drop", sword.method_7969().method_10558("epoch:exotic_source"));
        assertEquals(100, sword.method_7969().method_10550("epoch:loot_quality"));
        // |n - 2| <= 1 accepts 1 to 3 fragments; the dust check below likewise accepts 2 to 5.
        assertTrue(Math.abs(dropped(box, "stellar_fragment") - 2) <= 1, "1..3 fragments");
        assertTrue(Math.abs(dropped(box, "gem_stellar_dust") - 3.5) <= 1.5, "2..5 dust");
        assertTrue(PlayerProgressHelper.has(p, MilestoneIds.KILLED_ENDER_DRAGON));
        assertEquals("stellar_craft", craft(p, "stellar_axe"));
        // Crafting after the dragon kill added exactly one stellar dust to the player.
        assertEquals(1, count(p, item("gem_stellar_dust")));
    }

    @Test
    void noRewardWithoutPlayerKillerNoDustWithGemsOff() {
        var dragon = spawn(class_1299.field_6116, 1250, 70, 0);
        // Damage with no player source leaves no stellar sword among the drops.
        assertTrue(dragon.method_5643(dragon.method_48923().method_48830(), 1000f));
        assertEquals(0, dropped(dragon.method_5829().method_1014(2), "stellar_sword"));
        var p = newPlayer("Crafter");
        PlayerProgressHelper.grant(p, MilestoneIds.KILLED_ENDER_DRAGON);
        try {
            ModConfigValues.INSTANCE.gem.enableGemSystem = false;
            // With gems disabled the craft is still tagged stellar_craft but no dust is given.
            assertEquals("stellar_craft", craft(p, "stellar_sword"));
            assertEquals(0, count(p, item("gem_stellar_dust")));
        } finally {
            ModConfigValues.INSTANCE.gem.enableGemSystem = true;
        }
    }

    @Test
    void goldDurabilityAndScarletFire() {
        assertEquals(ModConfigValues.INSTANCE.weapon.goldWeaponDurability, item("minecraft:golden_sword").method_7841());
        // Golden pickaxes get 32 durability, separate from the configured sword value.
        assertEquals(32, item("minecraft:golden_pickaxe").method_7841());
        var p = newPlayer("Burner");
        var cow = spawn(class_1299.field_6085, 1300, 65, 0);
        p.method_6122(MAIN, new class_1799(item("minecraft:iron_sword")));
        p.method_7324(cow);
        assertEquals(0, fire(cow));
        p.method_6122(MAIN, new class_1799(item("scarlet_sword")));
        p.method_7324(cow);
        // The configured seconds times 20 ticks per second, e.g. 4 seconds gives a Fire value of
        // 80.
        assertEquals(ModConfigValues.INSTANCE.weapon.scarletFireSeconds * 20, fire(cow));
    }

    @Test
    void exhaustionScaledAndRawFoodSickens() {
        var h = ModConfigValues.INSTANCE.hunger;
        float chance = h.rawFoodEffectChance;
        var p = newPlayer("Eater");
        float before = exhaustion(p);
        p.method_7322(1f);
        // Adding 1 exhaustion raises the stored level by exactly the multiplier.
        assertEquals(h.exhaustionMultiplier, exhaustion(p) - before, 1e-6);
        try {
            // A chance of 1 makes every raw food apply its effects.
            h.rawFoodEffectChance = 1f;
            for (String food : new String[] {"minecraft:bread", "minecraft:beef"}) {
                // Checked at the start of each pass, so the beef pass proves the bread did not
                // sicken the player.
                assertFalse(p.method_6059(class_1294.field_5899));
                p.method_6122(MAIN, new class_1799(item(food)));
                p.method_6019(MAIN);
                // Thirty-three ticks cover finishing the eat started by method_6019.
                server().tick(33);
            }
            assertTrue(p.method_6059(class_1294.field_5899));
            assertTrue(p.method_6059(class_1294.field_5911));
        } finally {
            h.rawFoodEffectChance = chance;
        }
    }
}
