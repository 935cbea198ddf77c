package dev.epoch.setbonus;

/** Set-bonus state stored on every player (implemented by the player mixin, saved in player NBT). */
public interface SetBonusPlayerData {
    String epoch$getSetActive();

    void epoch$setSetActive(String id);

    String epoch$getSetCombo();

    void epoch$setSetCombo(String id);

    int epoch$getSetPartialCount();

    void epoch$setSetPartialCount(int count);

    boolean epoch$isSetCacheDirty();

    void epoch$setSetCacheDirty(boolean dirty);

    long epoch$getDeathlessCooldownTick();

    void epoch$setDeathlessCooldownTick(long tick);
}
