// Stand-in for Minecraft 1.20.1 net.minecraft.network.PacketByteBuf (intermediary class_2540): a growable byte buffer.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] data = new byte[64];
    private int readerIndex;
    private int writerIndex;

    public class_2540 writeByte(int b) {
        if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
        data[writerIndex++] = (byte) b;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) throw new IndexOutOfBoundsException("read past end of buffer");
        return data[readerIndex++];
    }

    public class_2540 writeBytes(byte[] bytes) {
        for (byte b : bytes) writeByte(b);
        return this;
    }

    public byte[] readBytes(int n) {
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) out[i] = readByte();
        return out;
    }

    public class_2540 writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /** writeString */
    public class_2540 method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        return method_10804(bytes.length).writeBytes(bytes);
    }

    /** readString */
    public String method_19772() {
        // This stub checks no length limit, while the game's readString rejects strings longer
        // than 32767 characters.
        return new String(readBytes(method_10816()), StandardCharsets.UTF_8);
    }

    /** writeIdentifier */
    public class_2540 method_10812(class_2960 id) {
        return method_10814(id.toString());
    }

    /** readIdentifier */
    public class_2960 method_10810() {
        return new class_2960(method_19772());
    }

    /** writeItemStack: present flag, item id, count, then NBT (flag + NbtIo bytes). */
    public class_2540 method_10793(class_1799 stack) {
        if (stack.method_7960()) return writeBoolean(false);
        writeBoolean(true);
        // The game writes the item's numeric registry id as a VarInt here, and its NBT as plain
        // tag bytes with no flag or length prefix, so these bytes don't match the game's wire
        // format.
        method_10812(class_7923.field_41178.method_10221(stack.method_7909()));
        writeByte(stack.method_7947());
        class_2487 nbt = stack.method_7969();
        writeBoolean(nbt != null);
        if (nbt != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                class_2507.method_10628(nbt, new DataOutputStream(bytes));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            method_10804(bytes.size()).writeBytes(bytes.toByteArray());
        }
        return this;
    }

    /** readItemStack */
    public class_1799 method_10819() {
        if (!readBoolean()) return class_1799.field_8037;
        class_1799 stack = new class_1799(class_7923.field_41178.method_10223(method_10810()), readByte());
        if (readBoolean()) {
            try {
                stack.method_7980(class_2507.method_10627(new DataInputStream(new ByteArrayInputStream(readBytes(method_10816())))));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return stack;
    }
}
