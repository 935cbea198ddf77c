// Stand-in for Minecraft 1.20.1 net.minecraft.network.packet.s2c.play.TitleFadeS2CPacket (intermediary class_5905).
package net.minecraft;

/**
 * Only holds the ticks; vanilla also writes them out.
 */
public class class_5905 implements class_2596<Object> {
    public final int fadeIn, stay, fadeOut;

    public class_5905(int fadeInTicks, int stayTicks, int fadeOutTicks) {
        this.fadeIn = fadeInTicks;
        this.stay = stayTicks;
        this.fadeOut = fadeOutTicks;
    }
}
