/*
 * Holds per-player set bonus state (active set id, combo id, partial piece count, cache-dirty flag
 * and deathless cooldown tick), implements SetBonusPlayerData, and saves it in an EpochSetBonus
 * compound inside the player's custom NBT. Reading takes every field back from that compound, so
 * absent keys give the getters' defaults. The string setters turn null into an empty string, and
 * the partial count setter clamps its input.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.setbonus.SetBonusPlayerData;

import net.minecraft.class_1657;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class MixinPlayerSetBonus implements SetBonusPlayerData {
	/**
	 * Starts empty, and the setter maps null to empty.
	 */
	@Unique
	private String epoch$setActive = "";
	@Unique
	private String epoch$setCombo = "";
	@Unique
	private int epoch$setPartialCount;
	/**
	 * Saved with the other fields, so a flag that is set when the player is saved is still set
	 * after loading.
	 */
	@Unique
	private boolean epoch$setCacheDirty;
	@Unique
	private long epoch$deathlessCooldownTick;

	@Inject(method = "readCustomDataFromNbt", at = @At("TAIL"))
	private void epoch$readSetBonus(class_2487 nbt, CallbackInfo ci) {
		// Read even when the EpochSetBonus key is absent; each field then takes the getter's value
		// for a missing key.
		class_2487 setNbt = nbt.method_10562("EpochSetBonus");
		this.epoch$setActive = setNbt.method_10558("epoch:set_active");
		this.epoch$setCombo = setNbt.method_10558("epoch:set_combo");
		this.epoch$setPartialCount = setNbt.method_10550("epoch:set_partial_count");
		this.epoch$setCacheDirty = setNbt.method_10577("epoch:set_cache_dirty");
		this.epoch$deathlessCooldownTick = setNbt.method_10537("epoch:deathless_cooldown_tick");
	}

	@Inject(method = "writeCustomDataToNbt", at = @At("TAIL"))
	private void epoch$writeSetBonus(class_2487 nbt, CallbackInfo ci) {
		class_2487 setNbt = new class_2487();
		setNbt.method_10582("epoch:set_active", this.epoch$setActive);
		setNbt.method_10582("epoch:set_combo", this.epoch$setCombo);
		setNbt.method_10569("epoch:set_partial_count", this.epoch$setPartialCount);
		setNbt.method_10556("epoch:set_cache_dirty", this.epoch$setCacheDirty);
		setNbt.method_10544("epoch:deathless_cooldown_tick", this.epoch$deathlessCooldownTick);
		// The compound is attached only after all five fields are in it.
		nbt.method_10566("EpochSetBonus", setNbt);
	}

	public String epoch$getSetActive() {
		return this.epoch$setActive;
	}

	public void epoch$setSetActive(String id) {
		this.epoch$setActive = id != null ? id : "";
	}

	public String epoch$getSetCombo() {
		return this.epoch$setCombo;
	}

	public void epoch$setSetCombo(String id) {
		this.epoch$setCombo = id != null ? id : "";
	}

	@Override
	public int epoch$getSetPartialCount() {
		return this.epoch$setPartialCount;
	}

	public void epoch$setSetPartialCount(int count) {
		// Clamps to 0..4: -1 stores 0, 7 stores 4 and 3 stays 3.
		this.epoch$setPartialCount = Math.max(0, Math.min(4, count));
	}

	public boolean epoch$isSetCacheDirty() {
		return this.epoch$setCacheDirty;
	}

	public void epoch$setSetCacheDirty(boolean dirty) {
		this.epoch$setCacheDirty = dirty;
	}

	public long epoch$getDeathlessCooldownTick() {
		return this.epoch$deathlessCooldownTick;
	}

	public void epoch$setDeathlessCooldownTick(long tick) {
		this.epoch$deathlessCooldownTick = tick;
	}
}
