// Stand-in for Minecraft 1.20.1 net.minecraft.registry.tag.BlockTags (intermediary class_3481): the mining tags.
package net.minecraft;

import java.util.regex.Pattern;

public interface class_3481 {
    class_6862<class_2248> field_33715 = tag("mineable/pickaxe", "stone|ore|deepslate|obsidian|debris|netherrack|blackstone|granite|diorite|andesite|iron_door|glowstone");
    class_6862<class_2248> field_33713 = tag("mineable/axe", "log|wood|stem|hyphae|planks|bamboo|oak_door|crafting_table");
    class_6862<class_2248> field_33716 = tag("mineable/shovel", "dirt|grass_block|sand|gravel|snow");
    class_6862<class_2248> field_33714 = tag("mineable/hoe", "leaves");
    class_6862<class_2248> field_33717 = tag("needs_diamond_tool", "obsidian|ancient_debris");
    class_6862<class_2248> field_33718 = tag("needs_iron_tool", "(diamond|gold|emerald|redstone)_ore");
    class_6862<class_2248> field_33719 = tag("needs_stone_tool", "(iron|copper|lapis)_ore");

    /** Vanilla's members (its tag files are not here), picked from the minecraft blocks by id; tag files add more. */
    private static class_6862<class_2248> tag(String id, String vanilla) {
        class_6862<class_2248> t = class_6862.method_40092(class_7924.field_41254, new class_2960(id));
        for (class_2960 b : class_7923.field_41175.method_10235()) {
            // Members are picked by matching block ids here, while vanilla fills each tag only
            // from its tag files.
            if (b.method_12836().equals("minecraft") && Pattern.compile(vanilla).matcher(b.method_12832()).find()) t.values.add(b);
        }
        return t;
    }
}
