// Stand-in for Fabric API's LootTableSource: where a loot table came from.
package net.fabricmc.fabric.api.loot.v2;

public enum LootTableSource {
    /**
     * Fabric API's LootTableSource also has REPLACED and isBuiltin(); this stub has neither.
     */
    VANILLA, MOD, DATA_PACK
}
