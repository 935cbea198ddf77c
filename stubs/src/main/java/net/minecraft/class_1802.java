// Stand-in for Minecraft 1.20.1 net.minecraft.item.Items: vanilla items registered under their
// vanilla ids (a block item for every block; tools and armor of every vanilla material); most are looked up by id.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = reg("air", new class_1792(new class_1792.class_1793()));

    /** A vanilla tool and armor material: durability, speed, damage, level, enchantability, armor multiplier, protection
     *  (helmet, chestplate, leggings, boots), toughness, knockback resistance, repair item id. */
    record Mat(String name, int durability, float speed, float damage, int level, int ench, int armorMul, int[] prot,
               float tough, float kb, String repair) implements class_1832, class_1741 {
        public int method_8025() { return durability; }
        public float method_8027() { return speed; }
        public float method_8028() { return damage; }
        public int method_8024() { return level; }
        public int method_8026() { return ench; }
        /**
         * Wooden tools repair only with oak planks and stone tools only with cobblestone here.
         * Vanilla accepts any planks and its stone tool materials tag.
         */
        public class_1856 method_8023() { return class_1856.method_8091(class_7923.field_41178.method_10223(new class_2960(repair))); }
        public int method_48402(class_1738.class_8051 type) { return type.baseDurability * armorMul; }
        public int method_48403(class_1738.class_8051 type) { return prot[type.ordinal()]; }
        public int method_7699() { return ench; }
        /**
         * There is no equip sound, whereas each vanilla armor material has one.
         */
        public class_3414 method_7698() { return null; }
        public class_1856 method_7695() { return method_8023(); }
        public String method_7694() { return name; }
        public float method_7700() { return tough; }
        public float method_24355() { return kb; }
    }

    static {
        for (String id : ("stick flint string leather bone feather gunpowder ender_pearl phantom_membrane"
                + " coal raw_iron raw_gold iron_ingot gold_ingot copper_ingot iron_nugget gold_nugget diamond emerald netherite_ingot"
                + " glowstone_dust redstone sugar snowball glass_bottle book enchanted_book experience_bottle potion splash_potion"
                + " arrow name_tag").split(" ")) {
            reg(id, new class_1792(new class_1792.class_1793()));
        }
        for (String f : "rotten_flesh 4 1 spider_eye 2 8 bread 5 6 apple 4 3 golden_apple 4 12 beef 3 3 porkchop 3 3 chicken 2 3 mutton 2 3 rabbit 3 3 cod 2 1 salmon 2 1".split(" (?=[a-z])")) {
            String[] p = f.split(" ");
            reg(p[0], new class_1792(new class_1792.class_1793().method_19265(new class_4174(Integer.parseInt(p[1]), Integer.parseInt(p[2]) / 10F))));
        }
        for (class_2960 id : class_7923.field_41175.method_10235()) {
            // Every registered minecraft block except these four gets a block item. A block with
            // no item in vanilla, such as fire or a wall sign, still gets one if the block
            // registry holds it.
            if (id.method_12836().equals("minecraft") && !id.method_12832().matches("air|water|lava|wall_torch")) {
                reg(id.method_12832(), new class_1747(class_7923.field_41175.method_10223(id), new class_1792.class_1793()));
            }
        }
        reg("bow", new class_1753(new class_1792.class_1793().method_7895(384)));
        int[] leather = {1, 3, 2, 1}, chain = {2, 5, 4, 1};
        Mat[] mats = {new Mat("wooden", 59, 2, 0, 0, 15, 5, leather, 0, 0, "oak_planks"),
            new Mat("stone", 131, 4, 1, 1, 5, 15, chain, 0, 0, "cobblestone"),
            new Mat("iron", 250, 6, 2, 2, 14, 15, new int[]{2, 6, 5, 2}, 0, 0, "iron_ingot"),
            new Mat("golden", 32, 12, 0, 0, 22, 7, new int[]{2, 5, 3, 1}, 0, 0, "gold_ingot"),
            new Mat("diamond", 1561, 8, 3, 3, 10, 33, new int[]{3, 8, 6, 3}, 2, 0, "diamond"),
            new Mat("netherite", 2031, 9, 4, 4, 15, 37, new int[]{3, 8, 6, 3}, 3, 0.1F, "netherite_ingot")};
        float[] axeDamage = {6, 7, 6, 6, 5, 5}, axeSpeed = {-3.2F, -3.2F, -3.1F, -3, -3, -3}, hoeSpeed = {-3, -2, -1, -3, 0, 0};
        int[] hoeDamage = {0, -1, -2, 0, -3, -4};
        for (int i = 0; i < mats.length; i++) {
            Mat m = mats[i];
            reg(m.name + "_sword", new class_1829(m, 3, -2.4F, new class_1792.class_1793()));
            reg(m.name + "_shovel", new class_1821(m, 1.5F, -3, new class_1792.class_1793()));
            reg(m.name + "_pickaxe", new class_1810(m, 1, -2.8F, new class_1792.class_1793()));
            reg(m.name + "_axe", new class_1743(m, axeDamage[i], axeSpeed[i], new class_1792.class_1793()));
            reg(m.name + "_hoe", new class_1794(m, hoeDamage[i], hoeSpeed[i], new class_1792.class_1793()));
        }
        mats[0] = new Mat("leather", 0, 0, 0, 0, 15, 5, leather, 0, 0, "leather");
        mats[1] = new Mat("chainmail", 0, 0, 0, 0, 12, 15, chain, 0, 0, "iron_ingot");
        // Armor reuses the tool enchantability, so iron armor gets 14 and golden armor 22, where
        // vanilla gives 9 and 25.
        for (Mat m : mats) {
            for (class_1738.class_8051 t : class_1738.class_8051.values()) {
                reg(m.name + "_" + t.name, new class_1738(m, t, new class_1792.class_1793()));
            }
        }
    }

    public static final class_1792 field_8606 = byId("bone");
    public static final class_1792 field_27022 = byId("copper_ingot");
    public static final class_1792 field_8675 = byId("iron_nugget");
    public static final class_1792 field_8397 = byId("gold_nugget");
    public static final class_1792 field_8687 = byId("emerald");
    public static final class_1792 field_8287 = byId("experience_bottle");
    public static final class_1792 field_8436 = byId("splash_potion");
    public static final class_1792 field_8102 = byId("bow");

    private static class_1792 reg(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), item);
    }

    private static class_1792 byId(String id) {
        return class_7923.field_41178.method_10223(new class_2960("minecraft", id));
    }
}
