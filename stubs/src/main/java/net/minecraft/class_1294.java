// Stand-in for Minecraft 1.20.1 StatusEffects (class_1294).
package net.minecraft;

/**
 * Registers only these ten effects, while the game registers many more.
 */
public class class_1294 {
    private static final class_1322.class_1323 ADD = class_1322.class_1323.field_6328, TOTAL = class_1322.class_1323.field_6331;
    public static final class_1291 field_5904 = reg("speed", new class_1291().method_5566(class_5134.field_23719, 0.2, TOTAL));
    public static final class_1291 field_5909 = reg("slowness", new class_1291().method_5566(class_5134.field_23719, -0.15, TOTAL));
    public static final class_1291 field_5917 = reg("haste", new class_1291().method_5566(class_5134.field_23723, 0.1, TOTAL));
    public static final class_1291 field_5901 = reg("mining_fatigue", new class_1291().method_5566(class_5134.field_23723, -0.1, TOTAL));
    public static final class_1291 field_5910 = reg("strength", new class_1291().method_5566(class_5134.field_23721, 3.0, ADD));
    public static final class_1291 field_5911 = reg("weakness", new class_1291().method_5566(class_5134.field_23721, -4.0, ADD));
    public static final class_1291 field_5907 = reg("resistance", new class_1291());
    public static final class_1291 field_5918 = reg("fire_resistance", new class_1291());
    public static final class_1291 field_5899 = reg("poison", new class_1291(25, (e, a) -> {
        if (e.method_6032() > 1f) e.method_5643(e.method_48923().method_48831(), 1f);
    }));
    public static final class_1291 field_5920 = reg("wither", new class_1291(40, (e, a) -> e.method_5643(e.method_48923().method_48833(), 1f)));

    private static class_1291 reg(String id, class_1291 effect) {
        return class_2378.method_10230(class_7923.field_41174, new class_2960(id), effect);
    }
}
