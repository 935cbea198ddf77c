// Stand-in for Minecraft 1.20.1 net.minecraft.util.profiler.Profiler: nothing is profiled here.
package net.minecraft;

public interface class_3695 {
    class_3695 INSTANCE = new class_3695() {};
}
