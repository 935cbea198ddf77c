// Stand-in for Minecraft 1.20.1 net.minecraft.enchantment.Enchantment: max level and name.
package net.minecraft;

public class class_1887 {
    private final int maxLevel;

    public class_1887(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    /**
     * Curse comes from an id ending in _curse, where the game's curse classes override isCursed.
     */
    public boolean method_8195() { return String.valueOf(class_7923.field_41176.method_10221(this)).endsWith("_curse"); }

    public String method_8184() {
        class_2960 id = class_7923.field_41176.method_10221(this);
        return "enchantment." + id.method_12836() + "." + id.method_12832();
    }

    public class_2561 method_8179(int level) {
        class_5250 text = class_2561.method_43471(method_8184()).method_27692(method_8195() ? class_124.field_1061 : class_124.field_1080);
        if (level != 1 || maxLevel != 1) text.method_27693(" ").method_10852(class_2561.method_43471("enchantment.level." + level));
        return text;
    }
}
