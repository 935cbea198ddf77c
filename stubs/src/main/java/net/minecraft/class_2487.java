// Stand-in for Minecraft 1.20.1 net.minecraft.nbt.NbtCompound: a map of named NbtElements.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_2487 implements class_2520 {
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    /** Numeric tag: type 1 byte, 3 int, 4 long, 5 float, 6 double. */
    public record Num(byte type, Number value) implements class_2520 {
        public byte method_10711() { return type; }
        public class_2520 method_10707() { return this; }

        public void method_10713(DataOutput out) throws IOException {
            switch (type) {
                case 1 -> out.writeByte(value.byteValue());
                case 3 -> out.writeInt(value.intValue());
                case 4 -> out.writeLong(value.longValue());
                case 5 -> out.writeFloat(value.floatValue());
                default -> out.writeDouble(value.doubleValue());
            }
        }

        public String toString() { return String.valueOf(value); }
    }

    private Number num(String key) { return entries.get(key) instanceof Num n ? n.value() : 0; }
    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }
    public void method_10569(String key, int v) { entries.put(key, new Num((byte) 3, v)); }
    public void method_10544(String key, long v) { entries.put(key, new Num((byte) 4, v)); }
    public void method_10548(String key, float v) { entries.put(key, new Num((byte) 5, v)); }
    public void method_10549(String key, double v) { entries.put(key, new Num((byte) 6, v)); }
    public void method_10556(String key, boolean v) { entries.put(key, new Num((byte) 1, (byte) (v ? 1 : 0))); }
    public void method_10582(String key, String v) { entries.put(key, class_2519.method_23256(v)); }

    /**
     * The game stores a UUID as one int array of four under the key itself, while this stub writes
     * two longs under key+"M" and key+"L", so neither side can read a UUID written by the other.
     */
    public void method_25927(String key, UUID id) {
        method_10544(key + "M", id.getMostSignificantBits());
        method_10544(key + "L", id.getLeastSignificantBits());
    }

    public UUID method_25926(String key) { return new UUID(method_10537(key + "M"), method_10537(key + "L")); }
    public boolean method_25928(String key) { return method_10545(key + "M") && method_10545(key + "L"); }
    public boolean method_10545(String key) { return entries.containsKey(key); }

    public boolean method_10573(String key, int type) {
        class_2520 e = entries.get(key);
        byte t = e == null ? 0 : e.method_10711();
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    public int method_10550(String key) { return num(key).intValue(); }
    public long method_10537(String key) { return num(key).longValue(); }
    public float method_10583(String key) { return num(key).floatValue(); }
    public double method_10574(String key) { return num(key).doubleValue(); }
    public boolean method_10577(String key) { return num(key).byteValue() != 0; }
    public String method_10558(String key) { return entries.get(key) instanceof class_2519 s ? s.method_10714() : ""; }
    public class_2487 method_10562(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }

    public class_2499 method_10554(String key, int elementType) {
        return entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == elementType) ? l : new class_2499();
    }

    public void method_10551(String key) { entries.remove(key); }
    public byte method_10711() { return 10; }

    public class_2487 method_10553() {
        class_2487 c = new class_2487();
        entries.forEach((k, v) -> c.entries.put(k, v.method_10707()));
        return c;
    }

    public class_2520 method_10707() { return method_10553(); }

    public void method_10713(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            out.writeByte(e.getValue().method_10711());
            out.writeUTF(e.getKey());
            e.getValue().method_10713(out);
        }
        out.writeByte(0);
    }

    public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    public int hashCode() { return entries.hashCode(); }
    /**
     * Prints Java map form, such as {a=1}, with bare numbers, unlike the game's SNBT text, such as
     * {a:1}, which adds type suffixes like 1b or 2L.
     */
    public String toString() { return entries.toString(); }
}
