package dev.epoch.repair;

import dev.epoch.config.ModConfigValues;
import dev.epoch.progression.RegistriesHelper;
import dev.epoch.rarity.RaritySystem;
import dev.epoch.reforge.ReforgeSystem;
import java.util.Map;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2960;

/**
 * Material repair at the anvil and the Tempered Bond (item NBT "epoch:tempered_bond", 0..maxBondLevel): each
 * anvil repair raises the bond; bonded items slowly repair themselves, and at the maximum they never break.
 */
public final class RepairSystem {
    public static final String KEY_BOND = "epoch:tempered_bond";
    /** Repair material by the first word of the item's path (copper_sword -> copper). */
    private static final Map<String, String> MATERIALS = Map.ofEntries(
        Map.entry("copper", "minecraft:copper_ingot"), Map.entry("steel", "epoch:steel_ingot"),
        Map.entry("scarlet", "epoch:scarlet_crystal"), Map.entry("stellar", "epoch:stellar_fragment"),
        Map.entry("bone", "minecraft:bone"), Map.entry("iron", "minecraft:iron_ingot"),
        Map.entry("chainmail", "minecraft:iron_ingot"), Map.entry("golden", "minecraft:gold_ingot"),
        Map.entry("diamond", "minecraft:diamond"), Map.entry("netherite", "minecraft:netherite_ingot"),
        Map.entry("leather", "minecraft:leather"), Map.entry("stone", "minecraft:cobblestone"),
        Map.entry("wooden", "minecraft:oak_planks"));

    private RepairSystem() {}

    private static ModConfigValues.RepairConfig cfg() {
        return ModConfigValues.INSTANCE.repair;
    }

    public static int getTemperedBondLevel(class_1799 stack) {
        if (stack == null || stack.method_7960() || !stack.method_7985()) return 0;
        class_2487 nbt = stack.method_7969();
        return nbt == null ? 0 : nbt.method_10550(KEY_BOND);
    }

    public static boolean isUnbreakable(class_1799 stack) {
        return cfg().enableTemperedBond && getTemperedBondLevel(stack) >= cfg().maxBondLevel;
    }

    public static int getRepairIntervalTicks(int bondLevel) {
        return Math.max(20, cfg().bondBaseIntervalTicks / Math.max(1, bondLevel));
    }

    public static int computePassiveRepairAmount(class_1799 stack) {
        int bond = getTemperedBondLevel(stack);
        if (bond <= 0) return 0;
        return Math.max(1, Math.round(stack.method_7936() * cfg().passiveRepairFraction * bond));
    }

    public static boolean isRepairable(class_1799 stack) {
        return stack != null && !stack.method_7960() && stack.method_7963();
    }

    public static boolean isValidRepairMaterial(class_1799 left, class_1799 right) {
        if (!isRepairable(left) || right == null || right.method_7960()) return false;
        class_2960 id = RegistriesHelper.getItemId(left.method_7909());
        class_2960 material = RegistriesHelper.getItemId(right.method_7909());
        if (id == null || material == null) return false;
        String path = id.method_12832();
        int cut = path.indexOf('_');
        String wanted = MATERIALS.get(cut < 0 ? path : path.substring(0, cut));
        return material.toString().equals(wanted);
    }

    /** Vanilla's combining of two copies of the same damageable item is replaced by material repair. */
    public static boolean shouldBlockVanillaAnvil(class_1799 left, class_1799 right) {
        return isRepairable(left) && !right.method_7960() && right.method_7909() == left.method_7909();
    }

    public static int computeRepairXpCost(class_1799 stack) {
        return cfg().repairBaseXpCost + RaritySystem.getRarity(stack).ordinal() * cfg().repairXpCostPerRarity;
    }

    public static boolean hasEnoughXp(int playerXp, int xpCost) {
        return ReforgeSystem.hasEnoughXp(playerXp, xpCost);
    }

    /**
     * Durability one material restores. It is called on the anvil's repair preview (a copy, which becomes the
     * result), and it also raises that copy's Tempered Bond by one: repairing is what tempers the bond.
     */
    public static int computeRestoredDurability(class_1799 stack) {
        int bond = getTemperedBondLevel(stack);
        if (bond < cfg().maxBondLevel) stack.method_7948().method_10569(KEY_BOND, bond + 1);
        return Math.max(1, Math.round(stack.method_7936() * cfg().anvilRepairFraction));
    }
}
