// Stand-in for Minecraft 1.20.1 net.minecraft.network.packet.Packet (intermediary class_2596): marker for sent packets.
package net.minecraft;

public interface class_2596<T> {
}
