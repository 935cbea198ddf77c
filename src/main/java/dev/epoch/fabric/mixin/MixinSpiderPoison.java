/*
 * After a damage call on a class_1309 returns, gives the victim a class_1293 effect of type
 * class_1294.field_5899. The effect's duration and amplifier come from the attacking class_1628's
 * behavior profile, which is looked up through BehaviorHelper.getProfile. Attackers without a
 * profile add nothing.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.behavior.BehaviorHelper;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1628;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class MixinSpiderPoison {

    @Inject(method = "damage", at = @At("RETURN"))
    private void epoch$poisonOnHit(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // A false return means the damage did not land, so no effect is applied.
        if (!cir.getReturnValue()) return;
        if (!(source.method_5529() instanceof class_1628 spider)) return;

        class_1309 victim = (class_1309) (Object) this;
        BehaviorHelper.getProfile(spider).ifPresent(p -> {
            // An amplifier of 0 is a valid level, so only a negative amplifier or a duration of
            // zero or less disables the effect.
            if (p.spiderPoisonAmplifier() >= 0 && p.spiderPoisonDurationTicks() > 0) {
                victim.method_6092(new class_1293(
                        class_1294.field_5899,
                        p.spiderPoisonDurationTicks(),
                        p.spiderPoisonAmplifier()));
            }
        });
    }
}
