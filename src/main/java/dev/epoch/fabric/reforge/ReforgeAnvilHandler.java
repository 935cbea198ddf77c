/*
 * Builds the anvil's reforge result and later applies it. computeOutput resets the shared
 * ReforgeSession held by the handler and clears the player's tooltip state. It then runs the left
 * and right stacks through a chain of checks; a failed check writes an empty result with cost 0, a
 * blocked rarity writes a marked item at cost 40, and too little XP writes an empty result at cost
 * at least 1. Only a full pass stores a PREVIEW in the session. commitReforge acts only on that
 * PREVIEW, so computeOutput must run before it, and every path of commitReforge clears the
 * session.
 */
package dev.epoch.fabric.reforge;

import dev.epoch.fabric.mixin.AnvilScreenHandlerAccessor;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.progression.ProgressionSystem;
import dev.epoch.rarity.ItemRarity;
import dev.epoch.rarity.RaritySystem;
import dev.epoch.reforge.ReforgeRequirement;
import dev.epoch.reforge.ReforgeSystem;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public final class ReforgeAnvilHandler {

    private ReforgeAnvilHandler() {}

    public static void computeOutput(class_1706 handler, class_1657 player) {
        EpochAnvilAccess access = (EpochAnvilAccess) handler;
        ReforgeSession session = access.epoch$getReforgeSession();
        // Resetting first means a preview left over from earlier slot contents can never be
        // committed once the inputs change.
        session.reset();
        ReforgeTooltipState.clear(player.method_5667());

        class_1799 left = handler.method_7611(0).method_7677();
        class_1799 right = handler.method_7611(1).method_7677();
        class_1799 output = class_1799.field_8037;
        int displayLevelCost = 0;

        // An empty left stack or one without rarity data is not a reforge input at all, so the
        // output slot is emptied and the cost is 0.
        if (left.method_7960() || !hasRarityTag(left)) {
            setResult(handler, output, displayLevelCost, session);
            return;
        }

        ItemRarity rarity = RaritySystem.getRarity(left);
        if (ReforgeSystem.isBlockedRarity(rarity)) {
            output = createBlockedItem(left);
            // The blocked item is shown at cost 40, but the session is marked blocked rather than
            // PREVIEW, so commitReforge takes nothing for it.
            displayLevelCost = 40;
            session.setBlocked();
            setResult(handler, output, displayLevelCost, session);
            return;
        }

        if (!ReforgeSystem.canReforge(left)) {
            setResult(handler, output, displayLevelCost, session);
            return;
        }

        // The right stack must be the material that matches the left item's rarity.
        if (right.method_7960() || !ReforgeSystem.isMaterialMatch(right, rarity)) {
            setResult(handler, output, displayLevelCost, session);
            return;
        }

        int reforgeCount = ReforgeSystem.getReforgeCount(left);
        if (ReforgeSystem.exceedsMaxReforgeCount(reforgeCount)) {
            setResult(handler, output, displayLevelCost, session);
            return;
        }

        int xpCost = ReforgeSystem.getXpCost(rarity, reforgeCount);
        int playerXp = PlayerProgressHelper.getXpPool(player);
        // The display level is worked out before the XP check so both the insufficient-XP path and
        // the preview path can show it.
        displayLevelCost = ProgressionSystem.getDisplayLevelForXpCost(xpCost);

        if (!ReforgeSystem.hasEnoughXp(playerXp, xpCost)) {
            ReforgeTooltipState.setInsufficientXp(player.method_5667(), true);
            session.setInsufficientXp(xpCost, rarity, ReforgeSystem.getRequiredMaterial(rarity), left);
            // If the derived level is 0, 1 is shown instead, so a failed attempt still shows a
            // cost next to the empty output.
            setResult(handler, output, Math.max(1, displayLevelCost), session);
            return;
        }

        // The reforged result is rolled here with the player's random source and placed in the
        // output slot; commitReforge does not roll again.
        output = ReforgeSystem.generateReforgedItem(left, player.method_6051());
        session.setPreview(xpCost, rarity, ReforgeSystem.getRequiredMaterial(rarity), left);
        setResult(handler, output, displayLevelCost, session);
    }

    public static void commitReforge(class_1706 handler, class_1657 player) {
        EpochAnvilAccess access = (EpochAnvilAccess) handler;
        ReforgeSession session = access.epoch$getReforgeSession();
        ReforgeTooltipState.clear(player.method_5667());

        if (session.getKind() != ReforgeSession.Kind.PREVIEW) {
            access.epoch$clearReforgeSession();
            return;
        }

        int xpCost = session.getXpCost();
        int playerXp = PlayerProgressHelper.getXpPool(player);
        // XP is checked again because the pool may have changed between the preview and the
        // commit.
        if (!ReforgeSystem.hasEnoughXp(playerXp, xpCost)) {
            access.epoch$clearReforgeSession();
            return;
        }

        PlayerProgressHelper.setXpPool(player, ProgressionSystem.applyXpDeduction(playerXp, xpCost));

        ReforgeRequirement requirement = session.getRequirement();
        if (requirement != null) {
            class_1799 right = handler.method_7611(1).method_7677();
            // Example: a right stack of 5 with a required count of 3 leaves 2, so 3 are removed; a
            // stack of exactly 3 leaves 0, so the slot is set to empty.
            int remaining = right.method_7947() - requirement.count();
            if (remaining <= 0) {
                handler.method_7611(1).method_48931(class_1799.field_8037);
            } else {
                right.method_7934(requirement.count());
            }
        }

        access.epoch$clearReforgeSession();
    }

    private static boolean hasRarityTag(class_1799 stack) {
        if (!stack.method_7985()) return false;
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10545(RaritySystem.KEY_RARITY);
    }

    private static class_1799 createBlockedItem(class_1799 left) {
        class_1799 blocked = ReforgeSystem.createBlockedPreview(left);
        blocked.method_7977(class_2561.method_43470("Cannot be reforged").method_27692(class_124.field_1061));
        return blocked;
    }

    /**
     * Writes the output into slot 2 and the level cost into the handler's level-cost property.
     */
    private static void setResult(class_1706 handler, class_1799 output, int displayLevelCost, ReforgeSession session) {
        handler.method_7611(2).method_48931(output);
        ((AnvilScreenHandlerAccessor) handler).getLevelCostProperty().method_17404(displayLevelCost);
    }
}
