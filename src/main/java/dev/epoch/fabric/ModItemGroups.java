/*
 * Builds the mod's single creative tab when the class loads and registers it under epoch:epoch.
 * The tab's title comes from the translation key itemGroup.epoch, and its icon is a stack of the
 * copper sword. Its contents come from an entries callback that adds 52 entries, ending with the
 * scarlet ore block. The icon and entries are lambdas, so ModItems fields are read when the game
 * calls them rather than while EPOCH is built.
 */
package dev.epoch.fabric;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItemGroups {
    public static final class_1761 EPOCH = FabricItemGroup.builder()
        .method_47321(class_2561.method_43471("itemGroup.epoch"))
        .method_47320(() -> new class_1799(ModItems.COPPER_SWORD))
        .method_47317((context, entries) -> {
            // Entries appear in the order added: five materials first, then for each tier a sword,
            // axe, pickaxe, shovel and hoe, followed by its four armor pieces.
            entries.method_45421(ModItems.FLINT_SHARD);
            entries.method_45421(ModItems.PLANT_STRING);
            entries.method_45421(ModItems.STEEL_INGOT);
            entries.method_45421(ModItems.SCARLET_CRYSTAL);
            entries.method_45421(ModItems.STELLAR_FRAGMENT);
            entries.method_45421(ModItems.COPPER_SWORD);
            entries.method_45421(ModItems.COPPER_AXE);
            entries.method_45421(ModItems.COPPER_PICKAXE);
            entries.method_45421(ModItems.COPPER_SHOVEL);
            entries.method_45421(ModItems.COPPER_HOE);
            entries.method_45421(ModItems.COPPER_HELMET);
            entries.method_45421(ModItems.COPPER_CHESTPLATE);
            entries.method_45421(ModItems.COPPER_LEGGINGS);
            entries.method_45421(ModItems.COPPER_BOOTS);
            // The bone knife is added after the full copper set, so it shows between the copper
            // and steel tiers.
            entries.method_45421(ModItems.BONE_KNIFE);
            entries.method_45421(ModItems.STEEL_SWORD);
            entries.method_45421(ModItems.STEEL_AXE);
            entries.method_45421(ModItems.STEEL_PICKAXE);
            entries.method_45421(ModItems.STEEL_SHOVEL);
            entries.method_45421(ModItems.STEEL_HOE);
            entries.method_45421(ModItems.STEEL_HELMET);
            entries.method_45421(ModItems.STEEL_CHESTPLATE);
            entries.method_45421(ModItems.STEEL_LEGGINGS);
            entries.method_45421(ModItems.STEEL_BOOTS);
            entries.method_45421(ModItems.SCARLET_SWORD);
            entries.method_45421(ModItems.SCARLET_AXE);
            entries.method_45421(ModItems.SCARLET_PICKAXE);
            entries.method_45421(ModItems.SCARLET_SHOVEL);
            entries.method_45421(ModItems.SCARLET_HOE);
            entries.method_45421(ModItems.SCARLET_HELMET);
            entries.method_45421(ModItems.SCARLET_CHESTPLATE);
            entries.method_45421(ModItems.SCARLET_LEGGINGS);
            entries.method_45421(ModItems.SCARLET_BOOTS);
            entries.method_45421(ModItems.STELLAR_SWORD);
            entries.method_45421(ModItems.STELLAR_AXE);
            entries.method_45421(ModItems.STELLAR_PICKAXE);
            entries.method_45421(ModItems.STELLAR_SHOVEL);
            entries.method_45421(ModItems.STELLAR_HOE);
            entries.method_45421(ModItems.STELLAR_HELMET);
            entries.method_45421(ModItems.STELLAR_CHESTPLATE);
            entries.method_45421(ModItems.STELLAR_LEGGINGS);
            entries.method_45421(ModItems.STELLAR_BOOTS);
            // The sleeping bag and eight gems come after the four tiers, and the ore block closes
            // the list.
            entries.method_45421(ModItems.SLEEPING_BAG);
            entries.method_45421(ModItems.GEM_RUBY);
            entries.method_45421(ModItems.GEM_SAPPHIRE);
            entries.method_45421(ModItems.GEM_EMERALD_SHARD);
            entries.method_45421(ModItems.GEM_OBSIDIAN_CHIP);
            entries.method_45421(ModItems.GEM_VOID_CRYSTAL);
            entries.method_45421(ModItems.GEM_EMBER);
            entries.method_45421(ModItems.GEM_FROST_SHARD);
            entries.method_45421(ModItems.GEM_STELLAR_DUST);
            entries.method_45421(ModBlocks.SCARLET_ORE);
        })
        .method_47324();

    private ModItemGroups() {}

    /**
     * This method only registers EPOCH. Calling it loads the class, so the builder chain above has
     * run by this point at the latest.
     */
    public static void register() {
        class_2378.method_10230(class_7923.field_44687, new class_2960("epoch", "epoch"), EPOCH);
    }
}
