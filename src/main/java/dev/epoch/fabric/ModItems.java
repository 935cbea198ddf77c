/*
 * Creates every item of the mod, registers each under the epoch namespace and keeps the result in
 * a public static field for other code to read. FLINT_SHARD and PLANT_STRING are built when the
 * class loads, and every other field stays null until register() runs. register() works in a fixed
 * order: first the harvest items, then the three tier materials and eight gems, then the tool and
 * armor materials, then tools, armor and the sleeping bag. Weapon damage, attack speed and
 * sleeping bag durability are read from ModConfigValues during that call and passed into the item
 * constructors.
 */
package dev.epoch.fabric;

import dev.epoch.config.ModConfigValues;
import dev.epoch.config.ShelterConfig;
import dev.epoch.config.WeaponConfig;
import dev.epoch.fabric.item.SleepingBagItem;
import dev.epoch.harvest.HarvestItems;
import dev.epoch.item.BoneKnifeItem;
import dev.epoch.item.FlintShard;
import dev.epoch.item.PlantString;
import dev.epoch.weapon.WeaponStatHelper;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItems {
    /**
     * Built eagerly with maxCount(1), so a stack of it holds a single item. registerHarvestItems
     * later registers this same instance and hands it to HarvestItems.
     */
    @SuppressWarnings("null")
    public static final FlintShard FLINT_SHARD = new FlintShard(new FabricItemSettings().maxCount(1));
    /**
     * Also built at class load with default settings, so it exists before register() and can be
     * shared with HarvestItems.
     */
    @SuppressWarnings("null")
    public static final PlantString PLANT_STRING = new PlantString(new FabricItemSettings());

    /**
     * Null until register() assigns it. These three items are passed to
     * ModToolMaterials.initialize, so they must be registered before any tool material is built.
     */
    public static class_1792 STEEL_INGOT;
    public static class_1792 SCARLET_CRYSTAL;
    public static class_1792 STELLAR_FRAGMENT;

    /**
     * Tool fields, BONE_KNIFE included, are assigned only after ModToolMaterials.initialize,
     * because each constructor reads a material field that is null before that call.
     */
    public static class_1829 COPPER_SWORD;
    public static class_1743 COPPER_AXE;
    public static class_1810 COPPER_PICKAXE;
    public static class_1821 COPPER_SHOVEL;
    public static class_1794 COPPER_HOE;
    public static BoneKnifeItem BONE_KNIFE;

    public static class_1829 STEEL_SWORD;
    public static class_1743 STEEL_AXE;
    public static class_1810 STEEL_PICKAXE;
    public static class_1821 STEEL_SHOVEL;
    public static class_1794 STEEL_HOE;

    public static class_1829 SCARLET_SWORD;
    public static class_1743 SCARLET_AXE;
    public static class_1810 SCARLET_PICKAXE;
    public static class_1821 SCARLET_SHOVEL;
    public static class_1794 SCARLET_HOE;

    public static class_1829 STELLAR_SWORD;
    public static class_1743 STELLAR_AXE;
    public static class_1810 STELLAR_PICKAXE;
    public static class_1821 STELLAR_SHOVEL;
    public static class_1794 STELLAR_HOE;

    /**
     * Filled through registerArmor, four slots per tier, after ModArmorMaterials.initialize has
     * run.
     */
    public static class_1738 COPPER_HELMET;
    public static class_1738 COPPER_CHESTPLATE;
    public static class_1738 COPPER_LEGGINGS;
    public static class_1738 COPPER_BOOTS;

    public static class_1738 STEEL_HELMET;
    public static class_1738 STEEL_CHESTPLATE;
    public static class_1738 STEEL_LEGGINGS;
    public static class_1738 STEEL_BOOTS;

    public static class_1738 SCARLET_HELMET;
    public static class_1738 SCARLET_CHESTPLATE;
    public static class_1738 SCARLET_LEGGINGS;
    public static class_1738 SCARLET_BOOTS;

    public static class_1738 STELLAR_HELMET;
    public static class_1738 STELLAR_CHESTPLATE;
    public static class_1738 STELLAR_LEGGINGS;
    public static class_1738 STELLAR_BOOTS;

    /**
     * Its max damage is derived from ShelterConfig when register() runs.
     */
    public static SleepingBagItem SLEEPING_BAG;

    /**
     * Gems are plain class_1792 instances with default settings, and no behaviour is attached to
     * them here.
     */
    public static class_1792 GEM_RUBY;
    public static class_1792 GEM_SAPPHIRE;
    public static class_1792 GEM_EMERALD_SHARD;
    public static class_1792 GEM_OBSIDIAN_CHIP;
    public static class_1792 GEM_VOID_CRYSTAL;
    public static class_1792 GEM_EMBER;
    public static class_1792 GEM_FROST_SHARD;
    public static class_1792 GEM_STELLAR_DUST;

    private ModItems() {}

    public static void register() {
        // Runs first so that HarvestItems holds its two references before anything else is
        // registered.
        registerHarvestItems();
        // Read once here, and the damage and speed values below are evaluated into constructor
        // arguments, so later edits to the config do not change the arguments already passed.
        WeaponConfig weapon = ModConfigValues.INSTANCE.weapon;

        // These three are registered before the gems and materials because
        // ModToolMaterials.initialize takes these exact instances.
        STEEL_INGOT = registerItem("steel_ingot", new class_1792(new FabricItemSettings()));
        SCARLET_CRYSTAL = registerItem("scarlet_crystal", new class_1792(new FabricItemSettings()));
        STELLAR_FRAGMENT = registerItem("stellar_fragment", new class_1792(new FabricItemSettings()));

        GEM_RUBY = registerItem("gem_ruby", new class_1792(new FabricItemSettings()));
        GEM_SAPPHIRE = registerItem("gem_sapphire", new class_1792(new FabricItemSettings()));
        GEM_EMERALD_SHARD = registerItem("gem_emerald_shard", new class_1792(new FabricItemSettings()));
        GEM_OBSIDIAN_CHIP = registerItem("gem_obsidian_chip", new class_1792(new FabricItemSettings()));
        GEM_VOID_CRYSTAL = registerItem("gem_void_crystal", new class_1792(new FabricItemSettings()));
        GEM_EMBER = registerItem("gem_ember", new class_1792(new FabricItemSettings()));
        GEM_FROST_SHARD = registerItem("gem_frost_shard", new class_1792(new FabricItemSettings()));
        GEM_STELLAR_DUST = registerItem("gem_stellar_dust", new class_1792(new FabricItemSettings()));

        // Needs the three items above and must come before every tool constructor, because COPPER,
        // BONE, STEEL, SCARLET and STELLAR are null until this call sets them.
        ModToolMaterials.initialize(STEEL_INGOT, SCARLET_CRYSTAL, STELLAR_FRAGMENT);
        // Must likewise come before the registerArmor calls, which read ModArmorMaterials fields.
        ModArmorMaterials.initialize();

        // WeaponStatHelper computes the modifier from the configured damage and the material's
        // method_8028 value, and the offset from the configured attack speed. The same pattern
        // repeats for each axe and for the other tiers.
        COPPER_SWORD = registerItem("copper_sword", new class_1829(
            ModToolMaterials.COPPER,
            WeaponStatHelper.swordModifier(weapon.copperSwordDamage, ModToolMaterials.COPPER.method_8028()),
            WeaponStatHelper.swordAttackSpeedOffset(weapon.copperSwordAttackSpeed),
            new FabricItemSettings()
        ));
        COPPER_AXE = registerItem("copper_axe", new class_1743(
            ModToolMaterials.COPPER,
            WeaponStatHelper.axeModifier(weapon.copperAxeDamage, ModToolMaterials.COPPER.method_8028()),
            WeaponStatHelper.axeAttackSpeedOffset(weapon.copperAxeAttackSpeed),
            new FabricItemSettings()
        ));
        // Pickaxe, shovel and hoe use fixed numbers (1 and -2.8f, 1.0f and -3.0f, -2 and -1.0f)
        // that are identical in all four tiers. Only the material changes, and none of these read
        // the config.
        COPPER_PICKAXE = registerItem("copper_pickaxe", new class_1810(ModToolMaterials.COPPER, 1, -2.8f, new FabricItemSettings()));
        COPPER_SHOVEL = registerItem("copper_shovel", new class_1821(ModToolMaterials.COPPER, 1.0f, -3.0f, new FabricItemSettings()));
        COPPER_HOE = registerItem("copper_hoe", new class_1794(ModToolMaterials.COPPER, -2, -1.0f, new FabricItemSettings()));
        // The bone knife reuses the sword helpers, with the BONE material and its own config
        // fields.
        BONE_KNIFE = registerItem("bone_knife", new BoneKnifeItem(
            ModToolMaterials.BONE,
            WeaponStatHelper.swordModifier(weapon.boneKnifeDamage, ModToolMaterials.BONE.method_8028()),
            WeaponStatHelper.swordAttackSpeedOffset(weapon.boneKnifeAttackSpeed),
            new FabricItemSettings()
        ));

        STEEL_SWORD = registerItem("steel_sword", new class_1829(
            ModToolMaterials.STEEL,
            WeaponStatHelper.swordModifier(weapon.steelSwordDamage, ModToolMaterials.STEEL.method_8028()),
            WeaponStatHelper.swordAttackSpeedOffset(weapon.steelSwordAttackSpeed),
            new FabricItemSettings()
        ));
        STEEL_AXE = registerItem("steel_axe", new class_1743(
            ModToolMaterials.STEEL,
            WeaponStatHelper.axeModifier(weapon.steelAxeDamage, ModToolMaterials.STEEL.method_8028()),
            WeaponStatHelper.axeAttackSpeedOffset(weapon.steelAxeAttackSpeed),
            new FabricItemSettings()
        ));
        STEEL_PICKAXE = registerItem("steel_pickaxe", new class_1810(ModToolMaterials.STEEL, 1, -2.8f, new FabricItemSettings()));
        STEEL_SHOVEL = registerItem("steel_shovel", new class_1821(ModToolMaterials.STEEL, 1.0f, -3.0f, new FabricItemSettings()));
        STEEL_HOE = registerItem("steel_hoe", new class_1794(ModToolMaterials.STEEL, -2, -1.0f, new FabricItemSettings()));

        SCARLET_SWORD = registerItem("scarlet_sword", new class_1829(
            ModToolMaterials.SCARLET,
            WeaponStatHelper.swordModifier(weapon.scarletSwordDamage, ModToolMaterials.SCARLET.method_8028()),
            WeaponStatHelper.swordAttackSpeedOffset(weapon.scarletSwordAttackSpeed),
            new FabricItemSettings()
        ));
        SCARLET_AXE = registerItem("scarlet_axe", new class_1743(
            ModToolMaterials.SCARLET,
            WeaponStatHelper.axeModifier(weapon.scarletAxeDamage, ModToolMaterials.SCARLET.method_8028()),
            WeaponStatHelper.axeAttackSpeedOffset(weapon.scarletAxeAttackSpeed),
            new FabricItemSettings()
        ));
        SCARLET_PICKAXE = registerItem("scarlet_pickaxe", new class_1810(ModToolMaterials.SCARLET, 1, -2.8f, new FabricItemSettings()));
        SCARLET_SHOVEL = registerItem("scarlet_shovel", new class_1821(ModToolMaterials.SCARLET, 1.0f, -3.0f, new FabricItemSettings()));
        SCARLET_HOE = registerItem("scarlet_hoe", new class_1794(ModToolMaterials.SCARLET, -2, -1.0f, new FabricItemSettings()));

        STELLAR_SWORD = registerItem("stellar_sword", new class_1829(
            ModToolMaterials.STELLAR,
            WeaponStatHelper.swordModifier(weapon.stellarSwordDamage, ModToolMaterials.STELLAR.method_8028()),
            WeaponStatHelper.swordAttackSpeedOffset(weapon.stellarSwordAttackSpeed),
            new FabricItemSettings()
        ));
        STELLAR_AXE = registerItem("stellar_axe", new class_1743(
            ModToolMaterials.STELLAR,
            WeaponStatHelper.axeModifier(weapon.stellarAxeDamage, ModToolMaterials.STELLAR.method_8028()),
            WeaponStatHelper.axeAttackSpeedOffset(weapon.stellarAxeAttackSpeed),
            new FabricItemSettings()
        ));
        STELLAR_PICKAXE = registerItem("stellar_pickaxe", new class_1810(ModToolMaterials.STELLAR, 1, -2.8f, new FabricItemSettings()));
        STELLAR_SHOVEL = registerItem("stellar_shovel", new class_1821(ModToolMaterials.STELLAR, 1.0f, -3.0f, new FabricItemSettings()));
        STELLAR_HOE = registerItem("stellar_hoe", new class_1794(ModToolMaterials.STELLAR, -2, -1.0f, new FabricItemSettings()));

        // Each tier registers four pieces, and registerArmor builds each id from the tier and the
        // slot, so "copper" with field_41934 becomes copper_helmet.
        COPPER_HELMET = registerArmor("copper", class_1738.class_8051.field_41934, ModArmorMaterials.COPPER);
        COPPER_CHESTPLATE = registerArmor("copper", class_1738.class_8051.field_41935, ModArmorMaterials.COPPER);
        COPPER_LEGGINGS = registerArmor("copper", class_1738.class_8051.field_41936, ModArmorMaterials.COPPER);
        COPPER_BOOTS = registerArmor("copper", class_1738.class_8051.field_41937, ModArmorMaterials.COPPER);

        STEEL_HELMET = registerArmor("steel", class_1738.class_8051.field_41934, ModArmorMaterials.STEEL);
        STEEL_CHESTPLATE = registerArmor("steel", class_1738.class_8051.field_41935, ModArmorMaterials.STEEL);
        STEEL_LEGGINGS = registerArmor("steel", class_1738.class_8051.field_41936, ModArmorMaterials.STEEL);
        STEEL_BOOTS = registerArmor("steel", class_1738.class_8051.field_41937, ModArmorMaterials.STEEL);

        SCARLET_HELMET = registerArmor("scarlet", class_1738.class_8051.field_41934, ModArmorMaterials.SCARLET);
        SCARLET_CHESTPLATE = registerArmor("scarlet", class_1738.class_8051.field_41935, ModArmorMaterials.SCARLET);
        SCARLET_LEGGINGS = registerArmor("scarlet", class_1738.class_8051.field_41936, ModArmorMaterials.SCARLET);
        SCARLET_BOOTS = registerArmor("scarlet", class_1738.class_8051.field_41937, ModArmorMaterials.SCARLET);

        STELLAR_HELMET = registerArmor("stellar", class_1738.class_8051.field_41934, ModArmorMaterials.STELLAR);
        STELLAR_CHESTPLATE = registerArmor("stellar", class_1738.class_8051.field_41935, ModArmorMaterials.STELLAR);
        STELLAR_LEGGINGS = registerArmor("stellar", class_1738.class_8051.field_41936, ModArmorMaterials.STELLAR);
        STELLAR_BOOTS = registerArmor("stellar", class_1738.class_8051.field_41937, ModArmorMaterials.STELLAR);

        ShelterConfig shelter = ModConfigValues.INSTANCE.shelter;
        // One less than the configured durability, clamped at zero: 64 gives 63, while 1, 0 or any
        // negative value gives 0.
        int sleepingBagMaxDamage = Math.max(0, shelter.sleepingBagDurability - 1);
        SLEEPING_BAG = registerItem("sleeping_bag",
            new SleepingBagItem(new FabricItemSettings().maxDamage(sleepingBagMaxDamage)));
    }

    /**
     * Registers the two instances built at class load rather than new ones, and stores them in
     * HarvestItems so that class refers to the very objects held in the registry.
     */
    @SuppressWarnings("null")
    private static void registerHarvestItems() {
        registerItem("flint_shard", FLINT_SHARD);
        registerItem("plant_string", PLANT_STRING);
        HarvestItems.flintShard = FLINT_SHARD;
        HarvestItems.plantString = PLANT_STRING;
    }

    /**
     * Maps the slot to an id suffix. The switch expression has no default, so it compiles only
     * because its four cases cover every constant of class_8051.
     */
    private static class_1738 registerArmor(String tier, class_1738.class_8051 type, EpochArmorMaterial material) {
        String suffix = switch (type) {
            case field_41934 -> "helmet";
            case field_41935 -> "chestplate";
            case field_41936 -> "leggings";
            case field_41937 -> "boots";
        };
        // The id is tier, underscore and suffix, so "steel" with field_41937 gives steel_boots.
        return registerItem(tier + "_" + suffix, new class_1738(material, type, new FabricItemSettings()));
    }

    /**
     * Registers item as epoch:path in class_7923.field_41178 through class_2378.method_10230 and
     * returns the result typed as T, so each caller can store it in a field of the specific item
     * class without a cast.
     */
    private static <T extends class_1792> T registerItem(String path, T item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("epoch", path), item);
    }
}
