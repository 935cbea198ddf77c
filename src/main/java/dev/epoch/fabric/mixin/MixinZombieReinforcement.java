/*
 * On ticks where method_8608 is false, a class_1642 with no mob level and a field_6012 of at most
 * 40 looks for the closest other levelled class_1642 inside its bounding box grown by 16. From
 * that parent, BehaviorSystem rolls a child level, which is clamped to a tier, saved with
 * MobLevelHelper, and used to build a profile that is stored and applied. Once a level is set, the
 * early return stops later ticks from repeating this.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.behavior.BehaviorProfile;
import dev.epoch.behavior.BehaviorSystem;
import dev.epoch.behavior.BehaviorTier;
import dev.epoch.fabric.behavior.BehaviorApplier;
import dev.epoch.fabric.behavior.BehaviorHelper;
import dev.epoch.fabric.biome.MobLevelHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_1642.class)
public abstract class MixinZombieReinforcement {

    @Inject(method = "tick", at = @At("TAIL"))
    private void epoch$inheritReinforcementLevel(CallbackInfo ci) {
        net.minecraft.class_1642 zombie = (net.minecraft.class_1642) (Object) this;
        // Returns when the world's method_8608 is true, so the level is chosen on one side only.
        if (zombie.method_37908().method_8608()) return;
        // Zombies that already have a level are skipped, so each zombie inherits at most once.
        if (MobLevelHelper.getMobLevel(zombie).isPresent()) return;
        // Only freshly spawned, still unleveled zombies inherit from the nearest leveled zombie.
        if (zombie.field_6012 > 40) return;

        net.minecraft.class_1309 nearbyZombie = null;
        double closestDist = Double.MAX_VALUE;

        // The predicate keeps other class_1642 entities only, so a zombie never picks itself as
        // parent.
        for (net.minecraft.class_1309 entity : zombie.method_37908()
                .method_8390(net.minecraft.class_1309.class,
                             zombie.method_5829().method_1014(16),
                             e -> e instanceof net.minecraft.class_1642 && e != zombie)) {
            if (MobLevelHelper.getMobLevel(entity).isEmpty()) continue;
            double dist = zombie.method_5858(entity);
            if (dist < closestDist) {
                closestDist = dist;
                nearbyZombie = entity;
            }
        }

        if (nearbyZombie == null) return;

        int parentLevel = MobLevelHelper.getMobLevel(nearbyZombie).orElse(-1);
        // The loop already required a level, so this guard only catches the -1 fallback or a
        // negative stored level.
        if (parentLevel < 0) return;

        BehaviorProfile parentProfile = BehaviorHelper.getProfile(nearbyZombie).orElse(null);
        // The parent's stored profile tier is preferred; without a profile, the tier is derived
        // from the parent's level.
        BehaviorTier tier = parentProfile != null
                ? parentProfile.tier()
                : BehaviorSystem.getBehaviorTier(parentLevel);

        int childLevel = BehaviorSystem.rollReinforcementLevel(parentLevel);
        // Clamping bounds the rolled level to the parent's tier.
        childLevel = BehaviorSystem.clampReinforcementLevelForTier(childLevel, tier);

        MobLevelHelper.setMobLevel(zombie, childLevel);
        BehaviorProfile mirrored = BehaviorSystem.createProfile(
                childLevel,
                zombie.method_5864()
        );
        // The profile is built from the child's own level and method_5864 rather than copied from
        // the parent, and it is stored before it is applied.
        BehaviorApplier.storeProfile(zombie, mirrored);
        BehaviorApplier.apply(zombie, mirrored);
    }
}
