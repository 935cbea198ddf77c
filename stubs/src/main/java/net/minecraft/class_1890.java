// Stand-in for Minecraft 1.20.1 net.minecraft.enchantment.EnchantmentHelper: reads the
// stack's "Enchantments" NBT list ({id, lvl}).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1890 {
    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        return method_8222(stack).getOrDefault(enchantment, 0);
    }

    public static Map<class_1887, Integer> method_8222(class_1799 stack) {
        Map<class_1887, Integer> out = new LinkedHashMap<>();
        // Enchanted books are read from "Enchantments" here, while vanilla reads their
        // "StoredEnchantments".
        class_2499 list = stack.method_7921();
        for (int i = 0; i < list.size(); i++) {
            class_2487 e = list.method_10602(i);
            class_2960 id = class_2960.method_12829(e.method_10558("id"));
            class_1887 ench = id == null ? null : class_7923.field_41176.method_10223(id);
            if (ench != null) out.put(ench, Math.max(0, Math.min(255, e.method_10550("lvl"))));
        }
        return out;
    }
}
