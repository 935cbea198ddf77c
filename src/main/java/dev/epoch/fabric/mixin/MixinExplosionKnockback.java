/*
 * After an explosion has filled its player-to-vector map (method_8351), removes that effect from
 * players whose active set combo is Iron Bulwark.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.setbonus.SetBonusSystem;
import dev.epoch.setbonus.SetConstants;

import net.minecraft.class_1657;
import net.minecraft.class_1927;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Iron Bulwark: cancel explosion knockback for players with Iron Bulwark active.
 */
@Mixin(class_1927.class)
public abstract class MixinExplosionKnockback {

    @Inject(method = "collectBlocksAndDamageEntities", at = @At("TAIL"))
    private void epoch$cancelExplosionKnockback(CallbackInfo ci) {
        class_1927 self = (class_1927) (Object) this;
        // An explicit iterator lets entries be removed during the loop. Removing them from the map
        // inside a for-each loop would throw ConcurrentModificationException.
        for (var it = self.method_8351().entrySet().iterator(); it.hasNext(); ) {
            var entry = it.next();
            class_1657 player = entry.getKey();
            if (SetConstants.IRON_BULWARK.equals(SetBonusSystem.getActiveComboId(player))) {
                // Subtracts the stored vector from the player's current vector, then removes the
                // entry so later readers of the map skip this player.
                player.method_18799(player.method_18798().method_1020(entry.getValue()));
                it.remove();
            }
        }
    }
}
