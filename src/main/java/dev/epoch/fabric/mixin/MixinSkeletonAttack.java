/*
 * Adjusts class_1547 combat from the optional BehaviorProfile that BehaviorHelper returns. The
 * inaccuracy constant 14 in attack is replaced by the profile value. After each updateAttackType,
 * the profile's fire rate is passed to the ranged goal, and a melee goal is added once if asked
 * for. Without a profile, original values stand.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.behavior.BehaviorProfile;
import dev.epoch.fabric.behavior.BehaviorHelper;
import dev.epoch.fabric.behavior.SkeletonMeleeNearGoal;

import net.minecraft.class_1366;
import net.minecraft.class_1380;
import net.minecraft.class_1547;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Skeleton behavior profiles: inaccuracy, fire cadence, melee fallback. */
@Mixin(class_1547.class)
public abstract class MixinSkeletonAttack {
	/**
	 * The skeleton's existing ranged goal, updated in place rather than replaced.
	 */
	@Shadow
	@Final
	private class_1380<class_1547> field_7220;

	/**
	 * Stays null until first created, so repeated updateAttackType calls register only one melee
	 * goal.
	 */
	@Unique
	private class_1366 epoch$meleeNearGoal;

	@ModifyConstant(method = "attack", constant = @Constant(intValue = 14))
	private int epoch$inaccuracy(int original) {
		return BehaviorHelper.getProfile((class_1547) (Object) this)
			.map(BehaviorProfile::skeletonInaccuracy)
			.orElse(original);
	}

	@Inject(method = "updateAttackType", at = @At("TAIL"))
	private void epoch$initGoals(CallbackInfo ci) {
		class_1547 self = (class_1547) (Object) this;
		BehaviorHelper.getProfile(self).ifPresent(profile -> {
			// A fire rate of zero or less leaves the ranged goal's value unchanged.
			if (profile.skeletonFireRateTicks() > 0) {
				this.field_7220.method_6305(profile.skeletonFireRateTicks());
			}
			if (profile.skeletonMeleeNear() && this.epoch$meleeNearGoal == null) {
				this.epoch$meleeNearGoal = new SkeletonMeleeNearGoal(self);
				((MobEntityAccessor) self).epoch$getGoalSelector().method_6277(
					3, this.epoch$meleeNearGoal
				);
			}
		});
	}
}
