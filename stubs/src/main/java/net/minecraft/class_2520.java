// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtElement: typed value, binary write.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
    byte method_10711();

    class_2520 method_10707();
    void method_10713(DataOutput out) throws IOException;

    default String method_10714() {
        return toString();
    }
}
