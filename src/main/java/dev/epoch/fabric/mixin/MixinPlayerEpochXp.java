/*
 * Cancels every addExperience call and instead adds the gem-filtered amount to the player's XP
 * pool, then syncs the vanilla level display to it. A tick hook repeats the sync, so pool changes
 * made outside addExperience still reach the display.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.progress.EpochLevelSync;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.gem.GemEffectSystem;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class MixinPlayerEpochXp {

    // Vanilla experience gain is always cancelled; the amount goes into the EPOCH XP pool instead.
    @Inject(method = "addExperience", at = @At("HEAD"), cancellable = true)
    private void epoch$routeExperienceToPool(int experience, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // Gem effects may change the gain; a result of zero or less adds nothing and skips the
        // sync.
        int filtered = GemEffectSystem.onXpGained(player.method_31548(), player, experience);
        if (filtered <= 0) {
            ci.cancel();
            return;
        }
        // Example: a pool of 100 and a filtered gain of 15 stores 115.
        PlayerProgressHelper.setXpPool(player, PlayerProgressHelper.getXpPool(player) + filtered);
        EpochLevelSync.syncToVanilla(player);
        ci.cancel();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void epoch$syncVanillaLevelDisplay(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        // The sync is skipped when the world's method_8608 check is true.
        if (!player.method_37908().method_8608()) EpochLevelSync.syncToVanilla(player);
    }
}
