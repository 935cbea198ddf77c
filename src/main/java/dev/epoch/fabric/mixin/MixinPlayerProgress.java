/*
 * Adds milestone ids, an XP pool and a pool-initialized flag to each player, exposes them through
 * EpochPlayerAccess, and saves and loads them with the player's custom NBT. Reading clears the
 * milestones and then refills them from a string list, while writing always stores all three keys.
 * The pool setter clamps to zero and marks the pool initialized; the separate flag setter can
 * change that state on its own.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.progress.EpochPlayerAccess;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Milestone grants + XP pool stored on the player and persisted to NBT. */
@Mixin(class_1657.class)
public abstract class MixinPlayerProgress implements EpochPlayerAccess {
	@Unique
	private final Set<class_2960> epoch$milestones = new HashSet<>();
	@Unique
	private int epoch$xpPool;
	@Unique
	private boolean epoch$xpPoolInitialized;

	@Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
	private void epoch$readProgress(class_2487 nbt, CallbackInfo ci) {
		epoch$milestones.clear();
		// 9 = list tag, 8 = string tag
		if (!nbt.method_10573("EpochMilestones", 9)) {
			// Returning here also skips the pool fields, so data with no milestone list leaves the
			// current pool and flag as they were.
			return;
		}
		class_2499 list = nbt.method_10554("EpochMilestones", 8);
		for (int i = 0; i < list.size(); i++) {
			epoch$milestones.add(new class_2960(list.method_10608(i)));
		}
		// Missing keys read as 0 and false, the defaults of these NBT getters.
		epoch$xpPool = nbt.method_10550("EpochXpPool");
		epoch$xpPoolInitialized = nbt.method_10577("EpochXpPoolInitialized");
	}

	@Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
	private void epoch$writeProgress(class_2487 nbt, CallbackInfo ci) {
		class_2499 list = new class_2499();
		for (class_2960 id : epoch$milestones) {
			list.add(class_2519.method_23256(id.toString()));
		}
		nbt.method_10566("EpochMilestones", list);
		nbt.method_10569("EpochXpPool", epoch$xpPool);
		nbt.method_10556("EpochXpPoolInitialized", epoch$xpPoolInitialized);
	}

	@Override
	public Set<class_2960> epoch$getMilestones() {
		// Returns an unmodifiable copy, so changes must go through epoch$grantMilestone.
		return Set.copyOf(epoch$milestones);
	}

	@Override
	public void epoch$grantMilestone(class_2960 id) {
		// The set ignores duplicates; nothing here removes a milestone.
		epoch$milestones.add(id);
	}

	@Override
	public boolean epoch$hasMilestone(class_2960 id) {
		return epoch$milestones.contains(id);
	}

	@Override
	public int epoch$getXpPool() {
		return epoch$xpPool;
	}

	@Override
	public void epoch$setXpPool(int xp) {
		// Negative input stores 0, so setting -5 stores 0; any call also marks the pool
		// initialized.
		epoch$xpPool = Math.max(0, xp);
		epoch$xpPoolInitialized = true;
	}

	@Override
	public boolean epoch$isXpPoolInitialized() {
		return epoch$xpPoolInitialized;
	}

	@Override
	public void epoch$setXpPoolInitialized(boolean initialized) {
		// Changes only the flag and leaves the pool value as it is.
		this.epoch$xpPoolInitialized = initialized;
	}
}
