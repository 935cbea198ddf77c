/*
 * Mixin accessor that reads and replaces the recipes field of class_1863, a map from class_3956
 * keys to maps of class_2960 to class_1860. The setter swaps the whole map reference instead of
 * editing entries.
 */
package dev.epoch.fabric.mixin;

import java.util.Map;

import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3956;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1863.class)
public interface RecipeManagerAccessor {

    @Accessor("recipes")
    Map<class_3956<?>, Map<class_2960, class_1860<?>>> epoch$getRecipes();

    @Accessor("recipes")
    void epoch$setRecipes(Map<class_3956<?>, Map<class_2960, class_1860<?>>> recipes);
}
