package dev.epoch.fabric.mixin;

import dev.epoch.fabric.biome.EpochBossAccess;
import dev.epoch.fabric.boss.BossBarTracker;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to remove boss bars when bosses die.
 * Hooks into onDeath() to clean up from BossBarTracker.
 */
@Mixin(class_1309.class)
public abstract class MixinBossBarRemoval {

    @Inject(method = "onDeath", at = @At("HEAD"))
    private void epoch$removeBossBar(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        if (!(self instanceof EpochBossAccess boss) || !boss.epoch$isBiomeBoss()) return;
        BossBarTracker.remove(self.method_5667());
    }
}
