// Stand-in for Minecraft 1.20.1 net.minecraft.item.FoodComponent: hunger and saturation an item restores.
package net.minecraft;

public class class_4174 {
    private final int field_18657;
    private final float field_18658;

    public class_4174(int hunger, float saturationModifier) {
        this.field_18657 = hunger;
        this.field_18658 = saturationModifier;
    }

    public int method_19230() { return field_18657; }
    public float method_19231() { return field_18658; }
}
