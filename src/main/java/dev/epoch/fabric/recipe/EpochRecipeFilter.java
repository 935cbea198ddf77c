package dev.epoch.fabric.recipe;

import dev.epoch.fabric.mixin.RecipeManagerAccessor;
import dev.epoch.progression.ProgressionSystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1860;
import net.minecraft.class_1863;
import net.minecraft.class_2960;
import net.minecraft.class_3956;

/**
 * Filters disabled vanilla recipes out of the recipe manager's recipe pool.
 *
 * <p>The recipe map is replaced with a copy from which disabled crafting
 * recipes have been removed.
 */
public final class EpochRecipeFilter {

    private EpochRecipeFilter() {}

    /**
     * Remove disabled vanilla crafting recipes from the recipe manager's recipe pool.
     */
    public static void removeDisabledRecipes(class_1863 recipeManager) {
        var accessor = (RecipeManagerAccessor) recipeManager;
        Map<class_3956<?>, Map<class_2960, class_1860<?>>> original = accessor.epoch$getRecipes();
        if (original == null || original.isEmpty()) return;

        Map<class_3956<?>, Map<class_2960, class_1860<?>>> filtered = new HashMap<>();
        for (Map.Entry<class_3956<?>, Map<class_2960, class_1860<?>>> entry : original.entrySet()) {
            Map<class_2960, class_1860<?>> recipes = new HashMap<>(entry.getValue());
            if (entry.getKey() == class_3956.field_17545) {
                recipes.keySet().removeIf(ProgressionSystem::isDisabledVanillaRecipe);
            }
            filtered.put(entry.getKey(), recipes);
        }

        accessor.epoch$setRecipes(filtered);
    }
}
