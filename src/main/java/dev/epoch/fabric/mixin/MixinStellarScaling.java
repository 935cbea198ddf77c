/*
 * Runs after PlayerScalingSystem.apply and multiplies the modifiers it placed on the player's
 * class_5134.field_23716 and class_5134.field_23721 attributes by
 * SetBonusSystem.getPlayerScalingMultiplier. Each modifier is replaced rather than edited. The
 * existing one is read, removed by its ID, and re-added with the same ID, the same method_6185 and
 * method_6182 values, and a scaled method_6186 amount. Because the hook is at TAIL, it sees
 * whatever modifiers apply has just left in place.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.night.PlayerScalingSystem;
import dev.epoch.setbonus.SetBonusSystem;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerScalingSystem.class)
public abstract class MixinStellarScaling {

    @Inject(method = "apply", at = @At("TAIL"))
    private static void epoch$stellarAscendantScaling(class_1657 player, int currentDay, CallbackInfo ci) {
        float mult = SetBonusSystem.getPlayerScalingMultiplier(player);
        // A multiplier of exactly 1.0 would change nothing, so the remove-and-re-add is skipped.
        if (mult == 1.0f) return;

        class_1324 maxHealth = player.method_5996(class_5134.field_23716);
        if (maxHealth != null) {
            // Only a modifier that is already present under PlayerScalingSystem's ID is scaled; if
            // none exists, nothing is created here.
            class_1322 existing = maxHealth.method_6199(PlayerScalingSystem.MAX_HEALTH_MODIFIER_ID);
            if (existing != null) {
                // For example, an existing amount of 4.0 with a multiplier of 1.5 becomes 6.0.
                double boosted = existing.method_6186() * mult;
                // The old modifier is removed first so the attribute never holds two modifiers
                // with this ID.
                maxHealth.method_6200(PlayerScalingSystem.MAX_HEALTH_MODIFIER_ID);
                maxHealth.method_26835(new class_1322(
                        PlayerScalingSystem.MAX_HEALTH_MODIFIER_ID,
                        existing.method_6185(),
                        boosted,
                        existing.method_6182()));
            }
        }

        // The same replacement is applied to the second attribute, under
        // ATTACK_DAMAGE_MODIFIER_ID.
        class_1324 attackDamage = player.method_5996(class_5134.field_23721);
        if (attackDamage != null) {
            class_1322 existing = attackDamage.method_6199(PlayerScalingSystem.ATTACK_DAMAGE_MODIFIER_ID);
            if (existing != null) {
                double boosted = existing.method_6186() * mult;
                attackDamage.method_6200(PlayerScalingSystem.ATTACK_DAMAGE_MODIFIER_ID);
                attackDamage.method_26835(new class_1322(
                        PlayerScalingSystem.ATTACK_DAMAGE_MODIFIER_ID,
                        existing.method_6185(),
                        boosted,
                        existing.method_6182()));
            }
        }
    }
}
