/*
 * Lets class_1642 mobs start the door-breaking goal when their behavior profile allows breaking
 * wooden or iron doors and the goal holds a valid door, overriding vanilla's canStart result at
 * return.
 */
package dev.epoch.fabric.mixin;

import dev.epoch.fabric.behavior.BehaviorHelper;

import net.minecraft.class_1308;
import net.minecraft.class_1339;
import net.minecraft.class_1642;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1339.class)
public abstract class MixinBreakDoorGoal {

    @Inject(method = "canStart", at = @At("RETURN"), cancellable = true)
    private void epoch$breakIronDoors(CallbackInfoReturnable<Boolean> cir) {
        class_1339 self = (class_1339) (Object) this;
        // Access the mob field via the accessor interface
        class_1308 mob = ((DoorInteractGoalAccessor) self).epoch$getMob();
        // Other mob types keep vanilla's result.
        if (!(mob instanceof class_1642)) {
            return;
        }
        // With no profile, vanilla's result stands; a profile that allows neither door kind also
        // leaves it unchanged.
        BehaviorHelper.getProfile(mob).ifPresent(p -> {
            if ((p.breakWoodenDoors() || p.breakIronDoors()) && ((DoorInteractGoalAccessor) self).epoch$isDoorValid()) {
                cir.setReturnValue(true);
            }
        });
    }
}
