/*
 * Repairs a damaged item in the anvil for XP and material, sharing the reforge session and tooltip
 * state with the reforge handler. computeRepairOutput returns false when the inputs are not a
 * repair, in which case it writes no result. It returns true once it has set the output, whether
 * that is empty or a repaired preview. Only the repaired-preview path stores REPAIR_PREVIEW, which
 * commitRepair needs before it takes XP and one material item.
 */
package dev.epoch.fabric.repair;

import dev.epoch.fabric.mixin.AnvilScreenHandlerAccessor;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.fabric.reforge.EpochAnvilAccess;
import dev.epoch.fabric.reforge.ReforgeSession;
import dev.epoch.fabric.reforge.ReforgeTooltipState;
import dev.epoch.progression.ProgressionSystem;
import dev.epoch.reforge.ReforgeSystem;
import dev.epoch.repair.RepairSystem;

import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;

public final class RepairAnvilHandler {

    private RepairAnvilHandler() {}

    public static boolean computeRepairOutput(class_1706 handler, class_1657 player) {
        EpochAnvilAccess access = (EpochAnvilAccess) handler;
        ReforgeSession session = access.epoch$getReforgeSession();
        session.reset();
        ReforgeTooltipState.clear(player.method_5667());

        class_1799 left = handler.method_7611(0).method_7677();
        class_1799 right = handler.method_7611(1).method_7677();
        // When this returns false the output slot and cost are left as they are, and only the
        // session reset and tooltip clear have taken effect.
        if (!RepairSystem.isRepairable(left) || !RepairSystem.isValidRepairMaterial(left, right)) {
            return false;
        }

        // An item with no damage is still treated as a repair input, and it shows an empty result
        // at cost 0.
        if (left.method_7919() <= 0) {
            setResult(handler, class_1799.field_8037, 0, session);
            return true;
        }

        int xpCost = RepairSystem.computeRepairXpCost(left);
        int displayLevelCost = ProgressionSystem.getDisplayLevelForXpCost(xpCost);
        int playerXp = PlayerProgressHelper.getXpPool(player);

        if (!RepairSystem.hasEnoughXp(playerXp, xpCost)) {
            ReforgeTooltipState.setInsufficientXp(player.method_5667(), true);
            session.setRepairInsufficientXp(xpCost, left);
            // As with reforging, a derived level of 0 is shown as 1 next to the empty output.
            setResult(handler, class_1799.field_8037, Math.max(1, displayLevelCost), session);
            return true;
        }

        class_1799 output = buildRepairPreview(left);
        session.setRepairPreview(xpCost, left);
        setResult(handler, output, displayLevelCost, session);
        return true;
    }

    public static void commitRepair(class_1706 handler, class_1657 player) {
        EpochAnvilAccess access = (EpochAnvilAccess) handler;
        ReforgeSession session = access.epoch$getReforgeSession();
        ReforgeTooltipState.clear(player.method_5667());

        if (session.getKind() != ReforgeSession.Kind.REPAIR_PREVIEW) {
            return;
        }

        int xpCost = session.getXpCost();
        int playerXp = PlayerProgressHelper.getXpPool(player);
        // The pool is checked again because it may have changed since the preview was computed.
        if (!ReforgeSystem.hasEnoughXp(playerXp, xpCost)) {
            access.epoch$clearReforgeSession();
            return;
        }

        PlayerProgressHelper.setXpPool(player, ProgressionSystem.applyXpDeduction(playerXp, xpCost));

        class_1799 right = handler.method_7611(1).method_7677();
        // One unit of material is used up per repair; if that empties the stack, the slot is set
        // to empty.
        if (!right.method_7960()) {
            right.method_7934(1);
            if (right.method_7960()) {
                handler.method_7611(1).method_48931(class_1799.field_8037);
            }
        }

        access.epoch$clearReforgeSession();
    }

    /**
     * Works on a copy so the left stack stays unchanged until the player takes the result.
     * Example: damage 100 with 30 restored gives 70; with 150 restored, the max clamps it to 0.
     */
    private static class_1799 buildRepairPreview(class_1799 left) {
        class_1799 output = left.method_7972();
        int restored = RepairSystem.computeRestoredDurability(output);
        int newDamage = Math.max(0, output.method_7919() - restored);
        output.method_7974(newDamage);
        return output;
    }

    /**
     * Writes the output into slot 2 and the level cost into the handler's level-cost property.
     */
    private static void setResult(class_1706 handler, class_1799 output, int displayLevelCost, ReforgeSession session) {
        handler.method_7611(2).method_48931(output);
        ((AnvilScreenHandlerAccessor) handler).getLevelCostProperty().method_17404(displayLevelCost);
    }
}
