// Stand-in for Minecraft 1.20.1 net.minecraft.network.packet.s2c.play.SubtitleS2CPacket (intermediary class_5903).
package net.minecraft;

public class class_5903 implements class_2596<Object> {
    public final class_2561 subtitle;

    public class_5903(class_2561 subtitle) {
        this.subtitle = subtitle;
    }
}
