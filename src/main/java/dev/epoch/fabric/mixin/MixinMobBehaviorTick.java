/*
 * Gives each mob a cooldown counter and, after every server-side mobTick, emits a particle on
 * APEX-tier mobs at most once every 40 ticks. Client worlds, a disabled config flag and non-APEX
 * mobs return before the counter is touched, so the cooldown only counts down while all conditions
 * hold.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.behavior.BehaviorTier;
import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.behavior.BehaviorHelper;

import net.minecraft.class_1308;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Server-side mob tick that periodically spawns particles around APEX-tier mobs. */
@Mixin(class_1308.class)
public abstract class MixinMobBehaviorTick {
	/**
	 * Not saved; it starts at 0, so the first qualifying tick decrements it to -1 and spawns at
	 * once.
	 */
	@Unique
	private int epoch$particleCooldown;

	@Inject(method = "mobTick", at = @At("TAIL"))
	private void epoch$apexParticles(CallbackInfo ci) {
		class_1308 self = (class_1308) (Object) this;
		// The type pattern also binds serverLevel, which the spawn call below needs.
		if (self.method_37908().field_9236 || !(self.method_37908() instanceof class_3218 serverLevel)) {
			return;
		}
		if (!ModConfigValues.INSTANCE.behavior.enableApexParticles) {
			return;
		}
		if (BehaviorHelper.getTier(self) != BehaviorTier.APEX) {
			return;
		}
		// Pre-decrement: after a reset to 40 the next 39 ticks give 39 down to 1 and return, and
		// the 40th gives 0 and spawns.
		if (--epoch$particleCooldown > 0) {
			return;
		}
		epoch$particleCooldown = 40;
		serverLevel.method_14199(
			class_2398.field_11231,
			self.method_23317(), self.method_23323(0.5), self.method_23321(),
			1, 0.2, 0.2, 0.2, 0.01
		);
	}
}
