// Stand-in for Minecraft 1.20.1 net.minecraft.world.PersistentState (intermediary class_18): saved world data with a dirty flag.
package net.minecraft;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt);

    public void method_80() { method_78(true); }

    public void method_78(boolean dirty) { this.dirty = dirty; }

    public boolean method_79() { return dirty; }
}
