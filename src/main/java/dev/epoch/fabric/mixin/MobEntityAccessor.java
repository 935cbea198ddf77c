/*
 * Mixin accessor exposing a class_1308's goalSelector field so goals can be added from other
 * mixins.
 */
package dev.epoch.fabric.mixin;

import net.minecraft.class_1308;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobEntityAccessor {
    @Accessor("goalSelector")
    net.minecraft.class_1355 epoch$getGoalSelector();
}
