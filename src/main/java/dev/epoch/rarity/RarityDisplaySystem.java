/*
 * Builds what players see for a rarity: coloured names, tooltip lines, and the sound, toast and
 * particle choices for each tier. Text objects come from the TextBuilder handed to init, and the
 * name methods return null until then so callers keep the default name. The tooltip pulls data
 * from the identification, gem, reforge, loot quality and repair systems, and adds each line only
 * when that system has something to show. The Legendary enchantment is read back from the NBT keys
 * RaritySystem writes.
 */
package dev.epoch.rarity;

import dev.epoch.api.TextBuilder;
import dev.epoch.config.ModConfigValues;
import dev.epoch.gem.GemBonusSystem;
import dev.epoch.identification.IdentificationSystem;
import dev.epoch.loot.LootQualitySystem;
import dev.epoch.progression.RegistriesHelper;
import dev.epoch.reforge.ReforgeSystem;
import dev.epoch.repair.RepairSystem;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** Names, tooltip lines, sounds and toasts for rarities. Text is built through the platform's TextBuilder. */
public final class RarityDisplaySystem {
    private static TextBuilder builder;

    private RarityDisplaySystem() {}

    public static void init(TextBuilder textBuilder) {
        builder = textBuilder;
    }

    /** "Unidentified <item>" in gray italics. Runs at HEAD of ItemStack.getName: never calls it. */
    public static Object getUnidentifiedDisplayName(class_1799 stack) {
        // Returns null before init, so the caller keeps the default name.
        if (builder == null) return null;
        class_2960 id = RegistriesHelper.getItemId(stack.method_7909());
        Object base = builder.literal("Unidentified ", "gray", false, true);
        // Without a registry id, only the "Unidentified " prefix is returned. Otherwise a
        // translatable key built from "item" and the id is appended in the same gray italics.
        return id == null ? base : builder.append(base, builder.translatable(class_156.method_646("item", id), "gray", false, true));
    }

    /** The name in the rarity colour (Exotic bold), or null to keep it. */
    public static Object getRarityName(class_1799 stack, Object originalName) {
        ItemRarity r = RaritySystem.getRarity(stack);
        // Null, uninitialised and COMMON cases all return null and leave the name unchanged. Only
        // Exotic is bolded.
        if (builder == null || originalName == null || r == ItemRarity.COMMON) return null;
        return builder.copyWithStyle(originalName, r.getColorName(), r == ItemRarity.EXOTIC, false);
    }

    /** The whole tooltip of an unidentified item: its name, and how to reveal it. */
    public static List<RarityTooltipLine> buildUnidentifiedTooltip(class_1799 stack) {
        List<RarityTooltipLine> lines = new ArrayList<>();
        lines.add(RarityTooltipLine.styled(stack.method_7964().getString(), "gray", false, true));
        lines.add(RarityTooltipLine.styled("Unidentified", "dark_purple", true, false));
        lines.add(RarityTooltipLine.of("Use it to reveal its rarity (" + IdentificationSystem.getUseCount(stack) + " uses so far)", "gray"));
        lines.add(RarityTooltipLine.of("Or let a Librarian identify it for "
            + IdentificationSystem.getIdentificationCost(stack) + " emeralds", "gray"));
        return lines;
    }

    public static List<RarityTooltipLine> buildTemperedBondLines(class_1799 stack) {
        List<RarityTooltipLine> lines = new ArrayList<>();
        int bond = RepairSystem.getTemperedBondLevel(stack);
        if (bond > 0) {
            // A bond at or above maxBondLevel gets " (Unbreakable)". A bond of 0 adds nothing, so
            // the returned list may be empty.
            boolean max = bond >= ModConfigValues.INSTANCE.repair.maxBondLevel;
            lines.add(RarityTooltipLine.of("Tempered Bond " + bond + (max ? " (Unbreakable)" : ""), "aqua"));
        }
        return lines;
    }

    /** Lines inserted under the name of an identified item; a mutable list. */
    public static List<RarityTooltipLine> buildTooltipLines(class_1799 stack) {
        List<RarityTooltipLine> lines = new ArrayList<>();
        ItemRarity r = RaritySystem.getRarity(stack);
        if (r != ItemRarity.COMMON) {
            lines.add(RarityTooltipLine.styled(r.getLabel(), r.getColorName(), r == ItemRarity.EXOTIC, false));
            // A bonus of 0.25 shows "+25%". Math.round takes 12.5 up to 13.
            lines.add(RarityTooltipLine.of("+" + Math.round(r.getBonus() * 100) + "% durability and stats", "gray"));
        }
        if (r == ItemRarity.LEGENDARY) {
            class_2960 id = getLegendaryEnchantId(stack);
            // An enchantment id that is missing or not found in the registry adds no line.
            class_1887 ench = id == null ? null : class_7923.field_41176.method_10223(id);
            if (ench != null) {
                lines.add(RarityTooltipLine.of(ench.method_8179(getLegendaryEnchantLevel(stack)).getString(), "light_purple"));
            }
        }
        // describe returns "" for missing or unknown ids, so only a known mechanic produces a gold
        // line.
        String mechanic = ExoticMechanicSystem.describe(ExoticMechanicSystem.getMechanic(stack));
        if (!mechanic.isEmpty()) lines.add(RarityTooltipLine.of(mechanic, "gold"));
        int sockets = GemBonusSystem.getSocketTotal(stack);
        if (sockets > 0) lines.add(RarityTooltipLine.sockets(sockets, GemBonusSystem.getFilledSocketCount(stack)));
        int reforges = ReforgeSystem.getReforgeCount(stack);
        if (reforges > 0) {
            lines.add(RarityTooltipLine.of("Reforged " + reforges + "/" + ModConfigValues.INSTANCE.reforge.maxReforgeCount, "dark_gray"));
        }
        int quality = LootQualitySystem.getQualityFromStack(stack);
        // A negative quality adds no line.
        if (quality >= 0) lines.add(RarityTooltipLine.of("Loot Quality: " + quality + "/100", "dark_gray"));
        // Tempered bond lines always come last, after every other section.
        lines.addAll(buildTemperedBondLines(stack));
        return lines;
    }

    public static String getRarityLabel(ItemRarity r) {
        return r.getLabel();
    }

    public static boolean shouldPlaySound(ItemRarity r) {
        // Relies on enum order: every rarity from REFINED up plays a sound, and COMMON, whose
        // sound id is "", never does.
        return r.ordinal() >= ItemRarity.REFINED.ordinal();
    }

    public static String getSoundId(ItemRarity r) {
        return switch (r) {
            case COMMON -> "";
            case REFINED -> "minecraft:entity.experience_orb.pickup";
            case PRECIOUS -> "minecraft:entity.player.levelup";
            case LEGENDARY -> "minecraft:ui.toast.challenge_complete";
            case EXOTIC -> "minecraft:item.totem.use";
        };
    }

    public static float getSoundVolume(ItemRarity r) {
        // Only REFINED and EXOTIC are tuned: REFINED is quieter and higher (0.6 volume, 1.4
        // pitch), EXOTIC is lower (0.8 pitch). The rest play at 1.0.
        return r == ItemRarity.REFINED ? 0.6f : 1.0f;
    }

    public static float getSoundPitch(ItemRarity r) {
        return r == ItemRarity.REFINED ? 1.4f : r == ItemRarity.EXOTIC ? 0.8f : 1.0f;
    }

    /** Pickup toasts: Refined, and Exotic (which only arrives identified from a fixed source). Precious and
     *  above are toasted when revealed. */
    public static boolean shouldShowToast(ItemRarity r) {
        return r == ItemRarity.REFINED || r == ItemRarity.EXOTIC;
    }

    public static boolean shouldSpawnParticles(ItemRarity r) {
        return r == ItemRarity.LEGENDARY || r == ItemRarity.EXOTIC;
    }

    public static class_2960 getLegendaryEnchantId(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        if (nbt == null || !nbt.method_10545(RaritySystem.KEY_LEGENDARY_ENCHANT)) return null;
        // Returns null when no enchantment is stored.
        return class_2960.method_12829(nbt.method_10558(RaritySystem.KEY_LEGENDARY_ENCHANT));
    }

    public static int getLegendaryEnchantLevel(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        int level = nbt == null ? 0 : nbt.method_10550(RaritySystem.KEY_LEGENDARY_ENCHANT_LEVEL);
        // A missing or zero level becomes 1, so the enchantment name always shows a level of at
        // least 1.
        return Math.max(1, level);
    }
}
