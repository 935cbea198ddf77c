// Stand-in for Minecraft 1.20.1 net.minecraft.fluid.FluidState (intermediary class_3610): empty, water or lava.
package net.minecraft;

public class class_3610 {
    public static final class_3610 EMPTY = new class_3610();
    public static final class_3610 WATER = new class_3610();
    public static final class_3610 LAVA = new class_3610();

    public boolean method_15769() { return this == EMPTY; }

    /** isIn: water is the one fluid in the water tag. */
    public boolean method_15767(class_6862<?> tag) { return this == WATER && tag == class_3486.field_15517; }
}
