/*
 * At the head of damage on class_1309, passes positive damage taken by a player to
 * GemEffectSystem.onDamageTaken. The call also receives four equipped stacks, the player's
 * method_6051 value and the player itself. When the result is zero or less, the call is cancelled
 * with false and the rest of damage does not run. A positive result is discarded, and the original
 * amount continues unchanged.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.gem.GemEffectSystem;

import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Cancel damage if GemEffectSystem dodges it.
 * Injects at HEAD of LivingEntity.damage().
 */
@Mixin(class_1309.class)
public abstract class MixinGemDodge {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void epoch$gemDodge(class_1282 source, float amount,
                                 CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309) (Object) this;
        // Non-player entities and zero or negative amounts skip the gem check and leave damage to
        // run normally.
        if (!(self instanceof class_1657 player)) return;
        if (amount <= 0) return;

        // Collect armor slots for gem scanning
        class_1799[] armor = new class_1799[4];
        // Index order 0 to 3 follows the four class_1304 constants read here, and GemEffectSystem
        // receives them positionally, so reordering these lines changes which slot each index
        // means.
        armor[0] = player.method_6118(class_1304.field_6169);
        armor[1] = player.method_6118(class_1304.field_6174);
        armor[2] = player.method_6118(class_1304.field_6172);
        armor[3] = player.method_6118(class_1304.field_6166);

        float finalDamage = GemEffectSystem.onDamageTaken(armor, amount, player.method_6051(), player);

        if (finalDamage <= 0) {
            // Fully dodged or absorbed
            cir.setReturnValue(false);
        }
    }
}
