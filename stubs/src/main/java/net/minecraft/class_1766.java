// Stand-in for Minecraft 1.20.1 net.minecraft.item.MiningToolItem: fast on the blocks of its tag, suitable by mining level.
package net.minecraft;

public class class_1766 extends class_1831 {
    private final class_6862<class_2248> effectiveBlocks;

    public class_1766(float attackDamage, float attackSpeed, class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(material, settings);
        this.effectiveBlocks = effectiveBlocks;
        weapon(attackDamage + material.method_8028(), attackSpeed);
    }

    public float method_7865(class_1799 stack, class_2680 state) {
        return state.method_26164(effectiveBlocks) ? method_8022().method_8027() : 1.0F;
    }

    public boolean method_7951(class_2680 state) {
        int i = method_8022().method_8024();
        return !(i < 3 && state.method_26164(class_3481.field_33717) || i < 2 && state.method_26164(class_3481.field_33718)
            || i < 1 && state.method_26164(class_3481.field_33719)) && state.method_26164(effectiveBlocks);
    }
}
