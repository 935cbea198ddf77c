/*
 * Per-entity storage for a behavior tier name and profile; BehaviorHelper treats a null profile as
 * not cached.
 */
package dev.epoch.fabric.behavior;

import dev.epoch.behavior.BehaviorProfile;

public interface EpochBehaviorAccess {
    String epoch$getBehaviorTierName();

    void epoch$setBehaviorTierName(String tierName);

    BehaviorProfile epoch$getBehaviorProfile();

    void epoch$setBehaviorProfile(BehaviorProfile profile);
}
