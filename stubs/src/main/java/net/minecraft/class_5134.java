// Stand-in for Minecraft 1.20.1 EntityAttributes (class_5134).
package net.minecraft;

public class class_5134 {
    public static final class_1320 field_23716 = of("generic.max_health", 20, 1, 1024);
    public static final class_1320 field_23717 = of("generic.follow_range", 32, 0, 2048);
    public static final class_1320 field_23718 = of("generic.knockback_resistance", 0, 0, 1);
    public static final class_1320 field_23719 = of("generic.movement_speed", 0.7, 0, 1024);
    public static final class_1320 field_23720 = of("generic.flying_speed", 0.4, 0, 1024);
    public static final class_1320 field_23721 = of("generic.attack_damage", 2, 0, 2048);
    public static final class_1320 field_23723 = of("generic.attack_speed", 4, 0, 1024);
    public static final class_1320 field_23724 = of("generic.armor", 0, 0, 30);
    public static final class_1320 field_23725 = of("generic.armor_toughness", 0, 0, 20);
    public static final class_1320 field_23727 = of("zombie.spawn_reinforcements", 0, 0, 1);

    /**
     * Unlike vanilla, no attribute is set tracked, and the attack_knockback and luck attributes
     * are absent.
     */
    private static class_1320 of(String id, double fallback, double min, double max) {
        return class_2378.method_10230(class_7923.field_41190, new class_2960(id), new class_1320("attribute.name." + id, fallback, min, max));
    }
}
