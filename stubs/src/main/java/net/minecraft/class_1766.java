// Stand-in for Minecraft 1.20.1 net.minecraft.item.MiningToolItem: fast on its own kind of block.
package net.minecraft;

import java.util.regex.Pattern;

public class class_1766 extends class_1831 {
    /** Block ids this tool is effective on (the game uses the mineable/* block tags). */
    private final Pattern effective;

    public class_1766(float attackDamage, float attackSpeed, class_1832 material, String effectiveIds, class_1792.class_1793 settings) {
        super(material, settings);
        this.effective = Pattern.compile(effectiveIds);
        weapon(attackDamage + material.method_8028(), attackSpeed);
    }

    boolean isEffective(class_2680 state) {
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        return id != null && effective.matcher(id.method_12832()).find();
    }

    public float method_7865(class_1799 stack, class_2680 state) {
        return isEffective(state) ? method_8022().method_8027() : 1.0F;
    }

    /** Effective and of a high enough mining level: obsidian-hard blocks need 3, diamond/gold/emerald/redstone ore 2, other ores 1. */
    public boolean method_7951(class_2680 state) {
        if (!isEffective(state)) return false;
        String path = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        int need = state.method_26204().settings.hardness >= 30 ? 3
            : path.matches(".*(diamond|gold|emerald|redstone)_ore") ? 2 : path.matches(".*(iron|copper|lapis)_ore") ? 1 : 0;
        return method_8022().method_8024() >= need;
    }
}
