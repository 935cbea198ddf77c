// Stand-in for Minecraft 1.20.1 net.minecraft.item.ItemGroup: a creative tab listing stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    public final class_2561 field_7941;
    public final Supplier<class_1799> icon;
    private final class_7914 entries;

    class_1761(class_7913 b) {
        this.field_7941 = b.displayName;
        this.icon = b.icon;
        this.entries = b.entries;
    }

    /** The tab's stacks, collected fresh from its entry collector. */
    public List<class_1799> method_47313() {
        List<class_1799> out = new ArrayList<>();
        // Duplicate stacks and stacks of more than one item are kept here, while the game's entry
        // collector throws on either.
        entries.accept(new class_8128(), out::add);
        return out;
    }

    public static class class_7913 {
        class_2561 displayName = class_2561.method_43470("");
        Supplier<class_1799> icon = () -> class_1799.field_8037;
        class_7914 entries = (context, e) -> {};
        public class_7913() {}

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public class_7913 method_47317(class_7914 entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(this); }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    public static final class class_8128 {
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45420(class_1799 stack);
        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }
}
