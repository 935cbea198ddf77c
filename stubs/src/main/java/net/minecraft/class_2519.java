// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtString.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) {
        this.value = value;
    }

    public static class_2519 method_23256(String value) {
        return new class_2519(value);
    }

    public byte method_10711() { return 8; }
    public class_2520 method_10707() { return this; }
    public void method_10713(DataOutput out) throws IOException { out.writeUTF(value); }
    public String method_10714() { return value; }
    /**
     * Quotes without escaping, while the game escapes quotes and backslashes in this text.
     */
    public String toString() { return '"' + value + '"'; }
    public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }
    public int hashCode() { return value.hashCode(); }
}
