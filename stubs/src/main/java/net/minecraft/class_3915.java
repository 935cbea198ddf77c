// Stand-in for Minecraft 1.20.1 net.minecraft.screen.Property: a synced int.
package net.minecraft;

/**
 * Lacks vanilla Property's hasChanged and its stored old value.
 */
public abstract class class_3915 {
    public abstract int method_17407();
    public abstract void method_17404(int value);

    public static class_3915 method_17403() {
        return new class_3915() {
            private int value;
            public int method_17407() { return value; }
            public void method_17404(int v) { value = v; }
        };
    }
}
