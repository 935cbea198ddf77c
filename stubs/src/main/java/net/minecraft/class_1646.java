// Stand-in for Minecraft 1.20.1 net.minecraft.entity.passive.VillagerEntity (intermediary class_1646): holds its villager data (MerchantEntity level folded in).
package net.minecraft;

public class class_1646 extends class_1296 {
    private class_3850 field_18535 = new class_3850(class_3852.field_17051, 1);

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    public class_3850 method_7231() {
        return field_18535;
    }

    public void method_7195(class_3850 data) {
        this.field_18535 = data;
    }
}
