// Stand-in for Minecraft 1.20.1 net.minecraft.block.Blocks (intermediary class_2246): vanilla blocks in Registries.BLOCK.
package net.minecraft;

public class class_2246 {
    // reg(id, hardness, flags, drop id): flags (- none) a=air t=requires a tool n=not opaque c=no collision w=water v=lava l/L=light 14/15
    public static final class_2248 field_10124 = reg("air", 0, "ac", null);
    public static final class_2248 field_10340 = reg("stone", 1.5f, "t", "cobblestone");
    public static final class_2248 field_10219 = reg("grass_block", 0.6f, "", "dirt");
    public static final class_2248 field_10566 = reg("dirt", 0.5f, "", null);
    public static final class_2248 field_10445 = reg("cobblestone", 2, "t", null);
    public static final class_2248 field_9987 = reg("bedrock", -1, "", "air");
    public static final class_2248 field_10382 = reg("water", 100, "cw", "air");
    public static final class_2248 field_10102 = reg("sand", 0.5f, "", null);
    public static final class_2248 field_10431 = reg("oak_log", 2, "", null);
    public static final class_2248 field_10519 = reg("stripped_oak_log", 2, "", null);
    public static final class_2248 field_10479 = reg("grass", 0, "c", "air");
    public static final class_2248 field_10515 = reg("netherrack", 0.4f, "t", null);
    public static final class_2248 field_22109 = reg("ancient_debris", 30, "t", null);

    static {
        String[] woods = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry", "crimson", "warped"};
        for (String w : woods) {
            boolean nether = w.equals("crimson") || w.equals("warped");
            for (String f : nether ? new String[]{"_stem", "_hyphae"} : new String[]{"_log", "_wood"}) {
                if (!w.equals("oak") || !f.equals("_log")) {
                    reg(w + f, 2, "", null);
                    reg("stripped_" + w + f, 2, "", null);
                }
            }
            reg(w + "_planks", 2, "", null);
        }
        // Only these listed vanilla blocks exist in this stub, and each drops one item of a fixed
        // id, so the game's random or multiple drops are absent, such as glowstone's several dust
        // or gravel's chance of flint.
        String[] rest = {"bamboo_block 2", "stripped_bamboo_block 2", "fern 0 c air", "large_fern 0 c air", "oak_leaves 0.2 n air",
            "granite 1.5 t", "diorite 1.5 t", "andesite 1.5 t", "blackstone 1.5 t", "cobbled_deepslate 3.5 t", "obsidian 50 t",
            "coal_ore 3 t coal", "iron_ore 3 t raw_iron", "gold_ore 3 t raw_gold", "diamond_ore 3 t diamond", "glass 0.3 n air",
            "crafting_table 2.5", "white_bed 0.2 n", "wall_torch 0 cl torch", "snow_block 0.2 t snowball",
            "lava 100 cvL air", "gravel 0.6", "tall_grass 0 c air", "torch 0 cl", "glowstone 0.3 L glowstone_dust", "oak_door 3 n",
            "iron_door 5 nt", "red_bed 0.2 n", "deepslate 3 t cobbled_deepslate", "white_wool 0.8"};
        for (String r : rest) {
            String[] p = r.split(" ");
            reg(p[0], Float.parseFloat(p[1]), p.length > 2 ? p[2] : "", p.length > 3 ? p[3] : null);
        }
    }

    private static class_2248 reg(String id, float hardness, String flags, String drop) {
        class_4970.class_2251 s = class_4970.class_2251.method_9637().method_9632(hardness);
        if (flags.contains("t")) s.method_29292();
        if (flags.contains("n")) s.method_22488();
        if (flags.contains("c")) s.method_9634();
        int light = flags.contains("L") ? 15 : flags.contains("l") ? 14 : 0;
        if (light > 0) s.method_9631(st -> light);
        s.air = flags.contains("a");
        s.fluid = flags.contains("w") ? class_3610.WATER : flags.contains("v") ? class_3610.LAVA : class_3610.EMPTY;
        class_2248 b = new class_2248(s);
        if (drop != null) b.dropId = new class_2960(drop);
        return class_2378.method_10230(class_7923.field_41175, new class_2960(id), b);
    }
}
