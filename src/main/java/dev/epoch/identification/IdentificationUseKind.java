package dev.epoch.identification;

import dev.epoch.config.ModConfigValues;

/** Ways of using an unidentified item; each needs its own number of uses before the reveal. */
public enum IdentificationUseKind {
    MELEE_HIT,
    BLOCK_BREAK,
    ARMOR_HIT,
    BOW_HIT;

    public int usesNeeded() {
        ModConfigValues.IdentificationConfig c = ModConfigValues.INSTANCE.identification;
        return switch (this) {
            case MELEE_HIT -> c.meleeHitsToIdentify;
            case BLOCK_BREAK -> c.blockBreaksToIdentify;
            case ARMOR_HIT -> c.armorHitsToIdentify;
            case BOW_HIT -> c.bowHitsToIdentify;
        };
    }
}
