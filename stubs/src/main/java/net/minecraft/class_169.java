// Stand-in for Minecraft 1.20.1 net.minecraft.loot.context.LootContextParameter.
package net.minecraft;

public class class_169<T> {
    private final class_2960 field_1167;

    public class_169(class_2960 id) {
        this.field_1167 = id;
    }

    public String toString() { return "<parameter " + field_1167 + ">"; }
}
