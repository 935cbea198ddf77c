// Stand-in for Minecraft 1.20.1 net.minecraft.world.PersistentState (intermediary class_18): world data the mod keeps per world.
package net.minecraft;

public abstract class class_18 {
    public abstract class_2487 method_75(class_2487 nbt);

    /** Marks the state dirty; nothing is saved to disk here. */
    public void method_80() {}
}
