package dev.epoch.config;

/** All tunable values of the mod; defaults only (no config file is read). */
public final class ModConfigValues {
    public static final ModConfigValues INSTANCE = new ModConfigValues();

    public BehaviorConfig behavior = new BehaviorConfig();
    public BiomeBossConfig biomeBoss = new BiomeBossConfig();
    public BiomeDangerConfig biomeDanger = new BiomeDangerConfig();
    public DebugConfig debug = new DebugConfig();
    public DisplayConfig display = new DisplayConfig();
    public GemConfig gem = new GemConfig();
    public HungerConfig hunger = new HungerConfig();
    public IdentificationConfig identification = new IdentificationConfig();
    public LootConfig loot = new LootConfig();
    public RarityConfig rarity = new RarityConfig();
    public ReforgeConfig reforge = new ReforgeConfig();
    public RepairConfig repair = new RepairConfig();
    public SafeSpawnConfig safeSpawn = new SafeSpawnConfig();
    public SetBonusConfig set = new SetBonusConfig();
    public ShelterConfig shelter = new ShelterConfig();
    public VisualConfig visual = new VisualConfig();
    public WeaponConfig weapon = new WeaponConfig();

    public static class BehaviorConfig {
        public boolean enableApexParticles = true;
    }

    public static class BiomeBossConfig {
        public int bossExclusionRadius = 96;
        public int minBossDanger = 60;
        /** Spawn chance at danger 100, scaled by danger / 100. */
        public float bossSpawnChance = 0.02f;
        public int minBossLevel = 81;
        /** Levels a boss gets above the higher of its own roll and the biome danger. */
        public int bossLevelBonus = 15;
        public float bossHealthMultiplier = 4f;
        /** Loot tier by day: copper before steelLootDay, steel before scarletLootDay, scarlet after. */
        public int steelLootDay = 10;
        public int scarletLootDay = 25;
    }

    public static class DebugConfig {
        public boolean enableDebugCommands = true;
    }

    public static class HungerConfig {
        public float exhaustionMultiplier = 1.25f;
        public float rawFoodEffectChance = 0.5f;
        public float animalFleeRadius = 6.0f;
    }

    public static class IdentificationConfig {
        public int meleeHitsToIdentify = 20;
        public int blockBreaksToIdentify = 40;
        public int armorHitsToIdentify = 10;
        public int bowHitsToIdentify = 10;
        /** Librarian price in emeralds, by rarity. */
        public int emeraldCostPrecious = 3;
        public int emeraldCostLegendary = 8;
        public int emeraldCostExotic = 16;
    }

    public static class LootConfig {
        public boolean enableLootScaling = true;
        public boolean enableFishingScaling = true;
        /** Quality = level or danger x factor + random 0..jitter, clamped to 0..100. */
        public float mobQualityFactor = 0.8f;
        public float structureQualityFactor = 0.8f;
        public float fishingQualityFactor = 0.5f;
        public int qualityJitter = 20;
        public int bossQualityFloor = 60;
        public int bossQualityBonus = 15;
        /** Stack size multiplier at danger/level 100 (linear from 1.0 at 0). */
        public float maxQuantityMultiplier = 1.5f;
    }

    public static class RarityConfig {
        public float lifestealHealAmount = 2.0f;
        public float refinedBonus = 0.1f;
        public float preciousBonus = 0.25f;
        public float legendaryBonus = 0.5f;
        public float exoticBonus = 1.0f;
        /** Chance (percent) to roll at least the rarity, plus perQuality x loot quality (0..100). */
        public float refinedChance = 45f;
        public float preciousChance = 15f;
        public float legendaryChance = 5f;
        public float exoticChance = 1f;
        public float refinedChancePerQuality = 0.25f;
        public float preciousChancePerQuality = 0.2f;
        public float legendaryChancePerQuality = 0.1f;
        public float exoticChancePerQuality = 0.04f;
        /** Per-item stat roll in percent of the rarity bonus. */
        public int statRollMin = 80;
        public int statRollMax = 120;
        public float berserkerMaxBonus = 0.5f;
        public int echoEveryNthHit = 3;
        public float thornwallReflectFraction = 0.3f;
        public float voidharvestChance = 0.15f;
    }

    public static class ReforgeConfig {
        public int maxReforgeCount = 5;
        public int baseXpCost = 50;
        public int xpCostPerRarity = 50;
        public int xpCostPerReforge = 25;
    }

    public static class RepairConfig {
        public boolean enableMendingDisable = true;
        public boolean enableTemperedBond = true;
        public int maxBondLevel = 5;
        /** Passive repair interval at bond 1; divided by the bond level. */
        public int bondBaseIntervalTicks = 1200;
        /** Passive repair per pass: fraction of max durability x bond level (at least 1). */
        public float passiveRepairFraction = 0.01f;
        /** Durability restored per material at the anvil, as a fraction of max durability. */
        public float anvilRepairFraction = 0.25f;
        public int repairBaseXpCost = 10;
        public int repairXpCostPerRarity = 10;
    }

    public static class SetBonusConfig {
        public boolean enableSetBonuses = true;
        public boolean enableExoticSetEffects = true;
        public int detectionIntervalTicks = 20;
        public float resonanceHealAmount = 2.0f;
        public int resonanceHighLevelThreshold = 50;
        public int sovereignAuraIntervalTicks = 40;
        public float sovereignAuraRadius = 8.0f;
        public float sovereignAuraDamageReduction = 0.15f;
        public int deathlessCooldownTicks = 2400;
        /** Full rarity sets, indexed from REFINED up: max health (+), armor (+), attack damage (x, total). */
        public double[] rarityHealth = {2, 4, 6, 8};
        public double[] rarityArmor = {1, 2, 3, 4};
        public double[] rarityDamage = {0, 0, 0.05, 0.10};
        public double bulwarkArmor = 2;
        public double colossusHealth = 4;
        public double pioneerSpeed = 0.05;
        public double bulwarkKnockback = 0.4;
        public float pioneerMining = 1.25f;
        public float pioneerFlintMining = 1.5f;
        public float stellarScaling = 1.25f;
        /** Living Armor divides the Tempered Bond repair interval by this. */
        public int livingArmorDivisor = 2;
    }
}
