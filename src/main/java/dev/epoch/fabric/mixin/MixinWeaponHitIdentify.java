/*
 * After attack finishes on a player, advances identification progress for the main-hand stack
 * through IdentificationHandler.tryUseProgress, using the use kind from
 * IdentificationSystem.getWeaponUseKind. Only class_3222 players count. Empty stacks, class_1753
 * items and stacks that no longer need identification are skipped.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.identification.IdentificationHandler;
import dev.epoch.identification.IdentificationSystem;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_1657.class)
public abstract class MixinWeaponHitIdentify {

    @Inject(method = "attack", at = @At("TAIL"))
    private void epoch$identifyOnHit(net.minecraft.class_1297 target,
            CallbackInfo ci) {
        // Anything other than a class_3222 returns here, and the pattern binding gives
        // tryUseProgress the player type it takes.
        if (!((Object) this instanceof net.minecraft.class_3222 serverPlayer)) {
            return;
        }
        class_1799 mainHand = serverPlayer.method_6047();
        if (mainHand.method_7960()) return;
        // class_1753 items never gain progress through this hook.
        if (mainHand.method_7909() instanceof net.minecraft.class_1753) return;
        if (!IdentificationSystem.needsIdentification(mainHand)) return;

        IdentificationHandler.tryUseProgress(serverPlayer, mainHand,
                IdentificationSystem.getWeaponUseKind(mainHand));
    }
}
