// Stand-in for Minecraft 1.20.1 net.minecraft.village.VillagerData (intermediary class_3850): profession and level (no villager type).
package net.minecraft;

public class class_3850 {
    private final class_3852 field_17158;
    private final int field_17159;

    public class_3850(class_3852 profession, int level) {
        this.field_17158 = profession;
        this.field_17159 = level;
    }

    public class_3852 method_16924() {
        return field_17158;
    }

    public class_3850 method_16921(class_3852 profession) {
        return new class_3850(profession, field_17159);
    }
}
