/*
 * Turns socketed gem counts from GemBonusSystem into gameplay effects, with every chance and
 * amount read from the gem config at call time. Each entry point first checks the enableGemSystem
 * switch and, when it is off, returns the unchanged input or zero. Chances stack linearly with the
 * number of matching gems through roll; for example, two embers at 0.1 each trigger on about 20%
 * of hits.
 */
package dev.epoch.gem;

import dev.epoch.config.GemConfig;
import dev.epoch.config.ModConfigValues;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_5819;

/** What socketed gems do: XP bonus, on-hit procs, dodge/absorb, lifesteal on kill. */
public final class GemEffectSystem {
    private GemEffectSystem() {}

    private static GemConfig cfg() {
        return ModConfigValues.INSTANCE.gem;
    }

    /** XP after the bonus of emerald shards and stellar dust in every carried item. */
    public static int onXpGained(class_1661 inventory, class_1657 player, int xp) {
        // Non-positive XP passes through untouched, so it never gets the bonus.
        if (xp <= 0 || !cfg().enableGemSystem) return xp;
        float bonus = 0f;
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            // Bonuses from every inventory slot add up. For example, 3 emerald shards at 0.05 give
            // a bonus of 0.15, and 20 XP becomes 20 + round(3.0) = 23.
            bonus += GemBonusSystem.count(stack, GemIds.EMERALD_SHARD) * cfg().emeraldXpBonus
                + GemBonusSystem.count(stack, GemIds.STELLAR_DUST) * cfg().stellarDustXpBonus;
        }
        return xp + Math.round(xp * bonus);
    }

    public static void onWeaponHit(class_1799 weapon, class_1309 target, class_5819 random) {
        if (!cfg().enableGemSystem || weapon.method_7960() || !target.method_5805()) return;
        int ticks = cfg().onHitEffectTicks;
        if (roll(random, GemBonusSystem.count(weapon, GemIds.EMBER), cfg().emberFireChance)) {
            target.method_5639(cfg().emberFireSeconds);
        }
        if (roll(random, GemBonusSystem.count(weapon, GemIds.FROST_SHARD), cfg().frostSlowChance)) {
            target.method_6092(new class_1293(class_1294.field_5909, ticks, 1));
        }
        if (roll(random, GemBonusSystem.count(weapon, GemIds.VOID_CRYSTAL), cfg().voidWitherChance)) {
            target.method_6092(new class_1293(class_1294.field_5920, ticks, 0));
        }
    }

    /** 0 when a sapphire dodge triggers or obsidian chips absorb the hit whole; otherwise {@code amount}. */
    public static float onDamageTaken(class_1799[] armor, float amount, class_5819 random, class_1657 player) {
        if (!cfg().enableGemSystem) return amount;
        int sapphires = 0;
        int chips = 0;
        for (class_1799 piece : armor) {
            sapphires += GemBonusSystem.count(piece, GemIds.SAPPHIRE);
            chips += GemBonusSystem.count(piece, GemIds.OBSIDIAN_CHIP);
        }
        // The dodge roll comes first. The absorb then cancels only hits no larger than the total
        // absorb amount; for example, 2 chips at 3.0 cancel a 6.0 hit but let a 6.5 hit through in
        // full.
        if (roll(random, sapphires, cfg().sapphireDodgeChance)) return 0f;
        if (amount <= chips * cfg().obsidianAbsorbDamage) return 0f;
        return amount;
    }

    public static double getLifestealOnKill(class_1799 weapon) {
        if (!cfg().enableGemSystem) return 0;
        return GemBonusSystem.count(weapon, GemIds.RUBY) * cfg().rubyLifestealOnKill;
    }

    private static boolean roll(class_5819 random, int gems, float chancePerGem) {
        // When gems * chance reaches 1 or more, every roll succeeds. With zero gems, the random
        // source is not drawn from at all.
        return gems > 0 && random.method_43057() < gems * chancePerGem;
    }
}
