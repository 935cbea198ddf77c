// Stand-in for Fabric API's BiomeModifications: keeps the features added to the biomes its selectors pick.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    private record Addition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {}

    private static final List<Addition> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {}

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
        ADDITIONS.add(new Addition(selector, step, feature));
    }

    /** The placed features added to a biome in a generation step. */
    public static List<class_5321<class_6796>> features(class_5321<class_1959> biome, class_2893.class_2895 step) {
        BiomeSelectionContext context = () -> biome;
        return ADDITIONS.stream().filter(a -> a.step == step && a.selector.test(context)).map(Addition::feature).toList();
    }
}
