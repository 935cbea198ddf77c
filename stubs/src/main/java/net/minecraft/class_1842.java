// Stand-in for Minecraft 1.20.1 net.minecraft.potion.Potion: a named potion kind.
package net.minecraft;

public class class_1842 {
}
