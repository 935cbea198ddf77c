// Stand-in for Minecraft 1.20.1 net.minecraft.command.CommandRegistryAccess (intermediary class_7157): passed to command registration.
package net.minecraft;

public interface class_7157 {
}
