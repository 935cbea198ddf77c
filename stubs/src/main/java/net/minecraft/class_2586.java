// Stand-in for Minecraft 1.20.1 net.minecraft.block.entity.BlockEntity (intermediary class_2586): only a parameter type here.
package net.minecraft;

public abstract class class_2586 {
}
