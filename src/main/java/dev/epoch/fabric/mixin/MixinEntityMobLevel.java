/*
 * Adds six per-entity fields to class_1297 and exposes them through the EpochMobLevelAccess,
 * EpochBehaviorAccess and EpochBossAccess getters and setters. Other code reaches these by casting
 * an entity to those interfaces. writeNbt appends the mob level, the behavior tier and three
 * boolean flags under epoch: keys on return, and readNbt restores them at its tail, so the values
 * survive a save and reload. The behavior profile is held only in memory and is never written. It
 * is null after a reload until something sets it again.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.behavior.BehaviorProfile;
import dev.epoch.fabric.behavior.EpochBehaviorAccess;
import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.biome.EpochMobLevelAccess;

import net.minecraft.class_1297;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Implements EpochMobLevelAccess, EpochBehaviorAccess and EpochBossAccess on Entity,
 * storing mob level, behavior tier and boss data via NBT.
 */
@Mixin(class_1297.class)
public class MixinEntityMobLevel implements EpochMobLevelAccess, EpochBehaviorAccess, EpochBossAccess {

    /**
     * -1 marks an unassigned level. writeNbt skips negative values, so an entity without a level
     * never gets the epoch:mob_level key.
     */
    @Unique
    private int epoch$mobLevel = -1;

    /**
     * An empty string means no tier. The setter maps null to empty, so the isEmpty check in
     * writeNbt never sees null.
     */
    @Unique
    private String epoch$behaviorTier = "";

    @Unique
    private BehaviorProfile epoch$behaviorProfile;

    @Unique
    private boolean epoch$isBiomeBoss;

    @Unique
    private boolean epoch$hasSpawned;

    @Unique
    private boolean epoch$hasReceivedGuide;

    @Inject(method = "writeNbt", at = @At("RETURN"))
    private void epoch$writeMobLevel(class_2487 nbt, CallbackInfoReturnable<class_2487> cir) {
        if (epoch$mobLevel >= 0) {
            nbt.method_10569("epoch:mob_level", epoch$mobLevel);
        }
        if (!epoch$behaviorTier.isEmpty()) {
            nbt.method_10582("epoch:behavior_tier", epoch$behaviorTier);
        }
        // Each flag is written only when true. A false flag therefore leaves no key behind, and
        // readNbt sees the key as absent.
        if (epoch$isBiomeBoss) {
            nbt.method_10556("epoch:is_biome_boss", true);
        }
        if (epoch$hasSpawned) {
            nbt.method_10556("epoch:has_spawned", true);
        }
        if (epoch$hasReceivedGuide) {
            nbt.method_10556("epoch:has_received_guide", true);
        }
    }

    @Inject(method = "readNbt", at = @At("TAIL"))
    private void epoch$readMobLevel(class_2487 nbt, CallbackInfo ci) {
        // The level and tier keep their current values when their key is absent. For example, an
        // entity read from a tag without these keys keeps -1 and an empty tier.
        if (nbt.method_10545("epoch:mob_level")) {
            epoch$mobLevel = nbt.method_10550("epoch:mob_level");
        }
        if (nbt.method_10545("epoch:behavior_tier")) {
            epoch$behaviorTier = nbt.method_10558("epoch:behavior_tier");
        }
        // Unlike the level and tier, the three flags are assigned on every read, whatever the tag
        // holds. A saved false is represented only by the missing key that writeNbt leaves.
        epoch$isBiomeBoss = nbt.method_10577("epoch:is_biome_boss");
        epoch$hasSpawned = nbt.method_10577("epoch:has_spawned");
        epoch$hasReceivedGuide = nbt.method_10577("epoch:has_received_guide");
    }

    // === EpochMobLevelAccess ===

    @Override
    public int epoch$getMobLevel() {
        return epoch$mobLevel;
    }

    @Override
    public void epoch$setMobLevel(int level) {
        this.epoch$mobLevel = level;
    }

    // === EpochBehaviorAccess ===

    @Override
    public String epoch$getBehaviorTierName() {
        return epoch$behaviorTier;
    }

    @Override
    public void epoch$setBehaviorTierName(String tierName) {
        this.epoch$behaviorTier = tierName != null ? tierName : "";
    }

    @Override
    public BehaviorProfile epoch$getBehaviorProfile() {
        return epoch$behaviorProfile;
    }

    @Override
    public void epoch$setBehaviorProfile(BehaviorProfile profile) {
        // Not persisted: writeNbt and readNbt never touch this field, so the value lasts only
        // while the entity stays in memory.
        this.epoch$behaviorProfile = profile;
    }

    // === EpochBossAccess ===

    @Override
    public boolean epoch$isBiomeBoss() {
        return epoch$isBiomeBoss;
    }

    @Override
    public void epoch$setBiomeBoss(boolean value) {
        this.epoch$isBiomeBoss = value;
    }

    @Override
    public boolean epoch$hasSpawned() {
        return epoch$hasSpawned;
    }

    @Override
    public void epoch$setHasSpawned(boolean value) {
        this.epoch$hasSpawned = value;
    }

    @Override
    public boolean epoch$hasReceivedGuide() {
        return epoch$hasReceivedGuide;
    }

    @Override
    public void epoch$setHasReceivedGuide(boolean value) {
        this.epoch$hasReceivedGuide = value;
    }
}
