package dev.epoch.fabric.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor to get the player from AnvilScreenHandler.
 * AnvilScreenHandler extends ForgingScreenHandler, which holds the player
 * in a field without a public getter.
 */
@Mixin(class_4861.class)
public interface ForgingScreenHandlerAccessor {

    @Accessor("player")
    class_1657 getPlayer();
}
