/*
 * Decides whether a mob's label is shown by taking over the renderer's hasLabel check when the mob
 * level nameplate option is on. Each early return leaves the original method to run unchanged.
 * Only when every guard passes does the handler set a return value, which replaces the original
 * result.
 */
package dev.epoch.fabric.mixin.client;

import dev.epoch.config.ModConfigValues;
import dev.epoch.display.MobDisplayHelper;
import dev.epoch.fabric.biome.EpochBossAccess;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Controls which mobs show their Epoch level label.
 * Runs at HEAD and cancels so we fully control label visibility.
 */
@Mixin(class_897.class)
public class MixinEntityNameplate<T extends class_1297> {

    @Inject(method = "hasLabel", at = @At("HEAD"), cancellable = true)
    private void epoch$mobLabelVisibility(T entity, CallbackInfoReturnable<Boolean> cir) {
        if (!ModConfigValues.INSTANCE.visual.enableMobLevelNameplate) return;
        if (!(entity instanceof class_1309 living)) return;
        // Biome bosses fall through to the default rule so their own name tags behave as before.
        if (living instanceof EpochBossAccess boss && boss.epoch$isBiomeBoss()) return; // keep boss nametags
        if (!MobDisplayHelper.shouldShowMobLabel(living)) return;
        class_310 client = class_310.method_1551();
        // Visible only when both checks on the mob pass and a local player exists whose
        // method_6057 check against the mob also passes; the null test keeps that call from
        // running before a player is present.
        boolean canSee = living.method_16914()
                && living.method_5807()
                && client.field_1724 != null
                && client.field_1724.method_6057(living);
        // Setting the value, even false, cancels the original method, so a false here hides the
        // label.
        cir.setReturnValue(canSee);
    }
}
