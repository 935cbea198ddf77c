// Stand-in for Minecraft 1.20.1 net.minecraft.text.Style (intermediary class_2583): immutable colour, bold, italic.
package net.minecraft;

public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null);
    public final class_124 color;
    public final Boolean bold, italic;

    class_2583(class_124 color, Boolean bold, Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold, italic);
    }

    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic);
    }

    /** withFormatting: a colour replaces the colour, BOLD/ITALIC set their flag, RESET clears; other modifiers are not kept. */
    public class_2583 method_27706(class_124 f) {
        if (f == class_124.field_1070) return field_24360;
        if (f == class_124.field_1067) return method_10982(true);
        if (f == class_124.field_1056) return method_10978(true);
        return f.method_543() ? method_10977(f) : this;
    }
}
