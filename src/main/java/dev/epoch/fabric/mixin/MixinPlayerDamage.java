package dev.epoch.fabric.mixin;

import dev.epoch.night.DayTracker;
import dev.epoch.night.NightScalingSystem;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Scales damage from player-owned projectiles by the current day's player damage multiplier. */
@Mixin(class_1309.class)
public abstract class MixinPlayerDamage {

    @ModifyVariable(method = "damage", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float epoch$scalePlayerDealtDamage(float amount, class_1282 source) {
        int currentDay = DayTracker.getCurrentDay();
        float multiplier = NightScalingSystem.getPlayerDamageMultiplier(currentDay);
        if (multiplier == 1.0f) {
            return amount;
        }

        // Only projectiles owned by a player are scaled; all other damage passes through.
        class_1297 directEntity = source.method_5526();
        if (directEntity instanceof class_1676 projectile && projectile.method_24921() instanceof class_1657) {
            return amount * multiplier;
        }

        return amount;
    }
}
