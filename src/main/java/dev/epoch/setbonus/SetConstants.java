package dev.epoch.setbonus;

import java.util.List;
import java.util.UUID;

/** Set ids, modifier UUIDs and the numbers of the set bonuses. */
public final class SetConstants {
    public static final UUID SOVEREIGN_AURA_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a01");
    public static final UUID HEALTH_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a02");
    public static final UUID ARMOR_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a03");
    public static final UUID DAMAGE_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a04");
    public static final UUID SPEED_MODIFIER = UUID.fromString("6c1f2d4e-5a0b-4c1e-9e51-0e7a3b5d9a05");
    /** Every modifier a set bonus may add to a player. */
    public static final List<UUID> SET_MODIFIERS = List.of(HEALTH_MODIFIER, ARMOR_MODIFIER, DAMAGE_MODIFIER,
        SPEED_MODIFIER);

    public static final String COPPER_PIONEER = "copper_pioneer";
    public static final String IRON_BULWARK = "iron_bulwark";
    public static final String DIAMOND_VANGUARD = "diamond_vanguard";
    public static final String NETHERITE_COLOSSUS = "netherite_colossus";
    public static final String LIVING_ARMOR = "living_armor";
    public static final String STELLAR_ASCENDANT = "stellar_ascendant";

    /** Full rarity sets, indexed from REFINED up: max health (+), armor (+), attack damage (x, total). */
    static final double[] RARITY_HEALTH = {2, 4, 6, 8};
    static final double[] RARITY_ARMOR = {1, 2, 3, 4};
    static final double[] RARITY_DAMAGE = {0, 0, 0.05, 0.10};

    static final double BULWARK_ARMOR = 2;
    static final double COLOSSUS_HEALTH = 4;
    static final double PIONEER_SPEED = 0.05;
    static final double BULWARK_KNOCKBACK = 0.4;
    static final float PIONEER_MINING = 1.25f;
    static final float PIONEER_FLINT_MINING = 1.5f;
    static final float STELLAR_SCALING = 1.25f;
    static final int LIVING_ARMOR_DIVISOR = 2;

    private SetConstants() {}
}
