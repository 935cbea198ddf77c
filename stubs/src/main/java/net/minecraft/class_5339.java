// Stand-in for Minecraft 1.20.1 net.minecraft.loot.function.LootFunctionType.
package net.minecraft;

public class class_5339 {
    /**
     * Unlike vanilla, no getJsonSerializer exposes it.
     */
    private final class_5335<? extends class_117> field_25200;

    public class_5339(class_5335<? extends class_117> jsonSerializer) {
        this.field_25200 = jsonSerializer;
    }
}
