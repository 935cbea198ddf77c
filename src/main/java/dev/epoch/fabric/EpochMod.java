/*
 * Common startup for the mod: onInitialize gives the rarity display system a text builder, then
 * calls each subsystem's static register method one after another, and logs once they have all
 * returned.
 */
package dev.epoch.fabric;

import dev.epoch.fabric.behavior.PassiveMobBehaviorHandler;
import dev.epoch.fabric.biome.BiomeDangerRegistryLoader;
import dev.epoch.fabric.debug.DebugCommands;
import dev.epoch.fabric.display.VanillaTextBuilder;
import dev.epoch.fabric.loot.LootQualityCommands;
import dev.epoch.fabric.loot.LootTableModifier;
import dev.epoch.fabric.loot.MobLootBonusHandler;
import dev.epoch.fabric.rarity.RarityEvents;
import dev.epoch.rarity.RarityDisplaySystem;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric mod entry point for Epoch.
 * Wires platform dependencies and event listeners onto the core logic.
 */
public final class EpochMod implements ModInitializer {
    /**
     * Mod logger.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger("epoch");

    @Override
    public void onInitialize() {
        // This runs before every register call below, so the display system already has its
        // VanillaTextBuilder when any listener or command is set up.
        RarityDisplaySystem.init(new VanillaTextBuilder());
        // Blocks register ahead of items and the item group, and the group's entry list includes
        // SCARLET_ORE from ModBlocks.
        ModBlocks.register();
        BiomeDangerRegistryLoader.register();
        ModItems.register();
        ModItemGroups.register();
        ModOreGeneration.register();
        ModEvents.register();
        PassiveMobBehaviorHandler.register();
        NightEvents.register();
        WeaponEvents.register();
        DebugCommands.register();
        LootTableModifier.register();
        MobLootBonusHandler.register();
        LootQualityCommands.register();
        RarityEvents.register();
        LOGGER.info("Epoch initialized");
    }
}
