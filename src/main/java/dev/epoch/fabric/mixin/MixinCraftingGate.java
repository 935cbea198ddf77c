/*
 * This runs at the end of onContentChanged on class_1714. It reads slot 0's stack and checks it
 * against the player's milestones through ProgressionSystem.canCraftItem. A disallowed result is
 * replaced with class_1799.field_8037, so the blocked stack cannot be taken. The message is sent
 * only when method_8608 on the player's world returns false.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.progress.PlayerProgressHelper;
import dev.epoch.progression.ProgressionSystem;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1714;
import net.minecraft.class_1715;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Crafting recipe gate. After the crafting grid ({@link class_1715}) changes,
 * clears the result slot when the player lacks the progression milestone
 * the result requires, and tells the player why on the server side.
 */
@Mixin(class_1714.class)
public abstract class MixinCraftingGate {

    /**
     * This shadowed final field is the player whose milestones are checked and who receives the
     * message.
     */
    @Shadow
    @Final
    private class_1657 field_7797;

    @Inject(method = "onContentChanged", at = @At("TAIL"))
    private void epoch$gateCrafting(class_1263 inventory, CallbackInfo ci) {
        // Changes to any other inventory are ignored, so only class_1715 instances trigger the
        // gate.
        if (!(inventory instanceof class_1715)) return;
        class_1714 self = (class_1714) (Object) this;
        class_1799 output = self.method_7611(0).method_7677();
        // An empty result stack leaves nothing to gate.
        if (output.method_7960()) return;

        if (!ProgressionSystem.canCraftItem(PlayerProgressHelper.access(field_7797).epoch$getMilestones(), output)) {
            self.method_7611(0).method_48931(class_1799.field_8037);
            if (!field_7797.method_37908().method_8608()) {
                // The item's id from class_7923.field_41178, turned into text with String.valueOf,
                // names the item in the message.
                String itemName = String.valueOf(class_7923.field_41178.method_10221(output.method_7909()));
                // The text is styled with class_124.field_1061 and sent with true as the second
                // argument of method_7353.
                field_7797.method_7353(class_2561.method_43470(
                        "Epoch: craft locked \u2014 missing progression milestone for " + itemName)
                        .method_27692(class_124.field_1061), true);
            }
        }
    }
}
