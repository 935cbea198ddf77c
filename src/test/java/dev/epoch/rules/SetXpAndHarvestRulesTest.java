/*
 * Directly checks armour set detection, the player level curve, and the harvest recipes that turn
 * logs into planks and flint into shards. set mutates the armour list in place before detecting
 * again, so each swap builds on the previous one. planks returns 0 when onLogInteract yields no
 * result.
 */
package dev.epoch.rules;

import static dev.epoch.progression.PlayerLevelSystem.*;
import static dev.epoch.rules.ItemRulesTest.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.epoch.GameTest;
import dev.epoch.harvest.FlintShardRecipe;
import dev.epoch.harvest.HarvestItems;
import dev.epoch.harvest.HarvestSystem;
import dev.epoch.progression.ExperienceMath;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RaritySystem;
import dev.epoch.setbonus.SetBonusSystem;
import dev.epoch.setbonus.SetDetectionResult;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class SetXpAndHarvestRulesTest extends GameTest {
    static class_2680 block(String id) {
        server();
        return class_7923.field_41175.method_10223(new class_2960(id)).method_9564();
    }

    static SetDetectionResult set(List<class_1799> armor, int slot, String replacement) {
        armor.set(slot, stack(replacement, 1));
        return SetBonusSystem.detectSet(armor);
    }

    @Test
    void fourArmourPiecesMakeASetAtTheirLowestRarityAndOneMaterialACombo() {
        List<class_1799> armor = new ArrayList<>();
        for (String p : new String[] {"helmet", "chestplate", "leggings", "boots"}) armor.add(stack("iron_" + p, 1));
        // Index 2 is the leggings, the only Refined piece among Legendary ones.
        for (class_1799 s : armor) RaritySystem.setRarity(s, s == armor.get(2) ? ItemRarity.REFINED : ItemRarity.LEGENDARY, RNG);
        SetDetectionResult r = SetBonusSystem.detectSet(armor);
        // The set takes the lowest rarity of its pieces, and all-iron gives the iron_bulwark
        // combo.
        assertTrue(r.isComplete() && r.rarity() == ItemRarity.REFINED && "iron_bulwark".equals(r.comboId()));
        r = set(armor, 3, "diamond_boots");
        // Mixed materials still complete the set but give no combo.
        assertTrue(r.isComplete() && r.comboId() == null);
        r = set(armor, 3, "iron_sword");
        // A non-armour item in the boots slot leaves 3 pieces counted, no rarity and no combo.
        assertTrue(r.partialCount() == 3 && !r.isComplete() && r.rarity() == null && r.comboId() == null);
    }

    @Test
    void levelCurveAndItsInverseAgreeOnTheVanillaNumbers() {
        // Level 30 needs 1395 total experience.
        assertEquals(1395, xpForLevel(30));
        for (int l = 0; l < 60; l++) {
            int xp = xpForLevel(l), next = xpForLevel(l + 1);
            assertEquals(ExperienceMath.experienceRequiredForLevel(l), next - xp, "level " + l);
            // The first and last experience values of a level map to that level, and progress at
            // its start is 0.
            assertTrue(getLevelFromXp(xp) == l && getLevelFromXp(next - 1) == l && getProgressToNextLevel(xp) == 0f);
        }
        // Level 16 needs 42 to advance, so 21 past its start is half way.
        assertEquals(0.5f, getProgressToNextLevel(xpForLevel(16) + 21));
    }

    static int planks(String log, class_1799 held) {
        return HarvestSystem.onLogInteract(block(log), held).map(class_1799::method_7947).orElse(0);
    }

    @Test
    void aFlintShardBoneKnifeOrAxeTurnsAnUnstrippedLogIntoPlanks() {
        class_1799 shard = stack("epoch:flint_shard", 1);
        // A crimson stem yields crimson planks, not oak ones.
        assertEquals(stack("crimson_planks", 2).method_7909(), HarvestSystem.onLogInteract(block("crimson_stem"), shard).get().method_7909());
        assertEquals(2, planks("oak_log", stack("epoch:bone_knife", 1)));
        assertEquals(4, planks("oak_log", stack("iron_axe", 1)));
        // A stick, a stripped log or a non-log gives nothing, so the sum must be 0.
        assertEquals(0, planks("oak_log", stack("stick", 1)) + planks("stripped_oak_log", shard) + planks("stone", shard));
    }

    @Test
    void flintOnHardStoneChipsOffAShardAndAnythingElsePasses() {
        class_3222 p = newPlayer("Knapper");
        class_2338 pos = new class_2338(7100, 64, 7100);
        class_1268 hand = class_1268.field_5808;
        p.method_6122(hand, stack("flint", 2));
        // Dirt returns field_5811 and leaves the flint alone; cobblestone returns field_21466,
        // uses one of the two flint and adds a shard.
        assertEquals(class_1269.field_5811, FlintShardRecipe.tryKnapFlint(p, world(), pos, block("dirt"), hand));
        assertEquals(class_1269.field_21466, FlintShardRecipe.tryKnapFlint(p, world(), pos, block("cobblestone"), hand));
        assertEquals(1, p.method_6047().method_7947());
        assertTrue(p.method_31548().field_7547.stream().anyMatch(s -> s.method_7909() == HarvestItems.flintShard));
    }
}
