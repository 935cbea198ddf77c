package dev.epoch.behavior;

/** Behaviour tiers by mob level (inclusive bounds). */
public enum BehaviorTier {
    BASELINE(0, 20),
    ALERT(21, 50),
    ELITE(51, 80),
    APEX(81, 100);

    public final int minLevel;
    public final int maxLevel;

    BehaviorTier(int minLevel, int maxLevel) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }
}
