/*
 * Handles gem insertion in the anvil in two phases. computeGemOutput puts a preview in the result
 * slot and records it in the handler's ReforgeSession. commitGemInsertion later charges XP and
 * takes one gem, but only if that session is still a GEM_PREVIEW. The session and the per-player
 * ReforgeTooltipState are shared between the phases, so commit only acts after compute has stored
 * a preview.
 */
package dev.epoch.fabric.gem;

import dev.epoch.config.ModConfigValues;
import dev.epoch.fabric.mixin.AnvilScreenHandlerAccessor;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.fabric.reforge.EpochAnvilAccess;
import dev.epoch.fabric.reforge.ReforgeSession;
import dev.epoch.fabric.reforge.ReforgeTooltipState;
import dev.epoch.gem.GemBonusSystem;
import dev.epoch.progression.ProgressionSystem;
import dev.epoch.reforge.ReforgeSystem;

import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public final class GemAnvilHandler {

    private GemAnvilHandler() {
    }

    /**
     * Returns false when the gem system is off or slot 1 holds no gem. True means this method has
     * set the result slot and level cost, even when that result is empty.
     */
    public static boolean computeGemOutput(class_1706 handler, class_1657 player) {
        if (!ModConfigValues.INSTANCE.gem.enableGemSystem) {
            return false;
        }

        EpochAnvilAccess access = (EpochAnvilAccess) handler;
        ReforgeSession session = access.epoch$getReforgeSession();
        // The session and tooltip state are cleared before any check, so a preview left over from
        // an earlier input cannot be committed, even when this method then returns false.
        session.reset();
        ReforgeTooltipState.clear(player.method_5667());

        class_1799 input = handler.method_7611(0).method_7677();
        class_1799 addition = handler.method_7611(1).method_7677();

        if (!GemRegistry.isGemItem(addition)) {
            return false;
        }

        class_2960 gemId = GemRegistry.getGemId(addition);
        class_1799 output = class_1799.field_8037;
        int requestedXp = ModConfigValues.INSTANCE.gem.gemInsertXpCost;
        int levelCost = ProgressionSystem.getDisplayLevelForXpCost(requestedXp);

        // An item that cannot take this gem gets an empty result at cost 0. The session stays
        // reset, so a later commit does nothing.
        if (!GemBonusSystem.canAcceptGem(input) || !GemBonusSystem.isCompatible(gemId, input)) {
            setResult(handler, output, 0, session);
            return true;
        }

        int playerXp = PlayerProgressHelper.getXpPool(player);
        if (!ReforgeSystem.hasEnoughXp(playerXp, requestedXp)) {
            ReforgeTooltipState.setInsufficientXp(player.method_5667(), true);
            session.setGemInsufficientXp(requestedXp, input);
            // The shown cost is at least 1 even if the conversion gives 0. The result stays empty
            // and the session records an XP shortfall rather than a preview, so commit refuses it.
            setResult(handler, output, Math.max(1, levelCost), session);
            return true;
        }

        // The gem goes at the index equal to the filled count: with two sockets filled, it is
        // placed at index 2.
        int socketIndex = GemBonusSystem.getFilledSocketCount(input);
        output = GemBonusSystem.applyGemToItem(input, gemId, socketIndex);
        session.setGemPreview(requestedXp, input);
        setResult(handler, output, levelCost, session);
        return true;
    }

    public static void commitGemInsertion(class_1706 handler, class_1657 player) {
        EpochAnvilAccess access = (EpochAnvilAccess) handler;
        ReforgeSession session = access.epoch$getReforgeSession();
        ReforgeTooltipState.clear(player.method_5667());

        if (session.getKind() != ReforgeSession.Kind.GEM_PREVIEW) {
            return;
        }

        // XP is checked again here because the pool can change between preview and taking the
        // result. If it falls short, the session is cleared and nothing is charged.
        int cost = session.getXpCost();
        int playerXp = PlayerProgressHelper.getXpPool(player);
        if (!ReforgeSystem.hasEnoughXp(playerXp, cost)) {
            access.epoch$clearReforgeSession();
            return;
        }

        PlayerProgressHelper.setXpPool(player, ProgressionSystem.applyXpDeduction(playerXp, cost));

        // Only one gem is taken from the addition stack. If that empties it, the slot is set to
        // field_8037.
        class_1799 addition = handler.method_7611(1).method_7677();
        if (!addition.method_7960()) {
            addition.method_7934(1);
            if (addition.method_7960()) {
                handler.method_7611(1).method_48931(class_1799.field_8037);
            }
        }

        access.epoch$clearReforgeSession();
    }

    private static void setResult(class_1706 handler, class_1799 output, int levelCost, ReforgeSession session) {
        handler.method_7611(2).method_48931(output);
        ((AnvilScreenHandlerAccessor) handler).getLevelCostProperty().method_17404(levelCost);
    }
}
