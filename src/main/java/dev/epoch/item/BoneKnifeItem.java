package dev.epoch.item;

import net.minecraft.class_1792;
import net.minecraft.class_1829;
import net.minecraft.class_1832;

/** Early blade: fights like a weak sword and cuts grass into plant string. */
public class BoneKnifeItem extends class_1829 {
    public BoneKnifeItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }
}
