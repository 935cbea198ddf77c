// Stand-in for Minecraft 1.20.1 net.minecraft.item.ItemStack: item, count, NBT ("Damage" as in the game).
package net.minecraft;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1935) null);
    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public boolean method_31574(class_1792 other) { return method_7909() == other; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7933(int amount) { count += amount; }
    public void method_7934(int amount) { count -= amount; }
    public int method_7914() { return method_7909().method_7882(); }
    public boolean method_7946() { return method_7914() > 1 && !method_7986(); }

    public class_1799 method_7972() {
        if (method_7960()) return field_8037;
        class_1799 s = new class_1799(item, count);
        if (nbt != null) s.nbt = nbt.method_10553();
        return s;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && Objects.equals(a.nbt, b.nbt);
    }

    public boolean method_7985() { return nbt != null; }
    public class_2487 method_7969() { return nbt; }
    public void method_7980(class_2487 nbt) { this.nbt = nbt; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public int method_7919() { return nbt == null ? 0 : nbt.method_10550("Damage"); }
    public void method_7974(int damage) { method_7948().method_10569("Damage", Math.max(0, damage)); }
    public int method_7936() { return method_7909().method_7841(); }

    public boolean method_7963() {
        return !method_7960() && method_7909().method_7841() > 0 && (nbt == null || !nbt.method_10577("Unbreakable"));
    }

    public boolean method_7986() { return method_7963() && method_7919() > 0; }

    /** Wears the stack by {@code amount} (negative mends); at max damage it breaks: callback, one item gone. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // Unlike vanilla, Unbreaking does not reduce the amount, and creative-mode players and
        // client worlds still wear the stack. No stat is counted when the stack breaks.
        if (!method_7963() || amount == 0) return;
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            breakCallback.accept(entity);
            method_7934(1);
            method_7974(0);
        }
    }

    public void method_7978(class_1887 enchantment, int level) {
        class_2487 e = new class_2487();
        e.method_10582("id", String.valueOf(class_7923.field_41176.method_10221(enchantment)));
        e.method_10569("lvl", level);
        list("Enchantments").add(e);
    }

    private class_2499 list(String key) {
        if (!method_7948().method_10573(key, 9)) nbt.method_10566(key, new class_2499());
        return nbt.method_10554(key, 10);
    }

    public class_2499 method_7921() { return nbt == null ? new class_2499() : nbt.method_10554("Enchantments", 10); }
    public boolean method_7958() { return !method_7921().isEmpty(); }

    public class_2561 method_7964() {
        class_2487 display = nbt == null ? null : nbt.method_10562("display");
        // Vanilla stores display.Name as a JSON text component and parses it back. This stub reads
        // and writes the plain string, so a JSON name written by the game shows as its raw text.
        if (display != null && display.method_10573("Name", 8)) return class_2561.method_43470(display.method_10558("Name"));
        return method_7909().method_7864(this);
    }

    /** Keeps the name's plain text in display.Name. */
    public class_1799 method_7977(class_2561 name) {
        class_2487 display = method_7948().method_10562("display");
        if (name == null) display.method_10551("Name");
        else display.method_10582("Name", name.getString());
        nbt.method_10566("display", display);
        return this;
    }

    /** A new mutable list: the name, then one line per enchantment. */
    public List<class_2561> method_7950(class_1657 player, class_1836 context) {
        // The player and context are ignored, whereas vanilla also adds lore, attribute modifier
        // lines and advanced info.
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        class_1890.method_8222(this).forEach((ench, lvl) -> lines.add(ench.method_8179(lvl)));
        return lines;
    }

    /** The stack's own "AttributeModifiers" when it has any, else the item's. */
    public Multimap<class_1320, class_1322> method_7926(class_1304 slot) {
        if (nbt == null || !nbt.method_10573("AttributeModifiers", 9)) return method_7909().method_7844(slot);
        Multimap<class_1320, class_1322> map = HashMultimap.create();
        for (class_2520 e : nbt.method_10554("AttributeModifiers", 10)) {
            class_2487 c = (class_2487) e;
            class_1320 attribute = class_7923.field_41190.method_10223(new class_2960(c.method_10558("AttributeName")));
            if (attribute != null && (!c.method_10573("Slot", 8) || c.method_10558("Slot").equals(slot.name()))) {
                map.put(attribute, new class_1322(c.method_25926("UUID"), c.method_10558("Name"), c.method_10574("Amount"),
                    class_1322.class_1323.values()[c.method_10550("Operation")]));
            }
        }
        return map;
    }

    public void method_7916(class_1320 attribute, class_1322 modifier, class_1304 slot) {
        class_2487 c = new class_2487();
        c.method_10582("AttributeName", String.valueOf(class_7923.field_41190.method_10221(attribute)));
        c.method_10582("Name", modifier.method_6185());
        c.method_10549("Amount", modifier.method_6186());
        c.method_10569("Operation", modifier.method_6182().ordinal());
        c.method_25927("UUID", modifier.method_6189());
        if (slot != null) c.method_10582("Slot", slot.name());
        list("AttributeModifiers").add(c);
    }

    public class_2487 method_7953(class_2487 out) {
        out.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(method_7909())));
        // Count is written as an int here, where vanilla writes a byte.
        out.method_10569("Count", method_7947());
        if (nbt != null) out.method_10566("tag", nbt.method_10553());
        return out;
    }

    public static class_1799 method_7915(class_2487 in) {
        class_1799 s = new class_1799(class_7923.field_41178.method_10223(new class_2960(in.method_10558("id"))), in.method_10550("Count"));
        if (in.method_10573("tag", 10)) s.nbt = in.method_10562("tag").method_10553();
        return s;
    }

    public String toString() { return method_7947() + " " + method_7909(); }
}
