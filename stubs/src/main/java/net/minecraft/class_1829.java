// Stand-in for Minecraft 1.20.1 net.minecraft.item.SwordItem.
package net.minecraft;

/**
 * Lacks the game's cobweb speedup.
 */
public class class_1829 extends class_1831 {
    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, settings);
        weapon(attackDamage + material.method_8028(), attackSpeed);
    }
}
