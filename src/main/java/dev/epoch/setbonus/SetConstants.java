/*
 * Static constants for set bonuses: fixed UUIDs for the attribute modifiers that set bonuses use,
 * a list grouping four of them, and the string ids of the six armor sets.
 */
package dev.epoch.setbonus;

import java.util.List;
import java.util.UUID;

/** Set ids and modifier UUIDs; the numbers of the set bonuses are in ModConfigValues.SetBonusConfig. */
public final class SetConstants {
    /**
     * SOVEREIGN_AURA_MODIFIER is left out of SET_MODIFIERS, so code that walks that list never
     * reaches it.
     */
    public static final UUID SOVEREIGN_AURA_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a01");
    public static final UUID HEALTH_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a02");
    public static final UUID ARMOR_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a03");
    public static final UUID DAMAGE_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a04");
    public static final UUID SPEED_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a05");
    /** Every modifier a set bonus may add to a player. */
    public static final List<UUID> SET_MODIFIERS = List.of(HEALTH_MODIFIER, ARMOR_MODIFIER, DAMAGE_MODIFIER,
        SPEED_MODIFIER);

    /**
     * Set ids are plain lowercase strings, and their values are the ids themselves.
     */
    public static final String COPPER_PIONEER = "copper_pioneer";
    public static final String IRON_BULWARK = "iron_bulwark";
    public static final String DIAMOND_VANGUARD = "diamond_vanguard";
    public static final String NETHERITE_COLOSSUS = "netherite_colossus";
    public static final String LIVING_ARMOR = "living_armor";
    public static final String STELLAR_ASCENDANT = "stellar_ascendant";

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private SetConstants() {}
}
