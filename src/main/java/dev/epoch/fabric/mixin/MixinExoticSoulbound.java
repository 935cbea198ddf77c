package dev.epoch.fabric.mixin;

import dev.epoch.fabric.rarity.ExoticSoulboundHandler;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Exotic Soulbound: hooks the start and end of inventory dropping
 * so the handler can keep Exotic items on death.
 */
@Mixin(class_1657.class)
public abstract class MixinExoticSoulbound {

    @Inject(method = "dropInventory", at = @At("HEAD"))
    private void epoch$preserveSoulboundHead(CallbackInfo ci) {
        ExoticSoulboundHandler.onDropInventoryHead((class_1657) (Object) this);
    }

    @Inject(method = "dropInventory", at = @At("TAIL"))
    private void epoch$preserveSoulboundTail(CallbackInfo ci) {
        ExoticSoulboundHandler.onDropInventoryTail((class_1657) (Object) this);
    }
}
