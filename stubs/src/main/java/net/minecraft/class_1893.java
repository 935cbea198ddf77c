// Stand-in for Minecraft 1.20.1 net.minecraft.enchantment.Enchantments: the vanilla enchantments,
// registered into Registries.ENCHANTMENT under their vanilla ids (most are looked up by id).
package net.minecraft;

public class class_1893 {
    static {
        // Only the max level is kept, while the game's enchantments also carry rarity, target and
        // slots.
        for (String e : ("protection:4 fire_protection:4 feather_falling:4 blast_protection:4 projectile_protection:4"
                + " respiration:3 aqua_affinity:1 thorns:3 depth_strider:3 frost_walker:2 binding_curse:1 soul_speed:3"
                + " swift_sneak:3 sharpness:5 smite:5 bane_of_arthropods:5 knockback:2 fire_aspect:2 looting:3 sweeping:3"
                + " efficiency:5 silk_touch:1 unbreaking:3 fortune:3 power:5 punch:2 flame:1 infinity:1 luck_of_the_sea:3"
                + " lure:3 loyalty:3 impaling:5 riptide:3 channeling:1 multishot:1 quick_charge:3 piercing:4 mending:1"
                + " vanishing_curse:1").split(" ")) {
            String[] p = e.split(":");
            class_2378.method_10230(class_7923.field_41176, new class_2960("minecraft", p[0]), new class_1887(Integer.parseInt(p[1])));
        }
    }

    public static final class_1887 field_9101 = class_7923.field_41176.method_10223(new class_2960("minecraft", "mending"));
}
