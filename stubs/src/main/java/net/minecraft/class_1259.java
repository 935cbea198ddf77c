// Stand-in for Minecraft 1.20.1 net.minecraft.entity.boss.BossBar (intermediary class_1259): name, percent, color, style.
package net.minecraft;

public abstract class class_1259 {
    protected class_2561 field_5777;
    protected float field_5774;
    protected class_1260 field_5778;
    protected class_1261 field_5779;

    /**
     * Takes no UUID, unlike the game's boss bar constructor, which takes one first.
     */
    public class_1259(class_2561 name, class_1260 color, class_1261 style) {
        this.field_5777 = name;
        this.field_5778 = color;
        this.field_5779 = style;
        this.field_5774 = 1.0F;
    }

    public class_2561 method_5414() {
        return field_5777;
    }

    public void method_5408(float percent) {
        this.field_5774 = percent;
    }

    public enum class_1260 { field_5784 }

    public enum class_1261 { field_5795 }
}
