/*
 * Adds rarity and set bonus lines to the list that getTooltip has just built, editing that
 * returned list in place. Items that still need identification get no extra lines. When a player
 * is present and the reforge state holds a line for them, that line goes at the same index, just
 * above the inserted block.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.display.RarityTooltipFabric;
import dev.epoch.fabric.reforge.ReforgeTooltipState;
import dev.epoch.identification.IdentificationSystem;
import dev.epoch.rarity.RarityDisplaySystem;
import dev.epoch.rarity.RarityTooltipLine;
import dev.epoch.setbonus.SetBonusSystem;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Inserts rarity, set bonus and reforge lines into item tooltips.
 */
@Mixin(class_1799.class)
public abstract class MixinItemTooltip {
	@Inject(method = "getTooltip", at = @At("RETURN"))
	private void epoch$rarityTooltip(class_1657 player, class_1836 context, CallbackInfoReturnable<List<class_2561>> cir) {
		class_1799 self = (class_1799) (Object) this;
		if (IdentificationSystem.needsIdentification(self)) {
			return;
		}
		List<RarityTooltipLine> extra = RarityDisplaySystem.buildTooltipLines(self);
		// Set lines depend on the viewing player, so they are skipped when player is null.
		if (player != null) {
			extra.addAll(SetBonusSystem.buildSetTooltipLines(self, player));
		}
		if (extra.isEmpty()) {
			return;
		}
		List<class_2561> tooltip = cir.getReturnValue();
		// Index 1 keeps the first existing line on top; an empty list gives 0, so the insert never
		// goes past the end.
		int insertAt = Math.min(1, tooltip.size());
		tooltip.addAll(insertAt, RarityTooltipFabric.toTexts(extra, self));
		// Reached only when extra lines exist, so a reforge line never appears on its own.
		if (player != null) {
			String reforgeLine = ReforgeTooltipState.getExtraLine(player.method_5667());
			if (reforgeLine != null) {
				// Adding at insertAt after the block pushes the block down one place, so the
				// reforge line sits directly under the first line.
				tooltip.add(insertAt, class_2561.method_43470(reforgeLine)
					.method_27692(class_124.field_1061));
			}
		}
	}
}
