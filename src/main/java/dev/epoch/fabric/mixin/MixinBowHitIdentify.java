/*
 * At the end of onEntityHit on class_1665, this credits a BOW_HIT identification use to a
 * class_1753 held by the projectile's owner. IdentificationBowTracker.consume is checked first
 * with the projectile's method_5667 value, so only projectiles it accepts can count. The owner
 * must also be a class_3222, and a bow must be found in one of the two held stacks.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.identification.IdentificationBowTracker;
import dev.epoch.fabric.identification.IdentificationHandler;
import dev.epoch.identification.IdentificationUseKind;

import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_1753;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class MixinBowHitIdentify {

    @Inject(method = "onEntityHit", at = @At("TAIL"))
    private void epoch$identifyBowHit(class_3966 hitResult, CallbackInfo ci) {
        class_1665 projectile = (class_1665) (Object) this;
        if (!IdentificationBowTracker.consume(projectile.method_5667())) return;
        class_1297 owner = projectile.method_24921();
        if (!(owner instanceof class_3222 player)) return;
        // The lookup starts from class_1799.field_8037 and prefers the method_6047 stack over
        // method_6079 when both hold a class_1753. If neither holds one, bow keeps field_8037 and
        // the method_7960 check below decides whether to go on.
        class_1799 bow = class_1799.field_8037;
        if (player.method_6047().method_7909() instanceof class_1753) {
            bow = player.method_6047();
        } else if (player.method_6079().method_7909() instanceof class_1753) {
            bow = player.method_6079();
        }
        if (bow.method_7960()) return;
        IdentificationHandler.tryUseProgress(player, bow,
                IdentificationUseKind.BOW_HIT);
    }
}
