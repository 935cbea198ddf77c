package dev.epoch.fabric.mixin;

import dev.epoch.gem.GemEffectSystem;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gem proc on weapon hit.
 * Injects at TAIL of Player.attack() to fire gem procs on the player's weapon.
 */
@Mixin(class_1657.class)
public abstract class MixinGemWeaponHit {

    @Inject(method = "attack", at = @At("TAIL"))
    private void epoch$gemWeaponHit(class_1297 target, CallbackInfo ci) {
        if (!(target instanceof class_1309 living)) return;
        class_1657 player = (class_1657) (Object) this;
        class_1799 weapon = player.method_6047();
        GemEffectSystem.onWeaponHit(weapon, living, player.method_6051());
    }
}
