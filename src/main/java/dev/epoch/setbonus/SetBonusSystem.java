/*
 * Works out armor-set bonuses from the four worn armor slots and keeps the result on the player
 * through SetBonusPlayerData. The usual path is collectArmor, then detectSet, then
 * applySetBonuses: applySetBonuses stores the active rarity and combo and returns modifier specs
 * for the caller to apply, and removeSetBonuses hands back every modifier id so old modifiers can
 * be cleared first. The combo query methods read the stored combo through getActiveComboId, so
 * switching set bonuses off in the config makes them return neutral values without touching the
 * stored state. isCacheDirty joins the saved dirty flag with the in-memory APPLIED set, which only
 * applySetBonuses fills.
 */
package dev.epoch.setbonus;

import dev.epoch.config.ModConfigValues;
import dev.epoch.progression.RegistriesHelper;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RaritySystem;
import dev.epoch.rarity.RarityTooltipLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.server.MinecraftServer;

/**
 * Armor sets. Four worn armor pieces make a set: its rarity (the lowest of the four, from REFINED up) gives health
 * and armor bonuses plus the rarity effects; four pieces of one material give that material's combo.
 */
public final class SetBonusSystem {
    /**
     * Keyed by the material prefix that materialOf returns. Armor materials missing here, such as
     * chainmail or golden, can still form a rarity set but give no combo.
     */
    private static final Map<String, String> COMBOS = Map.of(
        "copper", SetConstants.COPPER_PIONEER,
        "iron", SetConstants.IRON_BULWARK,
        "diamond", SetConstants.DIAMOND_VANGUARD,
        "netherite", SetConstants.NETHERITE_COLOSSUS,
        "scarlet", SetConstants.LIVING_ARMOR,
        "stellar", SetConstants.STELLAR_ASCENDANT);
    /**
     * An item path counts as an armor piece only when its last underscore-separated word is one of
     * these.
     */
    private static final Set<String> PIECES = Set.of("helmet", "chestplate", "leggings", "boots");
    /** Players whose modifiers were applied since they were created (temporary modifiers are not saved). */
    private static final Set<class_1657> APPLIED = Collections.synchronizedSet(
        Collections.newSetFromMap(new WeakHashMap<>()));

    private SetBonusSystem() {}

    /**
     * The cast needs every player object to implement SetBonusPlayerData; any other object throws
     * ClassCastException.
     */
    private static SetBonusPlayerData data(class_1657 player) {
        return (SetBonusPlayerData) player;
    }

    private static boolean enabled() {
        return ModConfigValues.INSTANCE.set.enableSetBonuses;
    }

    /**
     * Returns "" instead of null, so callers can compare with SetConstants via equals. A combo
     * stored while bonuses were on is hidden once the config turns them off.
     */
    public static String getActiveComboId(class_1657 player) {
        String combo = data(player).epoch$getSetCombo();
        return enabled() && combo != null ? combo : "";
    }

    public static String getSetActive(class_1657 player) {
        String active = data(player).epoch$getSetActive();
        return active == null ? "" : active;
    }

    /**
     * The stored value is "" for no set, and no rarity has an empty NBT value, so that case gives
     * null.
     */
    public static ItemRarity getActiveSetRarity(class_1657 player) {
        return enabled() ? ItemRarity.fromNbtValue(getSetActive(player)) : null;
    }

    /** Server tick of the last Deathless Strike; 0 when none, or when it lies ahead (ticks restart per server). */
    public static long getDeathlessCooldownTick(class_1657 player) {
        long tick = data(player).epoch$getDeathlessCooldownTick();
        MinecraftServer server = player.method_5682();
        // Without a server the stored tick comes back unchanged. For example, a stored 5000
        // against a server now at tick 1200 gives 0.
        return server != null && tick > server.method_3780() ? 0L : tick;
    }

    public static void setDeathlessCooldownTick(class_1657 player, long tick) {
        data(player).epoch$setDeathlessCooldownTick(tick);
    }

    public static long getDeathlessCooldownTicks() {
        return ModConfigValues.INSTANCE.set.deathlessCooldownTicks;
    }

    public static boolean isCacheDirty(class_1657 player) {
        // A player object that applySetBonuses has not seen yet counts as dirty even when the
        // saved flag is false. clearCacheDirty alone does not add it to APPLIED.
        return data(player).epoch$isSetCacheDirty() || !APPLIED.contains(player);
    }

    public static void markCacheDirty(class_1657 player) {
        data(player).epoch$setSetCacheDirty(true);
    }

    public static void clearCacheDirty(class_1657 player) {
        data(player).epoch$setSetCacheDirty(false);
    }

    public static List<class_1799> collectArmor(class_1657 player) {
        // The slots come in a fixed order. List.of throws if any slot returns null.
        return List.of(player.method_6118(class_1304.field_6169), player.method_6118(class_1304.field_6174),
            player.method_6118(class_1304.field_6172), player.method_6118(class_1304.field_6166));
    }

    /** Material of an armor piece from its id ("iron" for iron_helmet), or null for anything else. */
    private static String materialOf(class_1799 stack) {
        // Only items of class_1738 qualify. The namespace is ignored, so "epoch:steel_boots" gives
        // "steel".
        if (stack == null || stack.method_7960() || !(stack.method_7909() instanceof class_1738)) return null;
        class_2960 id = RegistriesHelper.getItemId(stack.method_7909());
        String path = id == null ? "" : id.method_12832();
        // Cuts at the last underscore: "netherite_chestplate" gives "netherite". cut > 0 rejects a
        // path that starts with an underscore.
        int cut = path.lastIndexOf('_');
        return cut > 0 && PIECES.contains(path.substring(cut + 1)) ? path.substring(0, cut) : null;
    }

    /**
     * Accepts a list of any length, but only exactly four recognized pieces count as complete.
     * Example: an iron helmet at REFINED and three iron pieces at PRECIOUS give rarity REFINED,
     * combo IRON_BULWARK, count 4. If one of them were diamond, the rarity stays REFINED and the
     * combo becomes null.
     */
    public static SetDetectionResult detectSet(List<class_1799> armor) {
        int pieces = 0;
        ItemRarity lowest = null;
        String material = null;
        boolean oneMaterial = true;
        for (class_1799 stack : armor) {
            String m = materialOf(stack);
            if (m == null) continue;
            pieces++;
            ItemRarity r = RaritySystem.getRarity(stack);
            if (lowest == null || r.ordinal() < lowest.ordinal()) lowest = r;
            if (material == null) material = m;
            else if (!material.equals(m)) oneMaterial = false;
        }
        boolean complete = pieces == 4;
        return new SetDetectionResult(complete ? lowest : null,
            complete && oneMaterial ? COMBOS.get(material) : null, pieces);
    }

    public static void updatePartialState(class_1657 player, SetDetectionResult detected) {
        // Stores only the piece count and leaves the stored active set and combo as they were.
        data(player).epoch$setSetPartialCount(detected.partialCount());
    }

    /** Index of a rarity in the set.rarityHealth, rarityArmor and rarityDamage settings, or -1 below REFINED. */
    private static int tier(ItemRarity rarity) {
        // REFINED gives 0 and EXOTIC gives 3, so each of the three config arrays needs at least
        // four entries. COMMON gives -1.
        return rarity.ordinal() - ItemRarity.REFINED.ordinal();
    }

    /** Stores the active set and combo and returns the attribute modifiers they give. */
    public static List<SetAttributeModifierSpec> applySetBonuses(class_1657 player, SetDetectionResult result) {
        String active = "";
        String combo = "";
        double health = 0, armor = 0, damage = 0, speed = 0;
        // An incomplete set leaves every amount at zero and both strings empty. It is still stored
        // and marked applied, which records the removal of any old bonus.
        if (result.isComplete()) {
            combo = result.comboId() == null ? "" : result.comboId();
            int t = tier(result.rarity());
            // A complete COMMON set skips the rarity bonuses but keeps its material combo.
            if (t >= 0) {
                active = result.rarity().getNbtValue();
                health += ModConfigValues.INSTANCE.set.rarityHealth[t];
                armor += ModConfigValues.INSTANCE.set.rarityArmor[t];
                damage += ModConfigValues.INSTANCE.set.rarityDamage[t];
            }
            // Only these three combos add attributes here. Diamond Vanguard, Living Armor and
            // Stellar Ascendant act through the query methods below instead.
            switch (combo) {
                case SetConstants.IRON_BULWARK -> armor += ModConfigValues.INSTANCE.set.bulwarkArmor;
                case SetConstants.NETHERITE_COLOSSUS -> health += ModConfigValues.INSTANCE.set.colossusHealth;
                case SetConstants.COPPER_PIONEER -> speed += ModConfigValues.INSTANCE.set.pioneerSpeed;
                default -> { }
            }
        }
        SetBonusPlayerData data = data(player);
        data.epoch$setSetActive(active);
        data.epoch$setSetCombo(combo);
        data.epoch$setSetPartialCount(result.partialCount());
        APPLIED.add(player);

        List<SetAttributeModifierSpec> specs = new ArrayList<>();
        // Health and armor use one operation and damage and speed the other, matching the tooltip,
        // which shows the latter two as percentages.
        add(specs, class_5134.field_23716, SetConstants.HEALTH_MODIFIER, "health", health, class_1322.class_1323.field_6328);
        add(specs, class_5134.field_23724, SetConstants.ARMOR_MODIFIER, "armor", armor, class_1322.class_1323.field_6328);
        add(specs, class_5134.field_23721, SetConstants.DAMAGE_MODIFIER, "damage", damage, class_1322.class_1323.field_6331);
        add(specs, class_5134.field_23719, SetConstants.SPEED_MODIFIER, "speed", speed, class_1322.class_1323.field_6331);
        return specs;
    }

    private static void add(List<SetAttributeModifierSpec> specs, class_1320 attribute, UUID uuid, String name,
                            double amount, class_1322.class_1323 operation) {
        // An amount of exactly zero adds no spec, so the returned list can be empty.
        // removeSetBonuses still covers the ids.
        if (amount != 0) specs.add(new SetAttributeModifierSpec(attribute, uuid, "epoch.set_" + name, amount, operation));
    }

    /** Every set-bonus modifier id, so removal works whatever was applied before. */
    public static List<UUID> removeSetBonuses(class_1657 player) {
        // The player is ignored, and the same full id list is returned every time.
        return SetConstants.SET_MODIFIERS;
    }

    /**
     * Like the four queries after it, this returns its neutral value (1, 1.0 or false) unless the
     * stored combo matches and set bonuses are on.
     */
    public static float getCopperPioneerMiningMultiplier(class_1657 player, boolean hasFlintOffhand) {
        if (!SetConstants.COPPER_PIONEER.equals(getActiveComboId(player))) return 1.0f;
        return hasFlintOffhand ? ModConfigValues.INSTANCE.set.pioneerFlintMining : ModConfigValues.INSTANCE.set.pioneerMining;
    }

    public static double getKnockbackMultiplier(class_1657 player) {
        return SetConstants.IRON_BULWARK.equals(getActiveComboId(player)) ? ModConfigValues.INSTANCE.set.bulwarkKnockback : 1.0;
    }

    public static float getPlayerScalingMultiplier(class_1657 player) {
        return SetConstants.STELLAR_ASCENDANT.equals(getActiveComboId(player)) ? ModConfigValues.INSTANCE.set.stellarScaling : 1.0f;
    }

    public static boolean blocksWither(class_1657 player) {
        return SetConstants.NETHERITE_COLOSSUS.equals(getActiveComboId(player));
    }

    public static int getLivingArmorIntervalDivisor(class_1657 player) {
        // A divisor of 1 leaves the Tempered Bond repair interval unchanged.
        return SetConstants.LIVING_ARMOR.equals(getActiveComboId(player)) ? ModConfigValues.INSTANCE.set.livingArmorDivisor : 1;
    }

    /** Tooltip of an armor piece: its combo and rarity set, with the pieces of each the player wears. */
    public static List<RarityTooltipLine> buildSetTooltipLines(class_1799 stack, class_1657 player) {
        List<RarityTooltipLine> lines = new ArrayList<>();
        String material = materialOf(stack);
        if (material == null) return lines;
        List<class_1799> worn = collectArmor(player);
        String combo = COMBOS.get(material);
        if (combo != null) {
            // Counts worn pieces of the same material whatever their rarity.
            int count = (int) worn.stream().filter(s -> material.equals(materialOf(s))).count();
            lines.add(RarityTooltipLine.of(title(combo) + " set (" + count + "/4)", count == 4 ? "gold" : "gray"));
            lines.add(RarityTooltipLine.of("  " + comboText(combo), "gray"));
        }
        ItemRarity rarity = RaritySystem.getRarity(stack);
        int t = tier(rarity);
        if (t >= 0) {
            // Counts worn armor of any material at or above this piece's rarity. Viewing a
            // PRECIOUS piece while wearing one REFINED, two PRECIOUS and one EXOTIC piece shows
            // 3/4.
            int count = (int) worn.stream()
                .filter(s -> materialOf(s) != null && RaritySystem.getRarity(s).ordinal() >= rarity.ordinal()).count();
            lines.add(RarityTooltipLine.of(rarity.getLabel() + " set (" + count + "/4)", count == 4 ? "gold" : "gray"));
            // Health and armor are truncated to whole numbers, so 2.5 shows as +2. Damage is shown
            // as a rounded percentage, so 0.05 shows as 5%.
            StringBuilder text = new StringBuilder("  +").append((int) ModConfigValues.INSTANCE.set.rarityHealth[t])
                .append(" max health, +").append((int) ModConfigValues.INSTANCE.set.rarityArmor[t]).append(" armor");
            if (ModConfigValues.INSTANCE.set.rarityDamage[t] > 0) {
                text.append(", +").append(Math.round(ModConfigValues.INSTANCE.set.rarityDamage[t] * 100)).append("% damage");
            }
            if (rarity == ItemRarity.PRECIOUS) text.append(", Fire Resistance");
            if (rarity == ItemRarity.LEGENDARY) text.append(", Resonance (heal on kill)");
            if (rarity == ItemRarity.EXOTIC) text.append(", Deathless Strike, Sovereign Aura");
            lines.add(RarityTooltipLine.of(text.toString(), "gray"));
        }
        return lines;
    }

    private static String comboText(String combo) {
        return switch (combo) {
            case SetConstants.COPPER_PIONEER -> "Mining speed x" + ModConfigValues.INSTANCE.set.pioneerMining + " (x"
                + ModConfigValues.INSTANCE.set.pioneerFlintMining + " with a flint shard in the off hand), +"
                + Math.round(ModConfigValues.INSTANCE.set.pioneerSpeed * 100) + "% speed";
            case SetConstants.IRON_BULWARK -> "+" + (int) ModConfigValues.INSTANCE.set.bulwarkArmor + " armor, knockback x"
                + ModConfigValues.INSTANCE.set.bulwarkKnockback + ", no explosion knockback";
            case SetConstants.DIAMOND_VANGUARD -> "First hit on each mob deals double damage";
            case SetConstants.NETHERITE_COLOSSUS -> "+" + (int) ModConfigValues.INSTANCE.set.colossusHealth
                + " max health, immune to fire, lava and wither";
            case SetConstants.LIVING_ARMOR -> "Tempered Bond repairs " + ModConfigValues.INSTANCE.set.livingArmorDivisor
                + "x as often";
            // Of the six COMBOS values, only Stellar Ascendant has no case of its own, so it lands
            // here.
            default -> "Day scaling bonuses x" + ModConfigValues.INSTANCE.set.stellarScaling;
        };
    }

    /** "iron_bulwark" -> "Iron Bulwark". */
    private static String title(String id) {
        StringBuilder out = new StringBuilder();
        // Capitalizes the first character of each underscore-separated word and joins the words
        // with single spaces.
        for (String word : id.split("_")) {
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return out.toString();
    }
}
