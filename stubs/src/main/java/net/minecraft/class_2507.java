// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtIo: binary NBT read/write.
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class class_2507 {
    public static void method_10628(class_2487 nbt, DataOutput out) throws IOException {
        out.writeByte(10);
        out.writeUTF("");
        nbt.method_10713(out);
    }

    public static class_2487 method_10627(DataInput in) throws IOException {
        if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
        in.readUTF();
        return (class_2487) read(in, 10);
    }

    private static class_2520 read(DataInput in, int type) throws IOException {
        switch (type) {
            case 1: return new class_2487.Num((byte) 1, in.readByte());
            case 3: return new class_2487.Num((byte) 3, in.readInt());
            case 4: return new class_2487.Num((byte) 4, in.readLong());
            case 5: return new class_2487.Num((byte) 5, in.readFloat());
            case 6: return new class_2487.Num((byte) 6, in.readDouble());
            case 8: return class_2519.method_23256(in.readUTF());
            case 9: {
                byte t = in.readByte();
                class_2499 l = new class_2499();
                for (int i = in.readInt(); i > 0; i--) l.add(read(in, t));
                return l;
            }
            case 10: {
                class_2487 c = new class_2487();
                for (byte t; (t = in.readByte()) != 0; ) {
                    String k = in.readUTF();
                    c.method_10566(k, read(in, t));
                }
                return c;
            }
            // Short, byte-array, int-array and long-array tags (types 2, 7, 11 and 12) throw here,
            // while the game's reader handles them.
            default: throw new IOException("Unsupported NBT type " + type);
        }
    }
}
