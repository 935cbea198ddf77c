/*
 * Hooks the end of mobTick on class_1429 so that each call hands the entity to
 * AnimalFleeSystem.updateFleeFromPlayer, which holds all the flee logic.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.hunger.AnimalFleeSystem;

import net.minecraft.class_1429;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1429.class)
public abstract class MixinAnimalFlee {

    @Inject(method = "mobTick", at = @At("TAIL"))
    private void epoch$updateAnimalFlee(CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a subtype of class_1429 at
        // compile time.
        AnimalFleeSystem.updateFleeFromPlayer((class_1429) (Object) this);
    }
}
