// Stand-in for Minecraft 1.20.1 net.minecraft.network.packet.s2c.play.TitleS2CPacket (intermediary class_5904).
package net.minecraft;

public class class_5904 implements class_2596<Object> {
    public final class_2561 title;

    public class_5904(class_2561 title) {
        this.title = title;
    }
}
