package dev.epoch.progression;

import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

/**
 * Gear tiers: copper, then steel, then scarlet, then stellar. Crafting a tier's gear grants its milestone; the next
 * tier needs it. Stellar gear needs the Ender Dragon kill. Logs give planks only by hand (HarvestSystem).
 */
public final class ProgressionSystem {
    private static final String[] TIERS = {"copper", "steel", "scarlet", "stellar"};
    private static final class_2960[] REQUIRED = {null, MilestoneIds.CRAFTED_COPPER, MilestoneIds.CRAFTED_STEEL,
        MilestoneIds.KILLED_ENDER_DRAGON};
    private static final class_2960[] GRANTED = {MilestoneIds.CRAFTED_COPPER, MilestoneIds.CRAFTED_STEEL,
        MilestoneIds.CRAFTED_SCARLET, null};
    private static final Set<String> GEAR = Set.of("sword", "axe", "pickaxe", "shovel", "hoe",
        "helmet", "chestplate", "leggings", "boots");
    /** Vanilla crafting recipes removed: planks come from logs by hand. */
    private static final Set<String> DISABLED_WOODS = Set.of("oak", "spruce", "birch", "jungle", "acacia",
        "dark_oak", "mangrove", "cherry", "bamboo", "crimson", "warped");
    private static final int MAX_DISPLAY_LEVEL = 39;

    private ProgressionSystem() {}

    /** Index in {@link #TIERS} of an Epoch gear item, or -1. */
    private static int tierOf(class_1799 stack) {
        if (stack == null || stack.method_7960()) return -1;
        class_2960 id = RegistriesHelper.getItemId(stack.method_7909());
        if (id == null || !"epoch".equals(id.method_12836())) return -1;
        String path = id.method_12832();
        int cut = path.indexOf('_');
        if (cut < 0 || !GEAR.contains(path.substring(cut + 1))) return -1;
        for (int i = 0; i < TIERS.length; i++) {
            if (TIERS[i].equals(path.substring(0, cut))) return i;
        }
        return -1;
    }

    public static boolean canCraftItem(Set<class_2960> milestones, class_1799 output) {
        int tier = tierOf(output);
        return tier < 0 || REQUIRED[tier] == null || milestones.contains(REQUIRED[tier]);
    }

    public static class_2960 milestoneGrantedForCraft(class_1799 stack) {
        int tier = tierOf(stack);
        return tier < 0 ? null : GRANTED[tier];
    }

    /** The level an XP cost amounts to, shown as the anvil cost (1..39 for a positive cost). */
    public static int getDisplayLevelForXpCost(int xpCost) {
        if (xpCost <= 0) return 0;
        return Math.max(1, Math.min(MAX_DISPLAY_LEVEL, PlayerLevelSystem.getLevelFromXp(xpCost)));
    }

    public static int applyXpDeduction(int playerXp, int cost) {
        return Math.max(0, playerXp - Math.max(0, cost));
    }

    /** XP the player holds in vanilla terms: level plus progress (totalExperience ignores spent levels). */
    public static int getVanillaTotalExperience(class_1657 player) {
        int level = Math.max(0, player.field_7520);
        float progress = Math.max(0f, Math.min(1f, player.field_7510));
        return PlayerLevelSystem.xpForLevel(level)
            + Math.round(progress * ExperienceMath.experienceRequiredForLevel(level));
    }

    public static boolean isDisabledVanillaRecipe(class_2960 recipeId) {
        String path = recipeId.method_12832();
        return "minecraft".equals(recipeId.method_12836()) && path.endsWith("_planks")
            && DISABLED_WOODS.contains(path.substring(0, path.length() - "_planks".length()));
    }
}
