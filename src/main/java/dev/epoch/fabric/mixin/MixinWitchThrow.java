package dev.epoch.fabric.mixin;

import dev.epoch.behavior.BehaviorProfile;
import dev.epoch.fabric.behavior.BehaviorHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_1640.class)
public abstract class MixinWitchThrow {

    @Shadow private int field_7417;

    @Inject(method = "tickMovement", at = @At("HEAD"))
    private void epoch$fastThrows(CallbackInfo ci) {
        BehaviorHelper.getProfile((net.minecraft.class_1640) (Object) this)
            .ifPresent(p -> {
                if (p.witchThrowCooldownDivisor() > 1 && this.field_7417 > 0) {
                    this.field_7417 = Math.max(0,
                            this.field_7417 - (p.witchThrowCooldownDivisor() - 1));
                }
            });
    }

    @Inject(method = "attack", at = @At("HEAD"))
    private void epoch$harmingTwo(net.minecraft.class_1309 target,
                                   float pullProgress, CallbackInfo ci) {
        BehaviorProfile p = BehaviorHelper.getProfile(
                (net.minecraft.class_1640) (Object) this).orElse(null);
        if (p == null || !p.witchHarmingTwo()) return;

        net.minecraft.class_1640 witch = (net.minecraft.class_1640) (Object) this;
        net.minecraft.class_1799 potion = new net.minecraft.class_1799(net.minecraft.class_1802.field_8436);
        net.minecraft.class_1844.method_8061(potion, net.minecraft.class_1847.field_8973);
        witch.method_5673(net.minecraft.class_1304.field_6173, potion);
    }
}
