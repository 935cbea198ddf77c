package dev.epoch.fabric.mixin;

import dev.epoch.fabric.gem.GemAnvilHandler;
import dev.epoch.fabric.gem.GemRegistry;
import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.fabric.reforge.EpochAnvilAccess;
import dev.epoch.fabric.reforge.ReforgeAnvilHandler;
import dev.epoch.fabric.reforge.ReforgeSession;
import dev.epoch.fabric.repair.RepairAnvilHandler;
import dev.epoch.rarity.RaritySystem;
import dev.epoch.reforge.ReforgeSystem;
import dev.epoch.repair.RepairSystem;

import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Overrides the anvil's {@code updateResult()} for gem insertion, rarity-tagged
 * items (repair or reforge), repair materials on plain items, and blocked
 * vanilla combinations.
 *
 * <p>All other inputs are left to vanilla.</p>
 */
@Mixin(class_1706.class)
public abstract class MixinAnvilOutput implements EpochAnvilAccess {

    /**
     * One session per anvil handler. It holds the pending preview kind and XP cost read by
     * canTakeOutput and the take-output mixin.
     */
    @Unique
    private final ReforgeSession epoch$reforgeSession =
            new ReforgeSession();

    /**
     * Order matters. A gem on the right wins even over a rarity-tagged left item, and tagged items
     * never reach vanilla.
     */
    @Inject(method = "updateResult", at = @At("HEAD"), cancellable = true)
    private void epoch$customAnvilOutput(CallbackInfo ci) {
        class_1706 handler = (class_1706) (Object) this;
        ForgingScreenHandlerAccessor accessor = (ForgingScreenHandlerAccessor) this;
        class_1799 left = handler.method_7611(0).method_7677();
        class_1799 right = handler.method_7611(1).method_7677();
        class_1657 player = accessor.getPlayer();

        // Gem item → route to gem anvil handler
        if (GemRegistry.isGemItem(right)) {
            ci.cancel();
            GemAnvilHandler.computeGemOutput(handler, player);
            return;
        }

        // A tagged left item with any non-repair right stack, including an empty one, goes to
        // reforge.
        if (hasRarityTag(left)) {
            ci.cancel();
            // Check if it's a repair scenario (right item is valid repair material)
            if (RepairSystem.isValidRepairMaterial(left, right)) {
                RepairAnvilHandler.computeRepairOutput(handler, player);
            } else {
                ReforgeAnvilHandler.computeOutput(handler, player);
            }
            return;
        }

        // Repair material used on a plain item: handle the repair ourselves
        if (RepairSystem.isValidRepairMaterial(left, right)) {
            ci.cancel();
            RepairAnvilHandler.computeRepairOutput(handler, player);
            return;
        }

        // Vanilla handles the rest: no custom preview stays pending
        epoch$reforgeSession.reset();

        // Block vanilla combinations by clearing the output and cost
        if (RepairSystem.shouldBlockVanillaAnvil(left, right)) {
            // Clearing slot 2 and setting the cost to 0 leaves nothing to take.
            ci.cancel();
            handler.method_7611(2).method_48931(class_1799.field_8037);
            ((AnvilScreenHandlerAccessor) handler).getLevelCostProperty().method_17404(0);
        }
    }

    @Override
    public ReforgeSession epoch$getReforgeSession() {
        return epoch$reforgeSession;
    }

    @Override
    public void epoch$clearReforgeSession() {
        epoch$reforgeSession.reset();
    }

    @Unique
    private static boolean hasRarityTag(class_1799 stack) {
        // No tag data, or a null compound, means no rarity.
        if (!stack.method_7985()) return false;
        class_2487 nbt = stack.method_7969();
        return nbt != null && nbt.method_10545(RaritySystem.KEY_RARITY);
    }

    /**
     * Vanilla may refuse the take when the player can't pay the level cost.
     *
     * We approve takes when a preview session is active and the player has
     * enough XP in the Epoch progress pool.
     */
    @Inject(method = "canTakeOutput", at = @At("RETURN"), cancellable = true)
    private void epoch$allowCustomTake(class_1657 player, boolean present,
                                       CallbackInfoReturnable<Boolean> cir) {
        // This only widens vanilla's answer. A vanilla true is never turned into false.
        if (cir.getReturnValue()) return;
        ReforgeSession.Kind kind = epoch$reforgeSession.getKind();
        // Any other session kind keeps vanilla's refusal.
        if (kind == ReforgeSession.Kind.PREVIEW
                || kind == ReforgeSession.Kind.GEM_PREVIEW
                || kind == ReforgeSession.Kind.REPAIR_PREVIEW) {
            int playerXp = PlayerProgressHelper.getXpPool(player);
            // The cost checked is the session's XP cost against the progress pool, not the vanilla
            // level cost.
            if (ReforgeSystem.hasEnoughXp(playerXp, epoch$reforgeSession.getXpCost())) {
                cir.setReturnValue(true);
            }
        }
    }
}
