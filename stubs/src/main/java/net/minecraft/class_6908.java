// Stand-in for Minecraft 1.20.1 net.minecraft.registry.tag.BiomeTags (intermediary class_6908).
package net.minecraft;

public interface class_6908 {
    class_6862<class_1959> field_36509 = tag("is_ocean", "ocean", "deep_ocean", "cold_ocean", "deep_cold_ocean", "frozen_ocean",
            "deep_frozen_ocean", "lukewarm_ocean", "deep_lukewarm_ocean", "warm_ocean");
    class_6862<class_1959> field_36511 = tag("is_river", "river", "frozen_river");

    /**
     * Members are fixed in code; the game loads biome tags from data packs.
     */
    private static class_6862<class_1959> tag(String id, String... biomes) {
        class_6862<class_1959> t = class_6862.method_40092(class_7924.field_41236, new class_2960(id));
        for (String b : biomes) t.values.add(new class_2960(b));
        return t;
    }
}
