// Stand-in for Fabric API's BiomeModifications: keeps the features added to the biomes its selectors pick, and looks them
// up in the server's data when it starts.
package net.fabricmc.fabric.api.biome.v1;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.class_1959;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_4309;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
    private record Addition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {}

    private static final List<Addition> ADDITIONS = new ArrayList<>();

    private BiomeModifications() {}

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
        ADDITIONS.add(new Addition(selector, step, feature));
    }

    /** Server start (Fabric's BiomeModificationImpl.finalizeWorldGen): each added placed feature, and the configured
     *  feature it names, must be in the data; a missing one fails the start. No generation is modelled. */
    public static void finalizeWorldGen(class_3300 data) {
        Map<class_2960, JsonElement> placed = class_4309.read(data, "worldgen/placed_feature");
        Map<class_2960, JsonElement> configured = class_4309.read(data, "worldgen/configured_feature");
        for (Addition a : ADDITIONS) {
            JsonElement p = placed.get(a.feature.method_29177());
            if (p == null) throw new IllegalArgumentException("Couldn't find registry entry for " + a.feature);
            class_2960 c = new class_2960(p.getAsJsonObject().get("feature").getAsString());
            if (!configured.containsKey(c)) throw new IllegalArgumentException("Couldn't find registry entry for "
                + class_5321.method_29179(class_5321.method_29180(new class_2960("worldgen/configured_feature")), c));
        }
    }

    /** The placed features added to a biome in a generation step. */
    public static List<class_5321<class_6796>> features(class_5321<class_1959> biome, class_2893.class_2895 step) {
        BiomeSelectionContext context = () -> biome;
        return ADDITIONS.stream().filter(a -> a.step == step && a.selector.test(context)).map(Addition::feature).toList();
    }
}
