/*
 * Builds the five tool materials that ModItems uses through WeaponStatHelper.material, and keeps
 * them in static fields that stay null until initialize runs. Durability always comes from the
 * matching sword or knife field of WeaponConfig. The three higher tiers also read their
 * enchantability from that config and take their class_1856 ingredient from items that ModItems
 * registers and passes in.
 */
package dev.epoch.fabric;

import dev.epoch.config.ModConfigValues;
import dev.epoch.config.WeaponConfig;
import dev.epoch.weapon.WeaponStatHelper;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;

public final class ModToolMaterials {
    public static class_1832 COPPER;
    public static class_1832 BONE;
    public static class_1832 STEEL;
    public static class_1832 SCARLET;
    public static class_1832 STELLAR;

    private ModToolMaterials() {}

    /**
     * Reads the config when it is called. Calling it again would reassign these fields, but items
     * already constructed keep the material objects they were given.
     */
    public static void initialize(class_1792 steelIngot, class_1792 scarletCrystal, class_1792 stellarFragment) {
        WeaponConfig weapon = ModConfigValues.INSTANCE.weapon;
        // Copper and bone use the four-argument overload, in which every number except durability
        // is fixed.
        COPPER = WeaponStatHelper.material(
            1.0f, weapon.copperSwordDurability, 12,
            class_1856.method_8091(class_1802.field_27022));
        BONE = WeaponStatHelper.material(
            0.0f, weapon.boneKnifeDurability, 0,
            class_1856.method_8091(class_1802.field_8606));
        // The higher tiers use the five-argument overload, which adds a configured enchantability
        // value before the final int.
        STEEL = WeaponStatHelper.material(
            5.0f, weapon.steelSwordDurability, weapon.steelEnchantability, 3,
            class_1856.method_8091(steelIngot));
        SCARLET = WeaponStatHelper.material(
            5.0f, weapon.scarletSwordDurability, weapon.scarletEnchantability, 3,
            class_1856.method_8091(scarletCrystal));
        STELLAR = WeaponStatHelper.material(
            8.0f, weapon.stellarSwordDurability, weapon.stellarEnchantability, 4,
            class_1856.method_8091(stellarFragment));
    }
}
