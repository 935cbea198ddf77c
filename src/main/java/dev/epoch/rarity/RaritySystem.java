/*
 * Keeps an item's rarity in its NBT and rolls new rarities. assignRarity is the entry point. It
 * leaves already-tagged stacks alone, forces EXOTIC on stacks carrying an exotic source, and
 * otherwise rolls with rollRarity weighted by loot quality. setRarity then writes the rarity, a
 * stat roll and a tier extra. category sorts items into groups that choose the Legendary
 * enchantment here and the exotic mechanic in ExoticMechanicSystem. Readers fall back to COMMON
 * for anything untagged or unrecognised.
 */
package dev.epoch.rarity;

import dev.epoch.config.ModConfigValues;
import dev.epoch.identification.IdentificationSystem;
import dev.epoch.loot.LootQualitySystem;
import dev.epoch.progression.RegistriesHelper;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5819;

/** Rarity storage on item stacks (NBT "epoch:rarity") and the rarity roll. */
public final class RaritySystem {
    public static final String KEY_RARITY = "epoch:rarity";
    public static final String KEY_EXOTIC_SOURCE = "epoch:exotic_source";
    /**
     * Percentage of the rarity bonus that RarityModifierSystem applies. setRarity writes it
     * between statRollMin and statRollMax.
     */
    public static final String KEY_STAT_ROLL = "epoch:stat_roll";
    /**
     * Stored as a "namespace:path" string, with its level under the next key.
     */
    public static final String KEY_LEGENDARY_ENCHANT = "epoch:legendary_enchant";
    public static final String KEY_LEGENDARY_ENCHANT_LEVEL = "epoch:legendary_enchant_level";

    private RaritySystem() {}

    /** The stored rarity; COMMON for empty or untagged stacks. */
    public static ItemRarity getRarity(class_1799 stack) {
        if (stack == null || stack.method_7960() || !stack.method_7985()) return ItemRarity.COMMON;
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10545(KEY_RARITY)) return ItemRarity.COMMON;
        // An unrecognised stored value also falls back to COMMON.
        ItemRarity r = ItemRarity.fromNbtValue(nbt.method_10558(KEY_RARITY));
        return r == null ? ItemRarity.COMMON : r;
    }

    /** Extra max durability from rarity. Called inside ItemStack.getMaxDamage: reads the item's base only. */
    public static int getBonusDurability(class_1799 stack) {
        ItemRarity r = getRarity(stack);
        if (r == ItemRarity.COMMON) return 0;
        // A base of 250 with a 0.25 bonus gives round(62.5) = 63 extra.
        return Math.round(stack.method_7909().method_7841() * r.getBonus());
    }

    public static boolean isTool(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        // Axes pass this check too, but category tests class_1743 first, so they are sorted as
        // "axe", not "tool".
        return item instanceof class_1810 || item instanceof class_1743
            || item instanceof class_1821 || item instanceof class_1794;
    }

    public static void tagExoticSource(class_1799 stack, String source) {
        if (stack.method_7960()) return;
        // Empty stacks are skipped. assignRarity later reads this tag to force EXOTIC.
        stack.method_7948().method_10582(KEY_EXOTIC_SOURCE, source);
    }

    public static void tagLootQuality(class_1799 stack, int quality) {
        LootQualitySystem.applyQualityToStack(stack, quality);
    }

    /**
     * Rolls and stores a rarity for gear (damageable items) that has none yet. Exotic-source items become EXOTIC;
     * otherwise the loot quality raises the chances. PRECIOUS and above start unidentified (except exotic-source
     * items). Other stacks stay untagged and count as COMMON.
     */
    public static ItemRarity assignRarity(class_1799 stack, class_5819 random) {
        class_2487 nbt = stack.method_7969();
        // An existing rarity is returned without a re-roll, so repeated calls on the same stack
        // give the same result.
        if (nbt != null && nbt.method_10545(KEY_RARITY)) return getRarity(stack);
        // Empty stacks, and stacks for which method_7963 is false, stay untagged and report
        // COMMON.
        if (stack.method_7960() || !stack.method_7963()) return ItemRarity.COMMON;
        boolean sourced = nbt != null && nbt.method_10545(KEY_EXOTIC_SOURCE);
        ItemRarity rarity = sourced ? ItemRarity.EXOTIC
            : rollRarity(Math.max(0, LootQualitySystem.getQualityFromStack(stack)), random);
        setRarity(stack, rarity, random);
        // Exotic-source items are never marked unidentified, even though they are EXOTIC.
        if (!sourced && rarity.ordinal() >= ItemRarity.PRECIOUS.ordinal()) {
            IdentificationSystem.markUnidentified(stack);
        }
        return rarity;
    }

    /** Rolls a rarity; quality 0..100 raises the chance of each tier. */
    public static ItemRarity rollRarity(int quality, class_5819 random) {
        ModConfigValues.RarityConfig c = ModConfigValues.INSTANCE.rarity;
        // The roll is on a 0..100 scale, and the thresholds are tested from EXOTIC downward. With
        // exoticChance 1 and legendaryChance 5 at quality 0, a roll of 0.5 gives EXOTIC and 3
        // gives LEGENDARY. Each tier's real share is its threshold minus the ones above it.
        float roll = random.method_43057() * 100f;
        if (roll < c.exoticChance + c.exoticChancePerQuality * quality) return ItemRarity.EXOTIC;
        if (roll < c.legendaryChance + c.legendaryChancePerQuality * quality) return ItemRarity.LEGENDARY;
        if (roll < c.preciousChance + c.preciousChancePerQuality * quality) return ItemRarity.PRECIOUS;
        if (roll < c.refinedChance + c.refinedChancePerQuality * quality) return ItemRarity.REFINED;
        return ItemRarity.COMMON;
    }

    /**
     * Stores {@code rarity}, a fresh stat roll, and (when missing) the Legendary enchantment or the Exotic mechanic.
     */
    public static void setRarity(class_1799 stack, ItemRarity rarity, class_5819 random) {
        ModConfigValues.RarityConfig c = ModConfigValues.INSTANCE.rarity;
        class_2487 nbt = stack.method_7948();
        nbt.method_10582(KEY_RARITY, rarity.getNbtValue());
        // With min 80 and max 120, the bound is 41, giving 80..120. A max below min gives a bound
        // of 1, so the roll is always statRollMin.
        nbt.method_10569(KEY_STAT_ROLL, c.statRollMin + random.method_43048(Math.max(1, c.statRollMax - c.statRollMin + 1)));
        // An existing enchantment is kept, so setting LEGENDARY again does not re-pick it. The
        // Exotic mechanic below follows the same rule.
        if (rarity == ItemRarity.LEGENDARY && !nbt.method_10545(KEY_LEGENDARY_ENCHANT)) {
            // Entries are written as "id/level": the id ends up in [0] and the level is parsed
            // from [1].
            String[] pick = pick(legendaryPool(stack), random).split("/");
            nbt.method_10582(KEY_LEGENDARY_ENCHANT, pick[0]);
            nbt.method_10569(KEY_LEGENDARY_ENCHANT_LEVEL, Integer.parseInt(pick[1]));
        }
        if (rarity == ItemRarity.EXOTIC && ExoticMechanicSystem.getMechanic(stack).isEmpty()) {
            nbt.method_10582(ExoticMechanicSystem.KEY_MECHANIC, pick(ExoticMechanicSystem.poolFor(stack), random));
        }
    }

    /** "weapon", "tool", "armor", "helmet"... used to choose enchantments, mechanics and gems. */
    public static String category(class_1799 stack) {
        class_1792 item = stack.method_7909();
        if (item instanceof class_1829) return "sword";
        if (item instanceof class_1743) return "axe";
        if (item instanceof class_1753) return "bow";
        if (isTool(stack)) return "tool";
        if (item instanceof class_1738) {
            class_2960 id = RegistriesHelper.getItemId(item);
            String path = id == null ? "" : id.method_12832();
            // Armor is split by registry path suffix: "_boots", "_chestplate", and everything else
            // is "armor".
            return path.endsWith("_boots") ? "boots" : path.endsWith("_chestplate") ? "chestplate" : "armor";
        }
        return "other";
    }

    private static String[] legendaryPool(class_1799 stack) {
        return switch (category(stack)) {
            case "sword" -> new String[] {"minecraft:sharpness/5", "minecraft:looting/3", "minecraft:fire_aspect/2"};
            case "axe" -> new String[] {"minecraft:sharpness/5", "minecraft:efficiency/5"};
            case "tool" -> new String[] {"minecraft:efficiency/5", "minecraft:fortune/3", "minecraft:unbreaking/3"};
            case "bow" -> new String[] {"minecraft:power/5", "minecraft:infinity/1"};
            case "boots" -> new String[] {"minecraft:protection/4", "minecraft:feather_falling/4"};
            case "chestplate" -> new String[] {"minecraft:protection/4", "minecraft:thorns/3"};
            case "armor" -> new String[] {"minecraft:protection/4", "minecraft:unbreaking/3"};
            default -> new String[] {"minecraft:unbreaking/3"};
        };
    }

    private static String pick(String[] options, class_5819 random) {
        // A uniform choice over the array, which is never empty in the pools above.
        return options[random.method_43048(options.length)];
    }
}
