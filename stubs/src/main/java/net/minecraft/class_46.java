// Stand-in for Minecraft 1.20.1 net.minecraft.loot.context.LootContextAware.
package net.minecraft;

public interface class_46 {
}
