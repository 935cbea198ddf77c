package dev.epoch.fabric.mixin;

import net.minecraft.class_1706;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the {@code levelCost} Property on AnvilScreenHandler
 *  so {@link MixinAnvilOutput} can zero it when blocking vanilla anvil results. */
@Mixin(value = class_1706.class)
public interface AnvilScreenHandlerAccessor {
    @Accessor("levelCost")
    class_3915 getLevelCostProperty();
}
