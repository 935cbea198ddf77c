/*
 * After damage returns true, a mob whose level marks it neutral or aggressive targets the living
 * entity behind the damage source. Hits that fail, entities that are not mobs and damage from the
 * entity itself do nothing.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.biome.MobLevelApplicator;

import net.minecraft.class_1282;
import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Mobs marked neutral or aggressive by their level target the living attacker that struck them. */
@Mixin(class_1309.class)
public abstract class MixinPassiveRetaliation {
	@Inject(method = "damage", at = @At("RETURN"))
	private void epoch$retaliateWhenLeveled(
		class_1282 source,
		float amount,
		CallbackInfoReturnable<Boolean> cir
	) {
		if (!cir.getReturnValue()) {
			return;
		}
		class_1309 self = (class_1309) (Object) this;
		if (!(self instanceof class_1308 mob)) {
			return;
		}
		if (!MobLevelApplicator.isNeutralOrAggressive(self)) {
			return;
		}
		// The pattern match also rejects a null or non-living source entity, so damage without a
		// living attacker never sets a target.
		if (source.method_5529() instanceof class_1309 attacker && attacker != self) {
			mob.method_5980(attacker);
		}
	}
}
