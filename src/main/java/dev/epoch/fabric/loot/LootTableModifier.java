/*
 * Registers the Epoch loot function type and a LootTableEvents.MODIFY listener that attaches one
 * EpochLootQualityFunction to selected loot tables as they are built. Tables are matched by
 * identifier in a fixed order: listed structure chest tables get the STRUCTURE kind, listed
 * fishing tables get FISHING when fishing scaling is on, and any minecraft entities/ table gets
 * MOB_DROP. Nothing is attached when loot scaling is off at build time.
 */
package dev.epoch.fabric.loot;

import dev.epoch.config.ModConfigValues;

import java.util.Set;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_2960;

/**
 * Injects {@link EpochLootQualityFunction} into structure chest tables,
 * fishing tables, and mob drop tables at build time.
 */
public final class LootTableModifier {

    /**
     * Only these exact minecraft identifiers count as structure chests. Chest tables from other
     * namespaces or unlisted paths get no function.
     */
    private static final Set<class_2960> STRUCTURE_LOOT_TABLES = Set.of(
        id("chests/abandoned_mineshaft"),
        id("chests/bastion_bridge"),
        id("chests/bastion_hoglin_stable"),
        id("chests/bastion_other"),
        id("chests/bastion_treasure"),
        id("chests/buried_treasure"),
        id("chests/desert_pyramid"),
        id("chests/end_city_treasure"),
        id("chests/igloo_chest"),
        id("chests/jungle_temple"),
        id("chests/jungle_temple_dispenser"),
        id("chests/nether_bridge"),
        id("chests/pillager_outpost"),
        id("chests/ruined_portal"),
        id("chests/shipwreck_map"),
        id("chests/shipwreck_supply"),
        id("chests/shipwreck_treasure"),
        id("chests/simple_dungeon"),
        id("chests/spawn_bonus_chest"),
        id("chests/stronghold_corridor"),
        id("chests/stronghold_crossing"),
        id("chests/stronghold_library"),
        id("chests/trail_ruins_rare"),
        id("chests/trail_ruins_common"),
        id("chests/underwater_ruin_big"),
        id("chests/underwater_ruin_small"),
        id("chests/village/village_armorer"),
        id("chests/village/village_butcher"),
        id("chests/village/village_cartographer"),
        id("chests/village/village_fisher"),
        id("chests/village/village_fletcher"),
        id("chests/village/village_mason"),
        id("chests/village/village_shepherd"),
        id("chests/village/village_tannery"),
        id("chests/village/village_temple"),
        id("chests/village/village_toolsmith"),
        id("chests/village/village_weaponsmith"),
        id("chests/woodland_mansion")
    );

    /**
     * The parent fishing table and its three sub-tables are each matched on their own identifiers.
     */
    private static final Set<class_2960> FISHING_LOOT_TABLES = Set.of(
        id("gameplay/fishing"),
        id("gameplay/fishing/fish"),
        id("gameplay/fishing/junk"),
        id("gameplay/fishing/treasure")
    );

    private LootTableModifier() {}

    public static void register() {
        // Registering the type first ensures EPOCH_LOOT_QUALITY is set before any attached
        // function reports it.
        EpochLootFunctionTypes.register();

        LootTableEvents.MODIFY.register((resourceManager, lootManager, tableId, tableBuilder, source) -> {
            // Checked each time a table is built, so only tables built while the flag is on
            // receive the function.
            if (!ModConfigValues.INSTANCE.loot.enableLootScaling) return;

            // The else-if order makes the kinds exclusive. A fishing table with fishing scaling
            // off gets nothing, because its path is not under entities/.
            if (STRUCTURE_LOOT_TABLES.contains(tableId)) {
                tableBuilder.apply(new EpochLootQualityFunction(LootContextKind.STRUCTURE));
            } else if (FISHING_LOOT_TABLES.contains(tableId)
                    && ModConfigValues.INSTANCE.loot.enableFishingScaling) {
                tableBuilder.apply(new EpochLootQualityFunction(LootContextKind.FISHING));
            } else if (isEntityLootTable(tableId)) {
                tableBuilder.apply(new EpochLootQualityFunction(LootContextKind.MOB_DROP));
            }
        });
    }

    /**
     * Matches any path under entities/ in the minecraft namespace, such as
     * minecraft:entities/zombie. Entity tables in any other namespace do not match.
     */
    private static boolean isEntityLootTable(class_2960 tableId) {
        return "minecraft".equals(tableId.method_12836())
            && tableId.method_12832().startsWith("entities/");
    }

    /**
     * Every listed table is built in the minecraft namespace, so this is also what the set lookups
     * compare against.
     */
    private static class_2960 id(String path) {
        return new class_2960("minecraft", path);
    }
}
